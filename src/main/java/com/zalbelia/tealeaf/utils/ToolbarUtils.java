/*
 * Sets up Toolbars for activities in a few recurring forms: a back arrow that calls onBackPressed,
 * a title written into the toolbar's title_content TextView, and a menu whose item clicks open
 * another activity, show a dialog or go to a caller's listener. Every method except
 * retainMainToolBar does nothing when the toolbar is null. The back icon's alpha is shared state:
 * setMainToolBar and retainMainToolBar make it transparent, and most other setups set it back to
 * opaque.
 */
package com.zalbelia.tealeaf.utils;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.personal.activity.FundsManagementActivity;
import com.zalbelia.tealeaf.personal.activity.MyMessageActivity;
import com.zalbelia.tealeaf.personal.dialog.QuickChargeDeleteDialog;
import com.zalbelia.tealeaf.setting.SettingActivity;
import com.zero.zeroframe.utils.IntentUtils;

public class ToolbarUtils {

    public static void setThreeMessageToolBar(final Activity activity, String title, Toolbar mainToolbar) {

        if (mainToolbar != null) {
            // The icon is set before its alpha is changed, so getNavigationIcon returns it; alpha
            // 255 keeps an earlier alpha of 0 from leaving it hidden.
            mainToolbar.setNavigationIcon(R.drawable.btn_back);
            if (mainToolbar.getNavigationIcon() != null) {
                mainToolbar.getNavigationIcon().setAlpha(255);
            }
            // The back arrow delegates to the activity's onBackPressed, so back behaviour stays
            // whatever the activity defines.
            mainToolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
            // title_content must exist inside the toolbar's layout; if it is missing, findViewById
            // returns null and setText throws.
            TextView textView = (TextView) mainToolbar.findViewById(R.id.title_content);
            textView.setText(title);
            // inflateMenu adds items to the toolbar's existing menu, so running a setup twice on
            // one toolbar adds them twice.
            mainToolbar.inflateMenu(R.menu.menu_main);

            // Every item of menu_main leads to MyMessageActivity, since the clicked item is not
            // checked; false is returned after starting it.
            mainToolbar.setOnMenuItemClickListener(
                    new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            IntentUtils.toActivity(activity, MyMessageActivity.class);
                            return false;
                        }
                    });
        }
    }

    public static void setDeleteToolBar(final Activity activity, String title, Toolbar mainToolbar,
                                        Toolbar.OnMenuItemClickListener deleteListenerListener) {

        if (mainToolbar != null) {
            mainToolbar.setNavigationIcon(R.drawable.btn_back);
            if (mainToolbar.getNavigationIcon() != null) {
                mainToolbar.getNavigationIcon().setAlpha(255);
            }
            mainToolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
            // Same back-arrow and title steps as setThreeMessageToolBar; only the menu and its
            // click handler differ.
            TextView textView = (TextView) mainToolbar.findViewById(R.id.title_content);
            textView.setText(title);
            mainToolbar.inflateMenu(R.menu.menu_address);

            // Menu clicks go to the caller's listener unchanged; a null listener leaves the items
            // without a click handler.
            mainToolbar.setOnMenuItemClickListener(deleteListenerListener);
        }
    }

    /**
     * Differs from setDeleteToolBar only in inflating menu_history.
     */
    public static void setThreeHistoryToolBar(final Activity activity, String title, Toolbar mainToolbar,
                                              Toolbar.OnMenuItemClickListener deleteListenerListener) {

        if (mainToolbar != null) {
            mainToolbar.setNavigationIcon(R.drawable.btn_back);
            if (mainToolbar.getNavigationIcon() != null) {
                mainToolbar.getNavigationIcon().setAlpha(255);
            }
            mainToolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
            TextView textView = (TextView) mainToolbar.findViewById(R.id.title_content);
            textView.setText(title);
            mainToolbar.inflateMenu(R.menu.menu_history);

            mainToolbar.setOnMenuItemClickListener(deleteListenerListener);
        }
    }

    /**
     * Returns the same toolbar for chaining, or null when it was null; menu_space is the only menu
     * it adds.
     */
    public static Toolbar setTwoToolBar(final Activity activity, String title, Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.btn_back);
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setAlpha(255);
            }
            toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
            TextView textView = (TextView) toolbar.findViewById(R.id.title_content);
            textView.setText(title);
            toolbar.inflateMenu(R.menu.menu_space);
            return toolbar;
        }
        return null;
    }

    /**
     * The back icon is set but made transparent, and no navigation click listener is attached
     * here.
     */
    public static void setMainToolBar(final Activity activity, Toolbar mainToolbar, String title) {
        if (mainToolbar != null) {
            mainToolbar.setNavigationIcon(R.drawable.btn_back);
            if (mainToolbar.getNavigationIcon() != null) {
                mainToolbar.getNavigationIcon().setAlpha(0);
            }
            mainToolbar.inflateMenu(R.menu.menu_main);
            ((TextView) mainToolbar.findViewById(R.id.title_content)).setText(title);
            mainToolbar.setOnMenuItemClickListener(
                    new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            IntentUtils.toActivity(activity, MyMessageActivity.class);
                            return false;
                        }
                    });
        }
    }

    /**
     * Unlike the other methods this has no null check, so the toolbar must not be null; it only
     * hides the current navigation icon.
     */
    public static void retainMainToolBar( Toolbar mainToolbar ){
        if(mainToolbar.getNavigationIcon() != null){
            mainToolbar.getNavigationIcon().setAlpha(0);
        }
    }

    /**
     * Sets no navigation icon or back listener; it only makes an icon already on the toolbar
     * opaque, then sets the title and menu_space.
     */
    public static Toolbar setNotLeftToolBar(final Activity activity, String title, Toolbar toolbar) {
        if (toolbar != null) {
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setAlpha(255);
            }
            TextView textView = (TextView) toolbar.findViewById(R.id.title_content);
            textView.setText(title);
            toolbar.inflateMenu(R.menu.menu_space);
            return toolbar;
        }
        return null;
    }

    /**
     * Uses a settings icon instead of the back arrow, clears the title, and sends any menu item
     * click to FundsManagementActivity; the icon's alpha is left as it is.
     */
    public static void setPersonalToolBar(final Activity activity, Toolbar mainToolbar) {
        if (mainToolbar != null) {
            mainToolbar.setNavigationIcon(R.drawable.icon_set);
            mainToolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           IntentUtils.toActivity(activity, SettingActivity.class);
                        }
                    });
            TextView textView = (TextView) mainToolbar.findViewById(R.id.title_content);
            textView.setText("");
            mainToolbar.inflateMenu(R.menu.menu_personal_center);
            mainToolbar.setOnMenuItemClickListener(
                    new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            IntentUtils.toActivity(activity, FundsManagementActivity.class);
                            return false;
                        }
                    });
        }
    }

    /**
     * Same steps as setTwoToolBar, returning the toolbar or null.
     */
    public static Toolbar setQuickPayToolBar(final Activity activity, String title, Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.btn_back);
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setAlpha(255);
            }
            toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
            TextView textView = (TextView) toolbar.findViewById(R.id.title_content);
            textView.setText(title);
            toolbar.inflateMenu(R.menu.menu_space);
            return toolbar;
        }
        return null;
    }

    /**
     * dialog is used only when a menu item is clicked, so it must be non-null by then; any item in
     * menu_quick shows it.
     */
    public static void setQuickToolBar(final Activity activity, String title, Toolbar toolbar,
                                       final QuickChargeDeleteDialog dialog) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.btn_back);
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setAlpha(255);
            }
            toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.onBackPressed();
                        }
                    });
            TextView textView = (TextView) toolbar.findViewById(R.id.title_content);
            textView.setText(title);
            toolbar.inflateMenu(R.menu.menu_quick);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    dialog.show();
                    return false;
                }
            });
        }
    }
}
