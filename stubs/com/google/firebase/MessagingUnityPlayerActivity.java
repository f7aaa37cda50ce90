// Stand-in for Firebase's Unity messaging activity, which can't be had here: it adds nothing to Unity's activity.
package com.google.firebase;

import com.unity3d.player.UnityPlayerActivity;

public class MessagingUnityPlayerActivity extends UnityPlayerActivity {
}
