/*
 * Lists commercial box items in a RecyclerView, with one inflated view_commercial_box row per list
 * entry. Each row shows only the entry's title. The row count and contents come straight from the
 * list passed in, which the adapter reads but never changes.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetCommercialBox;
import com.cyviza.apartment.R;

import java.util.List;

public class AdapterComercialBox extends RecyclerView.Adapter<AdapterComercialBox.MainHolder> {


    private List<RetroGetCommercialBox> retroGetCommercialBoxes;
    private Context context;


    /**
     * The Activity is kept only as a Context.
     */
    public AdapterComercialBox(List<RetroGetCommercialBox> retroGetCommercialBoxes, Activity context) {
        this.retroGetCommercialBoxes = retroGetCommercialBoxes;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return retroGetCommercialBoxes.size();
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds the row to
        // the parent.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_commercial_box, viewGroup, false);


        return new MainHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, int position) {

        final RetroGetCommercialBox retroGetCommercialBox = retroGetCommercialBoxes.get(position);

        // The title is the only field of the entry that is bound.
        mainHolder.view_title_text.setText(retroGetCommercialBox.getTitle());


    }


    public static class MainHolder extends RecyclerView.ViewHolder {

        protected TextView view_title_text;

        protected RelativeLayout main_bg;


        public MainHolder(View v) {
            super(v);

            this.view_title_text = (TextView) v.findViewById(R.id.view_commercial_txt_title);

            // The rel_bg container is looked up and held in the holder, but the bind step here
            // never touches it.
            this.main_bg = (RelativeLayout) v.findViewById(R.id.rel_bg);
        }
    }
}
