/*
 * Shows a list of AddressInfo entries in a RecyclerView, reusing the item layout of the
 * current-request list. Each row's five text views take the entry's name, phone, street, city and
 * country in that order. As a result, view names do not match their data: tvRequestNo shows the
 * name and tvName shows the phone. Rows get no click handling.
 */
package com.cytetor.at.home.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.model.AddressInfo;

import com.cytetor.at.home.volunteer.R;

import java.util.ArrayList;

/**
 * Display list of all history
 */
public class HistoryAdapter extends RecyclerView.Adapter {

    public ArrayList<AddressInfo> historyItems = new ArrayList<AddressInfo>();

    /**
     * The activity argument is not stored; only the list is kept, by reference, so later changes
     * to it show up after the adapter is notified.
     */
    public HistoryAdapter(Activity activity, ArrayList<AddressInfo> historyList) {
        historyItems = historyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myViewHolder = (ViewHolder) holder;

        // RecyclerView passes a position from 0 to getItemCount() - 1, so these get calls stay in
        // range as long as the list changes only together with adapter notifications.
        myViewHolder.tvRequestNo.setText(historyItems.get(position).name);
        myViewHolder.tvName.setText(historyItems.get(position).phone);
        myViewHolder.tvContact.setText(historyItems.get(position).street);
        myViewHolder.tvAddress.setText(historyItems.get(position).city);
        myViewHolder.tvDescription.setText(historyItems.get(position).country);
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRequestNo;

        public TextView tvName;

        public TextView tvContact;

        public TextView tvAddress;

        public TextView tvDescription;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
