/*
 * Copies the child views of a CurrentRequestAdapter row into the fields of its ViewHolder, finding
 * each by resource id in the inflated row view. Each lookup must find a view of the stated widget
 * type, or binding fails with a message naming the field it was filling. The unbind method does no
 * work, so every field keeps its view afterwards.
 */
package com.cytetor.at.home.volunteer.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

public class CurrentRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CurrentRequestAdapter$ViewHolder_ViewBinding(CurrentRequestAdapter.ViewHolder target,
      View source) {
    // The ids here are the same ones the history row uses, since both adapters inflate the same
    // item layout.
    target.tvRequestNo = Utils.findRequiredViewAsType(source, R.id.tvRequestNo, "field 'tvRequestNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.linearDescription = Utils.findRequiredViewAsType(source, R.id.linearDescription, "field 'linearDescription'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
