// Stand-in for the game platform SDK: the Callback interface.
package com.flamingo.sdk.access;

public interface Callback {
	void onCallBack(IGPApi igpApi);
}
