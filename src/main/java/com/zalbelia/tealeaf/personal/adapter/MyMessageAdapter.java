/*
 * Lists offline messages with content and date, chooses an icon and a title from each message's
 * type code, and opens a reusable dialog with the title and content when a row is tapped. Binding
 * writes the chosen title back onto the message object, and the dialog reads it from there. A
 * message's title is therefore only set once its row has been bound. That always happens before
 * its tap, because the tap handler is attached during binding.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.OffLineMessageInfo;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.WhiteCenterDialogHelper;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<OffLineMessageInfo> {
    /**
     * Created on the first showMessageDialog call and reused afterwards. The two text fields point
     * into its content view.
     */
    private WhiteCenterDialogHelper messageDialogHelper;

    private TextView tvMessageTitle;
    private TextView tvMessageContent;

    public MyMessageAdapter(List<OffLineMessageInfo> data) {
        super(R.layout.item_message, data);
    }

    /**
     * The first call builds the dialog and inflates its layout with mContext. Later calls only
     * replace the title and content text and show the same dialog again, so the text views must
     * come from that first inflation.
     */
    public void showMessageDialog(final OffLineMessageInfo messageInfo) {
        if (messageDialogHelper == null) {
            //构造函数不用修改
            messageDialogHelper = new WhiteCenterDialogHelper(mContext);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_message, null);

            /*******控件初始化**********/
            tvMessageTitle = (TextView) contentView.findViewById(R.id.messageTitle);
            tvMessageContent = (TextView) contentView.findViewById(R.id.messageContent);

            messageDialogHelper.setContentView(contentView);
        }


        // The title shown is the one convert stored on the message, not anything sent by the
        // server.
        tvMessageTitle.setText(messageInfo.getMessageTitle());
        tvMessageContent.setText(messageInfo.getContent());

        //对于在第一次初始化时需要mcontext 等参数，在其之后都是更新数据，其余都可不用修改
        messageDialogHelper.show();

    }

    @Override
    protected void convert(BaseViewHolder holder, final OffLineMessageInfo item) {
        holder.setText(R.id.messagecontent, item.getContent());
        holder.setText(R.id.messageDate, item.getCreateDate());
        holder.getView(R.id.message_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog(item);
            }
        });
        // Types "1" to "6" each map to a fixed icon and title. An empty type, or any other code,
        // gets the default background and an empty title. Both the stored title and the view are
        // updated in every branch so recycled rows and the dialog agree.
        if (item.getMessegeType().equals("")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.default_backgroud);
            item.setMessageTitle("");
            holder.setText(R.id.messageTitle, "");
        } else if (item.getMessegeType().equals("1")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.thfw);
            item.setMessageTitle("提货服务");
            holder.setText(R.id.messageTitle, "提货服务");
        } else if (item.getMessegeType().equals("2")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_wtgl);
            item.setMessageTitle("委托管理");
            holder.setText(R.id.messageTitle, "委托管理");
        } else if (item.getMessegeType().equals("3")) {
            holder.getView(R.id.iv_message).setBackgroundResource(R.drawable.icon_zpcy);
            item.setMessageTitle("示例平台");
            holder.setText(R.id.messageTitle, "示例平台");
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
}
