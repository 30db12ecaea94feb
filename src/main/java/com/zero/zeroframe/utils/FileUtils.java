/*
 * Reads and writes two files in one app directory: a UTF-8 text file that is replaced on every
 * save, and a share icon image. getDir picks external app storage, falls back to internal storage,
 * and creates the directory if needed; every path goes through it, and copy does the byte transfer
 * and closes both streams.
 */
package com.zero.zeroframe.utils;

import android.content.Context;

import com.zero.zeroframe.base.FrameApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用在存储卡（外部存储的应用目录，不可用时为内部目录）上的文件读写
 */
public class FileUtils {
    private static final String DATA_FILE = "data.txt";
    private static final String SHARE_ICON = "share_icon.jpg";

    /**
     * getExternalFilesDir returns null when external storage is unavailable, hence the internal
     * fallback; mkdirs does nothing harmful when the directory already exists.
     */
    private static File getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * 保存文本，覆盖之前的内容
     */
    public static void writeFileToSD(String content) {
        try {
            // content must not be null, since only IOException is caught here; the whole string is
            // encoded in memory first and then streamed to the file.
            InputStream in = new ByteArrayInputStream(content.getBytes("UTF-8"));
            copy(in, new File(getDir(FrameApplication.APPLICATION), DATA_FILE));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取保存的文本，没有时返回 ""
     */
    public static String readFileToSD() {
        // Resolves the directory the same way writeFileToSD does, so both reach the same file.
        File file = new File(getDir(FrameApplication.APPLICATION), DATA_FILE);
        if (!file.exists()) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads in 4 KB chunks into memory and decodes once at the end, so a multi-byte
                // UTF-8 character split across two chunks is still decoded correctly.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把分享图标保存到 getShareIconPath 的位置
     */
    public static void saveImageToSdCard(Context context, InputStream in) throws IOException {
        // Overwrites any earlier icon; in is consumed and closed by copy, and IOException
        // propagates to the caller.
        copy(in, new File(getShareIconPath(context)));
    }

    public static String getShareIconPath(Context context) {
        return new File(getDir(context), SHARE_ICON).getPath();
    }

    private static void copy(InputStream in, File file) throws IOException {
        // FileOutputStream truncates an existing file, which is what makes every save a full
        // replace.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closing both here means callers hand over ownership of in.
            out.close();
            in.close();
        }
    }
}
