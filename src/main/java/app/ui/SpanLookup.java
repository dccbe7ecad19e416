/*
 * Gives a GridLayoutManager the span of each position from MixedItemAdapter view types;
 * ShowcaseFragment.showItems uses it for its two-column layout.
 */
package app.ui;

import apartment.ui.MixedItemAdapter;

public final class SpanLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final MixedItemAdapter adapter;

    public SpanLookup(MixedItemAdapter mixedItemAdapter) {
        this.adapter = mixedItemAdapter;
    }

    // items of view type 1 take both grid columns
    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.adapter.getItemViewType(position);
        this.adapter.getItemViewType(position);
        // View types 1, 0, 0 give spans 2, 1, 1: one full-width row, then two items sharing the
        // next row.
        return itemViewType == 1 ? 2 : 1;
    }
}
