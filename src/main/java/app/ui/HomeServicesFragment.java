/*
 * Shows the home-services screen. onCreateView inflates and keeps the layout. onViewCreated binds
 * the services list, the no-data text, the city spinner and the order button, then copies values
 * from the ActDashboard host into the fragment's fields. It then shows the host's loading dialog
 * and requests the list of cities, with ApiResponseCallback handling the answer. The order button
 * gets an ActionClickListener3 of kind 2, which receives this fragment.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.ServiceAdapter;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

public class HomeServicesFragment extends Fragment {


    public View rootView;
    public ArrayList servicesList;
    public ArrayList citiesList;
    public RecyclerView services;
    public TextView noDataTextView;
    public Spinner citySpinner;
    public Button sendOrderButton;
    public ArrayAdapter cityAdapter;
    public ServiceAdapter servicesAdapter;
    public String userName, userPhone, userAddress, userCode, userUnit, userBuilding;
    public String serviceId, cityId;
    public HomeServicesFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        // rootView is kept because onViewCreated() looks up its views here rather than in the view it is
        // passed. onCreateView() must therefore run first.
        rootView = inflater.inflate(R.layout.fragment_our_service_home_services_list, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        services = (RecyclerView) rootView.findViewById(R.id.fragment_home_services_list_recycler);
        noDataTextView = (TextView) rootView.findViewById(R.id.fragment_our_service_home_service_list_tv_no_data);
        citySpinner = (Spinner) rootView.findViewById(R.id.fragment_home_services_list_spinner_cities);
        sendOrderButton = (Button) rootView.findViewById(R.id.fragment_home_services_list_btn_send_order);

        // The fields keep their odd names but take, in order, the host's towerId, suiteId,
        // userMobile and userRole as a string. Each line casts the host to ActDashboard.
        userName = ((ActDashboard) getActivity()).towerId;
        userPhone = ((ActDashboard) getActivity()).suiteId;
        userAddress = ((ActDashboard) getActivity()).userMobile;
        userCode = String.valueOf(((ActDashboard) getActivity()).userRole);
        ((ActDashboard) getActivity()).loadingDialog.show();

        // The request runs each time the view is created, so a recreated view fetches the cities
        // again and shows the loading dialog again.
        Global.tokenRetrofit.create(ApartmentApi.class).getCitiesServices().enqueue(new ApiResponseCallback(this,0));

        // The listener is attached after the request is enqueued, so the button can be pressed
        // before the city list has loaded.
        sendOrderButton.setOnClickListener(new ActionClickListener3(2,this));

    }
}
