/*
 * Compares the build's manufacturer with "Xiaomi" ignoring case, so "XIAOMI" also passes.
 */
package com.xiaomi.channel.commonutils.android;

import android.os.Build;

public class f {

    /** Whether this is a Xiaomi device, the one kind on which device identifiers are read. */
    public static boolean e() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
