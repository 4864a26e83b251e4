/*
 * Encrypts a string with the fixed key and IV below and returns single-line Base64. If anything
 * fails, it logs the exception and returns an empty string.
 */
package com.obderel.lib_common.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（与服务端约定）：AES-128/CBC/PKCS5Padding，密钥与向量为下面两个 16 位 ASCII 串，
 * 结果为单行 Base64（放在请求头里，不能换行）
 */
public class AESEncrypt {

    private static final String KEY = "djgjbreedtoken16";
    private static final String IV = "djgjbreedtokeniv";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Both strings are 16 ASCII characters, so their UTF-8 bytes give the 16-byte key
            // AES-128 needs and the 16-byte IV CBC needs.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(UTF_8)));
            // PKCS5 padding rounds up to whole 16-byte blocks. A 5-byte input gives 16 bytes of
            // ciphertext and 24 Base64 characters, while a 16-byte input gives 32 bytes.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("AES加密失败：" + e);
            return "";
        }
    }
}
