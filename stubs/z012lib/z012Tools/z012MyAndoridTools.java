// 替身：z012 运行时的设备工具
package z012lib.z012Tools;

import android.os.Build;

public class z012MyAndoridTools {
	public static final z012MyAndoridTools Instance = new z012MyAndoridTools();

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
