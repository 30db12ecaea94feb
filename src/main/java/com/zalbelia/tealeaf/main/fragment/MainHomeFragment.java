/*
 * Shows the home screen: a toolbar, a three-column grid of shortcut tiles, an image banner and a
 * scrolling headline ticker, all set up in initView. A HomePresenter supplies the data, which
 * arrives through the view callbacks initBanner and initNewMessage. initBanner stores the banner
 * list and only then asks the presenter for headlines, so the ticker loads after banner data
 * arrives. Clicks on banner images, ticker lines and tiles open activities, looking up the lists
 * saved by those callbacks at the clicked position.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.constants.MainHomeConstants;
import com.zalbelia.tealeaf.contract.HomeContract;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.main.adapter.HomeAdapter;
import com.zalbelia.tealeaf.network.response.BannerResponse;
import com.zalbelia.tealeaf.network.response.GetNewMessageResponse;
import com.zalbelia.tealeaf.presenter.HomePresenter;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.widget.banner.LoopBannerView;
import com.zero.zeroframe.widget.banner.marquee.MarqueeView;
import com.zero.zeroframe.widget.banner.marquee.OnTextViewCreateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainHomeFragment extends BaseLazyFragment implements HomeContract.IHomeView, LoopBannerView.Adapter,
        MarqueeView.OnItemClickListener, LoopBannerView.Delegate {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.rv_base)
    RecyclerView mRvHome;
    @Bind(R.id.lbv_banner_main)
    LoopBannerView mLbvBanner;
    @Bind(R.id.marqueeView)
    MarqueeView mMarqueeView;
    private HomeAdapter mHomeAdapter;
    HomePresenter mHomePresenter;
    /**
     * Banner entries from the last initBanner, in the same order as the banner images, so a click
     * position maps back to its entry's skip value and link.
     */
    List<BannerResponse.BannerInfo> bannerInfoList;
    /**
     * Article ids from the last initNewMessage, in the same order as the ticker titles, so ticker
     * line i opens id i.
     */
    List<String> newsUrlList;

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        initToolBar();
        // Three tiles per row.
        mRvHome.setLayoutManager(new GridLayoutManager(getContext(), 3));
        initAdapter();
        // Created only here, which is why onFragmentStartLazy and onDestroy check it for null
        // before using it.
        mHomePresenter = new HomePresenter(this);
        mLbvBanner.setDelegate(this);
        mMarqueeView.setAutoStart(true);
        mMarqueeView.setOnItemClickListener(this);
        // Each TextView the ticker creates is styled through setCustomMarqueeView before it is
        // shown.
        mMarqueeView.setOnTextViewCreateListener(new OnTextViewCreateListener() {
            @Override
            public void onTextViewCreate(TextView tv) {
                setCustomMarqueeView(tv);
            }
        });
    }

    /**
     * Puts the icon_hsnews drawable left of the text and the jinrulianjie drawable right of it,
     * uses one 10 dp gap (converted to pixels by BitmapTool.dp2px) both beside the drawables and
     * as padding on all four sides, and colours the text red.
     */
    private void setCustomMarqueeView(TextView tv) {
        Drawable ico = getResources().getDrawable(R.drawable.icon_hsnews);
        Drawable jinrulainjie = getResources().getDrawable(R.drawable.jinrulianjie);

        tv.setCompoundDrawablesWithIntrinsicBounds(ico, null, jinrulainjie, null);
        int padding = BitmapTool.dp2px(mContext, 10.0F);
        tv.setCompoundDrawablePadding(padding);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(getResources().getColor(R.color.text_red_color));
    }

    private void initAdapter() {
        // Tiles follow MainHomeConstants.homeTextArrays in order; the tile at position i pairs
        // with MainHomeConstants.cls[i] when clicked.
        mHomeAdapter = new HomeAdapter(Arrays.asList(MainHomeConstants.homeTextArrays));
        mHomeAdapter.openLoadAnimation();
        mRvHome.setAdapter(mHomeAdapter);
        //点击事件
        mHomeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or past the end of cls are ignored, so a tile without a matching
                // class does nothing; with 5 classes, tapping position 5 opens nothing.
                if (position < MainHomeConstants.cls.length) {
                    IntentUtils.toActivity(((Activity) mContext), MainHomeConstants.cls[position]);
                }
            }
        });
    }

    /**
     * init toolbar
     */
    private void initToolBar() {
        ToolbarUtils.setMainToolBar(getActivity(), mToolbar, "\u9996\u9875");
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Reapplies the main toolbar each time the fragment becomes visible, then lets the
        // presenter resume.
        ToolbarUtils.retainMainToolBar(mToolbar);
        if (mHomePresenter != null) {
            mHomePresenter.onResume();
        }
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        // Stops the ticker and blanks the line on display while the fragment is out of view; the
        // current view is checked to be a TextView before the cast.
        mMarqueeView.stopFlipping();
        if (mMarqueeView.getCurrentView() instanceof TextView) {
            ((TextView) mMarqueeView.getCurrentView()).setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHomePresenter != null) {
            mHomePresenter.onDestroy();
        }
    }

    @Override
    public void initBanner(BannerResponse bannerResponse) {
        bannerInfoList = bannerResponse.getData();
        List<String> photoUrls = new ArrayList<>();
        // With null data the banner stays unset and no headlines are requested; three entries give
        // three picture URLs in the same order.
        if (bannerInfoList != null) {
            for (BannerResponse.BannerInfo bannerInfo : bannerInfoList) {
                photoUrls.add(bannerInfo.getBannerPicture());
            }
            // The fragment itself fills each page through fillBannerItem; the URLs are passed with
            // null as the second argument, and only after this are headlines requested.
            mLbvBanner.setAdapter(this);
            mLbvBanner.setData(photoUrls, null);
            //请求新闻头条
            mHomePresenter.getNewMessage();
        }
    }

    @Override
    public void initNewMessage(GetNewMessageResponse getNewMessageResponse) {
        if (getNewMessageResponse != null) {
            List<GetNewMessageResponse.NewArticleInfo> newsInfoList = getNewMessageResponse.getData();
            if (newsInfoList != null) {
                List<String> news = new ArrayList<>();
                // Replaced rather than appended to, so it always matches the latest ticker titles
                // one to one.
                newsUrlList = new ArrayList<>();
                for (GetNewMessageResponse.NewArticleInfo newArticleInfo : newsInfoList) {
                    news.add(newArticleInfo.getTitle());
                    newsUrlList.add(newArticleInfo.getId());
                }
                mMarqueeView.startWithList(news);
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void fillBannerItem(LoopBannerView banner, View view, Object model, int position) {
        // Each model is one of the picture URLs from initBanner, loaded into the page's ImageView
        // through GlideUtils with a Glide request tied to this fragment.
        GlideUtils.loadDefaultBackGround(Glide.with(this), model).into((ImageView) view);
    }

    @Override
    public void onBannerItemClick(LoopBannerView banner, View view, Object model, int position) {
        // The position indexes bannerInfoList directly; only entries whose skip value equals "01"
        // open AnnouncementDetailActivity, with "from_main_home" as web_type and the banner URL as
        // web_url, and any other entry does nothing.
        if (!StringUtils.isEmptyList(bannerInfoList)) {
            BannerResponse.BannerInfo bannerInfo = bannerInfoList.get(position);
            if (bannerInfo != null && bannerInfo.getSkip().equals("01")) {
                IntentUtils.toActivity((Activity) mContext, AnnouncementDetailActivity.class,
                        new String[]{"web_type", "web_url"},
                        new String[]{"from_main_home", bannerInfo.getBannerUrl()});
            }
        }
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        // The ticker position indexes newsUrlList, which holds article ids; an empty id opens
        // nothing, otherwise the id goes to AnnouncementDetailActivity as web_url with web_type
        // "from_main_home_textview".
        if (!StringUtils.isEmptyList(newsUrlList)) {
            String newsUrl = newsUrlList.get(position);
            if (!StringUtils.isEmpty(newsUrl)) {
                //点击的是新闻
                IntentUtils.toActivity((Activity) mContext, AnnouncementDetailActivity.class,
                        new String[]{"web_type", "web_url"},
                        new String[]{"from_main_home_textview", newsUrl});
            }
        }
    }
}
