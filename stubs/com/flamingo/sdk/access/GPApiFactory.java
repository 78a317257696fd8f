// Stand-in for the game platform SDK, a sign-in and billing service: it holds one plain API that signs a
// stand-in account in and out and takes no money, so every purchase answers unpaid.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class GPApiFactory {
	private static IGPApi sApi = new StandInApi();

	public static void getGPApiForMarshmellow(Context context, Callback callback) {
		callback.onCallBack(sApi);
	}

	public static IGPApi getGPApi() {
		return sApi;
	}

	private static class StandInApi implements IGPApi {
		private static final String TAG = "GPSDK";
		private int mLastUin = 10000;
		private String mUin;
		private String mToken;
		private IGPSDKInnerEventObserver mObserver;

		public void setLogOpen(boolean open) {
		}

		public void onCreate(Activity activity) {
		}

		public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
			mObserver = observer;
		}

		public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer) {
			observer.onInitFinish(new GPSDKInitResult());
		}

		public void login(Context context, IGPUserObsv observer) {
			mUin = String.valueOf(++mLastUin);
			mToken = UUID.randomUUID().toString();
			observer.onFinish(new GPUserResult());
		}

		public void logout() {
			mUin = null;
			mToken = null;
			if (mObserver != null)
				mObserver.onSdkLogout();
		}

		public String getLoginUin() {
			return mUin;
		}

		public String getLoginToken() {
			return mToken;
		}

		public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer) {
			Log.i(TAG, "uploadPlayerInfo type=" + info.mType + " player=" + info.mPlayerId + " level=" + info.mGameLevel);
			observer.onUploadFinish(new GPUploadPlayerInfoResult());
		}

		public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
			Log.i(TAG, "buy " + payment.mItemId + " price=" + payment.mItemPrice + " serial=" + payment.mSerialNumber);
			GPPayResult result = new GPPayResult();
			result.mErrCode = 1;
			observer.onPayFinish(result);
		}
	}
}
