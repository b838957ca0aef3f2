/*
 * Feeds a RecyclerView with RequestBean rows, each inflated from the history item layout and
 * filled with views by ButterKnife when its holder is built. Binding a row copies the request's
 * id, name, contact and address into its text views. A flag given at construction either hides the
 * description block or shows a status label with a pending text for status "0" only. Each bound
 * row gets a RequestClickListener made from this adapter and the row's position.
 */
package com.cytetor.at.home.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.click.RequestClickListener;
import app.callback.ItemClickListener;
import app.model.RequestBean;

import com.cytetor.at.home.volunteer.R;

import java.util.ArrayList;

/**
 * Displays the list of current requests.
 */
public class CurrentRequestAdapter extends RecyclerView.Adapter {

    public ItemClickListener listener;
    public ArrayList<RequestBean> requests = new ArrayList<RequestBean>();
    public Activity activity;
    public boolean hideDescription;

    /**
     * The list is kept by reference and replaces the empty default, so a null list makes
     * getItemCount throw, and later edits by the caller appear only once the adapter is notified.
     */
    public CurrentRequestAdapter(Activity activity, ItemClickListener listener, ArrayList<RequestBean> requests, boolean hideDescription) {
        this.activity = activity;
        this.requests = requests;
        this.listener = listener;
        this.hideDescription = hideDescription;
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

        myViewHolder.tvRequestNo.setText(requests.get(position).requestId);
        myViewHolder.tvName.setText(requests.get(position).name);
        myViewHolder.tvContact.setText(requests.get(position).contact);
        myViewHolder.tvAddress.setText(requests.get(position).address);
        // GONE takes the block out of the layout, so the row shrinks instead of keeping blank
        // space.
        if(hideDescription)
            myViewHolder.linearDescription.setVisibility(View.GONE);
        else{
            myViewHolder.txtDescription.setText(activity.getResources().getString(R.string.status));
            // Only status "0" shows a status text; other statuses clear what a recycled holder
            // showed before, and a null status throws here.
            if (requests.get(position).status.equals("0"))
            {
                myViewHolder.tvDescription.setText(activity.getResources().getString(R.string.pending_for_approval));
                myViewHolder.tvDescription.setTextColor(activity.getResources().getColor(R.color.light_red));
            }
            else
            {
                myViewHolder.tvDescription.setText("");
            }
        }


        // A new listener replaces the holder's previous one on every bind and carries this adapter
        // and the position the row was bound at.
        myViewHolder.itemView.setOnClickListener(new RequestClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * ViewHolder is an inner, non-static class, so every holder keeps a reference to the adapter
     * that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRequestNo;

        public TextView tvName;

        public TextView tvContact;

        public TextView tvAddress;

        public LinearLayout linearDescription;

        public TextView txtDescription;

        public TextView tvDescription;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife fills the seven public view fields from v here, which must happen before
            // onBindViewHolder writes to them.
            ButterKnife.bind(this, v);

        }
    }
}
