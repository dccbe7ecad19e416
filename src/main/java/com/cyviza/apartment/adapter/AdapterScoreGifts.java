/*
 * Shows a list of score-gift items in a RecyclerView. Each row is inflated from view_score_gifts
 * and its views are bound by ButterKnife in MainHolder. onBindViewHolder then fills the header
 * with the score, the body with the title, and the image from the item's URL through Glide. The
 * list passed to the constructor is used directly, so its size and order decide the rows.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelScoreGifts;

import java.util.List;

public class AdapterScoreGifts extends RecyclerView.Adapter<AdapterScoreGifts.MainHolder> {
    private List<ModelScoreGifts> modelScoreGiftses;
    private Context context;
    private View itemView;

    public AdapterScoreGifts(List<ModelScoreGifts> modelScoreGiftses, ActDashboard context) {
        this.modelScoreGiftses = modelScoreGiftses;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.modelScoreGiftses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, final int position) {
        final ModelScoreGifts modelScoreGifts = modelScoreGiftses.get(position);

        // A null or empty score shows the noName text. Otherwise the header label and the score
        // are joined by a space, so a score of "50" shows as the label followed by " 50".
        if (modelScoreGifts.getScore() == null || (modelScoreGifts.getScore()).equals("")) {
            holder.viewScoreGiftsTvHeader.setText(Global.appContext.getResources().getString(R.string.noName));
        } else {
            holder.viewScoreGiftsTvHeader.setText(Global.appContext.getResources().getString(R.string.adapter_score_gifts_header)+" "+modelScoreGifts.getScore());
        }

        // The body falls back to the same noName text when the title is null or empty.
        if (modelScoreGifts.getTitle() == null || (modelScoreGifts.getTitle()).equals("")) {
            holder.viewScoreGiftsTvBody.setText(Global.appContext.getResources().getString(R.string.noName));
        } else {
            holder.viewScoreGiftsTvBody.setText(modelScoreGifts.getTitle());
        }


        // Glide caches both original and transformed images on disk and shows no_image while
        // loading. Loading into a recycled ImageView replaces any request left over from the item
        // it showed before.
        Glide
                .with(context)
                .load(modelScoreGifts.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.no_image)
                .into(holder.viewScoreGiftsImg);

    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The field keeps only the most recently inflated row; each holder is still given its own
        // view.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_score_gifts, viewGroup, false);
        return new MainHolder(itemView);
    }

    public static class MainHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_score_gifts_cardview)
        CardView viewScoreGiftsCardview;
        @BindView(R.id.view_score_gifts_img)
        ImageView viewScoreGiftsImg;
        @BindView(R.id.view_score_gifts_tv_header)
        TextView viewScoreGiftsTvHeader;
        @BindView(R.id.view_score_gifts_tv_body)
        TextView viewScoreGiftsTvBody;

        public MainHolder(@NonNull View v) {
            super(v);
            // super(v) has already set ViewHolder.itemView to v, so ButterKnife binds the fields
            // from this row's own view.
            ButterKnife.bind(this, itemView);
        }
    }
}
