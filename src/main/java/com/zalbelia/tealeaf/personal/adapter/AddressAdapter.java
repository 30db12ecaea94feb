/*
 * Binds a list of address entries to rows showing only each entry's name and forwards a tap on the
 * name to one optional listener. The callback receives the row's adapter position, not the entry,
 * so the caller looks the entry up in its own list.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.ProvinceResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<ProvinceResponse.AddressInfo> {

    /**
     * Holds at most one callback; it stays null until setOnItemClickListener is called, and taps
     * are then ignored.
     */
    OnItemClickListener onItemClickListener;

    public AddressAdapter(List<ProvinceResponse.AddressInfo> data) {
        super(R.layout.view_item_address_manager, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ProvinceResponse.AddressInfo item) {
        holder.setText(R.id.tv_address, item.getName());
        // A new click listener is attached on every bind because holders are recycled and must not
        // keep a previous row's handler.
        holder.getView(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after rows are inserted or removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Returns true while no listener is registered, so callers can register one only once.
     */
    public boolean assertListenerNull() {
        return onItemClickListener == null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
