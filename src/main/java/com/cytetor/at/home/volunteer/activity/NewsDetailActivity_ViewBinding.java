/*
 * Fills NewsDetailActivity's image field and three text fields from its layout and sends
 * back-button taps to its onClick.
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
 * Binds the news fields and the back button.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder
{
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source)
    {
        // Each lookup throws if its id is missing from activity_news_detail or the view has
        // another type, and the message names the field. A layout change that drops one of these
        // views therefore fails at bind time rather than at first use.
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
        target.tvNewsTittle = Utils.findRequiredViewAsType(source, R.id.tvNewsTittle, "field 'tvNewsTittle'", TextView.class);
        target.tvNewsDescription = Utils.findRequiredViewAsType(source, R.id.tvNewsDescription, "field 'tvNewsDescription'", TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tvNewsTime, "field 'tvNewsTime'", TextView.class);
        // The back button is looked up without a type because only its click listener is set.
        Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
