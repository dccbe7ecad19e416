/*
 * Caches an insurance card's icon and name views, looking both up once in the constructor so that
 * binding only sets their content.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviza.apartment.R;

public final class InsuranceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView typeIcon;
    public final TextView typeName;

    public InsuranceViewHolder(View v) {
        super(v);
        this.typeIcon = (ImageView) v.findViewById(R.id.insurance_img_type);
        this.typeName = (TextView) v.findViewById(R.id.insurance_txt_type_name);
    }
}
