/*
 * Shows one tea product passed in through the launching intent. It divides the usable screen
 * height between a header block, a chart fragment, a two-page trade/volume pager and a bottom bar,
 * then fills the header from the product data. It sends taps on the favourite icon, the alarm icon
 * and the buy, sell and get buttons through a login check before calling the server or opening
 * another screen. initView runs the steps in a fixed order: loadData must set productId before
 * showAllFragment hands it to the fragment and both pages.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.activity.fragment.TeaDetailsFragment2;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.base.BaseSearchActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.ImageLoadManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.EnshrineRequest;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.page.CommonPage;
import com.zalbelia.tealeaf.page.TradeListPage;
import com.zalbelia.tealeaf.page.VolumeListPage;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.RoundRectCommonViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeaDetailsActivity extends BaseSearchActivity implements View.OnClickListener {


    private TextView tvTeaName;
    private TextView tvTeaCurPrice;
    private TextView tvTeaInventory;
    private TextView tvIntroduce;
    private TextView tvTeaBuyOne;
    private TextView tvTeaSellOne;
    private TextView tvTeaMaxPrice;
    private TextView tvTeaMinPrice;
    private ImageView ivCollect;
    private ImageView ivAlarm;
    private ImageView ivPic;
    private TextView tvBuyIn;
    private TextView tvSellOut;
    private TextView tvGet;

    /**
     * Read from the "first_Tea_Details" extra; when it is missing, the header views keep their
     * layout defaults and productId stays null.
     */
    private MallListResponse.MallInfo mallInfo;
    /**
     * Passed to the chart fragment, both pager pages, the favourite request and the buy/sell
     * intents, so it must be set before showAllFragment runs.
     */
    private String productId;

    private TeaDetailsFragment2 detailsFragment2;

    private LinearLayout layoutModel1;
    private FrameLayout frameModel2;
    private LinearLayout layoutModel4;

    private List<CommonPage> pages;
    private RoundRectCommonViewPager mPager;

    @Override
    public void onLoad() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitiy_tea_details);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initChirldView(view);
        // The measured chart height is needed as a fragment argument, so sizing happens before
        // showAllFragment; loadData comes first because it sets productId, which the fragment and
        // pages read.
        int chartHeight = setDetailsWidthAndHeight(view);
        loadData();
        showAllFragment(chartHeight);
        initListener();
    }

    private void initChirldView(View view) {
        tvTeaName = (TextView) view.findViewById(R.id.tv_teaName);
        ivCollect = (ImageView) view.findViewById(R.id.iv_collect);
        ivAlarm = (ImageView) view.findViewById(R.id.iv_alarm);
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        tvTeaCurPrice = (TextView) view.findViewById(R.id.tv_teaCurPrice);
        tvTeaInventory = (TextView) view.findViewById(R.id.tv_teaInventory);
        tvTeaMaxPrice = (TextView) view.findViewById(R.id.tv_teaMaxPrice);
        tvTeaMinPrice = (TextView) view.findViewById(R.id.tv_teaMinPrice);

        tvTeaBuyOne = (TextView) view.findViewById(R.id.tv_teaBuyOne);
        tvTeaSellOne = (TextView) view.findViewById(R.id.tv_teaSellOne);

        tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);

        tvBuyIn = (TextView) findViewById(R.id.tv_buy);
        tvSellOut = (TextView) findViewById(R.id.tv_sell);
        tvGet = (TextView) findViewById(R.id.tv_get);
    }

    /**
     * Returns the chart height and sizes the pager and bottom bar from the same contentHeight,
     * which is the screen height minus the header block, 10 dp, 48 dp and the status bar.
     */
    private int setDetailsWidthAndHeight(View view) {
        int contentHeight = BitmapTool.getScreenHeightPX(this);


        layoutModel1 = (LinearLayout) findViewById(R.id.fl_details_model1);
        layoutModel1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT));
        // A MeasureSpec of 0 is UNSPECIFIED, so the header reports its natural wrap-content height
        // even before layout has run.
        layoutModel1.measure(0, 0);
        contentHeight = contentHeight
                - layoutModel1.getMeasuredHeight()
                - BitmapTool.dp2px(mContext, 10)
                - BitmapTool.dp2px(mContext, 48)
                - BitmapTool.getStatusHeight(mContext);
        frameModel2 = (FrameLayout) findViewById(R.id.fl_details_model2);
        // The three blocks take 34, 41 and 8 parts of 83 with integer division; for contentHeight
        // 1660 the chart gets 680 minus its top margin, the pager 820 and the bottom bar 160.
        int chartHeight = contentHeight * 34 / 83 - ((LinearLayout.LayoutParams) frameModel2.getLayoutParams())
                .topMargin;
        frameModel2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

        mPager = (RoundRectCommonViewPager) findViewById(R.id.rrc_viewPager);
        mPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, contentHeight *
                41 / 83));
        // The pager height is also saved in preferences under "volumeBarHeight".
        MyPreference.getIntance().saveInt("volumeBarHeight", contentHeight *
                41 / 83);
        layoutModel4 = (LinearLayout) findViewById(R.id.fl_details_model4);
        layoutModel4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                contentHeight * 8 / 83));
        layoutModel4.requestLayout();

        return chartHeight;
    }

    private void loadData() {
        loadData1();
    }

    private void loadData1() {
        // The product arrives as a Serializable MallInfo; nothing here fetches it from the
        // network.
        mallInfo = (MallListResponse.MallInfo) getIntent().getSerializableExtra("first_Tea_Details");
        if (mallInfo != null) {
            productId = mallInfo.getId();
            // Saved in preferences under "product_id" as well as kept in the field.
            MyPreference.getIntance().saveString("product_id", productId);
            tvTeaName.setText(mallInfo.getProductNo() + " " + mallInfo.getName());

            ImageLoadManager.getInstance(mContext, R.drawable.default_kchart_img).displayImage(mallInfo.getCover(),
                    ivPic);
            // Tapping the cover opens AnnouncementDetailActivity with the cover URL and the type
            // marker "from_tea_list_pic".
            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AnnouncementDetailActivity.class);
                    intent.putExtra("type", "from_tea_list_pic");
                    intent.putExtra("url", mallInfo.getCover());
                    mContext.startActivity(intent);
                }
            });
            if (mallInfo.isEnshrine()) {
                ivCollect.setImageResource(R.drawable.icon_like);
            } else {
                ivCollect.setImageResource(R.drawable.icon_dislike);
            }
            tvTeaCurPrice.setText("¥" + mallInfo.getInitialPrice());
            // Stock is total minus sold, e.g. total 100 and sold 30 show 70; %d needs the
            // difference to be an integer type.
            tvTeaInventory.setText(String.format("库存：%d饼", (mallInfo.getTotal() - mallInfo.getSoldNumber())));
            tvIntroduce.setText(mallInfo.getProductIntroduce());
        }
    }

    /**
     * Sends the user id as expand and the tea id as expand1, and the progress dialog is tied to
     * this activity.
     */
    private void collect(String expand1) {
        EnshrineRequest req = new EnshrineRequest();
        req.setExpand(UserInfoManager.getUserId());
        //茶id
        req.setExpand1(expand1);

        HttpManager.getInstance().sendObjectDialog("http://203.0.113.1:8080/tea_interface/app/enshrine",
                req, (BaseActivity) mContext, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                EnshrineResponse rep = new Gson().fromJson(result, EnshrineResponse.class);
                // The server's boolean decides the icon, so the icon follows the server's state
                // and not a local toggle.
                if (rep.isData()) {
                    ivCollect.setImageResource(R.drawable.icon_like);
                } else {
                    ivCollect.setImageResource(R.drawable.icon_dislike);
                }
            }
        });
    }

    private void initListener() {
        ivCollect.setOnClickListener(this);
        ivAlarm.setOnClickListener(this);
        tvBuyIn.setOnClickListener(this);
        tvSellOut.setOnClickListener(this);
        tvGet.setOnClickListener(this);
    }

    /**
     * The fragment is created once with the chart height and product id as arguments; later calls
     * reuse it and only show it again if it was already added.
     */
    public void showAllFragment(int chartHeight) {
        if (detailsFragment2 == null) {
            detailsFragment2 = new TeaDetailsFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("kchart_height", chartHeight);
            bundle.putString("tea_product_id", productId);
            detailsFragment2.setArguments(bundle);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out);
        if (!detailsFragment2.isAdded()) {
            transaction.add(R.id.fl_details_model2, detailsFragment2);
        } else {
            transaction.show(detailsFragment2);
        }

        transaction.commit();

        // Both pages are rebuilt on each call. TradeListPage also receives the best-bid and
        // best-ask text views.
        pages = new ArrayList<>();
        pages.add(new TradeListPage(mContext, productId, tvTeaBuyOne, tvTeaSellOne));
        pages.add(new VolumeListPage(mContext, productId));
        mPager.setIndicatorData(pages, new String[]{"委托交易", "成交记录"}, new int[]{R.drawable
                .bg_left_switch_checked, R.drawable.bg_right_switch_checked}, new int[]{R.drawable
                .bg_left_switch_unchecked, R.drawable.bg_right_switch_unchecked}, R.color
                .selector_teadetails_textcolor);
        mPager.setAdapter(new CommonPagerAdapter(this, pages) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position).getViewRoot());
                return pages.get(position).getViewRoot();
            }
        });

        // Each page loads its data when it is selected rather than when it is built.
        mPager.setOnPageSelectedListener(new RoundRectCommonViewPager.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int page) {
                pages.get(page).initData();
            }
        });
        mPager.setPage(0);
        // The first page's data is loaded directly here, after setPage(0).
        pages.get(0).initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_tea_item:
                Intent i = new Intent(mContext, AnnouncementDetailActivity.class);
                i.putExtra("type", "TeaDetailsActivity");
                i.putExtra("url", productId);
                mContext.startActivity(i);
                break;
            case R.id.iv_collect:
                // When no user id is stored, a prompt dialog is shown and LoginActivity opens when
                // the dialog is dismissed; otherwise the favourite request is sent.
                if (TextUtils.isEmpty(UserInfoManager.getUserId())) {
                    new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }).show();
                } else {
                    collect(productId);
                }
                break;

            case R.id.iv_alarm:
                if (TextUtils.isEmpty(UserInfoManager.getUserId())) {
                    new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }).show();
                    // Returning here skips the alarm screen until the user logs in.
                    return;
                }
                Intent i1 = new Intent(mContext, AlarmSettingActivity.class);
                // The same MallInfo object is forwarded, under the same extra key this activity
                // reads.
                i1.putExtra("first_Tea_Details", mallInfo);
                mContext.startActivity(i1);
                break;
            case R.id.tv_buy:
                dealWithJump("tv_buy");
                break;
            case R.id.tv_sell:
                dealWithJump("tv_sell");
                break;
            case R.id.tv_get:
                dealWithJump("tv_get");
                break;
        }
    }

    /**
     * The value of buySellGet ("tv_buy", "tv_sell" or "tv_get") is passed as "intentID" so that
     * BuySellGoodsRevokeActivity knows which button was tapped.
     */
    private void dealWithJump(final String buySellGet) {
        if (TextUtils.isEmpty(UserInfoManager.getUserId())) {
            new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }).show();
        } else {

            Intent it = new Intent(mContext, BuySellGoodsRevokeActivity.class);
            // CLEAR_TOP removes the activities above an existing BuySellGoodsRevokeActivity in the
            // task instead of stacking a second copy on top.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            //传递来源标记
            if (getIntent() != null) {
                // Passes on the source marker this screen was opened with, renamed from
                // "flag_to_tea_details_activity" to "flag_to_buy_sell_activity".
                it.putExtra("flag_to_buy_sell_activity", getIntent().getStringExtra("flag_to_tea_details_activity"));
            }
            it.putExtra("intentID", buySellGet);
            startActivity(it);
        }
    }
}
