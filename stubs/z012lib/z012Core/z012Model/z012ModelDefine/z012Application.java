// 替身：z012 运行时的应用模型，事件写到 Logcat
package z012lib.z012Core.z012Model.z012ModelDefine;

import android.util.Log;

import z012lib.z012Core.z012Model.z012InvokeResult;

public class z012Application {
	public static final z012Application Instance = new z012Application();

	public void FireEvent(String _eventName, z012InvokeResult _result) {
		Log.i("z012Application", _eventName + ": " + _result.GetResultText());
	}
}
