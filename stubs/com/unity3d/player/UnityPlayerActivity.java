// Stand-in for Unity's UnityPlayerActivity: a plain Activity, so that the game's main activity runs without the engine.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's own builds a UnityPlayer view; this body is empty.
 */
public class UnityPlayerActivity extends Activity {
}
