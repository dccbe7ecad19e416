package app.ui;

import java.util.ArrayList;

import items.AdItem;

public final class ViewTypeAdapter extends androidx.fragment.app.g {

   public final ArrayList items;
   public final int defaultViewType = 2;

   public ViewTypeAdapter(ArrayList items) {
      this.items = items;
   }

   @Override
   public final int j(int i) {
      // A viewType of 1 maps to 1. Every other value falls back to 2.
      return ((AdItem) this.items.get(i)).viewType == 1 ? 1 : this.defaultViewType;
   }
}
