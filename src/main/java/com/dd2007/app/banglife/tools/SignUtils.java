/*
 * Turns a parameter map into a signed query string through one shared instance. buildParams copies
 * the map into a TreeMap to sort the keys, joins the pairs, and then appends the lowercase hex MD5
 * of exactly the joined text.
 */
package com.dd2007.app.banglife.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: "k=v" pairs sorted by key, joined by "&", then "&sign=" and their MD5.
 */
public class SignUtils {

    private static final SignUtils INSTANCE = new SignUtils();

    public static SignUtils getInstance() {
        return INSTANCE;
    }

    public String buildParams(Map<String, Object> params) {
        StringBuilder joined = new StringBuilder();
        // TreeMap uses String's natural order, which is case-sensitive, so "B" sorts before "a"; a
        // null key throws here.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            // Values are appended as text, so a null value becomes "null", and nothing is
            // URL-encoded; {b=2, a=1} gives "a=1&b=2&sign=" followed by md5("a=1&b=2").
            joined.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return joined + "&sign=" + md5(joined.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the high bit from making the number negative, and %032x pads with
            // leading zeros so the result always has 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
