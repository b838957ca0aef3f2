/*
 * Fills LoginActivity's two input fields and sends taps on the login and forgot-password buttons
 * to its onClick, which tells them apart by view id.
 */
package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

/**
 * Binds the two fields and routes login and forgot-password clicks to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder
{
    public LoginActivity_ViewBinding(final LoginActivity target, View source)
    {
        // Throws if edtUserId is missing from the layout or is not an EditText, and the message
        // names the field.
        target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edtUserId, "field 'edtUserId'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        // The debounced listener keeps a quick double tap from reaching onClick twice.
        Utils.findRequiredView(source, R.id.txtLogin, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.txtForgotPassword, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
