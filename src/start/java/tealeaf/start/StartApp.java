// The start command (README, "Start"): starts the back end's stand-in, points the app at it, runs the app from its
// launcher under Robolectric as a user would (splash, guide, main screen and its four tabs) and prints each screen.
package tealeaf.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.main.activity.AppStartActivity;
import com.zalbelia.tealeaf.main.activity.GuideActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tealeaf.server.TeaServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TeaServer server = StandIn.server();
        StandIn.services();
        System.out.println("stand-in server: " + server.getOrigin());
        Activity screen = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        print("splash", screen);
        // next answers null when no screen starts, and null fails both instanceof checks. In that
        // case the run prints only the splash.
        screen = next(screen);
        if (screen instanceof GuideActivity) {
            print("guide", screen);
            ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(3);
            idle();
            screen.findViewById(R.id.imgbtn_enter).performClick();
            screen = next(screen);
        }
        if (screen instanceof MainActivity) {
            TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_bottom);
            // For each tab, the sleep gives background calls time to answer. idleFor then moves
            // the main looper's clock one second, so their results and short delayed tasks reach
            // the page before it is printed.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).select();
                Thread.sleep(1500);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                ViewPager pages = (ViewPager) screen.findViewById(R.id.vp_main);
                // Prints the current page's view rather than the whole window, so pages the pager
                // keeps aside don't mix in. Page numbers count from 1.
                View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
                print("main, tab " + (i + 1) + " " + tabs.getTabAt(i).getText() + ", showing page " + (pages.getCurrentItem() + 1), screen, page);
            }
        }
        server.stop();
    }

    /** Waits (at most ten seconds) for the screen to start another, and starts that one. */
    private static Activity next(Activity screen) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            // getNextStartedActivity removes the intent it answers, so each start is taken only
            // once. Polling runs up to 1000 tries, 10 ms apart.
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // Built from the intent so its extras arrive. The sleep between two idles gives
                // the new screen's first calls time to answer and be delivered.
                Activity started = Robolectric.buildActivity(type, intent).setup().get();
                idle();
                Thread.sleep(1500);
                idle();
                return started;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String name, Activity screen) {
        print(name, screen, screen.getWindow().getDecorView());
    }

    private static void print(String name, Activity screen, View shown) {
        List<String> texts = new ArrayList<>();
        texts(shown, texts);
        System.out.println("== " + name + " (" + screen.getClass().getSimpleName() + "): " + texts);
        // The latest dialog is printed too, but only while it is showing, reusing the cleared
        // list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.clear();
            texts(dialog.getWindow().getDecorView(), texts);
            System.out.println("   dialog: " + texts);
        }
    }

    private static void texts(View view, List<String> out) {
        // An invisible view ends the walk for its whole subtree. Empty texts are skipped, and the
        // rest come depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
