package listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.NamedItem;
import com.cyviza.apartment.Api.ServiceItem;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.CallbackDispatcher;
import app.dialog.AddMessageDialog;
import app.dialog.TransferTowerDialog;
import app.ui.CashdeskCycleFragment;
import app.ui.CashdeskTurnoverFragment;
import app.ui.ChargeInfoListener;
import app.ui.HomeServicesFragment;
import app.ui.ShowcaseFragment;
import app.ui.TransferListFragment;
import model.TowerItem;

/**
 * Spinner choices. Modes 1, 3 and 4 are the date-range spinners of the cash-desk turnover, transfer
 * and cash-desk cycle lists: the range sent is the chosen position plus one, so the first entry
 * sends "1", the default the lists load with. Mode 2 takes the chosen service of the home services
 * list. Mode 5 loads the showcase of the chosen city. Mode 6 is the type of a new message and
 * mode 7 the tower to hand over.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object target;

    public SpinnerSelectListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String range = String.valueOf(position + 1);
        switch (mode) {
            case 1: {
                CashdeskTurnoverFragment fragment = (CashdeskTurnoverFragment) target;
                ((ActDashboard) fragment.getActivity()).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class)
                        .getCashdeskReport(((ActDashboard) fragment.getActivity()).towerId, range)
                        .enqueue(new CallbackDispatcher(24, fragment));
                return;
            }
            case 2: {
                HomeServicesFragment fragment = (HomeServicesFragment) target;
                fragment.serviceId = ((ServiceItem) fragment.servicesList.get(position)).getServiceId();
                // The order is sent for the service kept in Global.cachedItems.
                Global.cachedItems.clear();
                Global.cachedItems.add(fragment.servicesList.get(position));
                return;
            }
            case 3: {
                TransferListFragment fragment = (TransferListFragment) target;
                fragment.selectedSpinnerIndex = position;
                fragment.filterValue = range;
                fragment.loadTransfers(fragment.dashboardKey, range);
                return;
            }
            case 6: {
                // The message type: the chosen role text is shown over the spinner, and the type
                // sent is the 1-based position.
                AddMessageDialog dialog = (AddMessageDialog) target;
                if (view != null) {
                    ((TextView) view).setTextColor(0);
                    dialog.spinnerText.setText(((TextView) view).getText());
                }
                dialog.type = position + 1;
                return;
            }
            case 7: {
                // The tower to hand over, found by its shown name.
                TransferTowerDialog dialog = (TransferTowerDialog) target;
                String picked = (String) parent.getItemAtPosition(position);
                for (TowerItem tower : dialog.towers) {
                    if (picked.equals(tower.name)) {
                        dialog.towerId = tower.towerId;
                        break;
                    }
                }
                return;
            }
            case 5: {
                ShowcaseFragment fragment = (ShowcaseFragment) target;
                ((ActDashboard) fragment.getActivity()).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class)
                        .getVitrin(((NamedItem) fragment.categories.get(position)).getId())
                        .enqueue(new ChargeInfoListener(10, fragment));
                return;
            }
            default: {
                CashdeskCycleFragment fragment = (CashdeskCycleFragment) target;
                ((ActDashboard) fragment.getActivity()).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class)
                        .getUserReport(fragment.cycleEnd, fragment.cycleStart, String.valueOf(fragment.cycleId), range)
                        .enqueue(new ChargeInfoListener(8, fragment));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
