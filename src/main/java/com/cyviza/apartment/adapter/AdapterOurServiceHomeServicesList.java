/*
 * Lists home services as colored cards with single selection. The selection scheme matches the
 * consulting adapter. A tap replaces the contents of Global.modelRetroGetCityServicesData with the
 * tapped item. It marks only that item's position as selected in the bound list, then rebinds
 * every row so the chosen card turns green.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetCityServicesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.List;

public class AdapterOurServiceHomeServicesList extends RecyclerView.Adapter<AdapterOurServiceHomeServicesList.MainHolder> {

    private Context context;
    /**
     * The caller's list is shared by reference, and selection flags are set on its elements in
     * place.
     */
    private List<RetroGetCityServicesData> retroGetCityServicesDataList;
    private View view;

    public AdapterOurServiceHomeServicesList(Context context, List<RetroGetCityServicesData> retroGetCityServicesDataList) {
        this.context = context;
        this.retroGetCityServicesDataList = retroGetCityServicesDataList;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_service_item, parent, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder holder, final int position) {
        // The item is captured here, so the click handler stores exactly the object bound to this
        // row.
        final RetroGetCityServicesData mServices = retroGetCityServicesDataList.get(position);


        holder.view_home_service_item_txt_service.setText(mServices.getServiceName());

        // A selected card is green_line. Any other card uses the item's getColor(), which must be
        // a color resource id.
        if (mServices.isSelected() == true) {
            holder.view_home_service_item_card_view_service.setCardBackgroundColor(context.getResources().getColor(R.color.green_line));
        } else {
            holder.view_home_service_item_card_view_service.setCardBackgroundColor(context.getResources().getColor(mServices.getColor()));
        }

        // The tag carries the bind-time position for the click handler below.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the shared list first means it holds just the tapped service
                // afterwards.
                if (Global.modelRetroGetCityServicesData.size() > 0) {
                    Global.modelRetroGetCityServicesData.clear();
                }
                Global.modelRetroGetCityServicesData.add(mServices);


                int mytag = (int) v.getTag();
                // Only the index equal to the tag stays true. Tapping row 2 of four sets the flags
                // to false, false, true, false.
                for (int i = 0; i < retroGetCityServicesDataList.size(); i++) {
                    retroGetCityServicesDataList.get(i).setSelected(i == mytag);
                }
                // Every row is rebound so the old selection loses its green color.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return retroGetCityServicesDataList.size();
    }


    public class MainHolder extends RecyclerView.ViewHolder {

        private TextView view_home_service_item_txt_service;
        private CardView view_home_service_item_card_view_service;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            view_home_service_item_txt_service = itemView.findViewById(R.id.view_home_service_item_txt_service);
            view_home_service_item_card_view_service = itemView.findViewById(R.id.view_home_service_item_card_view_service);

        }
    }
}
