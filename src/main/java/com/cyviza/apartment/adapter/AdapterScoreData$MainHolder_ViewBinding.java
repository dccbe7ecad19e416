/*
 * Connects the view fields of the score list's row holder to their views by id, and disconnects
 * them again. The constructor looks up each of the eight views in the inflated row and assigns it
 * to the matching holder field, checking its type. unbind() clears the same fields and refuses to
 * run twice.
 */
package com.cyviza.apartment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

/**
 * ButterKnife.bind in AdapterScoreData.MainHolder finds this class by its name, which is the
 * holder's class name followed by _ViewBinding.
 */
public class AdapterScoreData$MainHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which marks the bindings as cleared.
   */
  private AdapterScoreData.MainHolder target;

  public AdapterScoreData$MainHolder_ViewBinding(AdapterScoreData.MainHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given type. The quoted field name is used in that error message.
    target.viewScoreDataCardview = Utils.findRequiredViewAsType(source, R.id.view_score_data_cardview, "field 'viewScoreDataCardview'", CardView.class);
    target.viewScoreDataLine = Utils.findRequiredViewAsType(source, R.id.view_score_data_line, "field 'viewScoreDataLine'", LinearLayout.class);
    target.viewScoreDataTvTitle = Utils.findRequiredViewAsType(source, R.id.view_score_data_tv_title, "field 'viewScoreDataTvTitle'", TextView.class);
    target.viewScoreDataTvScore = Utils.findRequiredViewAsType(source, R.id.view_score_data_tv_score, "field 'viewScoreDataTvScore'", TextView.class);
    target.viewScoreDataTvSum = Utils.findRequiredViewAsType(source, R.id.view_score_data_tv_sum, "field 'viewScoreDataTvSum'", TextView.class);
    target.viewScoreDataTvSakenSahm = Utils.findRequiredViewAsType(source, R.id.view_score_data_tv_saken_sahm, "field 'viewScoreDataTvSakenSahm'", TextView.class);
    target.viewScoreDataTvMalekSahm = Utils.findRequiredViewAsType(source, R.id.view_score_data_tv_malek_sahm, "field 'viewScoreDataTvMalekSahm'", TextView.class);
    target.viewScoreDataImgLogo = Utils.findRequiredViewAsType(source, R.id.view_score_data_img_logo, "field 'viewScoreDataImgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterScoreData.MainHolder target = this.target;
    // A second unbind() call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is released even though
    // the views are cleared one at a time.
    this.target = null;

    target.viewScoreDataCardview = null;
    target.viewScoreDataLine = null;
    target.viewScoreDataTvTitle = null;
    target.viewScoreDataTvScore = null;
    target.viewScoreDataTvSum = null;
    target.viewScoreDataTvSakenSahm = null;
    target.viewScoreDataTvMalekSahm = null;
    target.viewScoreDataImgLogo = null;
  }
}
