/*
 * Builds the label strings of the trade buy and sell screen, each a Chinese caption followed by a
 * value, with "--" in place of a value that is zero or empty. Numbers are formatted with
 * Locale.CHINA, so decimals use a dot and grouping uses commas.
 */
package com.zalbelia.tealeaf.mall;

import com.zalbelia.tealeaf.utils.StringUtils;

import java.util.Locale;

/**
 * 交易买卖页面信息显示类
 *
 */

public class StringFormatHelper {

    public static String getTodayOpen(String todayOpen) {
        // The zero test goes through StringUtils.toFloat, but the input text is shown unchanged:
        // "12.5" gives 今开  12.5, and "0" gives 今开  --.
        return StringUtils.toFloat(todayOpen) == 0 ? String.format(String.format(Locale.CHINA,
                "今开  %s", "--")) : String.format(Locale.CHINA, "今开  %s", todayOpen);
    }

    public static String getYesClose(String yesClose) {
        return StringUtils.isEmpty(yesClose) ? String.format(String.format(Locale.CHINA, "昨收  %s", "--")) :
                String.format(Locale.CHINA, "昨收  %s", yesClose);
    }

    public static String getMaxLimit(float maxLimit) {
        // Two decimals: 12.3f gives 涨停  12.30; exactly 0 gives the dash form.
        return maxLimit == 0 ? "涨停  --" : String.format(Locale.CHINA, "%s  %.2f", "涨停", maxLimit);
    }

    public static String getMinLimit(float minLimit) {
        return minLimit == 0 ? "跌停  --" : String.format(Locale.CHINA, "%s  %.2f", "跌停", minLimit);
    }

    public static String getFee(float fee) {
        return fee == 0 ? "(含手续费--)" : String.format(Locale.CHINA, "(含手续费%.2f)", fee);
    }

    public static String getTotalMoney(double totalMoney) {
        return totalMoney == 0 ? "总金额：--" : String.format(Locale.CHINA, "总金额：%.2f", totalMoney);
    }

    public static String getCanBuy(long acc, String unit) {
        // An empty unit, as StringUtils.isEmpty judges it, becomes "", so nothing extra is
        // appended.
        if (StringUtils.isEmpty(unit)) {
            unit = "";
        }
        // The unit also follows the dash: acc 0 with unit 件 gives 可买  --件, and acc 500 gives 可买
        // 500件.
        return acc == 0 ? String.format(Locale.CHINA, "可买  --%s", unit) : String.format(Locale.CHINA, "可买  %d%s", acc, unit);
    }

    public static String getCanSell(long acc, String unit) {
        if (StringUtils.isEmpty(unit)) {
            unit = "";
        }
        return acc == 0 ? String.format(Locale.CHINA, "可卖  --%s", unit) : String.format(Locale.CHINA, "可卖  %d%s", acc, unit);
    }

    public static String getUseMoney(String useMoney) {
        // Grouped with two decimals: "12345.6" gives 可用资金  12,345.60.
        return StringUtils.isEmpty(useMoney) ? "可用资金  --" : String.format(Locale.CHINA, "可用资金  %,.2f", StringUtils.toDouble(useMoney));
    }

    public static String getHighPrice(double price) {
        return price == 0 ? String.format(String.format(Locale.CHINA, "最高  %s", "--")) : String.format(Locale.CHINA, "最高  %.2f", price);
    }

    public static String getLowPrice(double price) {
        return price == 0 ? String.format(String.format(Locale.CHINA, "最低  %s", "--")) : String.format(Locale.CHINA, "最低  %.2f", price);
    }

}
