package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.cytetor.at.home.volunteer.R;

/**
 * Binds the list, empty text and back button; the views must exist in the layout.
 */
public class CheckNewRequestActivity_ViewBinding implements Unbinder
{
    public CheckNewRequestActivity_ViewBinding(final CheckNewRequestActivity target, View source)
    {
        target.recyclerView = c_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtNoData = c_2.b(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
        // Back button clicks go to the activity's onClick.
        c_2.a(source, R.id.ivBack, "method 'onClick'").setOnClickListener(new b_2() {
            @Override public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}
