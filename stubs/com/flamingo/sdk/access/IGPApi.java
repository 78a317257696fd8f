// Stand-in for the game platform SDK: the API that the game calls.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;

public interface IGPApi {
	void setLogOpen(boolean open);

	void onCreate(Activity activity);

	void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

	void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer);

	void login(Context context, IGPUserObsv observer);

	void logout();

	String getLoginUin();

	String getLoginToken();

	void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer);

	void buy(GPSDKGamePayment payment, IGPPayObsv observer);
}
