// Stand-in for the game platform SDK: its events that the game hears of.
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {
	void onSdkLogout();

	void onSdkSwitchAccount();
}
