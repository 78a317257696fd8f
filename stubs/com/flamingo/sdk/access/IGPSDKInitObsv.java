// Stand-in for the game platform SDK: the IGPSDKInitObsv interface.
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult initResult);
}
