/*
 * Caches the image and label views of one popup menu row, looked up once from the row view,
 * together with the owning PopupMenuAdapter.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyviza.apartment.R;

public final class PopupRowHolder {

    public final TextView labelView;
    public final ImageView imageView;
    public final PopupMenuAdapter adapter;

    public PopupRowHolder(PopupMenuAdapter adapter, View row) {
        this.adapter = adapter;
        imageView = (ImageView) row.findViewById(R.id.imgItem);
        labelView = (TextView) row.findViewById(R.id.tvLabel);
        LinearLayout main = (LinearLayout) row.findViewById(R.id.row_balance_popup);

    }
}
