/*
 * Shows a WheelMain date picker inside an AlertDialog, starting on the date given as text or else
 * on today. The constructor inflates the layout and sets up the wheels at once, so the picker is
 * ready before show. The caller's click listener goes on the confirm text and should read the
 * chosen value through getDate; the cancel text only dismisses.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.BuySellGoodsRevokeActivity;
import com.zalbelia.tealeaf.bean.JudgeDate;
import com.zalbelia.tealeaf.bean.ScreenInfo;
import com.zalbelia.tealeaf.widget.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeDialog extends AlertDialog{
	private View.OnClickListener listener;
	private TextView mTxtCall,mTxtCancel;
	/**
	 * Only this pattern is parsed, and initView first checks the text with JudgeDate against the
	 * same pattern.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private String date;
	private WheelMain wheelMain;
	private String text;	
	private Context context;

	protected DateTimeDialog(Context context, int theme) {
		super(context, theme);
		this.context  = context;
		initView();
	}

	/**
	 * text must be non-null and context must be a BuySellGoodsRevokeActivity, because initView
	 * calls text.toString() and casts context to build ScreenInfo.
	 */
	public DateTimeDialog(Context context,String text,View.OnClickListener listener) {
		super(context);
		this.context  = context;
		this.text = text;
		this.listener = listener;
		initView();
	}

	protected DateTimeDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context  = context;
		initView();
	}

	/**
	 * Reads the wheels at call time, so it returns what is selected now, not the starting date.
	 */
	public String getDate(){
		date = wheelMain.getTime();
		return date;
	}
	/**
	 * 仅支持日期格式：yyyy-MM-dd
	 */
	private void initView() {
		View timepickerview = LayoutInflater.from(context).inflate(R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo((BuySellGoodsRevokeActivity)context);
		wheelMain = new WheelMain(timepickerview);
		wheelMain.screenheight = screenInfo.getHeight();
		String time = text.toString();
		Calendar calendar = Calendar.getInstance();
		// If the text is not a valid date, the calendar keeps the current time and the picker
		// opens on today.
		if(JudgeDate.isDate(time, "yyyy-MM-dd")){
			try {
				calendar.setTime(dateFormat.parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so a text in March yields 2, and WheelMain receives that
		// value unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		wheelMain.initDateTimePicker(year,month,day);
		setView(timepickerview,0,0,0,0);
		mTxtCall = (TextView) timepickerview.findViewById(R.id.txtcall);
		mTxtCancel = (TextView) timepickerview.findViewById(R.id.txtcancel);
		// The dialog does not close itself on confirm; the caller's listener decides whether to
		// call getDate and dismiss.
		mTxtCall.setOnClickListener(listener);
		mTxtCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
