/*
 * Connects FragmentAdsInfo's view fields to the views of an inflated layout and can later release
 * them. The constructor looks up each view by id and expected type and assigns it to the target's
 * field, and unbind clears them all.
 */
package com.cyviza.apartment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class FragmentAdsInfo_ViewBinding implements Unbinder {
  private FragmentAdsInfo target;

  public FragmentAdsInfo_ViewBinding(FragmentAdsInfo target, View source) {
    this.target = target;

    // Each lookup is required: the string names the field in the error raised when the id is
    // missing or the view has a different type.
    target.vvAds = Utils.findRequiredViewAsType(source, R.id.vv_ads, "field 'vvAds'", VideoView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tvAdDesc'", TextView.class);
    target.tvAdDate = Utils.findRequiredViewAsType(source, R.id.tv_ad_date, "field 'tvAdDate'", TextView.class);
    target.pbAds = Utils.findRequiredViewAsType(source, R.id.pb_ads, "field 'pbAds'", ProgressBar.class);
    target.btnAdLink = Utils.findRequiredViewAsType(source, R.id.btn_ad_link, "field 'btnAdLink'", Button.class);
  }

  @Override
  public void unbind() {
    FragmentAdsInfo target = this.target;
    // The target reference is cleared first, so a second unbind fails with IllegalStateException
    // rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvAds = null;
    target.tvAdTitle = null;
    target.tvAdDesc = null;
    target.tvAdDate = null;
    target.pbAds = null;
    target.btnAdLink = null;
  }
}
