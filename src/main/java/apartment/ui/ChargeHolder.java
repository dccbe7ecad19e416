package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one suite row of a charge. The creator assigns each view field after construction.
 */
public final class ChargeHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView sumView;
    public TextView personView;
    public TextView areaView;
    public TextView parkingView;
    public TextView residentView;
    public TextView shareView;
    public TextView floorView;
    public TextView logoView;
    public RelativeLayout manualSettlementLayout;
    public ImageView updateImage;

    public ChargeHolder(View itemView) {
        super(itemView);
    }
}
