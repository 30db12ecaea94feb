/*
 * Shows an agreement screen whose next button opens ConsignmentApplyActivity only when cbConsign
 * is checked. Otherwise the button shows a dialog and the screen stays.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.WhiteCenterDialogHelper;
import com.zero.zeroframe.utils.IntentUtils;

public class ConsignmentActivity extends BaseActivity {
    
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    
    @Bind(R.id.cb_consign)
    CheckBox cbConsign;
    
    @Override
    protected void initView() {
    
    }
    
    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "再入市申请", mToolbar);
    }
    
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_consignment_agreement;
    }
    
    /**
     * Reached through btn_next's listener from the view binder. When the box is checked, the apply
     * screen starts and this one finishes, so back from the apply screen does not return here.
     */
    @OnClick(R.id.btn_next)
    public void onClick(View v) {
        if (cbConsign.isChecked()) {
            IntentUtils.toActivity(mActivity, ConsignmentApplyActivity.class);
            finish();
        } else {
            showNextDialog();
        }
    }
    
    private void showNextDialog() {
        final WhiteCenterDialogHelper dialog = new WhiteCenterDialogHelper(mContext);
        // Inflated with no parent view; the helper receives it as content before the dialog is
        // shown.
        View   contentView = LayoutInflater.from(mContext).inflate(R.layout
                .dialog_consingment, null);
        dialog.setContentView(contentView);
        dialog.show();
    }
}
