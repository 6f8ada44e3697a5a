// 替身：z012 运行时环境，错误日志写到 Logcat
package z012lib.z012RunTime;

import android.util.Log;

public class z012RunTimeEnv {
	public static final z012RunTimeEnv Instance = new z012RunTimeEnv();
	private final z012RunTimeLog runTimeLog = new z012RunTimeLog();

	public z012RunTimeLog getRunTimeLog() {
		return runTimeLog;
	}

	public static class z012RunTimeLog {
		public void WriteErrorLog(String message, Exception e) {
			Log.e("z012RunTime", message, e);
		}
	}
}
