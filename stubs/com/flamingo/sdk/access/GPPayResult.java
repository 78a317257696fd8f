// Stand-in for the game platform SDK: the answer to buy.
package com.flamingo.sdk.access;

public class GPPayResult {
	public int mErrCode;

	@Override
	public String toString() {
		return "GPPayResult mErrCode=" + mErrCode;
	}
}
