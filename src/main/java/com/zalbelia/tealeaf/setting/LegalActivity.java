/*
 * Shows the legal-statement screen with a callable contact row. initView loads the phone number
 * string resource and displays it. Tapping the row opens a two-button dialog with that number, and
 * confirming it starts a call through IntentUtils.toCallActivity.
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

public class LegalActivity extends BaseActivity {


    @Bind(R.id.legalcall)
    LinearLayout legalcall;

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Bind(R.id.title)
    TextView mTxtitle;
    /**
     * Holds the phone number text. The dialog in onClick shows it as its message, so initView must
     * have set it before the row is tapped.
     */
    String title;

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "法律声明", mToolbar);
    }

    @Override
    protected void initView() {
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_legalstatement;
    }


    @OnClick(R.id.legalcall)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.legalcall:

                new HelpCenterDialog(this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the number from the resource again rather than from title.
                                // The result is the same string.
                                IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                            }
                        }, title, HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
        }
    }
}
