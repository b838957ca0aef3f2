package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.EditText;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.cytetor.at.home.volunteer.R;

/**
 * Binds the input field and routes back and submit clicks to onClick.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder
{
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source)
    {
        target.edtUserId = c_2.b(source, R.id.edtUserId, "field 'edtUserId'", EditText.class);
        c_2.a(source, R.id.ivBack, "method 'onClick'").setOnClickListener(new b_2() {
            @Override public void a(View p0) {
                target.onClick(p0);
            }
        });
        // Submit shares onClick with back; the view id tells them apart.
        c_2.a(source, R.id.txtSubmit, "method 'onClick'").setOnClickListener(new b_2() {
            @Override public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}
