/*
 * Shows a message dialog with a title and optional confirm and cancel texts. The constructors only
 * store their arguments; the views are looked up and filled in onCreate, so the fields must be set
 * before the dialog is first shown. The confirm text runs the caller's listener and the cancel
 * text dismisses.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;

public class HelpCenterDialog extends AlertDialog {

	private View.OnClickListener listener;
	private TextView txttitle;
	private TextView txtcall;
	private TextView txtcancel;
	private String title;
	private Style style;
	private String buttonStr;

	public enum Style {
		NO_BUTTON(0), TWO_BUTTON(1);

		public final int nativeInt;

		Style(int i) {
			nativeInt = i;
		}
	}

	public HelpCenterDialog(Context context, View.OnClickListener listener, String title, Style style) {
		super(context, AlertDialog.THEME_HOLO_LIGHT);
		this.listener = listener;
		this.style = style;
		this.title = title;
	}
	
	public HelpCenterDialog(Context context, View.OnClickListener listener, String title, Style style,String buttonStr) {
		super(context, AlertDialog.THEME_HOLO_LIGHT);
		this.listener = listener;
		this.style = style;
		this.title = title;
		this.buttonStr = buttonStr;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_center_dialog);
		txttitle = (TextView) findViewById(R.id.txttitle);
		txtcall = (TextView) findViewById(R.id.txtcall);
		txttitle.setText(title);
		// A null or empty buttonStr keeps the label the layout defines.
		if(!TextUtils.isEmpty(buttonStr)){
			txtcall.setText(buttonStr);
		}
		txtcancel = (TextView) findViewById(R.id.txtcancel);
		// Any other style, including null, leaves both buttons as the layout defines them.
		if(style == Style.NO_BUTTON){
			txtcall.setVisibility(View.GONE);
			txtcancel.setVisibility(View.GONE);
		}else if(style == Style.TWO_BUTTON){
			txtcall.setVisibility(View.VISIBLE);
			txtcancel.setVisibility(View.VISIBLE);
		}
		txtcancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Nothing here dismisses the dialog; the listener must do that itself if it is needed.
		txtcall.setOnClickListener(listener);

	}
}
