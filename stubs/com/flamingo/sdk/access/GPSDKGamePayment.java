// Stand-in for the game platform SDK: the order that buy takes.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
	public float mItemPrice;
	public Activity mCurrentActivity;
	public String mSerialNumber;
	public String mItemId;
	public String mReserved;
	public String mItemName;
	public String mPaymentDes;
	public String mPlayerId;
	public String mPlayerNickName;
	public String mServerId;
	public String mServerName;
	public float mRate;
}
