package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.cytetor.at.home.volunteer.R;

/**
 * Wires the activity's views: back icon and start button both call onViewClicked, and the three
 * spinners are assigned to its fields.
 */
public class SelectRegionActivity_ViewBinding implements Unbinder {
    public SelectRegionActivity_ViewBinding(SelectRegionActivity selectRegionActivity, View view) {
        // The back view is looked up once and reused for both the field and its click listener.
        View backView = c_2.a(view, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        selectRegionActivity.ivBack = c_2.a(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        backView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                selectRegionActivity.onViewClicked(view);
            }
        });
        selectRegionActivity.spinnerCity = c_2.b(view, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
        selectRegionActivity.spinnerCountry = c_2.b(view, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
        selectRegionActivity.spinnerNeigerHood = c_2.b(view, R.id.spinnerNeigerHood, "field 'spinnerNeigerHood'", Spinner.class);
        c_2.a(view, R.id.txtLetsStart, "method 'onViewClicked'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                selectRegionActivity.onViewClicked(view);
            }
        });
    }
}
