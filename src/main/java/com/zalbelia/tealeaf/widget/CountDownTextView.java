/*
 * A TextView that counts down from a duration in milliseconds, showing days, hours, minutes and
 * seconds. setCountDown rounds to whole seconds and draws the first value; CountDownRunnable then
 * decrements once a second on the Handler until zero.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 开始时传入的是毫秒
 */

public class CountDownTextView extends TextView {


    private TextView mTv;
    private Handler mHandler;
    private long countDownTime;
    private CountDownRunnable runnable;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler();
        mTv = this;
        runnable = new CountDownRunnable();
    }


    private void convertTime(long downTime) {
        if (downTime == 0) {
            removeRunnable();
        }
        // For 90061 seconds: 90061 % 60 = 1 s, 1501 % 60 = 1 min, 25 % 24 = 1 h, 1 day.
        long sec = downTime % 60;
        long min = downTime / 60 % 60;
        long hour = downTime / 60 / 60 % 24;
        long day = downTime / 60 / 60 / 24;


        mTv.setText(String.format("%d天%d时%d分%d秒", day, hour, min, sec));
    }

    public void setCountDown(long mills) {
        // Rounds to the nearest second: 1499 ms gives 1, while 499 ms gives 0, which leaves the
        // text and any running countdown unchanged.
        countDownTime = Math.round(mills / 1000d);
        if (countDownTime > 0) {
            removeRunnable();
            convertTime(countDownTime);
            mHandler.postDelayed(runnable, 1000);
        }
    }

    public void removeRunnable() {
        mHandler.removeCallbacks(runnable);
    }

    class CountDownRunnable implements Runnable {
        @Override
        public void run() {
            // Stops by not reposting; at zero the text reads 0天0时0分0秒.
            if (countDownTime > 0) {
                countDownTime--;
                convertTime(countDownTime);
                mHandler.postDelayed(this, 1000);
            }
        }
    }
}
