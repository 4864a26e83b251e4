/*
 * Reads a whole asset file as UTF-8 text.
 */
package com.obderel.lib_common.view.Adress_Wheel.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 工具类
 */
public class Utils {

    /**
     * 读取assets下的文本文件，读取失败时返回""
     */
    public static String readAssert(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            // Buffers all bytes before decoding, so multi-byte UTF-8 characters split across
            // 4096-byte reads decode correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decodes with an explicit UTF-8, independent of the platform default charset.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives "", which JsonUtil.parseJson turns into null.
            return "";
        } finally {
            // The stream is closed on both the success and failure paths; a failure while closing
            // is only logged.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
