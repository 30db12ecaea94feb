/*
 * Static helpers for login and form screens that hold no state of their own. The only stored data
 * is the list of remembered accounts. getSearchArrayList reads it and saveArrayList writes it as
 * one JSON string under SEARCH_ACCOUNTS in the USER_NAME_PRE preferences file. A caller reads the
 * list, passes it back with the new account, and the save replaces the stored string whole. The
 * red-highlight helpers all end in setBrTextshow, which clamps the range before styling.
 */
package com.zalbelia.tealeaf.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.tealeaf.R;

import java.util.ArrayList;

/**
 * 通用工具类
 */
public class Utils {

    private static final String SEARCH_ACCOUNTS = "search_accounts";// 登录过的账号
    /**
     * Cap on remembered accounts; saveArrayList drops any entries past it from the end, where the
     * oldest ones sit.
     */
    private static final int MAX_ACCOUNTS = 10;

    /**
     * 设置窗口背景透明度 0.0-1.0
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        // A null activity leaves the window untouched; 1.0 is fully opaque and smaller values dim
        // the whole window.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 11位手机号，1开头
     */
    public static boolean checkMobile(String mobile) {
        // Eleven digits with a second digit of 3 to 9: 13812345678 passes, while 12812345678 and
        // null fail.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6-12位数字、字母、特殊字符的密码
     */
    public static boolean checkInt(String pwd) {
        // Printable ASCII from '!' to '~' with no space, 6 to 12 characters: "abc123" passes, "abc
        // 123" and "abc12" fail.
        return pwd != null && pwd.matches("^[\\x21-\\x7E]{6,12}$");
    }

    public static boolean isEmail(String email) {
        return StringUtils.validateStringType(email) == StringUtils.StringType.EMAIL;
    }

    /**
     * 输入银行卡号时每四位加一个空格
     */
    public static void bankCardNumAddSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped and re-added on every change, so typed or deleted spaces
                // never stick: "123456789" becomes "1234 5678 9".
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                String formatted = sb.toString();
                // Only rewrite when the grouping changed; otherwise every setText would fire the
                // watcher again.
                if (!formatted.equals(s.toString())) {
                    // The watcher is detached around setText so the rewrite does not re-enter
                    // afterTextChanged. The cursor is then put at the end, so an edit in the
                    // middle jumps the cursor there.
                    editText.removeTextChangedListener(this);
                    editText.setText(formatted);
                    editText.setSelection(formatted.length());
                    editText.addTextChangedListener(this);
                }
            }
        });
    }

    /**
     * 把 text 中 [start, end) 标成红色
     */
    public static void setBrTextshow(TextView tv, String text, int start, int end) {
        // With a 10-character text, start -3 and end 20 become 0 and 10, and end never falls
        // before start, so setSpan always gets a valid range.
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.app_base_red)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * 语音验证码提示：最后一个问号或逗号之后的部分标红，如“收不到短信？获取语音验证码”
     */
    public static void setBrText(TextView tv, String text) {
        // The last of the full-width and ASCII question marks and commas wins. In the example the
        // full-width question mark sits at index 5, so red starts at 6.
        int index = Math.max(Math.max(text.lastIndexOf('？'), text.lastIndexOf('?')),
                Math.max(text.lastIndexOf('，'), text.lastIndexOf(',')));
        setBrTextshow(tv, text, index + 1, text.length());
    }

    /**
     * 注册提示：冒号之后的部分标红，如“温馨提示：请填写本人身份信息”；没有冒号时全部标红
     */
    public static void setBrTextRegiseter(TextView tv, String text) {
        // Takes the first full-width colon and the first ASCII colon and uses the later of the
        // two; in the example the colon is at index 4, so red starts at 5.
        int index = Math.max(text.indexOf('：'), text.indexOf(':'));
        setBrTextshow(tv, text, index + 1, text.length());
    }

    /**
     * 读取登录过的账号列表
     */
    public static ArrayList<String> getSearchArrayList(Context context) {
        String json = context.getSharedPreferences(MyPreference.USER_NAME_PRE, Context.MODE_PRIVATE)
                .getString(SEARCH_ACCOUNTS, null);
        ArrayList<String> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        // A missing key or a stored JSON null both give an empty list, so callers never get null.
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * 把 account 放到列表最前面并保存，最多保存 MAX_ACCOUNTS 个
     */
    public static void saveArrayList(Context context, ArrayList<String> list, String account) {
        // The passed list is changed in place, so the caller's copy matches what was saved.
        if (list == null) {
            list = new ArrayList<>();
        }
        // remove drops an earlier copy so the account appears once, at index 0; a null or empty
        // account only trims and re-saves the list.
        if (account != null && account.length() > 0) {
            list.remove(account);
            list.add(0, account);
        }
        // With 10 stored accounts plus a new one, the eleventh, the oldest, is dropped.
        while (list.size() > MAX_ACCOUNTS) {
            list.remove(list.size() - 1);
        }
        // apply writes in the background and replaces the whole stored string.
        context.getSharedPreferences(MyPreference.USER_NAME_PRE, Context.MODE_PRIVATE).edit()
                .putString(SEARCH_ACCOUNTS, new Gson().toJson(list)).apply();
    }
}
