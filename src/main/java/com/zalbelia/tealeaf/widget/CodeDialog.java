/*
 * A dialog that shows a generated picture code beside a text field, so the user can type the code
 * by hand. The constructor hides the host BaseActivity's float window and registers a dismiss
 * listener that shows it again. onCreate inflates the layout, draws a bitmap from the CodeUtils
 * instance, records its code in codeUtil, and shows or hides the buttons according to Style.
 * Tapping the picture calls resetPicture, and the confirm button forwards to the caller's
 * listener. getCodeStr and getCodeUtil expose the typed text and the current code.
 */
package com.zalbelia.tealeaf.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.PictureUtil;

/**
 * 手动输入验证码的验证码框
 */
public class CodeDialog extends AlertDialog {
    private Context context;
    private String title;
    private String buttonStr;
    private View.OnClickListener listener;
    private Style style;
    /**
     * The code of the picture now shown; set in onCreate and replaced on each resetPicture, so it
     * is null before the dialog is first created.
     */
    String codeUtil;
    /**
     * Assigned only in onCreate (resetPicture uses a local), so getCodeUtils returns null until
     * the dialog has been created.
     */
    PictureUtil.CodeUtils codeUtils;

    private TextView txtcall, txtcancel;
    private EditText txttitle;
    private ImageView mImgShowCode;

    Bitmap bitmap;


    public String getCodeUtil() {
        return codeUtil;
    }

    public PictureUtil.CodeUtils getCodeUtils() {
        return codeUtils;
    }

    public void setCodeUtil(String codeUtil) {
        this.codeUtil = codeUtil;
    }


    /**
     * Decides in onCreate which of confirm (tv_call) and cancel (tv_cancel) are visible: NO_BUTTON
     * hides both, TWO_BUTTON shows both, ONE_BUTTON shows only confirm.
     */
    public enum Style {
        NO_BUTTON(0), TWO_BUTTON(1), ONE_BUTTON(2);

        public final int nativeInt;

        Style(int code) {
            this.nativeInt = code;
        }

    }

    /**
     * @param context  弹窗的父容器
     * @param listener 确定按钮的点击监听
     */
    public CodeDialog(Context context, View.OnClickListener listener, String title, Style style) {
        // A null buttonStr keeps the confirm label from the layout.
        this(context, listener, title, style, null);
    }

    public CodeDialog(Context context, View.OnClickListener listener, String title, Style style, String buttonStr) {
        super(context, AlertDialog.THEME_HOLO_LIGHT);
        // The float window is hidden at construction; the dismiss listener below shows it again
        // for the same context.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideFloatWindow();
        }
        this.context = context;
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
        setContentView(R.layout.dialog_code_center);
        mImgShowCode = (ImageView) findViewById(R.id.img_show_code);
        codeUtils = PictureUtil.CodeUtils.getInstance();
        // The code is read after createBitmap, the same order resetPicture uses, so codeUtil
        // belongs to the picture just drawn.
        bitmap = codeUtils.createBitmap();
        mImgShowCode.setImageBitmap(bitmap);
        codeUtil = codeUtils.getCode();

        txttitle = (EditText) findViewById(R.id.tv_title);
        txtcall = (TextView) findViewById(R.id.tv_call);
        // Null or empty buttonStr leaves the layout's own confirm text.
        if (!TextUtils.isEmpty(buttonStr)) {
            txtcall.setText(buttonStr);
        }
        txtcancel = (TextView) findViewById(R.id.tv_cancel);
        // A null style matches no branch, so both buttons keep the visibility set in the layout.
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
        txtcancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss or check the input; the caller's listener must do both.
        txtcall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        mImgShowCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPicture();
            }
        });

        // Called after txttitle is bound, because showKeyboard does nothing while it is null.
        showKeyboard();
        // Outside touches no longer dismiss, but the back key still cancels, since cancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);

    }


    /**
     * Needs onCreate to have run first, as mImgShowCode and txttitle are only bound there.
     */
    public void resetPicture() {
        PictureUtil.CodeUtils codeUtils = PictureUtil.CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        mImgShowCode.setImageBitmap(bitmap);
        setCodeUtil(codeUtils.getCode());
        // Clears text typed for the previous picture so it is not checked against the new code.
        txttitle.setText("");
    }

    public void showKeyboard() {
        if (txttitle != null) {
            txttitle.setFocusable(true);
            txttitle.setFocusableInTouchMode(true);
            txttitle.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) txttitle.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(txttitle, 0);
            // AlertDialog can set FLAG_ALT_FOCUSABLE_IM on its window, which keeps the soft
            // keyboard away; clearing it lets the field receive input.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public String getCodeStr() {
        // Returned as typed, with no trimming or case change.
        return txttitle.getText().toString();
    }
}
