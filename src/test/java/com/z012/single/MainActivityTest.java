/*
 * Robolectric tests of MainActivity's start-up: copying the bundled appdata.z asset into the files
 * directory, copying it again only when the stored version differs, opening the first page, firing
 * onlaunched with the data extra, and hiding the navigation bar on a device with a permanent menu
 * key.
 */
package com.z012.single;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.z012.single.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowViewConfiguration;

import java.io.File;
import java.nio.file.Files;

import z012lib.z012Core.z012Model.z012ModelContainer;
import z012lib.z012RunTime.z012AndroidApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The cast holds because the application under test is a z012AndroidApplication; the last test
	 * reads its mHasNavigationBar flag.
	 */
	private final z012AndroidApplication app = (z012AndroidApplication) RuntimeEnvironment.getApplication();
	/**
	 * Where MainActivity is expected to write its copy of the bundled applet data.
	 */
	private final File appData = new File(app.getFilesDir(), "longyan_sc/z012src/sys/srcdata/appdata.z");

	private void assertAppData(byte[] expected) throws Exception {
		assertArrayEquals(expected, Files.readAllBytes(appData.toPath()));
	}

	@Test
	public void launchCopiesAppletDataStartsRootAppletAndFiresOnlaunched() throws Exception {
		MainActivity main = Launch.start(MainActivity.class, new Intent().putExtra("data", "hello"));
		assertAppData(FileUtils.GetResourceFileContent(app, "appdata.z"));
		// z012Applet.StartApplet opens the first page class it is given, so this checks that
		// Test1Activity heads the page list MainActivity passes in.
		assertEquals("com.z012.single.actvity.Test1Activity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// z012Application.FireEvent logs "name: result text", so this checks that the data extra
		// became the result text of onlaunched.
		assertEquals("onlaunched: hello", ShadowLog.getLogsForTag("z012Application").get(0).msg);
	}

	@Test
	public void appDataIsCopiedAgainOnlyForAnotherVersion() throws Exception {
		// The first launch writes both the copy and the appversion file; overwriting the copy with
		// "old" then shows that a relaunch at the same version leaves it alone.
		Launch.start(MainActivity.class, new Intent());
		Files.write(appData.toPath(), "old".getBytes());
		Launch.start(MainActivity.class, new Intent());
		assertAppData("old".getBytes());

		// An appversion file that no longer matches makes NeedReloadAppData return true, so the
		// next launch must copy the asset again.
		Files.write(new File(appData.getParentFile(), "appversion").toPath(), "0.9".getBytes());
		Launch.start(MainActivity.class, new Intent());
		assertAppData(FileUtils.GetResourceFileContent(app, "appdata.z"));
		// 全局模块只注册一次
		assertEquals(3, z012ModelContainer.Instance.Models.size());
	}

	@Test
	public void hidesNavigationBarOnDeviceWithPermanentMenuKey() {
		// Set before the activity is built, because the navigation bar flag is expected to be
		// applied during create.
		ShadowViewConfiguration.setHasPermanentMenuKey(true);
		// This test builds the controller itself rather than using Launch.start, so it makes
		// AsyncTasks run inline here too and stops after create to check the state before the
		// window is shown.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		View decorView = controller.get().getWindow().getDecorView();
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decorView.getSystemUiVisibility());
		assertFalse(app.mHasNavigationBar);

		// 系统报告导航栏已隐藏后，应用记下并恢复
		controller.start().resume().visible();
		assertTrue(app.mHasNavigationBar);
		assertEquals(0, decorView.getSystemUiVisibility());
	}
}
