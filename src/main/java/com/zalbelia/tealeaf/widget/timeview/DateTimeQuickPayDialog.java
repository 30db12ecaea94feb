/*
 * Shows a wheel picker for a month and two-digit year in an AlertDialog, starting from an MM/yy
 * string, and reads the choice back through getDate. The public constructor stores the text and
 * the confirm listener before initView runs, because initView reads both. initView inflates the
 * payment picker layout, gives WheelMainPay the screen height, sets the wheels from the parsed
 * value or from today, and wires the confirm and cancel buttons. show hides the host
 * BaseActivity's floating window and the dismiss listener restores it, so the context must be a
 * BaseActivity.
 */
package com.zalbelia.tealeaf.widget.timeview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeQuickPayDialog extends AlertDialog {
    private WheelMainPay wheelMain;
    private TextView mTxtCall, mTxtCancel;
    /**
     * MM/yy carries no day, so a parsed value lands on the first of the month. SimpleDateFormat
     * reads the two-digit year into the century window around the time the format object is
     * created.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MM/yy");
    private String text;
    private String date;
    private Context context;
    private View.OnClickListener listener;

    protected DateTimeQuickPayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public DateTimeQuickPayDialog(Context context, String text, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.text = text;
        this.listener = listener;
        initView();
    }

    protected DateTimeQuickPayDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    public String getDate() {
        date = wheelMain.getTime();
        return date;
    }

    private void initView() {
        Window dialogWindow = getWindow();
        dialogWindow.getAttributes();
        View timepickerview = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker_pay, null);
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelMain = new WheelMainPay(timepickerview);
        wheelMain.screenheight = screenInfo.getHeight();
        String time = text.toString();
        // Starts from the current date. When time passes the "MM/yy" check it is parsed with
        // dateFormat, and a ParseException leaves today's date in place.
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "MM/yy")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Calendar.MONTH is zero-based, so the wheels receive 0 for January up to 11 for December.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The day is passed as well, although after a successful parse it is always 1.
        wheelMain.initDateTimePicker(year, month, day);
        setView(timepickerview, 0, 0, 0, 0);
        mTxtCall = (TextView) timepickerview.findViewById(R.id.tv_call);
        mTxtCancel = (TextView) timepickerview.findViewById(R.id.tv_cancel);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((BaseActivity) context).showFloatWindow();
            }
        });
        // Only the caller's listener handles confirm; the dialog stays open unless that listener
        // dismisses it.
        mTxtCall.setOnClickListener(listener);
        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Hides the floating window before showing; the dismiss listener set in initView restores it.
     */
    @Override
    public void show() {
        ((BaseActivity) context).hideFloatWindow();
        super.show();
    }

}
