/*
 * Hosts the Unity player and connects it to an account and payment SDK reached through
 * GPApiFactory. onCreate starts SDK setup, which registers logout and account-switch listeners
 * that send LogoutSuccess to the Unity object SDKLoginBack. Unity calls the public methods to log
 * in, log out, upload player info and buy, and the SDK answers through the observer fields. A
 * successful login stores a combined uin, token and app id string in the static uid, which
 * sdkLoginResult later sends back to Unity.
 */
package com.jaldatec.xczy.guopan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	String TAG = "MainActivity";
	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";
	/**
	 * Holds the last successful login string; until then it is the text "null", not a null
	 * reference, so every message built from it carries a non-null argument.
	 */
	private static String uid = "null";
	private IGPApi mIGPApi;
	/**
	 * Both are set to the newest instance in onCreate so other code can reach the activity through
	 * static fields.
	 */
	public static Context context;
	public static Activity tactivity;
	Handler handel = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		tactivity = this;
		startYunbeeInit();
	}

	private void startYunbeeInit() {
		// 调用该方法之后，再同步获取到IGPApi
		GPApiFactory.getGPApiForMarshmellow(this, new Callback() {
			@Override
			public void onCallBack(IGPApi igpApi) {
				mIGPApi = igpApi;
				// 关闭sdk内部日志
				mIGPApi.setLogOpen(false);

				mIGPApi.onCreate(MainActivity.this);

				//sdk内部事件监听器
				mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
					@Override
					public void onSdkLogout() {
						// Logout and account switch both send LogoutSuccess with an empty
						// argument, so Unity cannot tell the two events apart.
						UnityPlayer.UnitySendMessage("SDKLoginBack",
								"LogoutSuccess", "");
					}

					//切换账号
					@Override
					public void onSdkSwitchAccount() {
						UnityPlayer.UnitySendMessage("SDKLoginBack",
								"LogoutSuccess", "");
					}
				});
			}
		});

		// initSdk is reached through GPApiFactory.getGPApi() rather than mIGPApi, so this call
		// does not depend on the callback having stored the field.
		GPApiFactory.getGPApi().initSdk(this, APP_ID, APP_KEY, mInitObsv);
	}

	/**
	 * The argument is not read; it only fits the calling signature.
	 */
	public void sdkLogin(String str) {
		// 在获取IGPApi后，就可以拉用login动作了。
		GPApiFactory.getGPApi().login(getApplication(),mUserObsv );
	}

	public void sdkChange(String str) {
		GPApiFactory.getGPApi().logout();
	}

	//区分channel等游戏内用户信息上传sdk方法
	public void GoMessage(String GPChannel, String GPChannelName, String GPUserID, String GPPlayerName, String GPTypeLevel, String GPGuildName, String GPGold, int Game) {
		System.out.println("sdkmessage:" + Game);
		GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
		// Game values 1 to 4 map to types 100 to 103, and only 1 also calls EnterGame; any other
		// value leaves mType as constructed, and the upload still runs with the remaining fields.
		switch (Game) {
		case 1:
			gpsdkPlayerInfo.mType = 100;
			EnterGame(GPChannel, GPChannelName, GPUserID, GPPlayerName, GPTypeLevel, GPGuildName, GPGold);
			break;
		case 2:
			gpsdkPlayerInfo.mType = 101;
			break;
		case 3:
			gpsdkPlayerInfo.mType = 102;
			break;
		case 4:
			gpsdkPlayerInfo.mType = 103;
			break;
		default:
			break;
		}

		gpsdkPlayerInfo.mGameLevel = GPTypeLevel;

		gpsdkPlayerInfo.mPlayerId = GPUserID;

		gpsdkPlayerInfo.mPlayerNickName = GPPlayerName;

		gpsdkPlayerInfo.mServerId = GPChannel;

		gpsdkPlayerInfo.mServerName = GPChannelName;

		//余额
		gpsdkPlayerInfo.mBalance = 0;

		//游戏VIP等级
		gpsdkPlayerInfo.mGameVipLevel = "0";

		//公会名称
		gpsdkPlayerInfo.mPartyName = "";

		GPApiFactory.getGPApi().uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
	}

	public void EnterGame(String GPChannel, String GPChannelName, String GPUserID, String GPPlayerName, String GPTypeLevel, String GPGuildName, String GPGold) {
	}

	public void LevelChange(String GPChannel, String GPChannelName, String GPUserID, String GPPlayerName, String GPTypeLevel, String GPGuildName, String GPGold) {
	}

	public void ExitGame(String GPChannel, String GPChannelName, String GPUserID, String GPPlayerName, String GPTypeLevel, String GPGuildName, String GPGold) {
	}

	public void CreateRole(String GPChannel, String GPChannelName, String GPUserID, String GPPlayerName, String GPTypeLevel, String GPGuildName, String GPGold) {
	}

	/**
	 * Only priceFen, goodsId, goodsName, goodsDesc, rid, rname, GPChannel, GPChannelName and other
	 * are read; s1, vipLevel, level and bhName are ignored.
	 */
	public void sdkPay(int priceFen, String goodsId, String s1, String goodsName, String goodsDesc, String vipLevel, int level, String bhName, String rid, String rname, String GPChannel, String GPChannelName, String other) {
		GPSDKGamePayment payParam = new GPSDKGamePayment();
		// 价格以分传入，换算为元
		payParam.mItemPrice = priceFen * 0.01f;
		payParam.mCurrentActivity = this;
		// 游戏订单号由当前时间加商品id组成
		payParam.mSerialNumber = System.currentTimeMillis() + goodsId;

		payParam.mItemId = goodsId;//商品id

		payParam.mReserved = other;

		payParam.mItemName = goodsName;

		payParam.mPaymentDes = goodsDesc;

		//游戏的用户ID
		payParam.mPlayerId = rid;

		//游戏的用户名称
		payParam.mPlayerNickName = rname;

		//游戏服务器ID
		payParam.mServerId = GPChannel;

		//游戏服务器名称
		payParam.mServerName = GPChannelName;

		payParam.mRate = 200;

		Log.e(TAG, payParam.mReserved);

		GPApiFactory.getGPApi().buy(payParam, mPayObsv);

		System.out.println("???" + other);
	}

	private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
		@Override
		public void onInitFinish(GPSDKInitResult initResult) {
			Log.i(TAG, "GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
			// Only whether a token exists is logged, never its value.
			Log.i(TAG, "loginToken" + (GPApiFactory.getGPApi().getLoginToken() != null ? " present" : " null"));
			switch (initResult.mInitErrCode) {
			default:
				break;
			}

		}
	};

	// 登录结果回调
	private IGPUserObsv mUserObsv = new IGPUserObsv() {
		@Override
		public void onFinish(GPUserResult result) {
			// Code 0 builds uin#token#APP_ID, so uin 42 and token t give "42#t#YOUR_APP_ID", and
			// stores it in uid before sending it. Code 1 starts a fresh login, and any other code
			// is dropped without telling Unity.
			switch (result.mErrCode) {
			case 0:
				UnityPlayer.UnitySendMessage("SDKLoginBack",
						"LoginSuccess", uid = GPApiFactory.getGPApi().getLoginUin() + "#" + GPApiFactory.getGPApi().getLoginToken() + "#" + APP_ID);
				break;
			case 1:
				sdkLogin("error");
				break;
			default:
				break;
			}
		}
	};

	private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {
		@Override
		public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
			// The posted task is empty, so the upload result is not acted on.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	};

	private IGPPayObsv mPayObsv = new IGPPayObsv() {
		@Override
		public void onPayFinish(GPPayResult payResult) {
			// A non-null result is only printed; Unity receives no message about the payment
			// outcome from here.
			if (payResult != null)
				System.out.println(payResult);
		}
	};

	/**
	 * Unity 调用SDK登陆反馈
	 * 
	 * @param type
	 *            登陆状态:0 = 登出 1登陆 2取消
	 */
	public void sdkLoginResult(int type) {
		// Values other than 0, 1 and 2 send nothing; the three handled cases all pass uid, whether
		// or not a login has succeeded.
		switch (type) {
		case 0:
			UnityPlayer.UnitySendMessage("SDKLoginBack", "LogoutSuccess", uid);
			break;
		case 1:
			UnityPlayer.UnitySendMessage("SDKLoginBack", "LoginSuccess", uid);
			break;
		case 2:
			UnityPlayer.UnitySendMessage("SDKLoginBack", "LoginCancel", uid);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Because super is not called, pressing back does not finish the activity.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
