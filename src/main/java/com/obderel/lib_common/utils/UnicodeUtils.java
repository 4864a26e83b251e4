/*
 * Percent-encodes each non-ASCII character as its UTF-8 bytes and leaves ASCII untouched,
 * including spaces and '%'. Returns null for null input.
 */
package com.obderel.lib_common.utils;

import java.io.UnsupportedEncodingException;

public class UnicodeUtils {

    /**
     * 把地址中的中文（非 ASCII 字符）按 UTF-8 转成 %XX，其余字符不变
     */
    public static String cnToUnicode(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Steps by code point, so a surrogate pair is encoded as one character (four bytes) rather
        // than two halves.
        for (int i = 0; i < url.length(); ) {
            int cp = url.codePointAt(i);
            if (cp < 0x80) {
                sb.append((char) cp);
            } else {
                try {
                    // Example: "é" (U+00E9) gives bytes C3 A9, which become "%C3%A9".
                    for (byte b : new String(Character.toChars(cp)).getBytes("UTF-8")) {
                        // Masking with 0xFF turns negative bytes into 0 to 255 before hex
                        // formatting.
                        sb.append('%').append(String.format("%02X", b & 0xFF));
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported, so this fallback that keeps the raw character is
                    // not expected to run.
                    sb.appendCodePoint(cp);
                }
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
