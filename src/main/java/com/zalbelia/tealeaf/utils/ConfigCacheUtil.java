/*
 * Caches text responses on external storage, one file per URL inside a "tealeaf" directory, named
 * by MD5Utils.getMD5String of the URL. setUrlCache writes an entry and getUrlCache reads it back.
 * While the network is up, getUrlCache returns the entry only if the file's age fits the chosen
 * ConfigCacheModel window. clearCache deletes the files under that directory. All three do
 * nothing, or return null, when external storage isn't mounted, and the file's last-modified time
 * is the only record of when an entry was written.
 */
package com.zalbelia.tealeaf.utils;

import android.os.Environment;
import android.util.Log;

import com.zalbelia.tealeaf.base.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * Desc: 配置文件缓存工具
 */
public class ConfigCacheUtil {
    private static final String TAG = ConfigCacheUtil.class.getName();
    /**
     * Limits are in milliseconds and are compared with the file's age: 30 s, 5 min, 2 h, 24 h and
     * 7 days respectively.
     */
    public static final int CONFIG_CACHE_SUPER_SHORT_TIMEOUT = 30000;
    public static final int CONFIG_CACHE_SHORT_TIMEOUT = 300000;
    public static final int CONFIG_CACHE_MEDIUM_TIMEOUT = 7200000;
    public static final int CONFIG_CACHE_ML_TIMEOUT = 86400000;
    public static final int CONFIG_CACHE_MAX_TIMEOUT = 604800000;

    /**
     * Returns the cached text for url, or null when url is null, storage is unmounted, no file
     * exists, the entry is stale, or reading throws.
     */
    public static String getUrlCache(String url, ConfigCacheModel model) {
        String cacheData = null;
        if (url == null) {
            return null;
        }

        if (!FileUtils.isSdCardMounted()) {
            return cacheData;
        }

        File cacheFile = new File(FileUtils.CreateDir(Environment.getExternalStorageDirectory(), "tealeaf"), MD5Utils.getMD5String(url));
        if (cacheFile.exists() && cacheFile.isFile()) {
            // Age of the file in ms. For example, a file written 10 minutes ago gives 600000,
            // which passes MEDIUM (7200000) but fails SHORT (300000).
            long expiredTime = System.currentTimeMillis() - cacheFile.lastModified();
            Log.d(TAG, cacheFile.getAbsolutePath() + " expiredTime:" + (expiredTime / 60000) + "min");
            // Age is only checked when online; offline, any existing file is returned however old,
            // so the caller still gets data.
            if (NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
                // A negative age means the file's time is ahead of the current clock; this is
                // treated as a miss.
                if (expiredTime < 0) {
                    return null;
                } else {
                    if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_SUPER_SHORT) {
                        if (expiredTime > CONFIG_CACHE_SUPER_SHORT_TIMEOUT) {
                            return null;
                        }
                    } else if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_SHORT) {
                        if (expiredTime > CONFIG_CACHE_SHORT_TIMEOUT) {
                            return null;
                        }
                    } else if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_MEDIUM) {
                        if (expiredTime > CONFIG_CACHE_MEDIUM_TIMEOUT) {
                            return null;
                        }
                    } else if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_ML) {
                        if (expiredTime > CONFIG_CACHE_ML_TIMEOUT) {
                            return null;
                        }
                    } else if (model == ConfigCacheModel.CONFIG_CACHE_MODEL_LONG) {
                        if (expiredTime > CONFIG_CACHE_MAX_TIMEOUT) {
                            return null;
                        }
                    } else {
                        if (expiredTime > CONFIG_CACHE_MAX_TIMEOUT) {
                            return null;
                        }
                    }

                }
            }
            try {
                cacheData = FileUtils.readTextFile(cacheFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return cacheData;
    }

    /**
     * Overwrites the entry for url with data. Failures are logged and swallowed, so the caller
     * gets no signal.
     */
    public static void setUrlCache(String data, String url) {
        if (FileUtils.isSdCardMounted()) {
            File cacheFile = new File(FileUtils.CreateDir(Environment.getExternalStorageDirectory(), "tealeaf"), MD5Utils.getMD5String(url));

            try {
                // createNewFile does nothing when the file already exists. The write then replaces
                // the content and refreshes lastModified, which restarts the entry's age.
                cacheFile.createNewFile();
                FileUtils.writeTextFile(cacheFile, data);
            } catch (IOException e) {
                Log.d(TAG, "write " + cacheFile.getAbsolutePath() + " data failed!");
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With null, starts from the cache directory; otherwise deletes f if it is a file, or recurses
     * into its children. Directories themselves are kept and only files are removed.
     */
    public static void clearCache(File f) {
        if (f == null) {
            if (!FileUtils.isSdCardMounted()) {
                return;
            }
            try {
                File cacheFile = FileUtils.CreateDir(Environment.getExternalStorageDirectory(), "tealeaf");
                if (cacheFile.exists()) {
                    clearCache(cacheFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; ++i) {
                    clearCache(files[i]);
                }
            }
        }
    }

    /**
     * Selects the freshness window getUrlCache applies: ML maps to the 24-hour limit and LONG to
     * the 7-day one.
     */
    public static enum ConfigCacheModel {
        CONFIG_CACHE_MODEL_SUPER_SHORT,
        CONFIG_CACHE_MODEL_SHORT,
        CONFIG_CACHE_MODEL_MEDIUM,
        CONFIG_CACHE_MODEL_ML,
        CONFIG_CACHE_MODEL_LONG
    }
}
