// Stand-in for the game platform SDK: the answer to login.
package com.flamingo.sdk.access;

public class GPUserResult {
	public int mErrCode;
}
