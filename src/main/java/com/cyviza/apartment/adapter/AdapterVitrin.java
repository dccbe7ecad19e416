/*
 * Shows a list of showcase entries in a RecyclerView, one view_vitrin row per entry, each with a
 * Glide-loaded image, a title, a description and a tag that appears only for entries with a tower
 * ID. The adapter keeps the list it was given by reference and reads it on every count and bind. A
 * tap hands the entry bound to that row back through the ClickOnVitrin callback passed to the
 * constructor.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyviza.apartment.Api.RetroGetVitrinData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.interfaces.ClickOnVitrin;

import java.util.ArrayList;

public class AdapterVitrin extends RecyclerView.Adapter<AdapterVitrin.ViewHolder> {
    public static int ITEM_TYPE_ONE_ITEM = 1;
    public static int ITEM_TYPE_TWO_ITEM = 2;
    /**
     * Held by reference, so any change in the list's size must be followed by a notify call before
     * RecyclerView reads getItemCount again.
     */
    private ArrayList<RetroGetVitrinData> lsVitrinData;
    private Activity context;
    private ClickOnVitrin clickOnVitrin;


    public AdapterVitrin(ArrayList<RetroGetVitrinData> lsVitrinData, Activity context, ClickOnVitrin clickOnVitrin) {
        this.lsVitrinData = lsVitrinData;
        this.context = context;
        this.clickOnVitrin = clickOnVitrin;
    }

    /**
     * Type 1 results only when the tower ID is empty and getType() is 2. A non-empty tower ID,
     * type 1 or any other type all give 2. For example, an empty tower ID with type 2 gives 1,
     * while tower ID "7" with type 2 gives 2. getTowerId must not return null, since equals is
     * called on it.
     */
    @Override
    public int getItemViewType(int position) {
        RetroGetVitrinData data = lsVitrinData.get(position);
        if (!data.getTowerId().equals("")) {
            return ITEM_TYPE_TWO_ITEM;
        } else {
            if (data.getType() == 1) {
                return ITEM_TYPE_TWO_ITEM;
            } else if (data.getType() == 2) {
                return ITEM_TYPE_ONE_ITEM;
            }
        }
        return 2;

    }

    /**
     * Every view type inflates the same view_vitrin layout and ViewHolder, so the type from
     * getItemViewType only affects how RecyclerView pools and recycles rows.
     */
    @Override
    public AdapterVitrin.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_vitrin, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterVitrin.ViewHolder holder, final int position) {
        RetroGetVitrinData data = lsVitrinData.get(position);
        // The placeholder shows no_image until the load finishes, and DiskCacheStrategy.ALL lets
        // Glide keep the loaded data on disk for later binds.
        Glide.with(holder.imgVitrin.getContext())
                .load(data.getImage())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .into(holder.imgVitrin);
        holder.tvTitle.setText(data.getTitle());
        holder.tvDescription.setText(data.getDescription());
        // Uses the same non-empty tower ID test as getItemViewType. Both branches set the
        // visibility, so a recycled row never keeps the tag from a previous entry.
        if (!data.getTowerId().equals("")) {
            holder.tvAdminAdsTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvAdminAdsTag.setVisibility(View.GONE);
        }


        // The lambda captures this bind's data object, so a tap reports the entry the row showed
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> clickOnVitrin.onClick(data));
    }

    @Override
    public int getItemCount() {
        return lsVitrinData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected ShapeableImageView imgVitrin;
        protected TextView tvTitle;
        protected TextView tvAdminAdsTag;
        protected TextView tvDescription;


        /**
         * Looks up the four child views once per inflated row, so binds only set their contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imgVitrin = (ShapeableImageView) itemView.findViewById(R.id.imgVitrin);

            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvAdminAdsTag = (TextView) itemView.findViewById(R.id.tvAdminAdsTag);


            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
        }
    }

}
