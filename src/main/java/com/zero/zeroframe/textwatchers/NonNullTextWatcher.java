/*
 * Validates an EditText with NonNullValidator. Once validate has run, it re-validates on every
 * text change, so the error appears or clears as the user types.
 */
package com.zero.zeroframe.textwatchers;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.EditText;

import com.zero.zeroframe.utils.validator.NonNullValidator;

public class NonNullTextWatcher extends ErrorTextWatcher {
    private final NonNullValidator mValidator = new NonNullValidator();
    /**
     * False until the first validate. Until then, typing re-validates only while an error is
     * already showing.
     */
    private boolean mNonNull = false;

    public NonNullTextWatcher(@NonNull EditText editText, @StringRes int errorMessage) {
        super(editText, errorMessage);
    }

    @Override
    public boolean validate() {
        // The validator's result goes straight to showError, where true sets the message and
        // requests focus and false clears it.
        showError(mValidator.isValid(getEditTextValue()));
        mNonNull = true;
        return !hasError();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mNonNull || hasError()) validate();
    }
}
