package com.zalbelia.tealeaf.constants;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.home.activity.AnnouncementActivity;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordActivity;
import com.zalbelia.tealeaf.home.activity.HelpCenterActivity;
import com.zalbelia.tealeaf.home.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.home.activity.OwnerGoodsActivity;
import com.zalbelia.tealeaf.home.activity.PreSellActivity;
import com.zalbelia.tealeaf.home.activity.TeaInformationActivity;
import com.zalbelia.tealeaf.register.RegisterActivity;

/**
 * 首页模块的常量
 */
public class MainHomeConstants {

    /**
     * 首页的图片
     */
    public static int homeImageArrays[] = new int[] {
            R.drawable.icon_zxgg,
            R.drawable.icon_yssp,
            R.drawable.icon_zxsp,
            R.drawable.icon_zckh,
            R.drawable.icon_ygsp,
            R.drawable.icon_wtgl,
            R.drawable.icon_cyzx,
            R.drawable.icon_thfw,
            R.drawable.icon_bzzx
    };

    /**
     * 首页的主标题
     */
    public static String homeTextArrays[] = new String[]{
            "公告中心",
            "预售商品",
            "自选商品",
            "注册开户",
            "已购商品",
            "委托管理",
            "市场观察",
            "提货服务",
            "帮助中心"
    };

    /**
     * 首页的ITEM的点击事件
     */
    public static Class<?> cls[] = {
            AnnouncementActivity.class, //公告中心
            PreSellActivity.class, //预售商品
            OwnerGoodsActivity.class, //自选商品
            RegisterActivity.class, //注册开户
            AlreadyBuyActivity.class, //已购商品
            MandateManagementActivity.class, //委托管理
            TeaInformationActivity.class, //市场观察
            DeliveryRecordActivity.class, //提货服务
            HelpCenterActivity.class //帮助中心
    };
}
