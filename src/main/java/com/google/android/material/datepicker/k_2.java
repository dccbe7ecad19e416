package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The app's own click dispatcher, kept under the package and name its callers use. code picks
 * the action and owner is the object that action runs on.
 */
public final class k_2 implements View.OnClickListener, Runnable {
    public final int code;
    public final Object owner;

    public k_2(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        run();
    }

    @Override
    public final void run() {
        switch (code) {
            // The toolbar back buttons of ActCharge (6), ActChatList (7) and ActContracts (8).
            case 6:
            case 7:
            case 8:
                ((Activity) owner).onBackPressed();
                break;
            // The retry button of the charge expense step's no-network dialog (27) opens the Wi-Fi
            // settings, as the other charge steps' dialogs do.
            case 27:
                ((androidx.fragment.app.Fragment) owner).startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            // The "register suite" action of the admin dashboard's no-suite message bar opens the
            // suite list, where suites are added.
            case 9: {
                com.cyviza.apartment.activity.ActDashboard dashboard = ((app.apartment.callbacks.DashboardCallback) owner).dashboard;
                dashboard.showFragment(dashboard.suiteListFragment);
                break;
            }
            // The next button of the verify form (name, city, unit count) checks and sends it.
            case 23:
                app.ui.VerifyUnitFragment.validateAndSubmit((app.ui.VerifyUnitFragment) owner);
                break;
            // The add button of the bill payment list opens the add-bill dialog.
            case 22:
                new app.dialog.BillPaymentDialog().show(((androidx.fragment.app.Fragment) owner).getActivity().getSupportFragmentManager(), "fragment_add_Bill");
                break;
            // The close button of the settlement dialog, which is not cancelable, closes it.
            case 15:
                ((apartment.ui.InvoiceAdapter) owner).dialog.dismiss();
                break;
            // The arrow of an expense row (16) and of a paid-expense row (17) opens and closes the
            // row's footer and line and turns the arrow, as the row's slide or action button does.
            case 16: {
                apartment.ui.ListItemHolder holder = (apartment.ui.ListItemHolder) owner;
                int shown = holder.footerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                holder.footerLayout.setVisibility(shown);
                holder.line4Layout.setVisibility(shown);
                holder.arrowImage.setRotation(shown == View.VISIBLE ? 90f : -90f);
                break;
            }
            case 17: {
                apartment.ui.DetailViewHolder2 holder = (apartment.ui.DetailViewHolder2) owner;
                int shown = holder.bodyLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                holder.bodyLayout.setVisibility(shown);
                holder.statusLayout.setVisibility(shown);
                holder.logoImage.setRotation(shown == View.VISIBLE ? 90f : -90f);
                break;
            }
            default:
                break;
        }
    }
}
