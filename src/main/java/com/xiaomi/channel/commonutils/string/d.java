/*
 * Hashes a string's UTF-8 bytes with MD5 or SHA-1 and spells the digest in lower-case hex, two
 * characters a byte: 32 for MD5, 40 for SHA-1.
 */
package com.xiaomi.channel.commonutils.string;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of a value's UTF-8 bytes, as lower-case hex.
 */
public class d {

    /** MD5. */
    public static String a(String value) {
        return hex("MD5", value);
    }

    /** SHA-1. */
    public static String b(String value) {
        return hex("SHA-1", value);
    }

    private static String hex(String algorithm, String value) {
        try {
            StringBuilder res = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8))) {
                // A byte of -1 is formatted unsigned as "ff", and 10 is padded to "0a".
                res.append(String.format("%02x", b));
            }
            return res.toString();
        } catch (NoSuchAlgorithmException ex) {
            // Every Java platform must provide both MD5 and SHA-1, so this is not expected to
            // happen.
            throw new IllegalStateException(ex);
        }
    }
}
