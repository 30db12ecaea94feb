/*
 * Shows a dialog over the dialog_help_center layout with a title and zero, one or two buttons,
 * chosen by Style. When the context is a BaseActivity, its floating window is hidden when the
 * dialog is built and shown again on dismiss. The call button dismisses the dialog and then passes
 * the click to the caller's listener, while the cancel button only dismisses.
 */
package com.zalbelia.tealeaf.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;

/**
 * @Function 联系客服dialog
 */
public class HelpCenterDialog extends AlertDialog {

    /**
     * @return TWO_BUTTON：两个button，ONE_BUTTON：一个button，NO_BUTTON：没有button
     */
    public static enum Style {
        /**
         * 没有button
         */
        NO_BUTTON(0),
        /**
         * 两个button
         */
        TWO_BUTTON(1),
        /**
         * 一个button
         */
        ONE_BUTTON(2);

        /**
         * A numeric code carried by each style; onCreate compares the enum values themselves, not
         * this number.
         */
        public final int nativeInt;

        Style(int ni) {
            nativeInt = ni;
        }

    };

    private TextView txtcancel;
    private TextView txtcall;
    private TextView txttitle;
    private android.view.View.OnClickListener listener;
    private Style style;
    private String title;
    private String buttonStr;

    /**
     * @功能描述 按钮文字内容默认
     */
    public HelpCenterDialog(final Context context, android.view.View.OnClickListener listener, String title, Style style) {
        // Passes null button text, so the call button keeps the layout's default label.
        this(context, listener, title, style, null);
    }

    /**
     * @功能描述 按钮文字内容可以设置
     */
    public HelpCenterDialog(final Context context,
                            android.view.View.OnClickListener listener,
                            String title, Style style, String buttonStr) {
        super(context, AlertDialog.THEME_HOLO_LIGHT);
        // Hidden at construction time; only the dismiss listener registered below shows it again.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideFloatWindow();
        }
        this.listener = listener;
        this.style = style;
        this.title = title;
        this.buttonStr = buttonStr;
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFloatWindow();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_help_center);
        txttitle = (TextView) findViewById(R.id.tv_title);
        txtcall = (TextView) findViewById(R.id.tv_call);
        txttitle.setText(title);
        // A null or empty buttonStr keeps the layout's text.
        if (!TextUtils.isEmpty(buttonStr)) {
            txtcall.setText(buttonStr);
        }
        txtcancel = (TextView) findViewById(R.id.tv_cancel);
        // TWO_BUTTON shows call and cancel, ONE_BUTTON shows only call, and NO_BUTTON shows
        // neither; a null style leaves the layout's own visibility unchanged.
        if (style == Style.NO_BUTTON) {
            txtcall.setVisibility(View.GONE);
            txtcancel.setVisibility(View.GONE);
        } else if (style == Style.TWO_BUTTON) {
            txtcall.setVisibility(View.VISIBLE);
            txtcancel.setVisibility(View.VISIBLE);
        } else if (style == Style.ONE_BUTTON) {
            txtcall.setVisibility(View.VISIBLE);
            txtcancel.setVisibility(View.GONE);
        }

        txtcancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        txtcall.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener. The listener must be non-null whenever
                // the call button is visible.
                dismiss();
                listener.onClick(v);

            }
        });

    }

}
