// Stand-in for Unity's UnityPlayer: UnitySendMessage logs what the game object would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Unlike Unity, nothing reaches any scene.
		Log.i("UnitySendMessage", gameObject + "." + method + " " + message);
	}
}
