/*
 * Shows ModelAds items as RecyclerView rows, each sized to a fifth of the screen height, with a
 * Glide-loaded image and a title in the app typeface. Taps go to the OnItemClickListener given to
 * setListener, which each ViewHolder captures once when onCreateViewHolder builds it.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelAds;

import java.util.List;

public class AdapterAds extends RecyclerView.Adapter<AdapterAds.ViewHolder>{

    private final List<ModelAds> dataList;
    private final Context context;
    /**
     * Read only in onCreateViewHolder, so it must be set before the list creates its holders.
     * Holders built earlier keep the listener they were given, which may be null.
     */
    private OnItemClickListener mListener; // item click listener

    // Interface for item click listener
    public interface OnItemClickListener {
        /**
         * Receives the holder's adapter position, which is never NO_POSITION.
         */
        void onItemClick(int position);
    }

    // Setter for item click listener
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public AdapterAds(List<ModelAds> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_ads, viewGroup, false);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ModelAds ads = dataList.get(i);

        // The row height is derived from the full screen height, not from the parent: a
        // 2000-pixel-high screen gives 0.2 × 2000 = 400 pixels. The height is written into the
        // existing layout params of the row view.
        int displayMetrics = context.getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();

        params.height = (int)((double) displayMetrics *0.2);

        // Loads the element at index 1, not index 0, so each ad's image list needs at least two
        // entries or get throws IndexOutOfBoundsException. Both listener callbacks return false,
        // so Glide still applies its own default handling of the failure or the loaded image.
        Glide.with(context).load(ads.getImageUrlList().get(1))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.no_image)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                })
                .into((viewHolder.iv_ads));

        viewHolder.tv_ads_title.setTypeface(Global.appTypeface);
        viewHolder.tv_ads_title.setText(ads.getTitle());
        // Type 1 caps the title at 200 pixels. Other types remove the cap, so a recycled holder
        // does not keep it.
        if(ads.getAdType() == 1){
            // The cap is 200 pixels, not density-independent units, so its visible width varies
            // with screen density.
            viewHolder.tv_ads_title.setMaxWidth(200);
        } else {
            viewHolder.tv_ads_title.setMaxWidth(Integer.MAX_VALUE);
        }
    }




    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView iv_ads;
        protected TextView tv_ads_title;



        public ViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            tv_ads_title = (TextView) view.findViewById(R.id.tv_ads_title);
            iv_ads = (ImageView) view.findViewById(R.id.iv_ads);

            // getAdapterPosition returns NO_POSITION when the item has been removed or its
            // position is not yet known after a data change, and such taps are dropped.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });

        }

    }
}
