/*
 * Lets the user pick one option from a radio group, starting on the option whose label equals the
 * stored way. Choosing a different option stores its label, passes it to the owning
 * WarningActivity through setway and closes the dialog. Touching the option that is already
 * selected just closes it.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.WarningActivity;

public class IncomingWayDialog extends AlertDialog {
	
	private Context context;
	private  RadioGroup	 radioGroupId;
	 RadioButton rb;
	 RadioButton one;
	 private String way;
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
	
	public IncomingWayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}
	/**
	 * context must be a WarningActivity, since the change listener casts it when a choice is made.
	 */
	public IncomingWayDialog(Context context,String way) {
		super(context);
		this.context = context;
		this.way = way;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incoming_way);
		initView();
	}
	private void initView() {
		radioGroupId = (RadioGroup) findViewById(R.id.radioGroupId);
		// Buttons are matched by visible label, so way must equal a button's text exactly; with no
		// match, nothing is preselected.
		for (int i = 0; i < radioGroupId.getChildCount(); i++) {
			rb = (RadioButton) findViewById(radioGroupId.getChildAt(i).getId());
			if (rb != null) {
				if (rb.getText().toString().equals(way)) {
					rb.setChecked(true);
					// Consuming every touch on the current choice closes the dialog without firing
					// a check change.
					rb.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							cancel();
							return true;
						}
					});
				}
			}
			
		}
		// This listener is attached after the preselection loop, so checking the initial button
		// there does not trigger it.
		radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId){
				int radioButtonId = group.getCheckedRadioButtonId();
				rb = (RadioButton) findViewById(radioButtonId);
				rb.setChecked(true);
				way = rb.getText().toString();
				((WarningActivity)context).setway(way);	
				cancel();
			}
			
		});
	}
}
