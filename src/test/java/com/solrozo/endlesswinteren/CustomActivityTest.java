/*
 * Robolectric tests for CustomActivity's splash. They check that the splash video is laid over the
 * Unity player and started, and that completion, an error or a tap once skippable each end the
 * splash only after the main looper runs the fade. They also check that resume and pause reach
 * only the latest listener. JUnit builds the fields anew for each test, so each test gets a fresh
 * activity.
 */
package com.solrozo.endlesswinteren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import com.unity3d.player.UnityPlayer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {
    /**
     * setup() takes the activity through create, start and resume before the fields below read its
     * views, so their order matters.
     */
    private final ActivityController<CustomActivity> controller = Robolectric.buildActivity(CustomActivity.class).setup();
    private final CustomActivity activity = controller.get();
    private final VideoView video = (VideoView) view("video_view");
    private final View blackScreen = view("black_screen");
    /**
     * The splash container is taken as the video's parent, so tests can check where it is attached
     * and that it is later removed.
     */
    private final ViewGroup splash = (ViewGroup) video.getParent();

    /**
     * Resolves an id by resource name within the app's package; an unknown name yields id 0.
     */
    private View view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Before the looper idles, the splash must not yet count as ended.
     */
    private void assertEndsAfterFade() {
        assertFalse(activity.isSplashEnded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isSplashEnded());
        assertEquals(1f, blackScreen.getAlpha(), 0f);
        assertNull(splash.getParent());
    }

    @Test
    public void startPlaysTheSplashVideoOverThePlayer() {
        ShadowVideoView shadow = shadowOf(video);
        assertTrue(splash.getParent() instanceof UnityPlayer);
        assertEquals("android.resource://com.solrozo.endlesswinteren/raw/lemonjam_logo_en", shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(0f, blackScreen.getAlpha(), 0f);
        assertFalse(activity.isSplashEnded());
    }

    @Test
    public void completionEndsTheSplash() {
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEndsAfterFade();
    }

    @Test
    public void errorEndsTheSplash() {
        // onError must return true, reporting the error as handled.
        assertTrue(shadowOf(video).getOnErrorListener().onError(null, 1, 0));
        assertEndsAfterFade();
    }

    @Test
    public void tapEndsTheSplashOnlyOnceSkippable() {
        // This tap comes before the splash is skippable, so draining the looper still ends
        // nothing.
        splash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isSplashEnded());
        activity.setSplashSkippable(true);
        splash.performClick();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEndsAfterFade();
        // A late error after the end only has to run without throwing.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
    }

    @Test
    public void resumeAndPauseReachOnlyTheLatestListener() {
        List<String> calls = new ArrayList<>();
        activity.SetOnResumePauseListener(listener(calls, "old"));
        activity.SetOnResumePauseListener(listener(calls, "new"));
        controller.pause().resume();
        // Clearing the listener leaves the second pause and resume cycle unrecorded.
        activity.SetOnResumePauseListener(null);
        controller.pause().resume();
        assertEquals(List.of("new pause", "new resume"), calls);
    }

    private static CustomActivity.OnResumePauseListener listener(List<String> calls, String name) {
        return new CustomActivity.OnResumePauseListener() {
            public void onResume() { calls.add(name + " resume"); }
            public void onPause() { calls.add(name + " pause"); }
        };
    }
}
