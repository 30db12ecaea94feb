package com.zalbelia.tealeaf.base;

/**
 * Base for the screens of the registration flow. BaseActivity tests for this type to keep the
 * float window and the update check off these screens.
 */
public abstract class BaseRegisterActivity extends BaseActivity {
}
