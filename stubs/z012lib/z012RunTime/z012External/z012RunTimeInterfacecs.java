// 替身：z012 运行时的入口。不加载、不显示真正的小程序，只读入小程序数据，并打开第一个页面
package z012lib.z012RunTime.z012External;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public class z012RunTimeInterfacecs {
	private static Activity activity;
	private static String srcRoot;
	private static byte[] appData;
	private static z012Applet mainApplet;

	public static void InitEnvironment(Activity _activity, String _srcRoot, String _dataRoot, String _logRoot) {
		activity = _activity;
		srcRoot = _srcRoot;
		appData = null;
	}

	public static void SetScreenSize(int _width, int _height) {
	}

	public static boolean NeedReloadAppData(String _version) throws IOException {
		File _file = new File(srcRoot + "/sys/srcdata/appversion");
		return !_file.exists() || !_version.equals(new String(Files.readAllBytes(_file.toPath()), "UTF-8"));
	}

	public static void TryLoadApplet(String _srcLoadDir) throws IOException {
		appData = Files.readAllBytes(new File(_srcLoadDir, "appdata.z").toPath());
	}

	public static void setWriteLog(boolean _writeLog, boolean _writeDebugLog) {
	}

	public static void StartRootApplet(String _name, List<Class<?>> _pageClasses, boolean _isRoot) {
		if (appData == null) {
			throw new IllegalStateException("小程序数据未加载: " + _name);
		}
		mainApplet = new z012Applet(_pageClasses);
	}

	public static z012Applet GetMainApplet() {
		return mainApplet;
	}

	public static class z012Applet {
		private final List<Class<?>> pageClasses;

		z012Applet(List<Class<?>> _pageClasses) {
			pageClasses = _pageClasses;
		}

		// 在第一个页面类中打开首页
		public void StartApplet(Object _parms) {
			activity.startActivity(new Intent(activity, pageClasses.get(0)));
		}
	}
}
