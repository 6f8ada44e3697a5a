// 替身：推送服务。这里没有推送服务，推送总是关着的
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	public static boolean isPushEnabled(Context context) {
		return false;
	}

	/**
	 * Empty here, while the real call resumes pushing.
	 */
	public static void resumeWork(Context context) {
	}
}
