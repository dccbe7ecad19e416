/*
 * Binds SuitItem rows in a RecyclerView: onCreateViewHolder inflates view_suit into a
 * SuitViewHolder, and onBindViewHolder writes the name, floor, size, parking and resident counts.
 * The hideButtons flag given at construction switches every row between a selectable form, with a
 * tappable card, arrow and divider, and an editing form with update and delete controls. Each
 * click goes to a RowClickListener that carries this adapter, the item and an action code.
 */
package apartment.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import views.LayoutInflater2;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.AddSuiteFragment2;
import app.ui.SuiteListFragment;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import model.SuitItem;

import java.util.ArrayList;
import java.util.List;

public final class SuitAdapter extends Adapter {
    public final List suits;
    public final Context context;
    public final String label;
    public String filter;
    public boolean hideButtons;
    public final SuiteListFragment listener;

    public final Activity activity;

    /**
     * filter and hideButtons get defaults first and are then overwritten with the arguments. The
     * list reference is kept as given, so getItemCount follows later changes to it.
     */
    public SuitAdapter(final ArrayList suits, final AppCompatActivity context, final String label,
                       final String filter, final boolean hideButtons, final SuiteListFragment listener, final AppCompatActivity activity) {
        this.filter = "";
        this.hideButtons = false;
        new AddSuiteFragment2();
        this.suits = suits;
        this.context = context;
        this.label = label;
        this.filter = filter;
        this.hideButtons = hideButtons;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.suits.size();
    }

    /**
     * item.name, personCount and parkingCount must be non-null because equals is called on them;
     * an empty value shows noName or unknown. A null floor shows unknown, otherwise the floor
     * label, a space and the value.
     */
    @Override
    public final void onBindViewHolder(final ViewHolder baseHolder, final int pos) {
        final SuitViewHolder holder = (SuitViewHolder) baseHolder;
        View cardView = holder.reportButton;
        SuitItem item = (SuitItem) this.suits.get(pos);
        String label = item.name.equals("") ? Global.appContext.getResources().getString(R.string.noName) : item.name;
        final String floor = item.floor == null ? Global.appContext.getResources().getString(R.string.unknown) :
                Global.appContext.getResources().getString(R.string.adapter_suit_floor) + " " + item.floor;
        // area holds the person count text and imageView the parking count text; each feeds its
        // label line below.
        String area = item.personCount.equals("") ? Global.appContext.getResources().getString(R.string.unknown) : item.personCount;
        String imageView = item.parkingCount.equals("") ? Global.appContext.getResources().getString(R.string.unknown) : item.parkingCount;
        if (this.hideButtons) {
            holder.reportButton.setVisibility(View.GONE);
        }

        TextView imgDelete = holder.sizeText;
        ImageView tt2 = holder.arrowImage;
        View txtSize = holder.lineLayout;
        View view0 = holder.operationLayout;
        // The size label is joined to item.area with no space between them, followed by a space
        // and the area unit string.
        imgDelete.setText(Global.appContext.getResources().getString(R.string.adapter_suit_size) + item.area +
                " " + Global.appContext.getResources().getString(R.string.adapter_suit_area));
        holder.floorText.setText(floor);
        holder.logoText.setText(label);
        holder.parkingText.setText(Global.appContext.getResources().getString(R.string.adapter_suit_parking_count) + " " + imageView);
        holder.residentsText.setText(Global.appContext.getResources().getString(R.string.adapter_suit_persion_count) + " " + area);
        // Selectable form: the whole card gets code 0, the operation bar is hidden, and the
        // divider and arrow are shown. Editing form: these three visibilities are reversed and no
        // card listener is set.
        if (this.hideButtons) {
            holder.cardView.setOnClickListener(new RowClickListener(this, item, 0));
            view0.setVisibility(View.GONE);
            txtSize.setVisibility(View.VISIBLE);
            tt2.setVisibility(View.VISIBLE);
        } else {
            view0.setVisibility(View.VISIBLE);
            txtSize.setVisibility(View.GONE);
            tt2.setVisibility(View.GONE);
        }

        // Update, delete and report get codes 1, 2 and 3 on every bind, even in selectable form
        // where their bar or button is hidden.
        holder.updateImage.setOnClickListener(new RowClickListener(this, item, 1));
        holder.deleteImage.setOnClickListener(new RowClickListener(this, item, 2));
        cardView.setOnClickListener(new RowClickListener(this, item, 3));
    }

    /**
     * Looks up each widget once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater2.inflate(parent, R.layout.view_suit, parent, false);
        SuitViewHolder holder = new SuitViewHolder(itemView);
        holder.operationLayout = (LinearLayout) itemView.findViewById(R.id.user_suit_list_lin_operation);
        holder.lineLayout = (LinearLayout) itemView.findViewById(R.id.user_suit_list_lin_line);
        holder.arrowImage = (ImageView) itemView.findViewById(R.id.user_suit_list_img_arrow);
        holder.updateImage = (ImageView) itemView.findViewById(R.id.user_suit_list_img_update2);
        holder.deleteImage = (ImageView) itemView.findViewById(R.id.user_suit_list_img_delete);
        holder.sizeText = (TextView) itemView.findViewById(R.id.suit_list_tv_size);
        holder.residentsText = (TextView) itemView.findViewById(R.id.suit_list_tv_sakenin);
        holder.parkingText = (TextView) itemView.findViewById(R.id.suit_list_tv_parking);
        holder.logoText = (TextView) itemView.findViewById(R.id.user_suit_list_tv_logo);
        holder.floorText = (TextView) itemView.findViewById(R.id.user_suit_list_tv_floor);
        holder.cardView = (CardView) itemView.findViewById(R.id.cardview_suit);
        holder.reportButton = (AppCompatButton) itemView.findViewById(R.id.user_suite_list_btn_report);
        return holder;
    }
}
