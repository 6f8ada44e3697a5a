// 替身：推送扩展的工具。这里没有推送服务，应用从未绑定
package z012lib.z012Core.z012Model.z012Ext.z012Baidu.z012Push;

import android.content.Context;

public class Utils {
	public static boolean hasBind(Context context) {
		return false;
	}
}
