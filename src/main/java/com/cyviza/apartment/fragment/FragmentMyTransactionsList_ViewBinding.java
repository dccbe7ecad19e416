/*
 * Connects the four views that FragmentMyTransactionsList marks with @BindView to its fields, and
 * disconnects them again. The constructor looks up each id in the inflated view and throws if a
 * view is missing or has the wrong type. unbind nulls the same four fields and throws if it is
 * called a second time.
 */
package com.cyviza.apartment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.R;

public class FragmentMyTransactionsList_ViewBinding implements Unbinder {
  private FragmentMyTransactionsList target;

  public FragmentMyTransactionsList_ViewBinding(FragmentMyTransactionsList target, View source) {
    this.target = target;

    target.fragmenttransRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_trans_recy, "field 'fragmenttransRecycle'", RecyclerView.class);
    target.fragmentpaybutton = Utils.findRequiredViewAsType(source, R.id.fab_add_billpay, "field 'fragmentpaybutton'", FloatingActionButton.class);
    target.fragmentTvNodata = Utils.findRequiredViewAsType(source, R.id.fragment_trans_tv_nodata, "field 'fragmentTvNodata'", TextView.class);
    target.fragmentTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_trans_title, "field 'fragmentTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMyTransactionsList target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing to the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmenttransRecycle = null;
    target.fragmentpaybutton = null;
    target.fragmentTvNodata = null;
    target.fragmentTvTitle = null;
  }
}
