package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The app's own click dispatcher. code picks the action and owner is the object that action
 * runs on.
 */
public final class ScreenClickDispatcher implements View.OnClickListener, Runnable {
    public final int code;
    public final Object owner;

    public ScreenClickDispatcher(int code, Object owner) {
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
            // The settings buttons of the no-network dialogs of the charge steps ChargeFragment4 (26),
            // ChargeFragment3 (27) and ChargeFragment5 (28) open the Wi-Fi settings, as the other
            // charge steps' dialogs do.
            case 26:
            case 27:
            case 28:
                ((androidx.fragment.app.Fragment) owner).startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            // The "register suite" action of the admin dashboard's no-suite message bar opens the
            // suite list, where suites are added.
            case 9: {
                com.cyviza.apartment.activity.ActDashboard dashboard = ((app.apartment.callbacks.DashboardCallback) owner).dashboard;
                dashboard.showFragment(dashboard.suiteListFragment);
                break;
            }
            // The month bar of the tower's turnover opens the month picker (type 3); the dashboard
            // keeps the picked year and month (mode 3) and the page reloads for them.
            case 21: {
                app.ui.TurnoverFragment fragment = (app.ui.TurnoverFragment) owner;
                ((com.cyviza.apartment.activity.ActDashboard) fragment.getActivity()).chargeRequestMode = 3;
                fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), com.cyviza.apartment.activity.ActInvoiceChooser.class)
                        .putExtra("dialogType", "DatePicker").putExtra("towerId", fragment.towerId).putExtra("year", fragment.year)
                        .putExtra("month", fragment.month).putExtra("datePickerType", 3), 1);
                break;
            }
            // The next button of the verify form (name, city, unit count) checks and sends it.
            case 23:
                app.ui.VerifyUnitFragment.validateAndSubmit((app.ui.VerifyUnitFragment) owner);
                break;
            // The open-link button of a showcase item's detail sends the click (type 2); the reply
            // (ChargeInfoListener kind 11) opens the item's link.
            case 24: {
                app.ui.VitrinDetailFragment fragment = (app.ui.VitrinDetailFragment) owner;
                ((com.cyviza.apartment.activity.ActDashboard) fragment.getActivity()).loadingDialog.show();
                com.cyviza.apartment.activity.Global.tokenRetrofit.create(com.cyviza.apartment.Api.ApartmentApi.class)
                        .setVitrinActions(fragment.vitrinId, 2, "", fragment.pageId, fragment.requestKey)
                        .enqueue(new app.ui.ChargeInfoListener(11, fragment));
                break;
            }
            // The add button of the bill payment list opens the add-bill dialog.
            case 22:
                new app.dialog.BillPaymentDialog().show(((androidx.fragment.app.Fragment) owner).getActivity().getSupportFragmentManager(), "fragment_add_Bill");
                break;
            // The radio mark of a row of the invoice list dialog picks the row, as a tap on the row
            // does.
            case 18:
                ((apartment.ui.DetailHolder) owner).container.callOnClick();
                break;
            // The detail button of a paid bill row opens or closes both of its footers.
            case 19: {
                apartment.ui.InvoiceDetailHolder holder = (apartment.ui.InvoiceDetailHolder) owner;
                toggle(holder.footerLayout, holder.footerContainer, holder.arrowIcon);
                break;
            }
            // The close button of the settlement dialog, which is not cancelable, closes it.
            case 15:
                ((apartment.ui.InvoiceAdapter) owner).dialog.dismiss();
                break;
            // The arrow of an expense row (16) and of a paid-expense row (17) opens and closes the
            // row's footer and line and turns the arrow, as the row's slide or action button does.
            case 16: {
                apartment.ui.ListItemHolder holder = (apartment.ui.ListItemHolder) owner;
                toggle(holder.footerLayout, holder.line4Layout, holder.arrowImage);
                break;
            }
            case 17: {
                apartment.ui.DetailViewHolder2 holder = (apartment.ui.DetailViewHolder2) owner;
                toggle(holder.bodyLayout, holder.statusLayout, holder.logoImage);
                break;
            }
            default:
                break;
        }
    }

    /** Opens or closes a row's part and the view that goes with it, and turns its arrow: 90 when open, -90 when closed. */
    private static void toggle(View part, View companion, View arrow) {
        int shown = part.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        part.setVisibility(shown);
        companion.setVisibility(shown);
        arrow.setRotation(shown == View.VISIBLE ? 90f : -90f);
    }
}
