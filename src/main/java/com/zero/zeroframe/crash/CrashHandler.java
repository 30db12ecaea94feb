/*
 * Installs the subclass as the default uncaught-exception handler when init runs, keeping the
 * previous handler. On a crash it saves the stack trace text, calls the subclass's
 * uploadExceptionToServer, and then passes the exception to the previous handler. getMoblieInfo
 * builds a device and app summary that the upload can use.
 */
package com.zero.zeroframe.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 全局异常处理：记录崩溃堆栈，交给子类上传，再交回系统默认处理
 */
public abstract class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    protected Context mContext;
    private String crashTrace = "";

    public void init(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Calling init twice must not store this handler as its own predecessor, which would make
        // the handler call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        // Saved before the upload so uploadExceptionToServer can read it through getCrashTrace.
        crashTrace = writer.toString();
        try {
            uploadExceptionToServer(ex);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // With no previous handler, nothing more is done here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    protected abstract void uploadExceptionToServer(Throwable ex);

    /**
     * 最近一次崩溃的堆栈
     */
    public String getCrashTrace() {
        return crashTrace;
    }

    /**
     * 设备与应用信息
     */
    protected String getMoblieInfo() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as "brand=X;model=Y;release=9;sdk=28".
        sb.append("brand=").append(Build.BRAND)
                .append(";model=").append(Build.MODEL)
                .append(";release=").append(Build.VERSION.RELEASE)
                .append(";sdk=").append(Build.VERSION.SDK_INT);
        if (mContext != null) {
            try {
                PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                sb.append(";versionName=").append(info.versionName)
                        .append(";versionCode=").append(info.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return sb.toString();
    }
}
