/*
 * Shows the about screen, which gives a contact phone number read from string resources. The
 * layout comes from setBaseContentView, initToolBar sets the title bar, and initView puts the
 * number into the title text view. Tapping the call row opens a two-button HelpCenterDialog that
 * shows the number. The dialog's other listener passes the number to IntentUtils to place the
 * call.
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

public class AboutUsActivity extends BaseActivity {
    private String title;

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {
        // This stores the number in a field because onClick passes the same value to the dialog as
        // its message. The dialog shows null if initView has not run yet.
        title=getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "关于我们", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_aboutus;
    }

    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.aboutcall)
    LinearLayout aboutcall;

    /**
     * ButterKnife binds the call row to this method, and the switch ignores any other id. The
     * trailing comma in the array is legal Java.
     */
    @OnClick({R.id.aboutcall,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutcall:
                //蒙板提示电话是否打出
                new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This reads the resource again rather than the title field, and both hold
                        // the same phone_num string.
                        IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    }
                },title, HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
        }
    }
}
