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
 * Holds ActDashboard's view fields for one bind and unbind cycle. Once unbound, the instance
 * cannot bind again; a new one must be created.
 */
public class ActDashboard_ViewBinding implements Unbinder {
  private ActDashboard target;

  public ActDashboard_ViewBinding(ActDashboard target) {
    // Searches from the window's decor view, so the lookup covers the whole window, drawer
    // included. This must run after the activity has set its content view, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and assigns it to the matching field. A missing id, or a view
   * that is not of the requested class, makes ButterKnife throw IllegalStateException quoting the
   * "field '...'" text. Construction then stops: fields assigned before the failing line stay set,
   * and later ones keep their previous value.
   */
  public ActDashboard_ViewBinding(ActDashboard target, View source) {
    // The activity is kept only so unbind can clear its fields. Until then this binding holds a
    // reference to the activity.
    this.target = target;

    // The quoted string only feeds the error message. It names the field, so a failure points at
    // the member to check, not at the layout id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer_your_score = Utils.findRequiredViewAsType(source, R.id.drawer_your_score, "field 'drawer_your_score'", LinearLayout.class);
    target.drawer_test_chat = Utils.findRequiredViewAsType(source, R.id.drawer_test_chat, "field 'drawer_test_chat'", ImageView.class);
    target.dashboard_cardview_last_charge_date = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_last_charge_date, "field 'dashboard_cardview_last_charge_date'", LinearLayout.class);
    target.ll_title_tower_info = Utils.findRequiredViewAsType(source, R.id.ll_title_tower_info, "field 'll_title_tower_info'", LinearLayout.class);
    target.dashboard_lin_malek_lastcharge = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_malek_lastcharge, "field 'dashboard_lin_malek_lastcharge'", LinearLayout.class);
    target.dashboard_lin_saken_lastcharge = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_saken_lastcharge, "field 'dashboard_lin_saken_lastcharge'", LinearLayout.class);
    target.dashboard_lin_date_logo = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_date_logo, "field 'dashboard_lin_date_logo'", LinearLayout.class);
    target.dashboard_lin_switch_sandogh = Utils.findRequiredViewAsType(source, R.id.dashboard_lin_switch_sandogh, "field 'dashboard_lin_switch_sandogh'", LinearLayout.class);
    target.dashboard_cardview_change_role = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_change_role, "field 'dashboard_cardview_change_role'", LinearLayout.class);
    target.dashboard_cardview_change_role_admin = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_change_role_admin, "field 'dashboard_cardview_change_role_admin'", RelativeLayout.class);
    target.dashboard_rel_charge_nodata = Utils.findRequiredViewAsType(source, R.id.dashboard_rel_charge_nodata, "field 'dashboard_rel_charge_nodata'", RelativeLayout.class);
    target.dashboard_body = Utils.findRequiredViewAsType(source, R.id.dashboard_body, "field 'dashboard_body'", RelativeLayout.class);
    target.dashboard_body_fragment = Utils.findRequiredViewAsType(source, R.id.dashboard_body_fragment, "field 'dashboard_body_fragment'", FrameLayout.class);
    target.dashboard_body_fragment_payment = Utils.findRequiredViewAsType(source, R.id.dashboard_body_fragment_payment, "field 'dashboard_body_fragment_payment'", FrameLayout.class);
    target.dashboard_rel_notification_header = Utils.findRequiredViewAsType(source, R.id.dashboard_rel_notification_header, "field 'dashboard_rel_notification_header'", RelativeLayout.class);
    target.dashboard_saken_img_payment_status = Utils.findRequiredViewAsType(source, R.id.dashboard_saken_img_payment_status, "field 'dashboard_saken_img_payment_status'", ImageView.class);
    target.drawer_btn_checked = Utils.findRequiredViewAsType(source, R.id.drawer_btn_checked, "field 'drawer_btn_checked'", ImageView.class);
    target.drawer_btn_edite = Utils.findRequiredViewAsType(source, R.id.drawer_btn_edite, "field 'drawer_btn_edite'", ImageView.class);
    target.dashboard_img_arrow_account_balanc = Utils.findRequiredViewAsType(source, R.id.dashboard_img_arrow_account_balanc, "field 'dashboard_img_arrow_account_balanc'", ImageView.class);
    target.dashboard_imageViewDrawer_arrow = Utils.findRequiredViewAsType(source, R.id.dashboard_imageViewDrawer_arrow, "field 'dashboard_imageViewDrawer_arrow'", ImageView.class);
    target.drawer_btn_close = Utils.findRequiredViewAsType(source, R.id.drawer_btn_close, "field 'drawer_btn_close'", ImageView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.imageViewDrawer = Utils.findRequiredViewAsType(source, R.id.imageViewDrawer, "field 'imageViewDrawer'", ImageView.class);
    target.drawer_btn_exit = Utils.findRequiredViewAsType(source, R.id.drawer_btn_exit, "field 'drawer_btn_exit'", ImageView.class);
    target.imageViewRefresh = Utils.findRequiredViewAsType(source, R.id.imageViewRefresh, "field 'imageViewRefresh'", ImageView.class);
    target.dashboard_notification_header_tv_count_message = Utils.findRequiredViewAsType(source, R.id.dashboard_notification_header_tv_count_message, "field 'dashboard_notification_header_tv_count_message'", TextView.class);
    target.dashboard_tv_notification_title_desc = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_notification_title_desc, "field 'dashboard_tv_notification_title_desc'", TextView.class);
    target.drawer_tower_suite_tv = Utils.findRequiredViewAsType(source, R.id.drawer_tower_suite_tv, "field 'drawer_tower_suite_tv'", TextView.class);
    target.drawer_transaction_tv = Utils.findRequiredViewAsType(source, R.id.drawer_transaction_tv, "field 'drawer_transaction_tv'", TextView.class);
    target.drawer_tv_change_role = Utils.findRequiredViewAsType(source, R.id.drawer_tv_change_role, "field 'drawer_tv_change_role'", TextView.class);
    target.dashboard_tv_malek_lastcharge = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_malek_lastcharge, "field 'dashboard_tv_malek_lastcharge'", TextView.class);
    target.drawer_time_lapse = Utils.findRequiredViewAsType(source, R.id.drawer_time_lapse, "field 'drawer_time_lapse'", TextView.class);
    target.drawer_tv_etebar = Utils.findRequiredViewAsType(source, R.id.drawer_tv_etebar, "field 'drawer_tv_etebar'", TextView.class);
    target.drawer_tv_mobile = Utils.findRequiredViewAsType(source, R.id.drawer_tv_mobile, "field 'drawer_tv_mobile'", TextView.class);
    target.drawer_tv_name = Utils.findRequiredViewAsType(source, R.id.drawer_tv_name, "field 'drawer_tv_name'", TextView.class);
    target.dashboard_tv_toolbar_refresh = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_refresh, "field 'dashboard_tv_toolbar_refresh'", TextView.class);
    target.dashboard_tv_notification_title = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_notification_title, "field 'dashboard_tv_notification_title'", TextView.class);
    target.dashboard_tv_account_balance = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_account_balance, "field 'dashboard_tv_account_balance'", TextView.class);
    target.dashboard_tv_debtor_title = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_debtor_title, "field 'dashboard_tv_debtor_title'", TextView.class);
    target.dashboard_tv_account_balance_title = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_account_balance_title, "field 'dashboard_tv_account_balance_title'", TextView.class);
    target.dashboard_tv_cashdesk_title = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_cashdesk_title, "field 'dashboard_tv_cashdesk_title'", TextView.class);
    target.dashboard_tv_toolbar_suite = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_suite, "field 'dashboard_tv_toolbar_suite'", TextView.class);
    target.drawer_tv_suiteList = Utils.findRequiredViewAsType(source, R.id.drawer_tv_suiteList, "field 'drawer_tv_suiteList'", TextView.class);
    target.drawer_transferlist_tv = Utils.findRequiredViewAsType(source, R.id.drawer_transferlist_tv, "field 'drawer_transferlist_tv'", TextView.class);
    target.drawer_our_services_tv = Utils.findRequiredViewAsType(source, R.id.drawer_our_services_tv, "field 'drawer_our_services_tv'", TextView.class);
    target.drawer_suits_beds = Utils.findRequiredViewAsType(source, R.id.drawer_suits_beds, "field 'drawer_suits_beds'", TextView.class);
    target.drawer_tv_incomes = Utils.findRequiredViewAsType(source, R.id.drawer_tv_incomes, "field 'drawer_tv_incomes'", TextView.class);
    target.drawer_tv_costs = Utils.findRequiredViewAsType(source, R.id.drawer_tv_costs, "field 'drawer_tv_costs'", TextView.class);
    target.drawer_tv_bilan = Utils.findRequiredViewAsType(source, R.id.drawer_tv_bilan, "field 'drawer_tv_bilan'", TextView.class);
    target.drawer_tv_comment = Utils.findRequiredViewAsType(source, R.id.drawer_tv_comment, "field 'drawer_tv_comment'", TextView.class);
    target.drawer_tv_logout = Utils.findRequiredViewAsType(source, R.id.drawer_tv_logout, "field 'drawer_tv_logout'", TextView.class);
    target.drawer_invite_user_tv = Utils.findRequiredViewAsType(source, R.id.drawer_invite_user_tv, "field 'drawer_invite_user_tv'", TextView.class);
    target.drawer_transactions_tv = Utils.findRequiredViewAsType(source, R.id.drawer_transactions_tv, "field 'drawer_transactions_tv'", TextView.class);
    target.dashboard_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_title, "field 'dashboard_tv_toolbar_title'", TextView.class);
    target.dashboard_tv_toolbar_tower_code = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_toolbar_tower_code, "field 'dashboard_tv_toolbar_tower_code'", TextView.class);
    // The resource id starts with a capital D while the field does not. Id names are
    // case-sensitive, so the layout must declare exactly Drawer_tv_desc, and the quoted text names
    // the field rather than the id.
    target.drawer_tv_desc = Utils.findRequiredViewAsType(source, R.id.Drawer_tv_desc, "field 'drawer_tv_desc'", TextView.class);
    target.dashboard_tv_account_balance_value = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_account_balance_value, "field 'dashboard_tv_account_balance_value'", TextView.class);
    target.dashboard_img_turnover_more = Utils.findRequiredViewAsType(source, R.id.dashboard_img_turnover_more, "field 'dashboard_img_turnover_more'", ImageView.class);
    target.dashboard_img_debtor_value = Utils.findRequiredViewAsType(source, R.id.dashboard_img_debtor_value, "field 'dashboard_img_debtor_value'", ImageView.class);
    target.dashboard_tv_debtor_value = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_debtor_value, "field 'dashboard_tv_debtor_value'", TextView.class);
    target.dashboard_tv_cashdesk_value = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_cashdesk_value, "field 'dashboard_tv_cashdesk_value'", TextView.class);
    target.dashboard_tv_last_charge_date_value = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_date_value, "field 'dashboard_tv_last_charge_date_value'", TextView.class);
    target.dashboard_tv_last_charge_status = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_status, "field 'dashboard_tv_last_charge_status'", TextView.class);
    target.dashboard_tv_last_charge_status2 = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_status2, "field 'dashboard_tv_last_charge_status2'", TextView.class);
    target.dashboard_tv_last_charge_date = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_last_charge_date, "field 'dashboard_tv_last_charge_date'", TextView.class);
    target.drawer_tv_footer = Utils.findRequiredViewAsType(source, R.id.drawer_tv_footer, "field 'drawer_tv_footer'", TextView.class);
    target.drawer_tv_footer_app_mode = Utils.findRequiredViewAsType(source, R.id.drawer_tv_footer_app_mode, "field 'drawer_tv_footer_app_mode'", TextView.class);
    target.dashboard_cardview_account_balance = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_account_balance, "field 'dashboard_cardview_account_balance'", LinearLayout.class);
    target.dashboard_cardview_debtors = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_debtors, "field 'dashboard_cardview_debtors'", LinearLayout.class);
    target.dashboard_cardview_cashdesk = Utils.findRequiredViewAsType(source, R.id.dashboard_cardview_cashdesk, "field 'dashboard_cardview_cashdesk'", LinearLayout.class);
    target.dashboard_img_cashdesk_value = Utils.findRequiredViewAsType(source, R.id.dashboard_img_cashdesk_value, "field 'dashboard_img_cashdesk_value'", ImageView.class);
    target.drawer_tv_billList = Utils.findRequiredViewAsType(source, R.id.drawer_tv_billList, "field 'drawer_tv_billList'", TextView.class);
    target.dashboard_tv_notification_click = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_notification_click, "field 'dashboard_tv_notification_click'", TextView.class);
    target.dashboard_img_notification_header = Utils.findRequiredViewAsType(source, R.id.dashboard_img_notification_header, "field 'dashboard_img_notification_header'", ImageView.class);
    target.rel_imgChatNotification = Utils.findRequiredViewAsType(source, R.id.rel_imgChatNotification, "field 'rel_imgChatNotification'", RelativeLayout.class);
    target.dashboard_notification_header_chat = Utils.findRequiredViewAsType(source, R.id.dashboard_notification_header_chat, "field 'dashboard_notification_header_chat'", TextView.class);
    // Field name and id differ here because the layout id is bot_nav_view. Renaming either side
    // means updating this line, and the error message still names bottomNavigationView.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bot_nav_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.fab_dashboard = Utils.findRequiredViewAsType(source, R.id.fab_dashboard, "field 'fab_dashboard'", FloatingActionButton.class);
    // Every lookup above is required. Dropping any of these ids from the layout, including from an
    // alternative resource variant, makes the activity fail when it binds rather than when the
    // view is first used.
    target.dashboard_tv_cashdesk = Utils.findRequiredViewAsType(source, R.id.dashboard_tv_cashdesk, "field 'dashboard_tv_cashdesk'", TextView.class);
  }

  @Override
  public void unbind() {
    ActDashboard target = this.target;
    // A second unbind throws instead of quietly doing nothing. Each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before any field is touched, so a repeated call hits the guard above
    // even if this call is still clearing fields.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Code that runs after
    // unbind, such as late callbacks or posted work, finds null in every field below and must
    // check before use.
    target.toolbar = null;
    target.drawer_your_score = null;
    target.drawer_test_chat = null;
    target.dashboard_cardview_last_charge_date = null;
    target.ll_title_tower_info = null;
    target.dashboard_lin_malek_lastcharge = null;
    target.dashboard_lin_saken_lastcharge = null;
    target.dashboard_lin_date_logo = null;
    target.dashboard_lin_switch_sandogh = null;
    target.dashboard_cardview_change_role = null;
    target.dashboard_cardview_change_role_admin = null;
    target.dashboard_rel_charge_nodata = null;
    target.dashboard_body = null;
    target.dashboard_body_fragment = null;
    target.dashboard_body_fragment_payment = null;
    target.dashboard_rel_notification_header = null;
    target.dashboard_saken_img_payment_status = null;
    target.drawer_btn_checked = null;
    target.drawer_btn_edite = null;
    target.dashboard_img_arrow_account_balanc = null;
    target.dashboard_imageViewDrawer_arrow = null;
    target.drawer_btn_close = null;
    target.imageViewBack = null;
    target.imageViewDrawer = null;
    target.drawer_btn_exit = null;
    target.imageViewRefresh = null;
    target.dashboard_notification_header_tv_count_message = null;
    target.dashboard_tv_notification_title_desc = null;
    target.drawer_tower_suite_tv = null;
    target.drawer_transaction_tv = null;
    target.drawer_tv_change_role = null;
    target.dashboard_tv_malek_lastcharge = null;
    target.drawer_time_lapse = null;
    target.drawer_tv_etebar = null;
    target.drawer_tv_mobile = null;
    target.drawer_tv_name = null;
    target.dashboard_tv_toolbar_refresh = null;
    target.dashboard_tv_notification_title = null;
    target.dashboard_tv_account_balance = null;
    target.dashboard_tv_debtor_title = null;
    target.dashboard_tv_account_balance_title = null;
    target.dashboard_tv_cashdesk_title = null;
    target.dashboard_tv_toolbar_suite = null;
    target.drawer_tv_suiteList = null;
    target.drawer_transferlist_tv = null;
    target.drawer_our_services_tv = null;
    target.drawer_suits_beds = null;
    target.drawer_tv_incomes = null;
    target.drawer_tv_costs = null;
    target.drawer_tv_bilan = null;
    target.drawer_tv_comment = null;
    target.drawer_tv_logout = null;
    target.drawer_invite_user_tv = null;
    target.drawer_transactions_tv = null;
    target.dashboard_tv_toolbar_title = null;
    target.dashboard_tv_toolbar_tower_code = null;
    target.drawer_tv_desc = null;
    target.dashboard_tv_account_balance_value = null;
    target.dashboard_img_turnover_more = null;
    target.dashboard_img_debtor_value = null;
    target.dashboard_tv_debtor_value = null;
    target.dashboard_tv_cashdesk_value = null;
    target.dashboard_tv_last_charge_date_value = null;
    target.dashboard_tv_last_charge_status = null;
    target.dashboard_tv_last_charge_status2 = null;
    target.dashboard_tv_last_charge_date = null;
    target.drawer_tv_footer = null;
    target.drawer_tv_footer_app_mode = null;
    target.dashboard_cardview_account_balance = null;
    target.dashboard_cardview_debtors = null;
    target.dashboard_cardview_cashdesk = null;
    target.dashboard_img_cashdesk_value = null;
    target.drawer_tv_billList = null;
    target.dashboard_tv_notification_click = null;
    target.dashboard_img_notification_header = null;
    target.rel_imgChatNotification = null;
    target.dashboard_notification_header_chat = null;
    target.bottomNavigationView = null;
    target.fab_dashboard = null;
    target.dashboard_tv_cashdesk = null;
  }
}
