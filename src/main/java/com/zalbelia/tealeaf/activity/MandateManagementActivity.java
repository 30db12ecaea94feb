/*
 * Shows the signed-in user's unsettled entrusts as a paged swipe list, and lets the user revoke
 * one after a confirmation and a password check. initView sets up the title bar and the swipe
 * menu, then loads the first page. getList sends the user id with the base class's start and
 * refreshCnt values, parses the reply with Gson and hands the rows and page count to updateView.
 * Swiping a row and tapping its menu item leads through HelpCenterDialog, then InputMethodDialog,
 * then revoke. Both dialogs are built once and reused, so they find the chosen row through
 * revokePosition instead of capturing it.
 */
package com.zalbelia.tealeaf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.MandatetAdapter;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.ActivityManager;
import com.zalbelia.tealeaf.base.BaseXSListTextActivity;
import com.zalbelia.tealeaf.interfaces.OnTitleClickListener;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.RevokeRequest;
import com.zalbelia.tealeaf.network.request.UnsettledRequest;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.view.swipemenulistview.CustomSwipeMenuCreator;
import com.zalbelia.tealeaf.view.swipemenulistview.SwipeMenu;
import com.zalbelia.tealeaf.view.xswipemenulistview.XSwipeMenuListView;
import com.zalbelia.tealeaf.widget.TitleView;

public class MandateManagementActivity extends BaseXSListTextActivity<UnsettledResponse.UnsettledInfo> {

    /**
     * Confirmation dialog, created on the first menu click and shown again on later clicks.
     */
    private HelpCenterDialog dialog;
    /**
     * Password dialog, created the first time the confirmation button is pressed. Its listener is
     * attached only then, so it always calls revoke.
     */
    private InputMethodDialog dialogHelper;
    // Position of the entry whose swipe menu was clicked last; the dialogs are reused
    private int revokePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandatemanagement);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The right-hand title icon opens MandateHistory through the listener below.
        setRightBackground(R.drawable.icon_history);
        setMiddleText("委托管理");
        ((TitleView) mHeaderView).setOnTitleClickListener(new OnTitleClickListener() {
            @Override
            public void onRightViewClick() {
                //历史交易
                Intent intent = new Intent();
                intent.setClass(mContext, MandateHistory.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onLeftViewClick() {
                // The back button closes this screen through the app's ActivityManager rather than
                // a plain finish().
                ActivityManager.getAppManager().finishActivity((Activity) mContext);
            }
        });


        // Every row gets the menu built by CustomSwipeMenuCreator, and taps on its items arrive
        // below with the row's position.
        mXSListView.setMenuCreator(new CustomSwipeMenuCreator(mActivity));
        mXSListView.setOnXMenuItemClickListener(new XSwipeMenuListView.OnXMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Kept in a field because the dialog listeners are created only once and would
                // otherwise keep the position from the first click.
                revokePosition = position;
                if (dialog == null) {
                    dialog = new HelpCenterDialog(mActivity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (dialogHelper == null) {
                                dialogHelper = new InputMethodDialog(mContext);
                                dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                                    @Override
                                    public void onPwdCorrect() {
                                        // mList is read when the password is accepted, so the id
                                        // belongs to the row last tapped, as long as the list
                                        // still holds that index.
                                        revoke(mList.get(revokePosition).getId());
                                    }
                                });
                            }
                            dialogHelper.show();
                        }
                    }, "确认撤销该委托单", HelpCenterDialog.Style.TWO_BUTTON, "确定");

                }
                dialog.show();
                return false;
            }
        });
        mXSListView.setHeaderDividersEnabled(true);
        // The first page is requested as soon as the view is set up.
        getList();
    }

    @Override
    public void onLoad() {
        // Load-more fetches again using whatever start and refreshCnt the base class holds at that
        // moment.
        getList();
    }

    @Override
    public void instaniteAdapter() {
        mAdapter = new MandatetAdapter(mActivity, mList);
    }

    @Override
    public void getList() {
        UnsettledRequest req = new UnsettledRequest();
        req.setExpand(UserInfoManager.getUserId());
        // start and refreshCnt are base-class fields, so the page requested depends on the base
        // class's paging state.
        req.setPage(start);
        req.setRows(refreshCnt);
        HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface/app/unsettled", req, mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                UnsettledResponse rep = new Gson().fromJson(result, UnsettledResponse.class);
                // Both the rows and the total page count are passed to the base class's
                // updateView.
                updateView(rep.getData(), rep.getPages());
            }
        });
    }


    /**
     * Sends the entrust id to the revoke endpoint, and is reached only after the password dialog
     * reports a correct password.
     */
    private void revoke(String id) {
        RevokeRequest req = new RevokeRequest();
        req.setId(id);
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/annulEntrust", req, this, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                // On success only a ToastDialog appears. Its dismiss callback is empty, so nothing
                // else on the screen changes here.
                new ToastDialog(mActivity, "撤销成功", new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).show();
            }
        });
    }


}
