/*
 * Shows the registration agreement screen and fills the base activity's hooks with a toolbar title
 * and a layout. The bind button opens member registration when the agreement box is ticked, or
 * shows a snackbar asking for confirmation when it is not.
 */
package com.zalbelia.tealeaf.register;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRegisterActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

public class RegisterActivity extends BaseRegisterActivity {
  @Bind(R.id.tool_bar) Toolbar mToolbar;
  @Bind(R.id.chkagree) CheckBox chkagree;

  @Override protected void initToolBar() {
    ToolbarUtils.setThreeMessageToolBar(mActivity, "注册", mToolbar);
  }

  @Override protected void initView() {
  }

  @Override protected void initListener() {
    super.initListener();
  }

  /**
   * Layout handed to the base activity; it must contain tool_bar, chkagree and btn_bind, because
   * the binder looks all three up as required views.
   */
  @Override protected int setBaseContentView() {
    return R.layout.activity_register;
  }

  @OnClick({ R.id.btn_bind })
  public void onClick(View v){
    switch (v.getId()){
    case R.id.btn_bind:
      if (chkagree.isChecked()){
        Intent i = new Intent(this, RegisterMemberActivity.class);
        // With CLEAR_TOP, if RegisterMemberActivity is already in the task, the activities above
        // it are finished rather than another copy being stacked on top.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

      }
      // Checked and unchecked exclude each other, so exactly one of these two branches runs per
      // click.
      if (!chkagree.isChecked()){
        showSnackBar(chkagree, "请确认协议");
      }
      break;
    }
  }
}
