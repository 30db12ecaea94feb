/*
 * Shows the terms-of-service screen with a contact line whose text is the phone_num string.
 * Tapping the line opens a two-button dialog that offers to call that number.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.utils.IntentUtils;

/**
 * 服务条款
 */
public class TermsServesActivity extends BaseActivity {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.termscall)
    LinearLayout termscall;

    String title;

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        // title is kept in a field because onClick reuses it as the dialog's message.
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "服务条款", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_termsserves;
    }

    @OnClick({R.id.termscall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.termscall:
                // The dialog's confirm button starts a call to the phone_num number. The listener
                // reads the resource again instead of using title, although both hold the same
                // string.
                HelpCenterDialog helpCenterDialog = new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON);
                helpCenterDialog.show();
                break;
        }
    }
}
