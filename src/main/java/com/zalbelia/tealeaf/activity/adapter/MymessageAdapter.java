/*
 * Lists offline messages with content, date and a type-dependent icon and title, and opens one
 * shared dialog with the full message when a row is tapped. conver picks the icon and title from
 * the message type and also stores the title on the item. showMessageDialog later reads that
 * stored title, so a message shows its title in the dialog only after its row has been bound. The
 * dialog, its view and its two text views are created on first use and reused for every later tap.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.WhiteCenterDialogHelper;
import com.zalbelia.tealeaf.network.response.GetOffLineMessageResponse;

import java.util.List;

public class MymessageAdapter extends CommonAdapter<GetOffLineMessageResponse.OffLineMessageInfo>  {
//	消息类型1-提货服务,2-委托管理,3-示例公司,4-资金动向,5-商品成交,6-预售通知,其他-默认
    private WhiteCenterDialogHelper messageDialogHelper;
    private TextView tvMessageTitle;
    private TextView tvMessageContent;
    public MymessageAdapter(Context context, List<GetOffLineMessageResponse.OffLineMessageInfo> data) {
        super(context, data, R.layout.view_item_message);
    }

    @Override
    public void conver(ViewHolder holder, final GetOffLineMessageResponse.OffLineMessageInfo item, int position) {
        holder.setText(R.id.messagecontent, item.getContent());
        holder.setText(R.id.messageDate, item.getCreateDate());
        
        // Each bind sets a new listener capturing the current item, so a tapped row opens the
        // message it shows now.
        holder.getView(R.id.message_item).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showMessageDialog(item);
				
			}
		});

        // getMessegeType must be non-null. The empty string and unlisted types both get the
        // default background and an empty title.
        if (item.getMessegeType().equals("")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.default_backgroud);
            // The title is written back to the item because showMessageDialog reads it from there,
            // not from the row.
            item.setMessageTitle("");
            holder.setText(R.id.messageTitle, "");
        } else if (item.getMessegeType().equals("1")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_thfw);
            item.setMessageTitle("提货服务");
            holder.setText(R.id.messageTitle, "提货服务");
        } else if (item.getMessegeType().equals("2")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_wtgl);
            item.setMessageTitle("委托管理");
            holder.setText(R.id.messageTitle, "委托管理");
        } else if (item.getMessegeType().equals("3")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_zpcy);
            item.setMessageTitle("示例公司");
            holder.setText(R.id.messageTitle, "示例公司");
        } else if (item.getMessegeType().equals("4")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_zjdt);
            item.setMessageTitle("资金动向");
            holder.setText(R.id.messageTitle, "资金动向");
        } else if (item.getMessegeType().equals("5")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_spcj);
            item.setMessageTitle("商品成交");
            holder.setText(R.id.messageTitle, "商品成交");
        } else if (item.getMessegeType().equals("6")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_ystz);
            item.setMessageTitle("预售通知");
            holder.setText(R.id.messageTitle, "预售通知");
        } else {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.default_backgroud);
            item.setMessageTitle("");
            holder.setText(R.id.messageTitle, "");
        }
    }

    public void showMessageDialog(GetOffLineMessageResponse.OffLineMessageInfo item) {
        // Built once per adapter; later calls only swap the title and content text and show the
        // same dialog.
        if (messageDialogHelper == null) {
            messageDialogHelper = new WhiteCenterDialogHelper(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message, null);
            tvMessageTitle = (TextView)view.findViewById(R.id.messageTitle);
            tvMessageContent = (TextView)view.findViewById(R.id.messageContent);
            messageDialogHelper.setContentView(view);
        }
        tvMessageTitle.setText(item.getMessageTitle());
        tvMessageContent.setText(item.getContent());
        messageDialogHelper.show();
    }
}
