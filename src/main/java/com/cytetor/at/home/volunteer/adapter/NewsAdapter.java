/*
 * Shows RequestBean items as news cards in a RecyclerView. The title view gets requestId, the body
 * gets address, the time gets status, and the image is loaded from description through Glide with
 * a placeholder. Rows come from the news item layout and their holders are filled by ButterKnife.
 * Each bound row gets a NewsClickListener carrying this adapter and its position.
 */
package com.cytetor.at.home.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.adapter.click.NewsClickListener;
import app.model.RequestBean;

import com.cytetor.at.home.volunteer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {

    public ArrayList<RequestBean> newsItems = new ArrayList<RequestBean>();
    public Activity activity;

    /**
     * The activity is kept for Glide, which ties each image load to that activity's lifecycle; the
     * list is kept by reference.
     */
    public NewsAdapter(Activity activity, ArrayList<RequestBean> newsList) {
        this.activity = activity;
        newsItems = newsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myViewHolder = (ViewHolder) holder;

        myViewHolder.tvNewsTittle.setText(newsItems.get(position).requestId);
        myViewHolder.tvNewsDescription.setText(newsItems.get(position).address);
        myViewHolder.tvNewsTime.setText(newsItems.get(position).status);
        // Loading into the same view again cancels Glide's earlier request for it, so a recycled
        // row does not end up with the previous item's image; the placeholder shows until the new
        // one arrives.
        Glide.with(activity).load(newsItems.get(position).description).placeholder(R.drawable.placeholder).into(myViewHolder.ivNews);

        myViewHolder.itemView.setOnClickListener(new NewsClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNewsTittle;

        public TextView tvNewsDescription;

        public TextView tvNewsTime;

        public CircleImageView ivNews;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
