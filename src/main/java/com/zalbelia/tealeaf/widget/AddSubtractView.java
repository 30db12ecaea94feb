/*
 * A horizontal numeric stepper built in code: a "-" label, a centred EditText and a "+" label. The
 * buttons move the value by a set step, in integer mode or in two-decimal float mode. A press that
 * would pass the matching min or max limit is ignored. When the field loses focus, typed text is
 * clamped back into the limits. Four input filters, applied in array order, keep typed text to
 * digits, a single non-leading point and at most two decimals. Each text change reaches the
 * OnTextValidChangeListener, and since the limits and steps default to zero, setLong and the
 * setters need to run before use.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.StringUtils;

public class AddSubtractView extends LinearLayout {

    /**
     * The only editable child; every read and write of the value goes through its text.
     */
    private EditText et;
    private OnTextValidChangeListener valueListener;

    /**
     * Float-mode bound, used only while isLong is false. Each value has a float field and a long
     * field, and the setter overloads pick one by static argument type: setMaxLimit(10) fills
     * maxLimitLong (int widens to long first), while setMaxLimit(10f) fills maxLimitFloat.
     */
    private float maxLimitFloat = 0;
    private long maxLimitLong = 0;
    /**
     * Step sizes the buttons add or subtract, split by mode like the limits.
     */
    private float tempFloat = 0;
    private long tempLong = 0;

    public AddSubtractView(Context context) {
        this(context, null);
    }

    private float minLimitFloat = 0;
    private long minLimitLong = 0;

    private OnSoftShowListener softListener;
    /**
     * Selects integer mode (long fields, plain number input) over float mode; read on each step
     * and on each validation.
     */
    private boolean isLong = false;

    public AddSubtractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Horizontal padding shared by both step labels.
        int padding = getResources().getDimensionPixelOffset(R.dimen.zero_dp_10);

        setOrientation(LinearLayout.HORIZONTAL);

        TextView tvSubtract = new TextView(getContext());
        tvSubtract.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT
                , BitmapTool.dp2px(getContext(), 38)));
        tvSubtract.setText("-");
        tvSubtract.setBackgroundResource(R.drawable.bg_left_time_unchecked);
        tvSubtract.setTextColor(getResources().getColor(R.color.text_color1));
        tvSubtract.setGravity(Gravity.CENTER);
        tvSubtract.setPadding(padding, 0, padding, 0);
        tvSubtract.setTextSize(20);
        addView(tvSubtract);
        // Step presses go through the named listeners below, which read the current text on every
        // click.
        tvSubtract.setOnClickListener(new SubtractOnClickListener());

        // The field starts unfocusable so a tap alone does not give it focus; the touch listener
        // turns focus on, and loseEtFocus turns it off again.
        et = new EditText(getContext());
        et.setGravity(Gravity.CENTER);
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        LayoutParams lp = new LayoutParams(BitmapTool.dp2px(getContext(), 100), -1);
        lp.topMargin = 0;
        et.setLayoutParams(lp);
        InputFilter[] filters = {new InputFilter.LengthFilter(8)};
        et.setFilters(filters);
        et.setBackgroundResource(R.drawable.bg_normal_time_unchecked);
        et.setTextSize(13);
        addView(et);
        et.setSingleLine();
        // The raw input type asks the keyboard for numbers with a decimal point; setLong(true)
        // later narrows this to plain numbers.
        et.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        TextView tvAdd = new TextView(getContext());
        tvAdd.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT
                , BitmapTool.dp2px(getContext(), 38)));
        tvAdd.setText("+");
        tvAdd.setBackgroundResource(R.drawable.bg_right_time_unchecked);
        tvAdd.setTextColor(getResources().getColor(R.color.text_color1));
        tvAdd.setPadding(padding, 0, padding, 0);
        tvAdd.setGravity(Gravity.CENTER);
        tvAdd.setTextSize(20);
        addView(tvAdd);
        tvAdd.setOnClickListener(new AddOnClickListener());

        //设置输入过滤器
        et.setFilters(new InputFilter[]{
                new NonNumberFilter(),
                new PointAmountFilter(),
                new PointPositionFilter(),
                new DecimalDigitsFilter()});

        // On finger lift the field becomes focusable, selects all its text and takes focus, so
        // typing replaces the whole value. Returning false lets the EditText still handle the
        // touch itself.
        et.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.setSelection(et.length());
                        et.selectAll();
                        et.requestFocus();
                        et.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
        // Notifies the OnSoftShowListener, if one is set, when the field is clicked.
        et.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (softListener != null) {
                    softListener.onSoftShowListener();
                }
            }
        });
        // Clamping runs only when focus leaves, so typed values may sit outside the limits until
        // then.
        et.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validateLimit();
                }
            }
        });
        et.addTextChangedListener(new TextChangeWatcher());
    }

    public AddSubtractView setOnTextValidChangeListener(OnTextValidChangeListener listener) {
        valueListener = listener;
        return this;
    }

    /**
     * Sets the mode and hint text; the input type changes only for true.
     */
    public AddSubtractView setLong(boolean aLong) {
        this.isLong = aLong;
        et.setHint(isLong ? "数量" : "价格");
        if (isLong) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return this;
    }

    /**
     * Fluent setters return this so they can be chained after construction.
     */
    public AddSubtractView setMaxLimit(float maxLimit) {
        this.maxLimitFloat = maxLimit;
        return this;
    }

    public AddSubtractView setMaxLimit(long maxLimit) {
        this.maxLimitLong = maxLimit;
        return this;
    }

    public AddSubtractView setMinLimit(float minLimit) {
        this.minLimitFloat = minLimit;
        return this;
    }

    public AddSubtractView setMinLimit(long minLimit) {
        this.minLimitLong = minLimit;
        return this;
    }

    public AddSubtractView setTemp(float temp) {
        this.tempFloat = temp;
        return this;
    }

    public AddSubtractView setTemp(long temp) {
        this.tempLong = temp;
        return this;
    }

    /**
     * setText fires TextChangeWatcher, so the listener sees this value too; no limit check runs
     * here.
     */
    public void setCurrentText(CharSequence text) {
        et.setText(text);
    }

    public String getCurrentText() {
        return et.getText().toString();
    }

    /**
     * Hands focus to v. The field is made unfocusable first so it cannot take focus back, and its
     * caret goes to the start; then v takes focus, which runs the focus-lost clamping if the field
     * held focus.
     */
    public void loseEtFocus(View v) {
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        et.setSelection(0);

        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    /**
     * The reverse of loseEtFocus, called by the step buttons with themselves as v: the button
     * gives up focusability, and the field takes focus with all text selected.
     */
    private void requestEtFocus(View v) {
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);

        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.selectAll();
        et.requestFocus();
    }

    /**
     * Converts the trimmed text for the current mode and rewrites it to a bound when it lies
     * outside. Example in integer mode with min 1 and max 100: "250" becomes "100" and "0" becomes
     * "1". Both checks test the value read before any rewrite, so with min ≤ max at most one
     * applies.
     */
    private void validateLimit() {
        String s = et.getText().toString().trim();
        if (isLong) {
            long current = StringUtils.toLong(s.toString());
            if (current > maxLimitLong) {
                et.setText(String.valueOf(maxLimitLong));
                et.setSelection(et.length());
            }
            if (current < minLimitLong) {
                et.setText(String.valueOf(minLimitLong));
                et.setSelection(et.length());
            }
            if (valueListener != null) {
                // This passes the current text, after any clamping; clamped text has also
                // reached the listener through TextChangeWatcher.
                valueListener.onTextValidChange(et.getText().toString());
            }
        } else {
            // The float branch writes bounds with String.valueOf, so a max of 99.5f shows as
            // "99.5", not in the buttons' two-decimal form.
            float current = StringUtils.toFloat(s.toString());
            if (current > maxLimitFloat) {
                et.setText(String.valueOf(maxLimitFloat));
                et.setSelection(et.length());
            }

            if (current < minLimitFloat) {
                et.setText(String.valueOf(minLimitFloat));
                et.setSelection(et.length());
            }
        }

    }

    /**
     * True while the field holds focus, that is, after a tap or a step press and until focus moves
     * elsewhere.
     */
    public boolean isInEdit() {
        return et.isFocused();
    }

    public void setOnSoftShowListener(OnSoftShowListener softListener) {
        this.softListener = softListener;
    }

    public interface OnSoftShowListener {
        void onSoftShowListener();
    }

    /**
     * Receives the field's whole text, which may still be outside the limits while the user types.
     */
    public interface OnTextValidChangeListener {
        void onTextValidChange(String s);
    }


    /**
     * Forwards each change, including setText from the buttons and from clamping, as the full new
     * text.
     */
    private class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (valueListener != null) {
                valueListener.onTextValidChange(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Focuses the field, then subtracts the step. A result below the minimum drops the press with
     * no clamping. Example in float mode, step 0.5, min 0: "0.30" would give -0.2, so nothing
     * changes, while "1.00" becomes "0.50".
     */
    private class SubtractOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            requestEtFocus(v);

            if (isLong) {
                long current = StringUtils.toLong(et.getText().toString());
                current -= tempLong;
                if (current < minLimitLong) {
                    return;
                }
                et.setText(String.valueOf(current));
                et.setSelection(et.getText().length());

            } else {
                float current = StringUtils.toFloat(et.getText().toString());
                current -= tempFloat;
                if (current < minLimitFloat) {
                    return;
                }
                // Float mode writes two decimals, so 1.5 is shown as "1.50".
                et.setText(String.format("%.2f", current));
                et.setSelection(et.getText().length());

            }
            // An accepted step reaches the listener twice: once from TextChangeWatcher during
            // setText and once here.
            if (valueListener != null) {
                valueListener.onTextValidChange(et.getText().toString());
            }
        }
    }

    /**
     * The mirror of the subtract button, checked against the maximum. Example in integer mode,
     * step 5, max 20: "18" would give 23, so the press is ignored; "15" becomes "20".
     */
    private class AddOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            requestEtFocus(v);

            if (isLong) {
                long current = StringUtils.toLong(et.getText().toString());
                current += tempLong;
                if (current > maxLimitLong) {
                    return;
                }
                et.setText(String.valueOf(current));
                et.setSelection(et.getText().length());

            } else {
                float current = StringUtils.toFloat(et.getText().toString());
                current += tempFloat;
                if (current > maxLimitFloat) {
                    return;
                }
                et.setText(String.format("%.2f", current));
                et.setSelection(et.getText().length());

            }
            if (valueListener != null) {
                valueListener.onTextValidChange(et.getText().toString());
            }
        }
    }

    /**
     * 不允许非数字的录入
     */
    public class NonNumberFilter implements InputFilter {
        /**
         * Scans the inserted text up to its first character outside 0–9. If that character is a
         * point, the whole insertion is kept; if not, the whole insertion is dropped, so pasting
         * "12a" inserts nothing.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source, as in a deletion, passes unchanged.
            if (!TextUtils.isEmpty(source)) {
                String tempStr = source.toString();
                int length = tempStr.length();
                for (int i = 0; i < length; i++) {
                    char charAt = tempStr.charAt(i);
                    if (charAt < '0' || charAt > '9') {
                        if (charAt == '.') {
                            return source;
                        }
                        source = "";
                        break;
                    }

                }
            }
            return source;
        }
    }

    /**
     * 小数点后最多两位
     */
    public class DecimalDigitsFilter implements InputFilter {
        /**
         * Rebuilds the text that stays outside the replaced range. If a point sits before the edit
         * position with two digits already after it, the insertion is rejected. Example: dest
         * "3.14" with typing at the end gives kept "3.14", index 1, and 4 - 1 - 1 = 2, so the
         * result is "". Edits before the point are not limited.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String kept = dest.subSequence(0, dstart).toString()
                    + dest.subSequence(dend, dest.length());
            int index = kept.indexOf(".");
            if (index != -1 && dstart > index) {
                if (kept.length() - 1 - index == 2) {
                    return "";
                } else {
                    return source;
                }
            } else {
                return source;
            }
        }
    }

    /**
     * 只允许一个小数点
     */
    public class PointAmountFilter implements InputFilter {

        /**
         * dest为整个输入，source为新的输入,小数点只有一个，所以这里参数dest中有小数点，而source中有小数点为非法
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Example: with dest "2.5", a typed "." returns "", keeping one point; with dest "25"
            // it passes.
            boolean isPoint = dest.toString().contains(".");
            if (isPoint) {
                if (source.toString().contains(".")) {
                    return "";
                } else {
                    return source;
                }
            } else {
                return source;
            }
        }
    }

    /**
     * 有小数点和无小数点对于整个输入都是合法的，而单独不可所以在以下控制
     */
    public class PointPositionFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Blocks only a lone "." typed into an empty field, so the value cannot start with the
            // point; "0." is still allowed.
            boolean isEmpty = TextUtils.isEmpty(dest.toString());
            if (isEmpty) {
                if (source.toString().equals(".")) {
                    return "";
                } else {
                    return source;
                }
            } else {
                return source;
            }
        }
    }
}
