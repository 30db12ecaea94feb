/*
 * Full-screen splash screen. It reads the "hasBooted" preference and, after a fixed four-second
 * delay, opens GuideActivity on first run or MainActivity otherwise, then finishes itself. Back
 * presses are ignored while it waits.
 */
package com.zalbelia.tealeaf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.StringUtils;

public class AppStartActivity extends Activity
{
    private static final long DELAY_MILLIS = 4000L;
    private boolean hasBooted;
    private MyPreference mPreference;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        mPreference = MyPreference.getIntance();
        setContentView(R.layout.activity_app_start);
       String mStartAD = mPreference.readString("startImg");
        StringUtils.isEmpty(mStartAD);
        // Defaults to false, so a missing preference sends the user to the guide; nothing in this
        // class writes it.
        hasBooted = mPreference.readBoolean("hasBooted", false);
        if (!hasBooted)
            intoBoot();
        else
            intoHome();
    }

    private void intoBoot()
    {
    	
        new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(AppStartActivity.this, GuideActivity.class);
				// NO_HISTORY keeps the guide off the back stack once the user leaves it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				AppStartActivity.this.startActivity(intent);
				finish();
			}
		}, 4000l);
    }

    private void intoHome()
    {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(AppStartActivity.this, MainActivity.class));
                // Finishing here means back from the home screen does not come back to the splash.
                finish();
            }
        }, 4000l);
    }

    /**
     * Empty body: back does nothing, so the delayed navigation cannot be skipped or cancelled.
     */
    public void onBackPressed()
    {
    }
}
