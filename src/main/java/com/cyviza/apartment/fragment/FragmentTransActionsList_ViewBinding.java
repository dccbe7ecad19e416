/*
 * Connects FragmentTransActionsList to its three views: the constructor finds each required view
 * by id in source and stores it in the target's field. unbind nulls those fields and clears its
 * own target, so a second call throws.
 */
package com.cyviza.apartment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.R;

public class FragmentTransActionsList_ViewBinding implements Unbinder {
  private FragmentTransActionsList target;

  @UiThread
  public FragmentTransActionsList_ViewBinding(FragmentTransActionsList target, View source) {
    this.target = target;

    target.fragmenttransRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_trans_recy, "field 'fragmenttransRecycle'", RecyclerView.class);
    target.fragmentpaybutton = Utils.findRequiredViewAsType(source, R.id.fab_add_billpay, "field 'fragmentpaybutton'", FloatingActionButton.class);
    target.fragmentTvNodata = Utils.findRequiredViewAsType(source, R.id.fragment_trans_tv_nodata, "field 'fragmentTvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTransActionsList target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmenttransRecycle = null;
    target.fragmentpaybutton = null;
    target.fragmentTvNodata = null;
  }
}
