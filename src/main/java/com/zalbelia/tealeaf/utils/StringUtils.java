/*
 * Static helpers, mostly for turning server text into numbers and display strings. toBigDecimal
 * underlies every numeric conversion and formatter, so text it can't parse, null included, becomes
 * 0 instead of throwing. The rest checks identity numbers and emails, undoes escapes, hides the
 * keyboard, supplies a device id and orders time strings newest first.
 */
package com.zalbelia.tealeaf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalbelia.tealeaf.constants.PreferenceKey;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    public enum StringType {
        NULL, EMAIL, OTHER
    }

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * null、空字符串、空集合都算空
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        // Any other type is never empty, even an empty array or map.
        return false;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * null 或 "null" 显示为空字符串
     */
    public static String verifyNullString(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    public static BigDecimal toBigDecimal(String s) {
        try {
            // trim allows surrounding spaces. Null, empty or non-numeric text all fall into the
            // catch, so toInt("abc") is 0.
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    public static float toFloat(String s) {
        return toBigDecimal(s).floatValue();
    }

    public static float toFloat(double d) {
        return (float) d;
    }

    public static double toDouble(String s) {
        return toBigDecimal(s).doubleValue();
    }

    public static long toLong(String s) {
        // longValue and intValue drop the fraction, so "12.9" gives 12. A value too large for the
        // type keeps only its low-order bits.
        return toBigDecimal(s).longValue();
    }

    public static int toInt(String s) {
        return toBigDecimal(s).intValue();
    }

    /**
     * 保留两位小数（四舍五入），前面加上 prefix，如 ("12.345", "¥") 得 "¥12.35"
     */
    public static String formatMoney(String money, String prefix) {
        // ROUND_HALF_UP rounds halves away from zero: "2.345" gives 2.35 and "-2.345" gives -2.35.
        // Unparsable text gives 0.00.
        return (prefix == null ? "" : prefix) + toBigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatMoney(String money) {
        return formatMoney(money, "");
    }

    /**
     * 千分位加两位小数，如 ("12345.6", "¥") 得 "¥12,345.60"
     */
    public static String formatMoneyComma(String money, String prefix) {
        // The value already has two places before DecimalFormat runs, so its own rounding changes
        // nothing. The grouping and decimal signs follow the default locale.
        return (prefix == null ? "" : prefix) + new DecimalFormat("#,##0.00").format(toBigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * 数量去掉多余的小数零，如 "12.00" 得 "12"
     */
    public static String formatNumber(String number, String prefix) {
        BigDecimal value = toBigDecimal(number);
        // toPlainString keeps stripTrailingZeros from showing an exponent, since "1200" would
        // otherwise become 1.2E+3. Zero is written directly as 0.
        return (prefix == null ? "" : prefix) + (value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString());
    }

    /**
     * 金额显示为两位小数加“元”
     */
    public static String changeYuanMoney(String money) {
        return formatMoney(money, "") + "元";
    }

    /**
     * 银行卡号只显示前四位和后四位，如 "6222021234567890123" 得 "6222 **** **** 0123"
     */
    public static String changeRatingCard(String card) {
        if (card == null) {
            return "";
        }
        String num = card.replace(" ", "");
        // Spaces are removed first, so eight digits or fewer, such as "1234 5678", come back
        // unmasked as "12345678".
        if (num.length() <= 8) {
            return num;
        }
        return num.substring(0, 4) + " **** **** " + num.substring(num.length() - 4);
    }

    /**
     * 18位身份证号：前17位数字，最后一位为校验码（数字或X）
     */
    public static boolean isTruePerson(String idNumber) {
        if (idNumber == null || !idNumber.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        // Each of the first 17 digits is weighted by ID_WEIGHT, and the sum modulo 11 picks the
        // expected last character from ID_CHECK. toUpperCase lets a lowercase x match.
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return Character.toUpperCase(idNumber.charAt(17)) == ID_CHECK[sum % 11];
    }

    public static StringType validateStringType(String s) {
        if (s == null || s.trim().length() == 0) {
            return StringType.NULL;
        }
        return EMAIL.matcher(s.trim()).matches() ? StringType.EMAIL : StringType.OTHER;
    }

    /**
     * 还原字符串中的 Java 转义序列，如 "\\/"、"\\u0026"
     */
    public static String unescapeJava(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A lone backslash at the very end is copied as it is.
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char n = s.charAt(++i);
            switch (n) {
                case 'n':
                    sb.append('\n');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'u':
                    // Four hex digits must follow the u. On success, i moves past them; otherwise
                    // the backslash and u are kept and the following characters are read as plain
                    // text.
                    if (i + 4 < s.length()) {
                        try {
                            sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException e) {
                            // 不是合法的 \\u 序列，原样保留
                        }
                    }
                    sb.append('\\').append(n);
                    break;
                default:
                    // Any other escaped character is kept without its backslash, so
                    // backslash-slash becomes a slash and two backslashes become one.
                    sb.append(n);
                    break;
            }
        }
        return sb.toString();
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 设备唯一码：ANDROID_ID，取不到时生成一个 UUID 并保存
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // Reached only when ANDROID_ID is empty. A 32-character hex UUID is made once and kept
        // under PreferenceKey.DEVICE_ID, so later calls return the same value; apply writes it in
        // the background.
        SharedPreferences sp = context.getSharedPreferences(MyPreference.APP_UNCHANGED_PRE, Context.MODE_PRIVATE);
        id = sp.getString(PreferenceKey.DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(PreferenceKey.DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * 按时间倒序比较 ("yyyy-MM-dd HH:mm:ss")，新的在前；没有时间的排在最后
     */
    public static int compareNewestFirst(String date, String another) {
        if (date == null) {
            // Reversing the order as another.compareTo(date) gives a negative result when date is
            // the later string, so it sorts first. A null date goes after any dated one.
            return another == null ? 0 : 1;
        }
        return another == null ? -1 : another.compareTo(date);
    }
}
