/*
 * RecyclerView adapter with two row types, chosen by the constructor's kind. Kind 0 shows
 * TowerItem cards from view_tower with update, delete and open listeners. Any other kind shows
 * DialogItem rows from view_spinner_add_del with a color strip and delete, edit and select actions
 * handled by RowActionListener. Callers set data, activity and, for the second kind, presenter,
 * listener and countText directly before the list is shown. title, googleMaps, host and countText
 * also serve as scratch values rewritten while binding or creating rows.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import model.DialogItem;
import model.TowerItem;
import text.ChargeTextBuilder;
import views.LayoutInflater2;

public final class TowerListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Raw item list: TowerItem elements for kind 0, DialogItem otherwise; it must be set before
     * the adapter is attached, since getItemCount reads its size.
     */
    public ArrayList data;
    public int status;
    public String message;
    /**
     * Rewritten with each tower's title during kind-0 binds; RowActionListener reads it as the
     * facility type.
     */
    public String title;
    public String googleMaps;
    public int state;
    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Holds the address text during kind-0 binds; for other kinds, each onCreateViewHolder
     * replaces it with a new loading Dialog.
     */
    public Object host;
    /**
     * Suite count text during kind-0 binds; for other kinds it must hold the SubjectListDialog
     * that RowActionListener dismisses.
     */
    public Object countText;
    /**
     * presenter is cast to AddExpenseFragment and listener to SubjectListDialog by
     * RowActionListener.
     */
    public Object presenter;
    public Object listener;
    public final int kind;

    public TowerListAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // Both branches return data.size(), so a null list throws NullPointerException.
        switch (kind) {
            case 0:

                return data.size();
            default:
                return data.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder data1, int position) {
        switch (kind) {
            case 0:

                final CardImageViewHolder holder = (CardImageViewHolder) data1;
                // Kind 0 requires the activity to be an ActUserSuiteList; any other activity fails
                // this cast.
                androidx.appcompat.app.AppCompatActivity activity = (ActUserSuiteList) this.activity;
                final TowerItem item = (TowerItem) this.data.get(position);

                // name, code, address and suiteCount are compared with equals, so none may be
                // null. Empty values fall back: name and code to noName, address to "", and the
                // suite count to the unknown text.
                if (item.name.equals("")) {
                    title = activity.getResources().getString(R.string.noName);
                } else {
                    title = Global.addTowerTitle(item.name);
                }
                if (item.code.equals("")) {
                    googleMaps = activity.getResources().getString(R.string.noName);
                } else {
                    googleMaps = item.code;
                }
                if (item.address.equals("")) {
                    host = "";
                } else {
                    host = item.address;
                }
                if (item.suiteCount.equals("")) {
                    countText = activity.getResources().getString(R.string.unknown);
                } else {
                    countText = item.suiteCount;
                }

                holder.valueView.setText(title);
                holder.dateView.setText((String) host);
                // Each label prefix is a resource string followed by a space, and the value is
                // shown after it through showAppended.
                HelperView.showAppended(new StringBuilder().append(Global.appContext
                        .getResources().getString(R.string.adapter_count_suite)).append(" "),
                        (String) countText, holder.subtitleView);
                HelperView.showAppended(new StringBuilder().append(Global.appContext.getResources().getString(R.string.adapter_tower_code_title)).append(" ")
                        , googleMaps, holder.titleView);

                // The update image gets action 0, the delete image action 1, and the card gets
                // ClickActionListener code 8 with the item.
                holder.leftImageView.setOnClickListener(new TowerActionListener(this, position, 0));
                holder.rightImageView.setOnClickListener(new TowerActionListener(this, position, 1));
                holder.cardView.setOnClickListener(new ClickActionListener(this,
                        8, item));

                break;
            default:

                itemHolder viewHolder = (itemHolder) data1;
                final TextView textView = viewHolder.title;
                final View layout = viewHolder.status;
                final ImageView imageView = viewHolder.delete;
                final ImageView imageView1 = viewHolder.edit;
                androidx.appcompat.app.AppCompatActivity activity1 = this.activity;
                final DialogItem item2 = (DialogItem) data.get(position);
                final String name = item2.name;
                // Turns the stored hex into a color string, for example "FF5722" to "#FF5722";
                // Color.parseColor accepts only #RRGGBB or #AARRGGBB, and other strings throw
                // IllegalArgumentException.
                final String id = ChargeTextBuilder.withPrefix("#", item2.colorHex);
                String extraIcon = item2.extraIcon;


                // Without extraIcon, the edit and delete icons are INVISIBLE rather than GONE, so
                // they still take up their space and the row keeps its layout.
                if (extraIcon == null || extraIcon.equals("")) {
                    imageView.setVisibility(View.INVISIBLE);
                    imageView1.setVisibility(View.INVISIBLE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.VISIBLE);
                }

                if (name == null || name.equals("")) {
                    HelperView.setText(activity1, R.string.noName, textView);
                } else {
                    textView.setText(name);
                }
                // An empty result falls back to the colorAccent color for the strip.
                if (id == null || id.equals("")) {
                    layout.setBackgroundColor(activity1
                            .getResources().getColor(R.color.colorAccent));
                } else {
                    layout.setBackgroundColor(Color.parseColor(id));
                }

                // Delete opens the confirmation dialog (action 0), edit opens CreateExpenseDialog
                // (action 1), and tapping the row applies the item to the fragment (action 2).
                imageView.setOnClickListener(new RowActionListener(this, item2, 0));
                imageView1.setOnClickListener(new RowActionListener(this, item2, 1));
                viewHolder.cardHeaderStatus.setOnClickListener(new RowActionListener(this, item2, 2));


                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:

                View v = LayoutInflater2.inflate(parent, R.layout.view_tower, parent, false);
                final CardImageViewHolder holder = new CardImageViewHolder(v);
                holder.valueView = (TextView) v.findViewById(R.id.view_tower_tv_logo);
                holder.titleView = (TextView) v.findViewById(R.id.view_tower_tv_tower_id);
                holder.subtitleView = (TextView) v.findViewById(R.id.view_tower_tv_suite_count);
                holder.dateView = (TextView) v.findViewById(R.id.view_tower_tv_address);
                holder.leftImageView = (ImageView) v.findViewById(R.id.view_tower_img_update);
                holder.rightImageView = (ImageView) v.findViewById(R.id.view_tower_img_delete);
                holder.cardView = (CardView) v.findViewById(R.id.cardview_tower);

                return holder;
            default:

                View view = LayoutInflater2.inflate(parent, R.layout.view_spinner_add_del, parent, false);
                // A new loading Dialog is built for each created row and overwrites the previous
                // one, so host holds only the most recent.
                host = new Dialog(activity);
                ((Dialog) host).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) host).setCancelable(false);
                ((Dialog) host).setContentView(R.layout.dialog_loading);
                ((Dialog) host).getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((Dialog) host).getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

                itemHolder holder1 = new itemHolder(view);
                holder1.title = (TextView) view.findViewById(R.id.spinnert_add_del_textview);
                holder1.cardHeaderStatus = (RelativeLayout) view.findViewById(R.id.cardview_spinner_add_del);
                holder1.delete = (ImageView) view.findViewById(R.id.view_spinner_img_delete);
                holder1.edit = (ImageView) view.findViewById(R.id.view_spinner_img_edit);
                holder1.status = (LinearLayout) view.findViewById(R.id.view_spinner_color_status);
                return holder1;
        }
    }

}
