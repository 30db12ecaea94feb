/*
 * Static helpers over java.io and Android storage. The text methods read or write whole files in
 * UTF-8, close their stream in finally and pass any IOException to the caller. getPath turns a
 * file or content Uri into a filesystem path.
 */
package com.zalbelia.tealeaf.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写: SD 卡状态、目录、文本文件、图片 Uri 对应的文件路径。
 */
public class FileUtils {

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * parent 下的目录 name, 不存在时创建。
     */
    public static File CreateDir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the returned File may not exist when
            // creation fails.
            dir.mkdirs();
        }
        return dir;
    }

    public static String readTextFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Bytes are gathered whole and decoded once at the end, so a multi-byte UTF-8
            // character split across two 4096-byte reads still decodes correctly.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public static void writeTextFile(File file, String text) throws IOException {
        // FileOutputStream without append truncates an existing file, so the text replaces the
        // earlier content.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * file: 的 Uri 取其路径, content: 的 Uri 从媒体库查文件路径; 查不到时为 null。
     */
    public static String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Every scheme other than file is queried here. Only the first row's DATA column is read,
        // and a null cursor or an empty result leaves path null.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
