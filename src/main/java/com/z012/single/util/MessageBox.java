/*
 * Keeps one progress dialog in a static field so that any caller can show it and another can close
 * it later.
 */
package com.z012.single.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class MessageBox {
	private static ProgressDialog loadDataDialog;

	public static void showLoadDataDialog(Activity activity, String message) {
		// The dialog is indeterminate and not cancelable, so the user cannot dismiss it; a second
		// show before closing overwrites the field.
		loadDataDialog = ProgressDialog.show(activity, null, message, true, false);
	}

	public static void closeLoadDataDialog() {
		if (loadDataDialog != null) {
			loadDataDialog.dismiss();
			// Clearing the field makes a repeated close call do nothing.
			loadDataDialog = null;
		}
	}
}
