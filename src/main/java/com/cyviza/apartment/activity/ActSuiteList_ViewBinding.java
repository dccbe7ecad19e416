/*
 * Binds the suite list activity's header texts, empty-state layout, back image, root view and
 * RecyclerView from a root view, then nulls them in unbind; a second unbind throws. No listeners
 * are attached and no adapter is set here.
 */
package com.cyviza.apartment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class ActSuiteList_ViewBinding implements Unbinder {
  private ActSuiteList target;

  public ActSuiteList_ViewBinding(ActSuiteList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSuiteList_ViewBinding(ActSuiteList target, View source) {
    this.target = target;

    target.suit_list_tv_tower_code = Utils.findRequiredViewAsType(source, R.id.suit_list_tv_tower_code, "field 'suit_list_tv_tower_code'", TextView.class);
    target.suit_list_tv_tower_name = Utils.findRequiredViewAsType(source, R.id.suit_list_tv_tower_name, "field 'suit_list_tv_tower_name'", TextView.class);
    target.suitList_nodata = Utils.findRequiredViewAsType(source, R.id.suitList_nodata, "field 'suitList_nodata'", LinearLayout.class);
    target.suitlist_back = Utils.findRequiredViewAsType(source, R.id.suitlist_back, "field 'suitlist_back'", ImageView.class);
    // findRequiredView has no type argument, so any view class is accepted for this id; it still
    // throws if the id is absent.
    target.rootview = Utils.findRequiredView(source, R.id.suit_list_main, "field 'rootview'");
    target.suitlist_recycler = Utils.findRequiredViewAsType(source, R.id.suitlist_recycler, "field 'suitlist_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActSuiteList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call trips the guard above.
    this.target = null;

    target.suit_list_tv_tower_code = null;
    target.suit_list_tv_tower_name = null;
    target.suitList_nodata = null;
    target.suitlist_back = null;
    target.rootview = null;
    target.suitlist_recycler = null;
  }
}
