/*
 * Answers connectivity questions using the system ConnectivityManager and WifiManager. It reports
 * whether Wi-Fi is on, whether an active or a connected Wi-Fi or mobile network exists, which kind
 * it is, and whether the Wi-Fi link is 5 GHz. Each check fetches its system service when called;
 * only isWifi keeps its WifiManager, which openWifi then reuses.
 */
package com.cj.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetStatus {

	private Context context;

	private WifiManager mWifiManager;

	public NetStatus(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Reports whether the Wi-Fi radio is enabled, not whether it is connected.
	 */
	public boolean isWifi() {
		mWifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);

		if (mWifiManager.isWifiEnabled()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false until isWifi has run, because only isWifi assigns mWifiManager.
	 */
	public boolean openWifi() {
		if (mWifiManager != null) {
			return mWifiManager.setWifiEnabled(true);
		}
		return false;
	}

	public boolean onlyNetworkIsAvail() {
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (con != null) {
			NetworkInfo activeNetworkInfo = con.getActiveNetworkInfo();
			return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
		} else {		return false;
		}
	}

	/**
	 * Scans every network and returns true at the first connected one of type Wi-Fi or mobile;
	 * connected networks of other types are passed over.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (con != null) {
			NetworkInfo[] allNetworkInfo = con.getAllNetworkInfo();
			if (allNetworkInfo != null) {
				for (int i = 0; i < allNetworkInfo.length; i++) {
					if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						if(allNetworkInfo[i].getType() == ConnectivityManager.TYPE_WIFI){
							return true;
						}else if(allNetworkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE){
							return true;
						}
					}
				}
			}
		} 
		return false;
	}

	/**
	 * Uses the same scan as isNetworkAvailable but returns the type of the first match, or
	 * "no_network" if there is none.
	 */
	public String getstate() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager != null) {
			NetworkInfo[] allNetworkInfo = connectivityManager
					.getAllNetworkInfo();
			if (allNetworkInfo != null) {
				for (int i = 0; i < allNetworkInfo.length; i++) {
					if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						if (allNetworkInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
							return "wifi";
						} else if (allNetworkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
							return "mobile";
						}
					}
				}
			}
		}
		return "no_network";
	}

	public boolean is5GHz(String ssid, Context context) {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			int frequency = wifiInfo.getFrequency();
			// Frequency is in MHz and both bounds are exclusive, so 5180 gives true and 2437 gives
			// false.
			if (frequency > 4900 && frequency < 5900) {
				// Connected to 5Ghz wifi network
				return true;
			} else {
				// Connected to 2.4Ghz wifi network
				return false;
			}
		} else {
			// With no connection info, falls back on whether the given SSID ends in "5G", ignoring
			// case; for example, "Home_5g" gives true.
			return ssid.toUpperCase().endsWith("5G");
		}
	}
}
