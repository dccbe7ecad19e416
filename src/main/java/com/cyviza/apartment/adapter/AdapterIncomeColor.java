/*
 * Drives the colour picker of DialogCreateIncomeSubject, drawing each ModelColor as a swatch with
 * a check image when its status is true. Tapping a swatch copies its colour string into the
 * dialog's color field, makes it the only item with status true and redraws every row, so only one
 * check stays visible. The selection lives in the shared model list, so it survives rebinding and
 * recycling.
 */
package com.cyviza.apartment.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogCreateIncomeSubject;
import com.cyviza.apartment.model.ModelColor;

import java.util.List;

public class AdapterIncomeColor extends RecyclerView.Adapter<AdapterIncomeColor.MainHolder> {
    /**
     * Keeps the view inflated most recently; each holder keeps its own views.
     */
    private View itemView;
    private List<ModelColor> modelColors;
    private DialogCreateIncomeSubject dialogFragment;

    public AdapterIncomeColor(List<ModelColor> modelColors, DialogCreateIncomeSubject dialogFragment) {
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


        // An empty colour string paints a plain black background. The row's background
        // must be a GradientDrawable for the cast, and otherwise the string must be one Color.parseColor
        // accepts, such as #RRGGBB or #AARRGGBB. Any other string throws IllegalArgumentException.
        GradientDrawable gradientDrawable = (GradientDrawable) mainHolder.view_color_rel.getBackground().mutate();
        if (modelColor.getColor().equals(""))
            gradientDrawable.setColor(Global.appContext.getResources().getColor(R.color.black));
        else {
            gradientDrawable.setColor(Color.parseColor(modelColor.getColor()));
        }


        // Status alone decides the check image, so a recycled holder takes the state of its new
        // item.
        if (modelColor.isStatus())
            mainHolder.view_color_img.setVisibility(View.VISIBLE);
        else
            mainHolder.view_color_img.setVisibility(View.GONE);


        mainHolder.view_color_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the check on the tapped row at once; notifyDataSetChanged below rebinds
                // every row from status anyway.
                mainHolder.view_color_img.setVisibility(View.VISIBLE);
                dialogFragment.color = modelColor.getColor();

                // Clears every other item's status, so exactly one item is selected whenever the
                // list is not empty, and it is the position captured when this row was bound.
                for (int i = 0; i <modelColors.size(); i++) {
                    if (i==position)
                        modelColors.get(position).setStatus(true);
                    else
                        modelColors.get(i).setStatus(false);
                }


                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the view_color layout, so viewType is not read.
        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_color, viewGroup, false);
        return new MainHolder(itemView);
    }

    /**
     * Holds the swatch container whose background is recoloured and the check image shown for the
     * selected colour.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout view_color_rel;
        protected ImageView view_color_img;

        public MainHolder(View v) {
            super(v);
            view_color_rel = v.findViewById(R.id.view_color_rel);
            view_color_img = v.findViewById(R.id.view_color_img);
        }
    }
}
