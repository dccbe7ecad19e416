/*
 * Binds three layout fields of the main activity and sends taps on the two role choices to
 * submit_manager and submit_resident, through ButterKnife's debouncing listener. unbind clears the
 * fields and removes both listeners, using the view references this object keeps for that purpose.
 */
package com.cyviza.apartment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class ActMain_ViewBinding implements Unbinder {
  private ActMain target;

  /**
   * Kept only so unbind can detach the click listeners, which capture the activity.
   */
  private View chooseRoleAdminView;
  private View chooseRoleClientView;

  public ActMain_ViewBinding(ActMain target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMain_ViewBinding(final ActMain target, View source) {
    this.target = target;

    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.content_act_body = Utils.findRequiredViewAsType(source, R.id.content_act_body, "field 'content_act_body'", RelativeLayout.class);
    target.rootview = Utils.findRequiredView(source, R.id.content_act_main, "field 'rootview'");
    View view;
    chooseRoleAdminView = view = Utils.findRequiredView(source, R.id.choose_role_admin, "method 'submit_manager'");
    // The debouncing listener ignores further taps until the main thread has re-enabled it, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_manager();
      }
    });
    chooseRoleClientView = view = Utils.findRequiredView(source, R.id.choose_role_client, "method 'submit_resident'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_resident();
      }
    });
  }

  @Override
  public void unbind() {
    ActMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_main = null;
    target.content_act_body = null;
    target.rootview = null;

    // Removing the listeners drops the anonymous classes' captured target.
    chooseRoleAdminView.setOnClickListener(null);
    chooseRoleAdminView = null;
    chooseRoleClientView.setOnClickListener(null);
    chooseRoleClientView = null;
  }
}
