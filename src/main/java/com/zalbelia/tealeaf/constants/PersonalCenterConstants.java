package com.zalbelia.tealeaf.constants;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordActivity;
import com.zalbelia.tealeaf.home.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.home.activity.OwnerGoodsActivity;
import com.zalbelia.tealeaf.personal.activity.ConsignmentActivity;
import com.zalbelia.tealeaf.personal.activity.HistoryRecordActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseLuckyActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeActivity;
import com.zalbelia.tealeaf.personal.activity.TradingRecordActivity;
import com.zalbelia.tealeaf.personal.activity.WithdrawActivity;

/**
 * 个人中心模块的常量
 */
public class PersonalCenterConstants {
    /**
     * 个人中心每一个对应的Item
     */
    public static String itemText[] = new String[] {
            "委托", //委托
            "预申购", //预申购
            "收藏", //收藏
            "已购", //已购
            "成交", //成交
            "充值", //充值
            "提现", //提现
            "提货", //提货
            "寄售", //寄售
            "历史记录"  //历史记录
    };

    /**
     * 个人中心的图片
     */
    public static int itemDrawable[]= new int[] {
            R.drawable.weituo,
            R.drawable.yushenggou,
            R.drawable.shoucang,
            R.drawable.yigou,
            R.drawable.chengjiao,
            R.drawable.chongzhi,
            R.drawable.tixian,
            R.drawable.thfw,
            R.drawable.jishou,
            R.drawable.lishijilu
    };

    /**
     * 监听Item点击事件的事件源
     */
    public static  Class<?> cls[] = {
            MandateManagementActivity.class, //委托管理
            PurchaseLuckyActivity.class, //抽签中心
            OwnerGoodsActivity.class, //自选商品
            AlreadyBuyActivity.class, //已购商品
            TradingRecordActivity.class, //交易记录
            RechargeActivity.class, //充值
            WithdrawActivity.class, //提现
            DeliveryRecordActivity.class, //提货记录
            ConsignmentActivity.class, //寄售记录
            HistoryRecordActivity.class  //历史记录
    };
}
