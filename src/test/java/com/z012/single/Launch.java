/*
 * JUnit entry point that imitates a home-screen launch of MainActivity under Robolectric and
 * prints what ends up on screen, plus the start helper the other tests share. run may seed a push
 * parameter, launches MainActivity, follows at most one activity that it started, then prints that
 * activity's class, its WebView URL, the latest toast and the z012Application log messages.
 */
package com.z012.single;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.z012.longyan.sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

// 宿主：像桌面那样启动 MainActivity。mvn -q test -Dtest=Launch [-Ddata=...] [-Dpush=<json>]
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws Exception {
		String push = System.getProperty("push");
		// Only when -Dpush is given is the login_type preference seeded, which makes MainActivity
		// take its push route.
		if (push != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("login_type", 0).edit()
					.putString("type", "1").putString("pushParameter", push).commit();
		}
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// Without -Ddata the extra is put with a null value.
		Activity shown = start(MainActivity.class, intent.putExtra("data", System.getProperty("data")));
		Intent next = shadowOf(shown).getNextStartedActivity();
		// Only one hop is followed; an activity started by the forwarded one is not opened.
		if (next != null) {
			shown = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		}
		System.out.println("界面: " + shown.getClass().getName());
		WebView webView = shown.findViewById(R.id.webview);
		if (webView != null) {
			System.out.println("网页: " + shadowOf(webView).getLastLoadedUrl());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("z012Application")) {
			System.out.println("事件: " + item.msg);
		}
	}

	/**
	 * Makes AsyncTasks run inline on the calling thread, drives the activity through setup and
	 * then drains the main looper, so work queued during start-up is done before the caller
	 * asserts.
	 */
	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setup runs create, start, postCreate and resume, then makes the window visible.
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
