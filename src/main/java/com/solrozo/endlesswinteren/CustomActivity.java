/*
 * Shows a full-screen splash video over the Unity player view when the activity is created, then
 * takes that overlay away once the video finishes, fails, or is tapped while skipping is allowed.
 * onCreate builds the overlay from resources looked up by name, hooks up the video listeners and
 * starts playback. Every end path goes through onSplashEnded, which runs once and sets the flag
 * that isSplashEnded reports. The activity also passes its resume and pause callbacks to one
 * optional registered listener.
 */
package com.solrozo.endlesswinteren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.firebase.MessagingUnityPlayerActivity;

public class CustomActivity extends MessagingUnityPlayerActivity
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public boolean isSplashEnded() {
        return mIsSplashEnded;
    }

    public void setSplashSkippable(boolean skippable) {
        mIsSplashSkippable = skippable;
    }

    private RelativeLayout mLayout = null;
    private VideoView mVideoView = null;
    private View mBlockView = null;
    private boolean mIsSplashEnded = false;
    private boolean mIsSplashSkippable = false;
    private boolean mHasCallSplashEnded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res = getResources();
        String packageName = getPackageName();
        mLayout = (RelativeLayout) getLayoutInflater().inflate(res.getIdentifier("splash", "layout", packageName), null);
        // The skippable flag is read at tap time, so calling setSplashSkippable after playback
        // starts still allows skipping.
        mLayout.setOnClickListener(v -> { if(mIsSplashSkippable) onSplashEnded(); });

        mUnityPlayer.addView(mLayout);

        mVideoView = findViewById(res.getIdentifier("video_view", "id", packageName));
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);

        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The splash video does not request audio focus
                mVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
            }
        } catch(Exception e) {
            Log.e("Unity", e.getMessage());
        }

        mVideoView.setVideoURI(Uri.parse("android.resource://" + packageName + "/raw/lemonjam_logo_en"));
        mVideoView.requestFocus();
        mVideoView.start();

        mBlockView = findViewById(res.getIdentifier("black_screen", "id", packageName));
    }

    public void onCompletion(MediaPlayer mp) {
        onSplashEnded();
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        onSplashEnded();
        // Returning true marks the error as handled, so onCompletion is not also called for it.
        return true;
    }

    private void onSplashEnded() {
        // Completion, error and tap can all arrive, but only the first one fades and removes the
        // overlay.
        if(mHasCallSplashEnded) return;

        mHasCallSplashEnded = true;
        if(mBlockView != null) {
            // The cover view fades to fully opaque over 500 ms. Only when that animation ends is
            // the overlay removed and the splash marked ended. The view fields are then cleared.
            mBlockView.animate().alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mIsSplashEnded = true;
                    mUnityPlayer.removeView(mLayout);

                    mLayout = null;
                    mVideoView = null;
                    mBlockView = null;
                }
            }).start();
        }
        else {
            // With no cover view the overlay is removed at once, with no fade.
            mUnityPlayer.removeView(mLayout);
            mIsSplashEnded = true;
        }
    }

    public interface OnResumePauseListener {
        void onResume();
        void onPause();

    }
    /**
     * Only one listener is held. Setting another replaces it, and null turns forwarding off.
     */
    private OnResumePauseListener mOnResumePauseListener;

    @Override
    protected void onResume() {
        super.onResume();
        // The listener runs after the base activity's own resume handling.
        if (mOnResumePauseListener != null)
            mOnResumePauseListener.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOnResumePauseListener != null)
            mOnResumePauseListener.onPause();
    }

    public void SetOnResumePauseListener(OnResumePauseListener listener) {
        mOnResumePauseListener = listener;
    }

}
