/*
 * Fills the NewsAdapter row holder with three TextViews and one CircleImageView found by resource
 * id. A missing view, or one of another type, fails at bind time with the field's name in the
 * error. Unbind is empty, so the fields keep their views.
 */
package com.cytetor.at.home.volunteer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetor.at.home.volunteer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    target.tvNewsTittle = Utils.findRequiredViewAsType(source, R.id.tvNewsTittle, "field 'tvNewsTittle'", TextView.class);
    target.tvNewsDescription = Utils.findRequiredViewAsType(source, R.id.tvNewsDescription, "field 'tvNewsDescription'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tvNewsTime, "field 'tvNewsTime'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
