/*
 * Connects HomeActivity to its layout. It fills the slider and list fields and attaches a click
 * listener to each of the five menu buttons. Every listener forwards to HomeActivity.onClick,
 * where the view id picks the action.
 */
package com.cytetor.at.home.volunteer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

/**
 * Binds the slider and the news list, and routes every button to onClick.
 */
public class HomeActivity_ViewBinding implements Unbinder
{
    public HomeActivity_ViewBinding(final HomeActivity target, View source)
    {
        // findRequiredViewAsType throws if the id is missing from activity_home or the view is not
        // of the requested type, and the quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The quoted text names the target method in the error raised when the button id is
        // missing.
        Utils.findRequiredView(source, R.id.txtCurrentRequests, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.txtNewRequests, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.txtHistory, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.txtChangeRegion, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each button id bound here needs a matching case in onClick, or taps on it do nothing.
        Utils.findRequiredView(source, R.id.txtShare, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
