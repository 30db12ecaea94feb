/*
 * Connects the add-contact form to an AddContactsActivity instance. bind looks up each view by
 * resource id in the source and casts it into its activity field. It gives three views debounced
 * click listeners that all forward to the activity's single onClick: the address row, the address
 * text and the confirm button. The activity's switch tells them apart by view id. unbind nulls all
 * eight fields so the activity stops referencing the views.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class AddContactsActivity$$ViewBinder<T extends com.zalbelia.tealeaf.setting.AddContactsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup, so the row must exist in the layout. The message names the
        // field and the method for the error raised when the view is absent.
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddatrss' and method 'onClick'");
        target.llAddatrss = finder.castView(view, R.id.ll_address, "field 'llAddatrss'");
        // DebouncingOnClickListener passes a tap to doClick but drops a second tap made too soon
        // after it. This keeps a double tap from opening the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.det_user_name, "field 'edusername'");
        target.edusername = finder.castView(view, R.id.det_user_name, "field 'edusername'");
        view = finder.findRequiredView(source, R.id.det_user_phone, "field 'eduserphone'");
        target.eduserphone = finder.castView(view, R.id.det_user_phone, "field 'eduserphone'");
        view = finder.findRequiredView(source, R.id.det_user_address, "field 'eduseraddress'");
        target.eduseraddress = finder.castView(view, R.id.det_user_address, "field 'eduseraddress'");
        view = finder.findRequiredView(source, R.id.det_email_code, "field 'eduserpostcode'");
        target.eduserpostcode = finder.castView(view, R.id.det_email_code, "field 'eduserpostcode'");
        // The address text and the row around it both get listeners that lead to the same onClick
        // case. A tap on either one opens the address picker.
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button uses the same debounced forwarding, so a quick double tap does not
        // send the submission twice.
        view = finder.findRequiredView(source, R.id.btn_adddressOk, "field 'OKadddress' and method 'onClick'");
        target.OKadddress = finder.castView(view, R.id.btn_adddressOk, "field 'OKadddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same set that bind filled. Any field added to bind needs a
        // matching line here.
        target.llAddatrss = null;
        target.edusername = null;
        target.eduserphone = null;
        target.eduseraddress = null;
        target.eduserpostcode = null;
        target.tvAddress = null;
        target.OKadddress = null;
        target.mToolbar = null;
    }
}
