package com.zalbelia.tealeaf.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.adapter.HelpCenterAdapter;
import com.zalbelia.tealeaf.home.bean.HelpCenterInfo;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 常见问题，每行第一项是问题，其后是回答的步骤
     */
    private static final String[][] QUESTIONS = {
            {"如何注册开户？", "在首页点击“注册开户”", "输入手机号并获取验证码", "设置登录密码，完善实名信息"},
            {"如何充值？", "在个人中心点击“充值”", "输入充值金额，选择支付宝或银行卡支付", "支付完成后可在充值记录中查看"},
            {"如何买入商品？", "在行情中选择商品进入详情", "点击“买入”，输入价格和数量", "确认委托，成交后可在“已购商品”中查看"},
            {"如何提货？", "在首页点击“提货服务”", "选择商品、数量和提货方式", "提交申请后可在提货记录中查看"}
    };
    LinearLayout mLitotellphone;
    HelpCenterAdapter adapter;
    HelpCenterDialog dialog;
    String title;

    @Override
    protected int setBaseContentView() {
        return R.layout.help_info;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, getResources().getString(R.string.help_center), (Toolbar) findViewById(R.id.tool_bar));
    }

    @Override
    protected void initView() {
        mLitotellphone = (LinearLayout) findViewById(R.id.totellphone);
        RecyclerView rvHelp = (RecyclerView) findViewById(R.id.rv_base);
        rvHelp.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new HelpCenterAdapter(this, getdata());
        rvHelp.setAdapter(adapter);
        mLitotellphone.setOnClickListener(this);
        title = getResources().getString(R.string.phone_num);
    }


    private List<HelpCenterInfo> getdata() {
        List<HelpCenterInfo> list = new ArrayList<HelpCenterInfo>();
        for (int i = 0; i < QUESTIONS.length; i++) {
            HelpCenterInfo info = new HelpCenterInfo();
            info.setNum(i);
            info.setAskpro(QUESTIONS[i][0]);
            String[] answers = new String[QUESTIONS[i].length - 1];
            System.arraycopy(QUESTIONS[i], 1, answers, 0, answers.length);
            info.setAnswers(answers);
            list.add(info);

        }
        return list;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.totellphone:
                dialog = new HelpCenterDialog(this, listener, title, HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
        }
    }

   public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog closes itself; only its call button reaches here.
            Uri telUri = Uri.parse("tel:" + title);
            Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
           HelpCenterActivity.this.startActivity(intent);
        }
    };
}
