/*
 * Wires a RequestDetailActivity to the views under a given root. The constructor fetches eight
 * views by id into the activity's fields, and ButterKnife's Utils throws if any id is absent or
 * has the wrong type. It then sets three click listeners that all forward to the activity's one
 * onClick method, so onClick must tell its sources apart by the view it receives. The activity's
 * layout must therefore be in place before this constructor runs.
 */
package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

/**
 * Binds the request fields and images; back, contact and the action button go to onClick.
 */
public class RequestDetailActivity_ViewBinding implements Unbinder
{
    public RequestDetailActivity_ViewBinding(final RequestDetailActivity target, View source)
    {
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
        target.txtContact = Utils.findRequiredViewAsType(source, R.id.txtContact, "field 'txtContact'", TextView.class);
        target.txtAction = Utils.findRequiredViewAsType(source, R.id.txtAction, "field 'txtAction'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts, so two quick taps reach onClick only once.
        Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // txtContact is both a bound field and a click source; this second lookup returns the same
        // view that was stored in target.txtContact.
        Utils.findRequiredView(source, R.id.txtContact, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.txtAction, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears nothing: the fields and listeners stay set after unbind, and a second call does no
     * harm; overriding subclasses must still call it.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
