/*
 * Binds and releases the four row views of an AdapterScoreGifts.MainHolder. The constructor looks
 * up each view by ID in the inflated row and stores it in the holder's matching field. unbind
 * later clears those fields, so the constructor must run first and unbind may run only once.
 */
package com.cyviza.apartment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class AdapterScoreGifts$MainHolder_ViewBinding implements Unbinder {
  private AdapterScoreGifts.MainHolder target;

  public AdapterScoreGifts$MainHolder_ViewBinding(AdapterScoreGifts.MainHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is missing from the row or holds a different view
    // type, so the layout and the holder's fields must match.
    target.viewScoreGiftsCardview = Utils.findRequiredViewAsType(source, R.id.view_score_gifts_cardview, "field 'viewScoreGiftsCardview'", CardView.class);
    target.viewScoreGiftsImg = Utils.findRequiredViewAsType(source, R.id.view_score_gifts_img, "field 'viewScoreGiftsImg'", ImageView.class);
    target.viewScoreGiftsTvHeader = Utils.findRequiredViewAsType(source, R.id.view_score_gifts_tv_header, "field 'viewScoreGiftsTvHeader'", TextView.class);
    target.viewScoreGiftsTvBody = Utils.findRequiredViewAsType(source, R.id.view_score_gifts_tv_body, "field 'viewScoreGiftsTvBody'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterScoreGifts.MainHolder target = this.target;
    // target is cleared below, so a second unbind call finds it null and throws here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewScoreGiftsCardview = null;
    target.viewScoreGiftsImg = null;
    target.viewScoreGiftsTvHeader = null;
    target.viewScoreGiftsTvBody = null;
  }
}
