/*
 * Base TextWatcher that shows or clears an error message on one EditText. Subclasses supply
 * validate and onTextChanged, and build them from getEditTextValue, showError and hasError.
 */
package com.zero.zeroframe.textwatchers;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class ErrorTextWatcher implements TextWatcher {

    private EditText mEditText;
    private String errorMessage;

    protected ErrorTextWatcher(@NonNull EditText et, @StringRes int errorMessageId) {
        this.mEditText = et;
        // The message is resolved from the resource once, here, and is reused for every later
        // showError call.
        this.errorMessage = et.getContext().getString(errorMessageId);
    }


    public final boolean hasError() {
        // Reads the error state from the EditText itself, so an error set by any other code also
        // counts.
        return mEditText.getError() != null;
    }


    protected   String getEditTextValue() {
        return mEditText == null ? "" : mEditText.getText().toString();
    }


    protected void showError(boolean error) {
        if (!error) {
            mEditText.setError(null);
        } else {
            // Setting the same message again is skipped, but focus is still requested each time an
            // error is shown.
            if (!errorMessage.equals(mEditText.getError())) {
                mEditText.setError(errorMessage);
            }
            mEditText.requestFocus();
        }
    }


    public abstract boolean validate();


    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }


    @Override
    public void afterTextChanged(Editable s) {
    }
}
