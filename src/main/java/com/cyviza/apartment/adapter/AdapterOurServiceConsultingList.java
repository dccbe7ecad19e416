/*
 * Shows consulting services as selectable cards and records the one the user taps. The caller's
 * list is bound in place, and each bind colors the card from the item's selected flag. A tap puts
 * the tapped item into the shared list Global.modelRetroGetConsultingServicesData as its only
 * element. It then sets the selected flag on that item alone and redraws every row, so exactly one
 * card looks chosen after a tap.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetConsultingServicesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.List;

public class AdapterOurServiceConsultingList extends RecyclerView.Adapter<AdapterOurServiceConsultingList.MainHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference; the click handler writes selection flags straight
     * onto its elements.
     */
    private List<RetroGetConsultingServicesData> retroGetConsultingServicesData;
    /**
     * Holds the most recently inflated row; this class never reads it again.
     */
    private View view;

    public AdapterOurServiceConsultingList(Context context, List<RetroGetConsultingServicesData> retroGetConsultingServicesData1) {
        this.context = context;
        retroGetConsultingServicesData = retroGetConsultingServicesData1;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_consulting_service_item, parent, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder holder, final int position) {

        final RetroGetConsultingServicesData data = retroGetConsultingServicesData.get(position);


        // A selected row uses the accent color and a dark green circle. Other rows take their
        // color and circle from the item, so getCardColor() and getCircleDrawable() must return
        // valid resource ids.
        if (data.isSelected()) {
            holder.our_services_card_view_service_item.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.view_our_service_consulting_fl_check.setBackgroundResource(R.drawable.frame_button_cricle_dark_green);
        } else {
            holder.our_services_card_view_service_item.setCardBackgroundColor(context.getResources().getColor(data.getCardColor()));
            holder.view_our_service_consulting_fl_check.setBackgroundResource(data.getCircleDrawable());
        }
        // Every row gets the check icon; only the circle behind it tells selected and unselected
        // rows apart.
        holder.view_our_service_consulting_img_check.setImageResource(R.drawable.ic_check);

        // Concatenating with "" shows the text "null" when the name is null, instead of passing
        // null to setText.
        holder.our_services_consulting_tv_name.setText("" + data.getConsultingName());


        // The row's position at bind time is saved as the tag so the click handler can read it
        // back.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {

            // Clearing before the add leaves the tapped item as the only element of the shared
            // list.
            if (Global.modelRetroGetConsultingServicesData.size() > 0) {
                Global.modelRetroGetConsultingServicesData.clear();
            }
            Global.modelRetroGetConsultingServicesData.add(data);

            int myTag = (int) view.getTag();

            // The selection is exclusive. With three items and row 1 tapped (myTag = 1), the flags
            // become false, true, false.
            for (int i = 0; i < retroGetConsultingServicesData.size(); i++) {
                retroGetConsultingServicesData.get(i).setSelected(i == myTag);
            }
            // A full refresh is needed because the previously selected row must be redrawn in its
            // unselected color as well.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return retroGetConsultingServicesData.size();
    }


    public class MainHolder extends RecyclerView.ViewHolder {

        TextView our_services_consulting_tv_name;
        CardView our_services_card_view_service_item;
        FrameLayout view_our_service_consulting_fl_check;
        ImageView view_our_service_consulting_img_check;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            our_services_consulting_tv_name = itemView.findViewById(R.id.our_services_consulting_tv_name);
            our_services_card_view_service_item = itemView.findViewById(R.id.our_services_card_view_service_item);
            view_our_service_consulting_fl_check = itemView.findViewById(R.id.view_our_service_consulting_fl_check);
            view_our_service_consulting_img_check = itemView.findViewById(R.id.view_our_service_consulting_img_check);

        }
    }
}
