/*
 * Checks the two ways out of the splash, chosen by the hasBooted preference. Without it, the
 * splash opens the guide, whose enter button leads to the main screen and leaves hasBooted false.
 * With it stored as false, the splash goes straight to the main screen. next waits with peek,
 * which leaves the intent in place, checks that the splash is finishing, then takes the intent and
 * builds the started screen with its extras.
 */
package com.zalbelia.tealeaf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zalbelia.tealeaf.main.activity.AppStartActivity;
import com.zalbelia.tealeaf.main.activity.GuideActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zero.zeroframe.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, the guide on a first start, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        StandIn.services();
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheMainScreen() throws Exception {
        Activity guide = next(Robolectric.buildActivity(AppStartActivity.class).setup().get());
        assertTrue(guide instanceof GuideActivity);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        guide.findViewById(R.id.imgbtn_enter).performClick();
        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabCount());
        // Read with a default of true, so false here means the flow stored false.
        assertFalse(PreferencesUtils.getBoolean("hasBooted", true));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() throws Exception {
        // Preferences start empty in each test, so this line alone decides the later-start path.
        PreferencesUtils.putBoolean("hasBooted", false);
        assertTrue(next(Robolectric.buildActivity(AppStartActivity.class).setup().get()) instanceof MainActivity);
    }

    /** Waits (the splash's 3 s) for the screen to start another, and starts that one. */
    private static Activity next(final Activity screen) throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        // The screen must finish itself when it moves on, or this assertion fails.
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
