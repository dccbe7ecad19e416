/*
 * Binds the views of a FragmentScoreList layout to the fragment's fields through ButterKnife, and
 * later clears them. The constructor looks up each view in the given root and assigns it to the
 * fragment's field. It fails if an id is missing or the view has the wrong type. unbind releases
 * every reference and may run only once per binding.
 */
package com.cyviza.apartment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class FragmentScoreList_ViewBinding implements Unbinder {
  private FragmentScoreList target;

  /**
   * Each findRequiredView call throws if the id is absent from source, and the AsType variants
   * also check the view's class. The description string names the field in that error.
   */
  public FragmentScoreList_ViewBinding(FragmentScoreList target, View source) {
    this.target = target;

    target.fragmentScoreMain = Utils.findRequiredView(source, R.id.fragment_score_main, "field 'fragmentScoreMain'");
    target.fragmentScoreHeaderTitle = Utils.findRequiredViewAsType(source, R.id.fragment_score_header_title, "field 'fragmentScoreHeaderTitle'", TextView.class);
    target.fragmentScoreRclGifts = Utils.findRequiredViewAsType(source, R.id.fragment_score_rcl_gifts, "field 'fragmentScoreRclGifts'", RecyclerView.class);
    target.fragmentScoreLinNodata = Utils.findRequiredViewAsType(source, R.id.fragment_score_lin_nodata, "field 'fragmentScoreLinNodata'", LinearLayout.class);
    target.fragmentScoreRclData = Utils.findRequiredViewAsType(source, R.id.fragment_score_rcl_data, "field 'fragmentScoreRclData'", RecyclerView.class);
    target.fragmentScoreLinNodataData = Utils.findRequiredViewAsType(source, R.id.fragment_score_lin_nodata_data, "field 'fragmentScoreLinNodataData'", LinearLayout.class);
    target.fragmentScoreTvNodata = Utils.findRequiredViewAsType(source, R.id.fragment_score_tv_nodata, "field 'fragmentScoreTvNodata'", TextView.class);
    target.fragmentScoreBtn = Utils.findRequiredViewAsType(source, R.id.fragment_score_btn, "field 'fragmentScoreBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    FragmentScoreList target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so unbinding
    // twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding stops holding the fragment even before the
    // fragment's fields are nulled.
    this.target = null;

    target.fragmentScoreMain = null;
    target.fragmentScoreHeaderTitle = null;
    target.fragmentScoreRclGifts = null;
    target.fragmentScoreLinNodata = null;
    target.fragmentScoreRclData = null;
    target.fragmentScoreLinNodataData = null;
    target.fragmentScoreTvNodata = null;
    target.fragmentScoreBtn = null;
  }
}
