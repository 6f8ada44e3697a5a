/*
 * Service that refuses binding: onBind returns null, so a client binding to it receives no
 * IBinder.
 */
package com.z012.single.cobub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CobubService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
