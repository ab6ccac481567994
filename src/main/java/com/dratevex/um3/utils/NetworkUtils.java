/*
 * Three checks on the active network, each returning false at the first missing piece: null
 * context, no ConnectivityManager, no active network or no capabilities. They differ only in which
 * transports of that network count.
 */
package com.dratevex.um3.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtils {

	/**
	 * 检查网络连接
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		}
		Network activeNetwork = connectivityManager.getActiveNetwork();
		if (activeNetwork == null) {
			return false;
		}
		NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
		if (networkCapabilities == null) {
			return false;
		}
		// True for Wi-Fi, cellular or Ethernet; a network with none of these transports counts as
		// disconnected. Only the transport is checked, not whether the network actually reaches
		// the internet.
		return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
	}

	/**
	 * 检查WIFI连接是否可用
	 */
	public static boolean isWifiConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		}
		Network activeNetwork = connectivityManager.getActiveNetwork();
		if (activeNetwork == null) {
			return false;
		}
		NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
		if (networkCapabilities == null) {
			return false;
		}
		// Looks only at the active network, so this is false when Wi-Fi is up but another network
		// is the active one.
		return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
	}

	/**
	 * 检查移动数据网络是否可用
	 */
	public static boolean isMobileDataConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		}
		Network activeNetwork = connectivityManager.getActiveNetwork();
		if (activeNetwork == null) {
			return false;
		}
		NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
		if (networkCapabilities == null) {
			return false;
		}
		// Same rule for cellular: false when the active network is Wi-Fi, even if mobile data is
		// on.
		return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
	}
}
