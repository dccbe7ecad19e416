/*
 * Runs one of two list modes, picked by the constructor used. Mode 0 shows SummaryItem rows, each
 * with its amount followed by a label read from extra. Mode 1 shows banner cards whose images load
 * through Glide, and a tap on a card reaches ActionClickListener. The layout and binding depend on
 * the mode field, not on the per-row view type. The no-argument constructor sets neither items nor
 * extra, so both must be assigned before the list is drawn.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyviza.apartment.Api.Banner;
import com.cyviza.apartment.R;
import app.model.SummaryItem;
import app.persian.PersianEditText;
import app.ui.ShowcaseFragment;
import views.LayoutInflater2;

import java.util.ArrayList;

public final class MixedItemAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * 0 for summary rows, 1 for banners; fixed at construction.
     */
    public final int viewType;
    /**
     * The ShowcaseFragment in banner mode; in summary mode it is cast to String and used as the
     * label after each amount.
     */
    public Object extra;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        // Both modes count the same list.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                SummaryHolder summaryHolder = (SummaryHolder) holder;
                SummaryItem item = (SummaryItem) items.get(position);
                summaryHolder.valueView.setText(item.value);
                summaryHolder.penaltyView.setText(item.penalty);
                // Example: amount "25000" is formatted with thousands separators, a space is
                // added, then the extra label is appended through showAppended.
                HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands(item.amount)).append(" "), (String) extra, summaryHolder.labelView);
                break;
            }
            default: {
                ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
                Banner banner = (Banner) items.get(position);
                ShapeableImageView imageView = imageTextViewHolder.thumbnailImage;
                View pricePosition = imageTextViewHolder.priceText;
                com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(banner.getImage())
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.no_image)
                        .centerCrop()
                        .into(imageView);
                imageTextViewHolder.nameText.setText(banner.getTitle());
                imageTextViewHolder.dateText.setText(banner.getDescription());
                // Visibility is set in both cases because holders are recycled: the admin tag
                // shows only when the banner has a non-empty tower id.
                if (!banner.getTowerId().equals("")) {
                    pricePosition.setVisibility(View.VISIBLE);
                } else {
                    pricePosition.setVisibility(View.GONE);
                }
                // Action code 3 passes the banner to the shared ActionClickListener.
                imageTextViewHolder.itemView.setOnClickListener(new ActionClickListener(this,
                        3, banner));
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 1:
                Banner media = (Banner) items.get(position);
                // Returns 1 only when the tower id is empty and the type is 2; every other banner
                // returns 2. Example: tower id "" and type 1 gives 2.
                return media.getTowerId().equals("") && media.getType() != 1 && media.getType() == 2 ? 1 : 2;
            default:
                // Summary mode uses RecyclerView's default single view type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch reads this.viewType, the mode field, so banner rows of type 1 and type 2 both
        // get the view_vitrin layout.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater2.inflate(parent, R.layout.dialog_invoices_item, parent, false);
                SummaryHolder holder = new SummaryHolder(view);
                holder.valueView = (TextView) view.findViewById(R.id.dialog_invoices_invoice_tv);
                holder.penaltyView = (TextView) view.findViewById(R.id.dialog_invoices_ShowDate_tv);
                holder.labelView = (TextView) view.findViewById(R.id.dialog_invoices_Amount_tv);
                return holder;
            }
            default: {
                View view2 = LayoutInflater2.inflate(parent, R.layout.view_vitrin, parent, false);
                ImageTextViewHolder holder2 = new ImageTextViewHolder(view2);
                holder2.thumbnailImage = (ShapeableImageView) view2.findViewById(R.id.imgVitrin);
                holder2.nameText = (TextView) view2.findViewById(R.id.tvTitle);
                holder2.priceText = (TextView) view2.findViewById(R.id.tvAdminAdsTag);
                holder2.dateText = (TextView) view2.findViewById(R.id.tvDescription);
                return holder2;
            }
        }

    }

    /**
     * Banner mode, with the fragment kept in extra.
     */
    public MixedItemAdapter(ArrayList arrayList, ShowcaseFragment showcaseFragment) {
        super();
        this.viewType = 1;
        this.items = arrayList;
        this.extra = showcaseFragment;
    }

    /**
     * Summary mode; items and extra are left for the caller to set.
     */
    public MixedItemAdapter() {
        super();
        this.viewType = 0;
    }
}
