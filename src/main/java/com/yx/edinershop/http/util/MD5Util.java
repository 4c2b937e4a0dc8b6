/*
 * Computes the MD5 digest of a string and renders it as 32 uppercase hex characters, returning ""
 * for null or empty input or when hashing throws.
 */
package com.yx.edinershop.http.util;

import java.security.MessageDigest;

/**
 * description：MD5加密工具类
 * <br>
 */

public class MD5Util
{

    //计算字符串的MD5摘要，返回大写十六进制字符串
    public static final String MD5(String str)
    {
        // "".equals(null) is false, so a null string still reaches the second test without a
        // NullPointerException.
        if ("".equals(str) || str == null)
        {
            return "";
        }
        //用来将字节转换成 16 进制表示的字符
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try
        {
            // Uses the platform default charset, so non-ASCII text hashes according to that
            // charset.
            byte[] strTemp = str.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();

            int j = md.length;
            char strs[] = new char[j * 2];

            int k = 0;
            for (int i = 0; i < j; i++)
            {
                byte byte0 = md[i];
                // Writes the high nibble, then the low one; & 0xf keeps the index between 0 and 15
                // despite sign extension, e.g. byte 0xAB (-85) gives 'A', 'B'.
                strs[k++] = hexDigits[byte0 >>> 4 & 0xf];
                strs[k++] = hexDigits[byte0 & 0xf];

            }

            return new String(strs);

        } catch (Exception e1)
        {
            e1.printStackTrace();
            return "";
        }
    }
}
