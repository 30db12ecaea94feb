/*
 * An alarm rule editor with four input rows, each with its own add button. Each valid tap appends
 * an AlarmSettingChange to a list shown in an XListView through AlarmAdapter. refresh shows the
 * current item's initial price. Entries live only in the in-memory list and this class never
 * removes them.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.AlarmAdapter;
import com.zalbelia.tealeaf.bean.AlarmSettingChange;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AlarmSettingView extends LinearLayout implements View.OnClickListener{

	/**
	 * Set only by the single-argument constructor. initViews and the toasts both depend on it.
	 */
	private Context context;
	private XListView xlistview;
	private TextView mTxtshangpojia;
	private EditText mEdshangpojia;
	private TextView mTxtxiapojia;
	private EditText mExiapojia;
	private TextView mTxtsection;
	private EditText mEdsection;
	private TextView mTxtprice;
	private TextView mTxtzhangfu;
	private ImageView mImageaddshang;
	private ImageView mImagexiapojia;
	private ImageView mImagesection;
	private AlarmAdapter adapter;
	private TextView mTxtAmountIncrease;
	private EditText edAmountIncrease;
	private ImageView mImageAmountIncrease;
	
	/**
	 * Backing list for adapter. Entries are appended in tap order and duplicates are allowed.
	 */
	List<AlarmSettingChange> list=new ArrayList<AlarmSettingChange>();
	/**
	 * Holds only the entry added last. Each tap creates a new object, so list entries never share
	 * one instance.
	 */
	AlarmSettingChange change;
	
	
	/**
	 * Only this constructor stores the context, inflates the layout and binds the fields. refresh
	 * and the click handler need a view built this way.
	 */
	public AlarmSettingView(Context context) {
		super(context);
		this.context=context;
		initViews();
	}
	
	public AlarmSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AlarmSettingView(Context context, AttributeSet attrs, int defStyle) {
	     super(context, attrs, defStyle);
	}
	
	private void initViews(){
		// Inflating with this as root attaches the layout's children to this LinearLayout, so the
		// findViewById calls below search them directly.
		View view=LayoutInflater.from(context).inflate(R.layout.alarm_setting_view,this);
		xlistview=(XListView)view.findViewById(R.id.xlistview);
		mTxtshangpojia=(TextView)view.findViewById(R.id.txtshangpojia);
		mEdshangpojia=(EditText)view.findViewById(R.id.edshangpojia);
		mTxtxiapojia=(TextView)view.findViewById(R.id.txtxiapojia);
		mExiapojia=(EditText)view.findViewById(R.id.edxiapojia);
		mTxtsection=(TextView)view.findViewById(R.id.txtsection);
		mEdsection=(EditText)view.findViewById(R.id.edsection);
		mTxtAmountIncrease=(TextView)view.findViewById(R.id.txtAmountIncrease);
		edAmountIncrease=(EditText)view.findViewById(R.id.edAmountIncrease);
		mTxtprice=(TextView)view.findViewById(R.id.txtprice);
		mTxtzhangfu=(TextView)view.findViewById(R.id.txtzhangfu);
		mImageaddshang=(ImageView)view.findViewById(R.id.imageaddshang);
		mImagexiapojia=(ImageView)view.findViewById(R.id.imagexiapojia);
		mImagesection=(ImageView)view.findViewById(R.id.imagesection);
		mImageAmountIncrease=(ImageView)view.findViewById(R.id.imageAmountIncrease);
		mImageaddshang.setOnClickListener(this);
		mImagexiapojia.setOnClickListener(this);
		mImageAmountIncrease.setOnClickListener(this);
		mImagesection.setOnClickListener(this);
		mTxtzhangfu.setText("");
		// The adapter gets the list object itself, so calling notifyDataSetChanged after list.add
		// is enough to show a new row.
		adapter=new AlarmAdapter(context,list, R.layout.alarm_setting_view_adapter);
		xlistview.setAdapter(adapter);
	}
	
	MallListResponse.MallInfo item;
	/**
	 * item must be non-null. The initial price is turned into text by string concatenation and
	 * replaces any earlier value.
	 */
	public void refresh(MallListResponse.MallInfo item) {
		this.item = item;
		mTxtprice.setText(item.getInitialPrice()+"");
	}
	
	@Override
	public void onClick(View v) {
		// Every branch follows the same pattern. If the row's field is empty it shows a short
		// toast and adds nothing. Otherwise it stores the row's label text as the type, the raw
		// input as the value and a unit suffix, then appends the entry and refreshes the list.
		switch(v.getId()){
		case R.id.imageaddshang://点击添加上破价
			// Only emptiness is checked here: whitespace or non-numeric text is stored exactly as
			// typed.
			if(mEdshangpojia.getText().toString().equals("")){
				Toast.makeText(context,"请输入上破价",Toast.LENGTH_SHORT).show();
			}else{
				change=new AlarmSettingChange();
				change.setType(mTxtshangpojia.getText().toString());
				change.setYuan(mEdshangpojia.getText().toString());
				change.setHouzui("元/饼");
				list.add(change);
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.imagexiapojia://点击添加下破价
			
			if(mExiapojia.getText().toString().equals("")){
				Toast.makeText(context,"请输入下破价",Toast.LENGTH_SHORT).show();
			}else{
				change=new AlarmSettingChange();
				change.setType(mTxtxiapojia.getText().toString());
				change.setYuan(mExiapojia.getText().toString());
				change.setHouzui("元/饼");
				list.add(change);
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.imagesection://点击添加区间价格
			if(mEdsection.getText().toString().equals("")){
				Toast.makeText(context,"请输入区间价",Toast.LENGTH_SHORT).show();
			}else{
				change=new AlarmSettingChange();
				change.setType(mTxtsection.getText().toString());
				change.setYuan(mEdsection.getText().toString());
				change.setHouzui("元/饼");
				list.add(change);
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.imageAmountIncrease://点击添加区间涨幅度
			if(edAmountIncrease.getText().toString().equals("")){
				Toast.makeText(context,"请输入区间涨幅",Toast.LENGTH_SHORT).show();
			}else{
				change=new AlarmSettingChange();
				change.setType(mTxtAmountIncrease.getText().toString());
				change.setYuan(edAmountIncrease.getText().toString());
				// This row uses a percent suffix, while the three price rows share one price unit
				// suffix.
				change.setHouzui("%");
				list.add(change);
				adapter.notifyDataSetChanged();
			}
			break;
		default:break;
		}
	}
	
}
