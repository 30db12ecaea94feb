package com.zalbelia.tealeaf.widget;

import android.support.design.widget.CoordinatorLayout;

/**
 * 个人中心behavior
 */

public class PersonalCenterBehavior extends CoordinatorLayout.Behavior {
}
