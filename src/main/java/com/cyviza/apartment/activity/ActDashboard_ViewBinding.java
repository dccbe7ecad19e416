/*
 * Wires the dashboard activity's view fields to views in its inflated layout, and later releases
 * them. The constructor resolves each field in turn from a root view, using ButterKnife's Utils,
 * and fails fast if an id is absent or has the wrong widget type. It keeps the activity so unbind
 * can find it again. unbind must follow construction once: it clears that stored reference and
 * then nulls the same fields, so the activity stops holding views of a torn-down layout. No
 * listeners are attached here, and all state lives in the target's fields.
 */
package com.cyviza.apartment.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.R;

/**
 * Implements ButterKnife's Unbinder, so a caller can hold this object only as an Unbinder and
 * release every binding through one call.
 */
public class ActDashboard_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is non-null from construction until unbind, where
   * it becomes null and then marks the bindings as already cleared.
   */
  private ActDashboard target;

  /**
   * Binds against the whole window, with the decor view as the search root. The activity's content
   * view must already be set, or the lookups find nothing and the first one throws.
   */
  public ActDashboard_ViewBinding(ActDashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source by id; source can be any view that contains the layout, such
   * as the decor view passed by the other constructor. The calls are independent, so their order
   * only decides which missing id is reported first.
   */
  public ActDashboard_ViewBinding(ActDashboard target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class; a missing id,
    // or a view of another type, raises IllegalStateException. The quoted text only appears in
    // that message to name the binding, so it need not match the Java field name, as with
    // yourScoreLayout below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.yourScoreLayout = Utils.findRequiredViewAsType(source, R.id.drawer_your_score, "field 'drawer_your_score'", LinearLayout.class);
    target.testChatImage = Utils.findRequiredViewAsType(source, R.id.drawer_test_chat, "field 'drawer_test_chat'", ImageView.class);
    target.lastChargeDateLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_last_charge_date, "field 'dashboard_cardview_last_charge_date'", LinearLayout.class);
    target.towerInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_tower_info, "field 'll_title_tower_info'", LinearLayout.class);
    target.malekLastChargeLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_malek_lastcharge, "field 'dashboard_lin_malek_lastcharge'", LinearLayout.class);
    target.sakenLastChargeLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_saken_lastcharge, "field 'dashboard_lin_saken_lastcharge'", LinearLayout.class);
    target.dateLogoLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_date_logo, "field 'dashboard_lin_date_logo'", LinearLayout.class);
    target.switchSandoghLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_switch_sandogh, "field 'dashboard_lin_switch_sandogh'", LinearLayout.class);
    target.changeRoleLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_change_role, "field 'dashboard_cardview_change_role'", LinearLayout.class);
    // The two change-role cards expect different containers: this admin card must be a
    // RelativeLayout while the one above must be a LinearLayout, so changing either tag in the
    // layout XML breaks binding at startup.
    target.changeRoleAdminLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_change_role_admin, "field 'dashboard_cardview_change_role_admin'", RelativeLayout.class);
    target.chargeNoDataLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_rel_charge_nodata, "field 'dashboard_rel_charge_nodata'", RelativeLayout.class);
    target.dashboardBodyLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_body, "field 'dashboard_body'", RelativeLayout.class);
    // These two FrameLayouts are bound only as plain containers; binding them does not place any
    // fragment in them.
    target.dashboardBodyFragment = Utils.findRequiredViewAsType(source, R.id.dashboard_body_fragment, "field 'dashboard_body_fragment'", FrameLayout.class);
    target.paymentFragmentLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_body_fragment_payment, "field 'dashboard_body_fragment_payment'", FrameLayout.class);
    target.notificationHeaderLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_rel_notification_header, "field 'dashboard_rel_notification_header'", RelativeLayout.class);
    // The image views are cast to ImageView, so the layout may use any ImageView subclass for
    // these ids and the cast still succeeds.
    target.paymentStatusImage = Utils.findRequiredViewAsType(source, R.id.dashboard_saken_img_payment_status, "field 'dashboard_saken_img_payment_status'", ImageView.class);
    target.checkedButtonImage = Utils.findRequiredViewAsType(source, R.id.drawer_btn_checked, "field 'drawer_btn_checked'", ImageView.class);
    target.editButtonImage = Utils.findRequiredViewAsType(source, R.id.drawer_btn_edite, "field 'drawer_btn_edite'", ImageView.class);
    target.balanceArrowImage = Utils.findRequiredViewAsType(source, R.id.dashboard_img_arrow_account_balanc, "field 'dashboard_img_arrow_account_balanc'", ImageView.class);
    target.drawerArrowImage = Utils.findRequiredViewAsType(source, R.id.dashboard_imageViewDrawer_arrow, "field 'dashboard_imageViewDrawer_arrow'", ImageView.class);
    target.closeButtonImage = Utils.findRequiredViewAsType(source, R.id.drawer_btn_close, "field 'drawer_btn_close'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.drawerImage = Utils.findRequiredViewAsType(source, R.id.imageViewDrawer, "field 'imageViewDrawer'", ImageView.class);
    target.exitImage = Utils.findRequiredViewAsType(source, R.id.drawer_btn_exit, "field 'drawer_btn_exit'", ImageView.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.imageViewRefresh, "field 'imageViewRefresh'", ImageView.class);
    // Text fields likewise accept any TextView subclass; a Button also passes, since it extends
    // TextView.
    target.notificationCountText = Utils.findRequiredViewAsType(source, R.id.dashboard_notification_header_tv_count_message, "field 'dashboard_notification_header_tv_count_message'", TextView.class);
    target.notificationDescText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_notification_title_desc, "field 'dashboard_tv_notification_title_desc'", TextView.class);
    target.towerSuiteText = Utils.findRequiredViewAsType(source, R.id.drawer_tower_suite_tv, "field 'drawer_tower_suite_tv'", TextView.class);
    target.transactionText = Utils.findRequiredViewAsType(source, R.id.drawer_transaction_tv, "field 'drawer_transaction_tv'", TextView.class);
    target.changeRoleText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_change_role, "field 'drawer_tv_change_role'", TextView.class);
    target.malekLastChargeText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_malek_lastcharge, "field 'dashboard_tv_malek_lastcharge'", TextView.class);
    target.timeLapseText = Utils.findRequiredViewAsType(source, R.id.drawer_time_lapse, "field 'drawer_time_lapse'", TextView.class);
    target.etebarText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_etebar, "field 'drawer_tv_etebar'", TextView.class);
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_mobile, "field 'drawer_tv_mobile'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_name, "field 'drawer_tv_name'", TextView.class);
    target.refreshToolbarText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_refresh, "field 'dashboard_tv_toolbar_refresh'", TextView.class);
    target.notificationTitleText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_notification_title, "field 'dashboard_tv_notification_title'", TextView.class);
    target.accountBalanceText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_account_balance, "field 'dashboard_tv_account_balance'", TextView.class);
    target.debtorTitleText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_debtor_title, "field 'dashboard_tv_debtor_title'", TextView.class);
    target.accountBalanceTitleText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_account_balance_title, "field 'dashboard_tv_account_balance_title'", TextView.class);
    target.cashdeskTitleText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_cashdesk_title, "field 'dashboard_tv_cashdesk_title'", TextView.class);
    target.toolbarSuiteText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_suite, "field 'dashboard_tv_toolbar_suite'", TextView.class);
    target.suiteListText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_suiteList, "field 'drawer_tv_suiteList'", TextView.class);
    target.transferListText = Utils.findRequiredViewAsType(source, R.id.drawer_transferlist_tv, "field 'drawer_transferlist_tv'", TextView.class);
    target.ourServicesText = Utils.findRequiredViewAsType(source, R.id.drawer_our_services_tv, "field 'drawer_our_services_tv'", TextView.class);
    target.bedsText = Utils.findRequiredViewAsType(source, R.id.drawer_suits_beds, "field 'drawer_suits_beds'", TextView.class);
    target.incomesText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_incomes, "field 'drawer_tv_incomes'", TextView.class);
    target.costsText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_costs, "field 'drawer_tv_costs'", TextView.class);
    target.bilanText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_bilan, "field 'drawer_tv_bilan'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_comment, "field 'drawer_tv_comment'", TextView.class);
    target.logoutText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_logout, "field 'drawer_tv_logout'", TextView.class);
    target.inviteUserText = Utils.findRequiredViewAsType(source, R.id.drawer_invite_user_tv, "field 'drawer_invite_user_tv'", TextView.class);
    target.transactionsText = Utils.findRequiredViewAsType(source, R.id.drawer_transactions_tv, "field 'drawer_transactions_tv'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_title, "field 'dashboard_tv_toolbar_title'", TextView.class);
    target.toolbarTowerCodeText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_tower_code, "field 'dashboard_tv_toolbar_tower_code'", TextView.class);
    // R.id names are case-sensitive, so this id must match the layout's capitalised spelling; the
    // lower-case quoted text only feeds the error message.
    target.drawerDescText = Utils.findRequiredViewAsType(source, R.id.Drawer_tv_desc, "field 'drawer_tv_desc'", TextView.class);
    target.accountBalanceValueText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_account_balance_value, "field 'dashboard_tv_account_balance_value'", TextView.class);
    // Every assignment here has a matching null assignment in unbind. A new binding needs both, or
    // the activity keeps that view after unbind.
    target.turnoverMoreImage = Utils.findRequiredViewAsType(source, R.id.dashboard_img_turnover_more, "field 'dashboard_img_turnover_more'", ImageView.class);
    target.debtorValueImage = Utils.findRequiredViewAsType(source, R.id.dashboard_img_debtor_value, "field 'dashboard_img_debtor_value'", ImageView.class);
    target.debtorValueText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_debtor_value, "field 'dashboard_tv_debtor_value'", TextView.class);
    target.cashdeskValueText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_cashdesk_value, "field 'dashboard_tv_cashdesk_value'", TextView.class);
    target.lastChargeDateValueText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_date_value, "field 'dashboard_tv_last_charge_date_value'", TextView.class);
    target.lastChargeStatusText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_status, "field 'dashboard_tv_last_charge_status'", TextView.class);
    target.lastChargeStatusTitleText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_status2, "field 'dashboard_tv_last_charge_status2'", TextView.class);
    target.lastChargeDateText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_date, "field 'dashboard_tv_last_charge_date'", TextView.class);
    target.versionFooterText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_footer, "field 'drawer_tv_footer'", TextView.class);
    target.appModeText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_footer_app_mode, "field 'drawer_tv_footer_app_mode'", TextView.class);
    // The balance, debtors and cashdesk cards are bound as whole LinearLayouts, separate from the
    // value text and image views inside them, so visibility can be set on a whole card rather than
    // on its inner views.
    target.accountBalanceCardLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_account_balance, "field 'dashboard_cardview_account_balance'", LinearLayout.class);
    target.debtorsCardLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_debtors, "field 'dashboard_cardview_debtors'", LinearLayout.class);
    target.cashdeskCardLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_cashdesk, "field 'dashboard_cardview_cashdesk'", LinearLayout.class);
    target.cashdeskValueImage = Utils.findRequiredViewAsType(source, R.id.dashboard_img_cashdesk_value, "field 'dashboard_img_cashdesk_value'", ImageView.class);
    target.billListText = Utils.findRequiredViewAsType(source, R.id.drawer_tv_billList, "field 'drawer_tv_billList'", TextView.class);
    target.notificationClickText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_notification_click, "field 'dashboard_tv_notification_click'", TextView.class);
    target.notificationHeaderImage = Utils.findRequiredViewAsType(source, R.id.dashboard_img_notification_header, "field 'dashboard_img_notification_header'", ImageView.class);
    // This notification container is resolved like the others and gets no listener, since this
    // binder attaches none.
    target.chatNotificationLayout = Utils.findRequiredViewAsType(source, R.id.rel_imgChatNotification, "field 'rel_imgChatNotification'", RelativeLayout.class);
    target.chatHeaderText = Utils.findRequiredViewAsType(source, R.id.dashboard_notification_header_chat, "field 'dashboard_notification_header_chat'", TextView.class);
    // The bottom navigation and floating action button are checked against their Material classes,
    // so the layout must use those widgets, or subclasses, for these ids.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bot_nav_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_dashboard, "field 'fab_dashboard'", FloatingActionButton.class);
    // Last lookup. If every call succeeded, each field assigned in this constructor is non-null
    // when it returns; if one threw, the fields before it stay set and the rest are left
    // untouched.
    target.cashdeskText = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_cashdesk, "field 'dashboard_tv_cashdesk'", TextView.class);
  }

  /**
   * Releases the views; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Reading into a local and nulling this.target before touching any views means a repeat call
    // hits the guard instead of clearing the activity twice.
    ActDashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the order it was bound. This drops the activity's references to
    // views of the old layout, so they can be garbage-collected once nothing else holds them.
    target.toolbar = null;
    target.yourScoreLayout = null;
    target.testChatImage = null;
    target.lastChargeDateLayout = null;
    target.towerInfoLayout = null;
    target.malekLastChargeLayout = null;
    target.sakenLastChargeLayout = null;
    target.dateLogoLayout = null;
    target.switchSandoghLayout = null;
    target.changeRoleLayout = null;
    target.changeRoleAdminLayout = null;
    target.chargeNoDataLayout = null;
    target.dashboardBodyLayout = null;
    target.dashboardBodyFragment = null;
    target.paymentFragmentLayout = null;
    target.notificationHeaderLayout = null;
    target.paymentStatusImage = null;
    target.checkedButtonImage = null;
    target.editButtonImage = null;
    target.balanceArrowImage = null;
    target.drawerArrowImage = null;
    target.closeButtonImage = null;
    target.backImage = null;
    target.drawerImage = null;
    target.exitImage = null;
    target.refreshImage = null;
    target.notificationCountText = null;
    target.notificationDescText = null;
    target.towerSuiteText = null;
    target.transactionText = null;
    target.changeRoleText = null;
    target.malekLastChargeText = null;
    target.timeLapseText = null;
    target.etebarText = null;
    target.mobileText = null;
    target.nameText = null;
    target.refreshToolbarText = null;
    target.notificationTitleText = null;
    target.accountBalanceText = null;
    target.debtorTitleText = null;
    target.accountBalanceTitleText = null;
    target.cashdeskTitleText = null;
    target.toolbarSuiteText = null;
    target.suiteListText = null;
    target.transferListText = null;
    target.ourServicesText = null;
    target.bedsText = null;
    target.incomesText = null;
    target.costsText = null;
    target.bilanText = null;
    target.commentText = null;
    target.logoutText = null;
    target.inviteUserText = null;
    target.transactionsText = null;
    target.toolbarTitleText = null;
    target.toolbarTowerCodeText = null;
    target.drawerDescText = null;
    target.accountBalanceValueText = null;
    target.turnoverMoreImage = null;
    target.debtorValueImage = null;
    target.debtorValueText = null;
    target.cashdeskValueText = null;
    target.lastChargeDateValueText = null;
    target.lastChargeStatusText = null;
    target.lastChargeStatusTitleText = null;
    target.lastChargeDateText = null;
    target.versionFooterText = null;
    target.appModeText = null;
    target.accountBalanceCardLayout = null;
    target.debtorsCardLayout = null;
    target.cashdeskCardLayout = null;
    target.cashdeskValueImage = null;
    target.billListText = null;
    target.notificationClickText = null;
    target.notificationHeaderImage = null;
    target.chatNotificationLayout = null;
    target.chatHeaderText = null;
    // Only the references are cleared; nothing here removes listeners from these widgets.
    target.bottomNavigation = null;
    target.fab = null;
    // After this, every field bound in the constructor is null, so code that runs after unbind
    // must check them before use.
    target.cashdeskText = null;
  }
}
