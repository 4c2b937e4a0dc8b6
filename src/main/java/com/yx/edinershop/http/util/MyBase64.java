package com.yx.edinershop.http.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of the API's text parameters (the sign-in name "lun"/"un", job names, permissions,
 * contents): UTF-8 bytes, standard alphabet, no line breaks.
 */
public class MyBase64 {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
