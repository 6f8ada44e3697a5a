/*
 * Reads a whole asset file into a byte array.
 */
package com.z012.single.util;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;

public class FileUtils {
	// 读取 assets 中的文件内容
	public static byte[] GetResourceFileContent(Context context, String fileName) throws Exception {
		InputStream in = context.getAssets().open(fileName);
		byte[] content = new byte[in.available()];
		// readFully blocks until the buffer sized by available() is full, or throws EOFException
		// if the stream ends first.
		new DataInputStream(in).readFully(content);
		in.close();
		return content;
	}
}
