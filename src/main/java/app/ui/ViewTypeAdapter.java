/*
 * Gives span sizes to a GridLayoutManager: items whose AdItem type is 1 take one span, every other
 * item takes defaultViewType, which is 2.
 */
package app.ui;

import java.util.ArrayList;

import model.AdItem;

public final class ViewTypeAdapter extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {

   public final ArrayList items;
   public final int defaultViewType = 2;

   public ViewTypeAdapter(ArrayList items) {
      this.items = items;
   }

   @Override
   public final int getSpanSize(int i) {
      return ((AdItem) this.items.get(i)).type == 1 ? 1 : this.defaultViewType;
   }
}
