/*
 * Runs one scripted game session against MainActivity and the stubs, with no assertions, so that a
 * reader can follow the flow in the console output: login, player report, payment, login result
 * type 1 (a LogoutSuccess), then an account change.
 */
package com.jaldatec.xczy.guopan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does Unity's part. Robolectric starts MainActivity and the game calls it once for each job;
 * the log shows what the SDKLoginBack object receives and what the SDK was handed.
 * Run with: mvn -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() {
		// Without this, Robolectric keeps log lines in memory and nothing is printed.
		ShadowLog.stream = System.out;
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		game.sdkLogin("");
		game.GoMessage("s1", "Server One", "role42", "Hero", "12", "Guild", "100", 1);
		game.sdkPay(600, "gem60", "", "60 gems", "A pouch of gems", "0", 12, "Guild", "role42", "Hero", "s1", "Server One", "order-extra");
		game.sdkLoginResult(1);
		game.sdkChange("");
	}
}
