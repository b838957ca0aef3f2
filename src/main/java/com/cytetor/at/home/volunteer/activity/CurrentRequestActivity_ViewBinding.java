/*
 * Binds the active-requests screen. It finds the list and no-data views by id and assigns them to
 * the activity's public fields. The back arrow gets a debouncing listener that drops rapid repeat
 * clicks and passes the rest to the activity's onClick. If the layout lacks any of these views,
 * binding fails immediately rather than leaving a null field.
 */
package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

public class CurrentRequestActivity_ViewBinding implements Unbinder
{
    public CurrentRequestActivity_ViewBinding(final CurrentRequestActivity target, View source)
    {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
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
