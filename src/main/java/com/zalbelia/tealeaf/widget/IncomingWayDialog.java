/*
 * Lets the user pick an entry method from a radio group, with the button whose text equals way
 * preselected. Picking a different button stores its text, passes it to the hosting
 * WarningActivity through setway and closes the dialog. Touching the already-selected button just
 * closes the dialog.
 */
package com.zalbelia.tealeaf.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.setting.WarningActivity;

/**
 * @Function 进场方式选择dialog
 */
public class IncomingWayDialog extends AlertDialog {
    private Context context;
    /**
     * Compared against the radio buttons' text, so it preselects a button only on an exact match.
     */
    private String way;
    private RadioGroup radioGroupId;

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public IncomingWayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public IncomingWayDialog(Context context, boolean cancelable,
                             OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Only this constructor sets way. With the other two, no button is preselected unless setWay
     * runs before onCreate.
     */
    public IncomingWayDialog(Context context, String way) {
        super(context);
        this.context = context;
        this.way = way;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_incoming_way);
        initView();
    }

    private void initView() {
        radioGroupId = (RadioGroup) findViewById(R.id.radioGroupId);
        // Children whose id finds no view are skipped by the null check.
        for (int i = 0; i < radioGroupId.getChildCount(); i++) {
            rb = (RadioButton) findViewById(radioGroupId.getChildAt(i).getId());
            if (rb != null && rb.getText().toString().equals(way)) {
                rb.setChecked(true);
                // This touch listener consumes every event on the current choice, so touching it
                // can only cancel the dialog, never check it again.
                rb.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        cancel();
                        return true;
                    }
                });
            }

        }

        // Registered after the preselection loop, so the setChecked call in that loop does not
        // trigger setway and cancel.
        radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                rb = (RadioButton) findViewById(radioButtonId);
                rb.setChecked(true);
                // The context must be a WarningActivity, because the choice is handed to it
                // through a cast that otherwise throws ClassCastException.
                way = rb.getText().toString();
                ((WarningActivity) context).setway(way);
                cancel();
            }
        });
    }

    RadioButton rb, one;
}
