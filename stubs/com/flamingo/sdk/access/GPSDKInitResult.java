// Stand-in for the game platform SDK: the answer to initSdk.
package com.flamingo.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;
}
