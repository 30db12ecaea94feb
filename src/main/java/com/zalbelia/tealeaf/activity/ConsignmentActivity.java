/*
 * Shows the consignment agreement screen and lets the user continue only after ticking the
 * agreement checkbox. With the box ticked, the Next button opens ConsignmentApplyActivity and
 * finishes this screen. Without it, Next calls showNextDialog, which builds one
 * WhiteCenterDialogHelper on first use and keeps it in nextDialog.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.WhiteCenterDialogHelper;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class ConsignmentActivity extends BaseTextActivity{

	private CheckBox consingnche;
	private Button next;
	private WhiteCenterDialogHelper nextDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consignmentagreement);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("再入市申请");
		consingnche=(CheckBox)view.findViewById(R.id.consingnche);
		next=(Button)view.findViewById(R.id.btn_next);
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(consingnche.isChecked()){
					Intent intent = new Intent();
 					intent.setClass(ConsignmentActivity.this, ConsignmentApplyActivity.class);
 					startActivity(intent);
 					// finish() removes the agreement screen from the back stack, so Back on the
 					// apply screen does not return here.
 					finish();
				}else{
					//弹出提示
					showNextDialog();
				}
			}
		});
	}

	@Override
	public void onLoad() {

	}
	
	private void showNextDialog(){
		// The dialog and its inflated consingment_dialog layout are built only once; later calls
		// reuse the same instance and show it.
		if (nextDialog == null) {
			nextDialog = new WhiteCenterDialogHelper(mContext);
			View view = LayoutInflater.from(mContext).inflate(R.layout.consingment_dialog, null);
			nextDialog.setContentView(view);

		} else {
			nextDialog.show();
		}
	}

}
