/*
 * Keeps the newest location fix in one shared listener: init seeds it from each enabled provider's
 * last known fix and then subscribes it to that provider's updates.
 */
package com.z012.single.z012v3.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class MyLocation implements LocationListener {
	public static final MyLocation Instance = new MyLocation();
	private Location location; // 最新的定位

	public void init(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getProviders(true)) {
			// A provider with no cached fix gives null, which onLocationChanged ignores.
			onLocationChanged(manager.getLastKnownLocation(provider));
			// Updates are requested at least 60000 ms and 100 m apart.
			manager.requestLocationUpdates(provider, 60000, 100, this);
		}
	}

	@Override
	public void onLocationChanged(Location newLocation) {
		// An equal timestamp also replaces the stored fix, so on a tie the later provider in the
		// loop wins.
		if (newLocation != null && (location == null || newLocation.getTime() >= location.getTime())) {
			location = newLocation;
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
