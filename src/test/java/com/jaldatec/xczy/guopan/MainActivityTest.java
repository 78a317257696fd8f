/*
 * Tests MainActivity under Robolectric by replacing GPApiFactory's static sApi with a dynamic
 * proxy before the activity is built, so every IGPApi call made during setup and later is seen.
 * Each call's arguments are recorded in handed by method name and then forwarded to the stub.
 * Queued codes in loginCodes let a login answer with a chosen error code instead of reaching the
 * stub. The tests judge the activity by the UnitySendMessage log lines and by the objects it
 * handed to the SDK.
 */
package com.jaldatec.xczy.guopan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Intent;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUserObsv;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Runs MainActivity as Unity does; a proxy over the SDK stand-in records what it is handed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Holds only the latest argument array per method name, since a repeat call overwrites it;
	 * no-argument methods such as logout record null, as Proxy passes null args.
	 */
	private final Map<String, Object[]> handed = new HashMap<>();
	/**
	 * Each queued code serves exactly one login, FIFO, and that login never reaches the stub, so
	 * the stub's uin and token stay unchanged.
	 */
	private final Deque<Integer> loginCodes = new ArrayDeque<>();
	private Field apiField;
	/**
	 * Taken before the swap so it is the stub itself; it is the forwarding target and is put back
	 * after each test.
	 */
	private IGPApi standIn;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		standIn = GPApiFactory.getGPApi();
		apiField = GPApiFactory.class.getDeclaredField("sApi");
		apiField.setAccessible(true);
		// Must happen before buildActivity, or the calls made while the activity is created would
		// bypass the proxy.
		apiField.set(null, Proxy.newProxyInstance(IGPApi.class.getClassLoader(), new Class<?>[] { IGPApi.class },
				(proxy, method, args) -> {
					handed.put(method.getName(), args);
					if (method.getName().equals("login") && !loginCodes.isEmpty()) {
						GPUserResult result = new GPUserResult();
						result.mErrCode = loginCodes.poll();
						((IGPUserObsv) args[1]).onFinish(result);
						return null;
					}
					// A null args array, as for getLoginToken, is accepted by invoke as no
					// arguments.
					return method.invoke(standIn, args);
				}));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() throws Exception {
		// The stub instance is static and never rebuilt, so logout clears uin and token, but its
		// uin counter keeps rising across tests.
		apiField.set(null, standIn);
		standIn.logout();
	}

	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * Must run after a stub login and before any logout, or it yields null#null#YOUR_APP_ID; after
	 * the stub's first login it reads like 10001#<token>#YOUR_APP_ID.
	 */
	private String loginText() {
		return standIn.getLoginUin() + "#" + standIn.getLoginToken() + "#YOUR_APP_ID";
	}

	@Test
	public void startSetsUpTheSdk() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(false, handed.get("setLogOpen")[0]);
		assertSame(activity, handed.get("onCreate")[0]);
		// The init code is 0 because the stub's GPSDKInitResult keeps the default, and the token
		// is null because nobody has logged in yet.
		assertEquals(asList("GPSDKInitResult mInitErrCode: 0", "loginToken null"), logged("MainActivity"));
	}

	@Test
	public void loginSendsUinTokenAndAppId() {
		activity.sdkLogin("");
		assertTrue(standIn.getLoginToken() != null);
		assertEquals(asList("SDKLoginBack.LoginSuccess " + loginText()), logged("UnitySendMessage"));
	}

	@Test
	public void loginCodeOneLogsInAgainAndOtherCodesSendNothing() {
		// Trace: code 1 is taken, and the single LoginSuccess expected means a second login
		// follows, which finds the queue empty and reaches the stub; code 2 is then taken and
		// nothing is sent.
		loginCodes.add(1);
		activity.sdkLogin("");
		loginCodes.add(2);
		activity.sdkLogin("");
		assertEquals(asList("SDKLoginBack.LoginSuccess " + loginText()), logged("UnitySendMessage"));
	}

	@Test
	public void logoutAndSwitchAccountSendLogoutSuccess() {
		activity.sdkLogin("");
		String login = "SDKLoginBack.LoginSuccess " + loginText();
		// Logging out through the stub fires the stored observer's onSdkLogout, which gives the
		// first LogoutSuccess with an empty payload; the switch-account call gives the second.
		activity.sdkChange("");
		((IGPSDKInnerEventObserver) handed.get("setSDKInnerEventObserver")[0]).onSdkSwitchAccount();
		assertEquals(asList(login, "SDKLoginBack.LogoutSuccess ", "SDKLoginBack.LogoutSuccess "), logged("UnitySendMessage"));
	}

	@Test
	public void playerReportTypesAndFields() {
		// Game 5 is expected to leave the default type, read from a fresh object rather than
		// hard-coded.
		int[] types = { 100, 101, 102, 103, new GPSDKPlayerInfo().mType };
		for (int game = 1; game <= 5; game++) {
			activity.GoMessage("s1", "Server One", "role42", "Hero", "12", "Guild", "100", game);
			GPSDKPlayerInfo info = (GPSDKPlayerInfo) handed.get("uploadPlayerInfo")[0];
			assertEquals(types[game - 1], info.mType);
			// The "Guild" and "100" arguments are expected not to be copied: VIP level "0", empty
			// party name, balance 0.
			assertEquals(asList("12", "role42", "Hero", "s1", "Server One", "0", "", 0f), asList(info.mGameLevel,
					info.mPlayerId, info.mPlayerNickName, info.mServerId, info.mServerName, info.mGameVipLevel, info.mPartyName, info.mBalance));
		}
	}

	@Test
	public void paymentIsFilledAndItsResultPrinted() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The stub answers every purchase with mErrCode 1, and the result is expected to reach
		// stdout through GPPayResult.toString.
		System.setOut(new PrintStream(printed, true));
		activity.sdkPay(1234, "gem60", "", "60 gems", "A pouch", "0", 12, "Guild", "role42", "Hero", "s1", "Server One", "extra");
		System.setOut(out);
		assertTrue(printed.toString().contains("GPPayResult mErrCode=1"));
		GPSDKGamePayment pay = (GPSDKGamePayment) handed.get("buy")[0];
		// The price is passed in hundredths: 1234 becomes 12.34.
		assertEquals(12.34f, pay.mItemPrice, 0.0001f);
		assertTrue(pay.mSerialNumber.matches("\\d{13}gem60"));
		assertSame(activity, pay.mCurrentActivity);
		// mRate is expected to be 200 although no argument carries it, and mReserved takes the
		// last argument.
		assertEquals(asList("gem60", "extra", "60 gems", "A pouch", "role42", "Hero", "s1", "Server One", 200f), asList(pay.mItemId,
				pay.mReserved, pay.mItemName, pay.mPaymentDes, pay.mPlayerId, pay.mPlayerNickName, pay.mServerId, pay.mServerName, pay.mRate));
	}

	@Test
	public void loginResultEchoesTheLogin() {
		activity.sdkLogin("");
		String login = loginText();
		for (int type = 0; type <= 3; type++)
			activity.sdkLoginResult(type);
		// A single login text is expected for all four messages, so type 1 sends LogoutSuccess
		// without clearing the stub's uin or token.
		assertEquals(asList("SDKLoginBack.LoginSuccess " + login, "SDKLoginBack.LogoutSuccess " + login,
				"SDKLoginBack.LoginSuccess " + login, "SDKLoginBack.LoginCancel " + login), logged("UnitySendMessage"));
	}

	@Test
	public void lifecyclePassesOnAndBackKeyIsSwallowed() {
		// Registered after setup, so setup's own resume is not recorded; the put's return value is
		// ignored because every callback is void.
		activity.registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(IGPApi.class.getClassLoader(),
				new Class<?>[] { ActivityLifecycleCallbacks.class }, (proxy, method, args) -> handed.put(method.getName(), args)));
		controller.newIntent(new Intent());
		assertFalse(handed.containsKey("onActivityResumed"));
		// There is no assertion here: the cycle only has to run without throwing.
		controller.pause().resume().pause().stop().restart().start().resume();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		controller.pause().stop().destroy();
	}
}
