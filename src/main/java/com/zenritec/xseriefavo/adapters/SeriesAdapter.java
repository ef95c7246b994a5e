/*
 * Feeds a RecyclerView from two parallel lists that the adapter holds by reference, not by copy,
 * so a caller that adds to them and then calls notifyDataSetChanged gets the new rows. Each row is
 * inflated once per holder from item_series and rebound per position: the text from names and the
 * Fresco image from images at the same index. Taps and long presses go to the single listener
 * given at construction, with the holder's current adapter position.
 */
package com.zenritec.xseriefavo.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.xseriefavo.R;
import com.zenritec.xseriefavo.interfaces.RecyclerViewOnClickListenerHack;

import java.util.List;

/**
 * Binds one series a row, its image and its name, read from two lists at the same index; taps and
 * long presses go to the RecyclerViewOnClickListenerHack with the row's position.
 */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.MyViewHolder> {

    /**
     * Shared with the caller; the row count and every row's text come from this list.
     */
    private List<String> names;
    /**
     * Must hold at least as many entries as names, since binding reads the same index from both.
     */
    private List<String> images;
    private RecyclerViewOnClickListenerHack mRecyclerViewOnClickListenerHack;

    public SeriesAdapter(List<String> names, List<String> images, RecyclerViewOnClickListenerHack listener) {
        this.names = names;
        this.images = images;
        this.mRecyclerViewOnClickListenerHack = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params from item_series apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(names.get(position));
        // Uri.parse does not check the string; Fresco is left to fetch whatever address it names.
        holder.ivImage.setImageURI(Uri.parse(images.get(position)));
    }

    @Override
    public int getItemCount() {
        // Only names is counted, so if images is shorter, binding the extra rows throws
        // IndexOutOfBoundsException.
        return names.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView tvName;
        public SimpleDraweeView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            // The whole row, not only the text or image, answers taps and long presses.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition tracks moves since binding and is RecyclerView.NO_POSITION (-1)
            // while a layout is pending; the listener gets the value as is.
            mRecyclerViewOnClickListenerHack.onClickListener(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            mRecyclerViewOnClickListenerHack.onLongPressClickListener(v, getAdapterPosition());
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick.
            return true;
        }
    }
}
