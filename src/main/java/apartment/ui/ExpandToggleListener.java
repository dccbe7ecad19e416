/*
 * Shows or hides the footer and action sections of a DetailViewHolder row on each click, and turns
 * the row's arrow icon to match. The holder and mode are fixed when the listener is built, so one
 * instance serves one row.
 */
package apartment.ui;

import android.view.View;

public final class ExpandToggleListener implements View.OnClickListener {
    public final DetailViewHolder holder;
    public final int mode;

    public ExpandToggleListener(DetailViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Every mode value runs the same toggle. The footer's current visibility decides the
        // direction, so both layouts are switched together: if the footer is visible, both are
        // hidden and the icon is set to -90; otherwise both are shown and it is set to 90.
        switch (mode) {
            case 0:
                if (holder.footerLayout.getVisibility() == View.VISIBLE) {
                    holder.footerLayout.setVisibility(View.GONE);
                    holder.actionLayout.setVisibility(View.GONE);

                    holder.iconOne.setRotation(-90);
                } else {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    holder.iconOne.setRotation(90);
                }
                break;
            default:
                if (holder.footerLayout.getVisibility() == View.VISIBLE) {
                    holder.footerLayout.setVisibility(View.GONE);
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.iconOne.setRotation(-90);
                } else {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    holder.iconOne.setRotation(90);
                }
                break;
        }
    }
}
