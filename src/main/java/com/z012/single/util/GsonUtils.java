/*
 * Turns JSON text into an object of a given class through one shared Gson instance.
 */
package com.z012.single.util;

import com.google.gson.Gson;

public class GsonUtils {
	private static final Gson gson = new Gson();

	public static <T> T getObj(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}
}
