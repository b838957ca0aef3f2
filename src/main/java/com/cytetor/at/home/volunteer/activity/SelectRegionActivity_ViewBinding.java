/*
 * Connects SelectRegionActivity to its layout. It looks up the back icon, the start button and the
 * three spinners in the given view and stores them in the activity's fields. Clicks on the icon
 * and the button both go to onViewClicked, which tells them apart by id.
 */
package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

public class SelectRegionActivity_ViewBinding implements Unbinder {
    public SelectRegionActivity_ViewBinding(SelectRegionActivity selectRegionActivity, View view) {
        // ButterKnife uses this description string in the error it raises when the view is missing
        // from the layout.
        View backView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        selectRegionActivity.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The debouncing listener ignores rapid repeated clicks, so a double tap on the start
        // button does not post two updates.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                selectRegionActivity.onViewClicked(view);
            }
        });
        selectRegionActivity.spinnerCity = Utils.findRequiredViewAsType(view, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
        selectRegionActivity.spinnerCountry = Utils.findRequiredViewAsType(view, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
        selectRegionActivity.spinnerNeigerHood = Utils.findRequiredViewAsType(view, R.id.spinnerNeigerHood, "field 'spinnerNeigerHood'", Spinner.class);
        Utils.findRequiredView(view, R.id.txtLetsStart, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                selectRegionActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
