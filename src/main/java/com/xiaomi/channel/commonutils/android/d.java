/*
 * Reads the BSSID of every result in the system Wi-Fi manager's latest scan list, keeping scan
 * order and duplicates, through the application context rather than the caller's.
 */
package com.xiaomi.channel.commonutils.android;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class d {

    /** The BSSIDs of the last Wi-Fi scan's results, in their order. */
    public static List<String> g(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<String> bssids = new ArrayList<>();
        for (ScanResult result : wifi.getScanResults()) {
            bssids.add(result.BSSID);
        }
        return bssids;
    }
}
