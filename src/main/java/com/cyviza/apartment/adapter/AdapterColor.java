/*
 * Shows a list of colour swatches and lets the user pick one for the dialog fragment. Each row's
 * background drawable is tinted with the entry's colour string through Color.parseColor, or
 * painted black when the string is empty. A tap copies that colour into the dialog fragment's
 * public color field. It then marks only the tapped entry's status true and redraws every row. The
 * status flags on the shared model list are the only selection state, and the tick image is shown
 * or hidden from them on each bind.
 */
package com.cyviza.apartment.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentCreateOrUodateSubject;
import com.cyviza.apartment.model.ModelColor;

import java.util.List;

public class AdapterColor extends RecyclerView.Adapter<AdapterColor.MainHolder> {

    private View itemView;

    private List<ModelColor> modelColors;
    private DialogFragmentCreateOrUodateSubject dialogFragment;


    public AdapterColor(List<ModelColor> modelColors, DialogFragmentCreateOrUodateSubject dialogFragment) {
        this.modelColors = modelColors;
        this.dialogFragment = dialogFragment;
    }


    @Override
    public int getItemCount() {
        return modelColors.size();
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {

        final ModelColor modelColor = modelColors.get(position);

        // An empty colour string replaces the row background with plain black instead of the
        // tinted drawable.
        if (modelColor.getColor().equals("")) {
            mainHolder.view_color_rel.setBackgroundColor(Global.appContext.getResources().getColor(R.color.black));
        } else {
            // Puts the original drawable back, because a holder recycled from an empty-colour row
            // still has the plain black background.
            mainHolder.view_color_rel.setBackground(mainHolder.view_color_bg);
            // mutate() gives this row its own drawable state, so setting its colour does not also
            // recolour other rows that share the same background resource.
            GradientDrawable drawable = (GradientDrawable) mainHolder.view_color_bg.mutate();
            drawable.setColor(Color.parseColor(modelColor.getColor()));
        }

        // Visibility is set in both branches so a recycled holder never keeps the tick from an
        // earlier entry.
        if (modelColor.isStatus()) {
            mainHolder.view_color_img.setVisibility(View.VISIBLE);
        } else {
            mainHolder.view_color_img.setVisibility(View.GONE);
        }


        mainHolder.view_color_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mainHolder.view_color_img.setVisibility(View.VISIBLE);

                // The dialog fragment reads its color field as the chosen value, so this
                // assignment is what records the choice outside the adapter.
                dialogFragment.color = modelColor.getColor();

                // Leaves exactly one selected entry: with three swatches and a tap on index 1,
                // statuses become false, true, false.
                for (int i = 0; i < modelColors.size(); i++) {
                    if (i == position) {
                        modelColors.get(position).setStatus(true);
                    } else {
                        modelColors.get(i).setStatus(false);
                    }
                }

                notifyDataSetChanged();
            }
        });

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_color, viewGroup, false);


        return new MainHolder(itemView);
    }

    public static class MainHolder extends RecyclerView.ViewHolder {

        protected ImageView view_color_img;
        protected RelativeLayout view_color_rel;
        protected Drawable view_color_bg;

        public MainHolder(View v) {
            super(v);
            //findViews
            this.view_color_rel = (RelativeLayout) v.findViewById(R.id.view_color_rel);
            this.view_color_img = (ImageView) v.findViewById(R.id.view_color_img);
            // Captured once from the inflated layout, before any bind can replace the background
            // with a plain colour.
            this.view_color_bg = this.view_color_rel.getBackground();

        }
    }

}
