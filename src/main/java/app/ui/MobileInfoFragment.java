/*
 * Lists the user's bill payments. onCreateView inflates the layout through BillNumberParser, takes
 * the mobile number from the dashboard activity, shows the loading dialog and queues
 * getMyBillPayment for that number. The result goes to ChargeInfoListener in mode 6, and the
 * floating button is handled by ScreenClickDispatcher in mode 22.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import binding.BillNumberParser;

public class MobileInfoFragment extends Fragment {
    public BillNumberParser binding;
    public String mobile;
    public final ArrayList mobileList;
    public ArrayList mobileItems;

    public MobileInfoFragment() {
        new ArrayList();
        this.mobileList = new ArrayList();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        binding = BillNumberParser.inflate(inflater, container);
        // A null dashboard mobile is sent as an empty string.
        if (((ActDashboard) getActivity()).userMobile != null && ((ActDashboard) getActivity()).userMobile != "") {
            mobile = ((ActDashboard) getActivity()).userMobile;
        } else {
            mobile = "";
        }
        ((ActDashboard) getActivity()).loadingDialog.show();
        // The loading dialog is shown before the call is queued.
        Global.tokenRetrofit.create(ApartmentApi.class).getMyBillPayment(mobile).enqueue(new ChargeInfoListener(6, this));
        ((FloatingActionButton) binding.fab).setOnClickListener(new ScreenClickDispatcher(22, this));
        return (RelativeLayout) binding.root;
    }
}
