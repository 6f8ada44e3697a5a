// 替身：性能监测服务。它的许可服务器总是拒绝密钥，监测不启动，应用照常运行
package com.networkbench.agent.impl;

import android.content.Context;
import android.util.Log;

public class NBSAppAgent {
	private final String licenseKey;

	private NBSAppAgent(String key) {
		licenseKey = key;
	}

	public static NBSAppAgent setLicenseKey(String key) {
		return new NBSAppAgent(key);
	}

	/**
	 * Ignores the flag and just returns this agent.
	 */
	public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
		return this;
	}

	public boolean start(Context context) {
		Log.w("NBSAppAgent", "许可被拒绝: " + licenseKey);
		return false;
	}
}
