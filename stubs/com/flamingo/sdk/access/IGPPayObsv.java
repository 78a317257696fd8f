// Stand-in for the game platform SDK: the IGPPayObsv interface.
package com.flamingo.sdk.access;

public interface IGPPayObsv {
	void onPayFinish(GPPayResult payResult);
}
