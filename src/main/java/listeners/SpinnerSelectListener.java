package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.ServiceItem;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.CallbackDispatcher;
import app.ui.CashdeskCycleFragment;
import app.ui.CashdeskTurnoverFragment;
import app.ui.ChargeInfoListener;
import app.ui.HomeServicesFragment;
import app.ui.TransferListFragment;

/**
 * Spinner choices. Modes 1, 3 and 4 are the date-range spinners of the cash-desk turnover, transfer
 * and cash-desk cycle lists: the range sent is the chosen position plus one, so the first entry
 * sends "1", the default the lists load with. Mode 2 takes the chosen service of the home services
 * list.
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
                return;
            }
            case 3: {
                TransferListFragment fragment = (TransferListFragment) target;
                fragment.selectedSpinnerIndex = position;
                fragment.filterValue = range;
                fragment.loadTransfers(fragment.dashboardKey, range);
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
