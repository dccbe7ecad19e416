/*
 * Shows one of two card lists, fixed at construction by viewType: 0 lists consulting items, and
 * any other value lists service items. The same field picks both the layout in onCreateViewHolder
 * and the branch in onBindViewHolder, so holder type and item type always agree. Selected or
 * enabled entries get a highlight color. Each card gets a click listener holding its item, and its
 * position as the view tag.
 */
package apartment.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyviza.apartment.Api.ConsultingItem;
import com.cyviza.apartment.Api.ServiceItem;
import com.cyviza.apartment.R;

import java.util.ArrayList;

import views.LayoutInflater2;

public final class ServiceAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public androidx.appcompat.app.AppCompatActivity context;
    /**
     * Must hold ConsultingItem objects when viewType is 0 and ServiceItem objects otherwise. It
     * must also be set before the list is shown, as getItemCount reads its size directly.
     */
    public ArrayList items;
    public View inflatedView;
    /**
     * Fixed for the adapter's life; it is not derived per row.
     */
    public final int viewType;

    public ServiceAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the full list size, so every item is shown in either mode.
        switch (viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                FrameLayout frameLayout = cardViewHolder.container;
                CardView cardView = cardViewHolder.card;
                Context context = this.context;
                ConsultingItem item = (ConsultingItem) this.items.get(position);
                // A selected item uses colorAccent and the dark-green circle frame. Otherwise the
                // item's own color and index are used as a color resource and a drawable resource
                // id.
                if (item.selected) {
                    cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    frameLayout.setBackgroundResource(R.drawable.frame_button_cricle_dark_green);
                } else {
                    cardView.setCardBackgroundColor(context.getResources().getColor(item.color));
                    frameLayout.setBackgroundResource(item.index);
                }
                // The check image is set on every bind whatever the selection; only the frame and
                // card colors reflect the selected state.
                cardViewHolder.image.setImageResource(R.drawable.ic_check);
                // Appending "" turns a null name into the text "null" instead of passing null to
                // setText.
                cardViewHolder.label.setText(item.getConsultingName() + "");
                View v = cardViewHolder.itemView;
                v.setTag(position);
                // Consulting cards use ActionClickListener kind 1. Service cards use
                // ClickActionListener kind 6.
                v.setOnClickListener(new ActionClickListener(this, 1, item));
                return;
            default:
                ServiceItemViewHolder serviceItemViewHolder = (ServiceItemViewHolder) holder;
                Context serviceContext = this.context;
                ServiceItem serviceItem = (ServiceItem) this.items.get(position);
                TextView textView = serviceItemViewHolder.nameText;
                View serviceView = serviceItemViewHolder.itemView;
                CardView serviceCard = serviceItemViewHolder.cardView;
                textView.setText(serviceItem.getServiceName());
                // Enabled services use green_line, and all others use their own colorRes resource.
                if (serviceItem.enabled) {
                    serviceCard.setCardBackgroundColor(serviceContext.getResources().getColor(R.color.green_line));
                } else {
                    serviceCard.setCardBackgroundColor(serviceContext.getResources().getColor(serviceItem.colorRes));
                }
                serviceView.setTag(position);
                serviceView.setOnClickListener(new ClickActionListener(this, 6, serviceItem));
                return;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // The itemType argument is ignored; the layout comes from the constructor's viewType, so
        // one adapter inflates a single layout for all rows.
        switch (this.viewType) {
            case 0:
                this.inflatedView = LayoutInflater2.inflate(parent, R.layout.view_consulting_service_item, parent, false);
                CardViewHolder cardViewHolder = new CardViewHolder(this.inflatedView);
                View v = this.inflatedView;
                cardViewHolder.label = v.findViewById(R.id.our_services_consulting_tv_name);
                cardViewHolder.card = v.findViewById(R.id.our_services_card_view_service_item);
                cardViewHolder.container = v.findViewById(R.id.view_our_service_consulting_fl_check);
                cardViewHolder.image = v.findViewById(R.id.view_our_service_consulting_img_check);
                return cardViewHolder;
            default:
                this.inflatedView = LayoutInflater2.inflate(parent, R.layout.view_home_service_item, parent, false);
                ServiceItemViewHolder serviceItemViewHolder = new ServiceItemViewHolder(this.inflatedView);
                View serviceView = this.inflatedView;
                // ServiceItemViewHolder's constructor leaves its fields null, so they are looked
                // up here before the holder is returned.
                serviceItemViewHolder.nameText = serviceView.findViewById(R.id.view_home_service_item_txt_service);
                serviceItemViewHolder.cardView = serviceView.findViewById(R.id.view_home_service_item_card_view_service);
                return serviceItemViewHolder;
        }
    }
}
