/*
 * Binds the forgot-password screen. It finds the user-id field by id and stores it in the
 * activity's public field, then attaches debouncing click listeners to the back arrow and the
 * submit button. Both forward to the activity's single onClick, which tells them apart by view id.
 * A missing view makes the lookup fail at bind time.
 */
package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder
{
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source)
    {
        target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edtUserId, "field 'edtUserId'", EditText.class);
        Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.txtSubmit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
