/*
 * Lists insurance types as cards. Each card shows a name and an image loaded through Glide, and
 * carries a click listener holding the bound type.
 */
package apartment.ui;

import android.view.View;
import android.view.ViewGroup;

import com.cyviza.apartment.Api.InsuranceType;
import com.cyviza.apartment.R;

import java.util.ArrayList;

import views.LayoutInflater2;

public final class InsuranceAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public androidx.appcompat.app.AppCompatActivity context;
    /**
     * Must be set before the list is shown, because getItemCount reads its size directly and each
     * element is cast to InsuranceType on bind.
     */
    public ArrayList items;
    public String type;
    public View inflatedView;
    public String label;
    public String name;
    public String category;
    public String imageUrl;
    public String code;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        InsuranceViewHolder insuranceViewHolder = (InsuranceViewHolder) holder;
        InsuranceType item = (InsuranceType) this.items.get(position);
        insuranceViewHolder.typeName.setText(item.getName());
        // Glide.with on the activity ties the request to that activity's lifecycle, so the load
        // stops when the activity is destroyed.
        com.bumptech.glide.Glide.with(this.context).load(item.getImageUrl()).into(insuranceViewHolder.typeIcon);
        View view = insuranceViewHolder.itemView;
        // A new listener is made on every bind, so a recycled row always acts on the item it now
        // shows.
        view.setOnClickListener(new ActionClickListener(this, 2, item));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflatedView is overwritten on each creation and only refers to the latest row.
        this.inflatedView = LayoutInflater2.inflate(parent, R.layout.view_insurance, parent, false);
        return new InsuranceViewHolder(this.inflatedView);
    }
}
