/*
 * Lists tutorial videos in a RecyclerView, showing a title, a description and a formatted duration
 * in each row. Binding is handed to the holder's bind method, which also attaches a click
 * listener. That listener passes the row's RetroVideosData to the OnItemClickListener given at
 * construction, so the caller decides what a tap does.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroVideosData;
import com.cyviza.apartment.R;

import java.util.List;

public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.MainHolder> {

    private List<RetroVideosData> retroVideosDataList;
    /**
     * Used only to read the duration format string while binding.
     */
    private Context context;
    /**
     * One listener shared by every row; it receives the item that was tapped.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(RetroVideosData video);
    }

    public AdapterVideo(List<RetroVideosData> retroVideosDataList, Activity context, OnItemClickListener listener) {
        this.retroVideosDataList = retroVideosDataList;
        this.context = context;
        this.listener = listener;

    }


    @Override
    public int getItemCount() {
        return retroVideosDataList.size();
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tutorial, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainHolder holder, final int position) {
        RetroVideosData item = retroVideosDataList.get(position);
        holder.bind(context, item, listener);
    }

    public static class MainHolder extends RecyclerView.ViewHolder {
        protected TextView view_video_title, view_video_des, view_video_time;

        public MainHolder(View v) {
            super(v);
            view_video_title = v.findViewById(R.id.txt_video_title);
            view_video_des = v.findViewById(R.id.txt_video_description);
            view_video_time = v.findViewById(R.id.txt_video_time);
        }

        /**
         * Runs on every bind, so a recycled holder's click listener is replaced and reports the
         * item currently shown. The time value goes in as the argument of the
         * adapter_video_tutorial_time format string, e.g. a template with one placeholder receives
         * item.getTime() there.
         */
        public void bind(Context context, RetroVideosData item, OnItemClickListener listener) {
            view_video_title.setText(item.getTitle());
            view_video_des.setText(item.getDescription());
            view_video_time.setText(String.format(context.getString(R.string.adapter_video_tutorial_time), item.getTime()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

}
