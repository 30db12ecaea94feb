/*
 * Two-level key/value cache. A memory LruCache holds up to 50 entries, and each key also has its
 * own JSON file under the cache dir's data_cache. saveCacheData writes both levels on the calling
 * thread. getCacheData returns an Observable that, on each subscription, checks memory, then disk,
 * and copies a disk hit into memory. File reads, writes and clears lock on the instance, so a file
 * is never read while it is being written.
 */
package com.zero.zeroframe.cache;

import android.content.Context;
import android.util.LruCache;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 数据缓存：内存 + 磁盘（JSON 文件），按 key 存取
 */
public class CacheLoader {
    private static CacheLoader instance;
    /**
     * With the default sizeOf every entry counts 1, so the limit is 50 entries.
     */
    private final LruCache<String, Object> memoryCache = new LruCache<>(50);
    private final File cacheDir;
    private final Gson gson = new Gson();

    private CacheLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "data_cache");
    }

    public static synchronized CacheLoader getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton holds no activity.
            instance = new CacheLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 依次从内存、磁盘读取；没有缓存时发出 null
     */
    public <T> Observable<T> getCacheData(final String key, final Class<T> cls) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                Object data = memoryCache.get(key);
                // Fails for a missing entry and for one of another class, which then falls through
                // to the disk copy.
                if (cls.isInstance(data)) {
                    return cls.cast(data);
                }
                File file = getFile(key);
                if (!file.exists()) {
                    return null;
                }
                T result;
                synchronized (CacheLoader.this) {
                    Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                    try {
                        // Gson returns null for an empty file, and then nothing is put in memory.
                        result = gson.fromJson(reader, cls);
                    } finally {
                        reader.close();
                    }
                }
                if (result != null) {
                    memoryCache.put(key, result);
                }
                return result;
            }
        });
    }

    public void saveCacheData(String key, Object data) {
        if (data == null) {
            return;
        }
        // Memory is updated before the file and outside the lock, so a read in this process sees
        // the new value even while the file is still being written.
        memoryCache.put(key, data);
        synchronized (this) {
            try {
                // Recreates the directory in case it does not exist yet or was removed.
                cacheDir.mkdirs();
                Writer writer = new OutputStreamWriter(new FileOutputStream(getFile(key)), "UTF-8");
                try {
                    gson.toJson(data, writer);
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                // A failed write is only logged; the memory copy stays, so this process can still
                // read the value.
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除 key 的内存和磁盘缓存；key 为空时清除全部
     */
    public synchronized void clearMemoryDisk(String key) {
        if (key == null || key.length() == 0) {
            memoryCache.evictAll();
            // listFiles returns null when the directory does not exist.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        } else {
            memoryCache.remove(key);
            getFile(key).delete();
        }
    }

    private File getFile(String key) {
        try {
            // URL-encoding turns any key into one flat file name: "a/b c" becomes "a%2Fb+c".
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to be thrown.
            throw new IllegalStateException(e);
        }
    }
}
