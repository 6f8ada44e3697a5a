/*
 * Robolectric tests for the bill page: reaching it from MainActivity through a stored push
 * parameter, loading and following links in its WebView, the refresh and back buttons, the back
 * key, and the error path when no parameter is given. Every activity is started through
 * Launch.start, so background tasks and main-looper work have finished before each assertion.
 */
package com.z012.single;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.z012.longyan.sc.R;
import com.z012.single.actvity.BillerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillerActivityTest {
	/**
	 * Push parameter JSON whose myUrl is the address the bill page is expected to load.
	 */
	private static final String PUSH = "{\"myUrl\":\"http://localhost/bill\"}";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Pops the next started intent from the application, so call it once per exit; it checks that
	 * MainActivity was started and the bill page is finishing.
	 */
	private void assertBackToMain(Activity biller) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		assertTrue(biller.isFinishing());
	}

	@Test
	public void pushedBillPageOpensFromLaunchRefreshesAndGoesBack() {
		// Type "1" together with a pushParameter is the stored state in which MainActivity is
		// expected to finish at once, forward to the bill page and reset type to "0".
		SharedPreferences sp = app.getSharedPreferences("login_type", 0);
		sp.edit().putString("type", "1").putString("pushParameter", PUSH).commit();
		assertTrue(Launch.start(MainActivity.class, new Intent()).isFinishing());
		assertEquals("0", sp.getString("type", null));

		// Starting the bill page from the very intent MainActivity sent checks that this intent
		// carries what the page needs to find myUrl.
		BillerActivity biller = Launch.start(BillerActivity.class, shadowOf(app).getNextStartedActivity());
		WebView webView = biller.findViewById(R.id.webview);
		assertEquals("http://localhost/bill", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// Returning true means the WebView client takes the link itself and loads it in the same
		// WebView.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/2"));
		assertEquals("http://localhost/2", shadowOf(webView).getLastLoadedUrl());

		biller.findViewById(R.id.webview_refresh_btn).performClick();
		assertEquals("界面刷新", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(webView).getReloadInvocations());

		biller.findViewById(R.id.webview_button_back).performClick();
		assertBackToMain(biller);
	}

	/**
	 * Without a pushParameter extra, the page must show an error toast and finish during start-up.
	 */
	@Test
	public void emptyParameterShowsErrorAndFinishes() {
		assertTrue(Launch.start(BillerActivity.class, new Intent()).isFinishing());
		assertEquals("抱歉，参数有误!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyGoesBackInPageThenToMain() {
		// Here the parameter is passed straight in as an intent extra, bypassing MainActivity and
		// the stored preferences.
		BillerActivity biller = Launch.start(BillerActivity.class, new Intent().putExtra("pushParameter", PUSH));
		WebView webView = biller.findViewById(R.id.webview);
		// Keys other than back are not consumed, so onKeyDown reports false.
		assertFalse(biller.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		// With page history, back steps the WebView back and keeps the activity open; with none,
		// back returns to MainActivity.
		shadowOf(webView).setCanGoBack(true);
		biller.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(biller.isFinishing());

		shadowOf(webView).setCanGoBack(false);
		biller.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertBackToMain(biller);
	}
}
