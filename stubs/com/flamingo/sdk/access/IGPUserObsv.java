// Stand-in for the game platform SDK: the IGPUserObsv interface.
package com.flamingo.sdk.access;

public interface IGPUserObsv {
	void onFinish(GPUserResult result);
}
