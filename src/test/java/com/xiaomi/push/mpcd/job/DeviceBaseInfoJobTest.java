/*
 * Checks job g's record: four "|"-joined fields, one per boolean constructor flag in order, each
 * "off" when its flag is false. On a Xiaomi device the enabled SIM fields and each BSSID appear as
 * "md5,sha1" digests, BSSIDs joined by ";" in scan order. On another maker the first, second and
 * fourth fields come out empty even when enabled, while the ICCID is still read.
 */
package com.xiaomi.push.mpcd.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceBaseInfoJobTest {
    // "md5,sha1" of the values set below.
    private static final String IMSI = "8b11b1d7ec69d05cbcf0d17c748b4912,23a7f5c84a5631891511851583495c2f06a4268a";
    private static final String ICCID = "c35a96aeb4579e4776bd88fef9870435,65734791c36de4428268af16ffface79d7942f36";
    private static final String WIFI1 = "6959a862fdf6ce89ee7020446536ca3a,0095377d1981e69f1b01234a6c34bb8943b49c25";
    private static final String WIFI2 = "066d8ce7b1b57710ac6220d295bda689,1a275251ec7c231260ee3e59de1cac1a44541cfa";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test starts with READ_PHONE_STATE granted, a known subscriber ID and SIM serial, and
     * two scan results, so only the manufacturer and the flags change between tests.
     */
    @Before
    public void givenSimAndWifiScan() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager sim = shadowOf(app.getSystemService(TelephonyManager.class));
        sim.setSubscriberId("460001234567890");
        sim.setSimSerialNumber("89860012345678901234");
        List<ScanResult> scan = new ArrayList<>();
        for (String bssid : new String[]{"aa:bb:cc:dd:ee:01", "aa:bb:cc:dd:ee:02"}) {
            ScanResult result = new ScanResult();
            result.BSSID = bssid;
            scan.add(result);
        }
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(scan);
    }

    @Test
    public void allFlagsOffGivesOffFields() {
        g job = new g(app, 60, false, false, false, false);
        assertEquals("off|off|off|off", job.b());
        assertEquals(13, job.a());
        assertEquals(com.xiaomi.xmpush.thrift.d.DeviceBaseInfo, job.d());
    }

    @Test
    public void xiaomiDeviceGivesDigestsOfSimAndWifiList() {
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals("off|" + IMSI + "|" + ICCID + "|" + WIFI1 + ";" + WIFI2, new g(app, 60, false, true, true, true).b());
    }

    @Test
    public void otherMakerReadsNoMacImsiOrWifiList() {
        ShadowBuild.setManufacturer("Google");
        // All four flags are on, yet only the third field holds digests here.
        assertEquals("|off|" + ICCID + "|", new g(app, 60, true, true, true, true).b());
    }
}
