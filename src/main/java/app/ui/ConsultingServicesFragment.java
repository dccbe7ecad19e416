/*
 * Shows the consulting-services list. Once the layout exists, it reads identifiers from the
 * hosting ActDashboard, shows that activity's loading dialog and starts two asynchronous requests.
 * One asks for the user's city, and the other asks for the consulting services of the stored id.
 * Replies arrive through ServiceResponseCallback and ChargeInfoListener, which both receive this
 * fragment, and the send button is wired to ActionClickListener3 with code 1.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.ServiceAdapter;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.Objects;

public class ConsultingServicesFragment extends Fragment {
    public View rootView;
    public ServiceAdapter adapter;
    public RecyclerView recyclerView;
    public TextView noDataText;

    public Button sendButton;
    public String apartmentNumber;
    public String apartmentCode;
    public String apartmentId;
    public String apartmentName;
    public String apartmentCity;
    public String apartmentAddress;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_our_service_consulting_list, container, false);


        return rootView;

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up in onViewCreated through rootView, which onCreateView has already
        // assigned.
        recyclerView = rootView.findViewById(R.id.fragment_our_service_consulting_list_recycler_insurance);
        noDataText=rootView.findViewById(R.id.fragment_our_service_home_service_list_tv_no_data);
        sendButton=rootView.findViewById(R.id.fragment_consulting_services_list_btn_send_order);
        // The values are read from the activity as they stand now: apartmentId gets towerId,
        // apartmentName gets suiteId, apartmentCode gets userMobile, and apartmentNumber gets
        // userRole as a string. Only apartmentName is replaced by an empty string when it is null.
        apartmentId = ((ActDashboard) Objects.requireNonNull(getActivity())).towerId;
        apartmentName = ((ActDashboard) Objects.requireNonNull(getActivity())).suiteId;
        apartmentCode = ((ActDashboard) Objects.requireNonNull(getActivity())).userMobile;
        apartmentNumber = String.valueOf(((ActDashboard) Objects.requireNonNull(getActivity())).userRole);
        if (apartmentName == null) apartmentName = "";

        ((ActDashboard) Objects.requireNonNull(getActivity())).loadingDialog.show();
        // Both calls are enqueued, so onViewCreated returns before either reply arrives, and the
        // replies may come back in any order.
        ApartmentApi api1 = Global.tokenRetrofit.create(ApartmentApi.class);
        api1.getUserCity(apartmentCode).enqueue(new ServiceResponseCallback(this,0));

        ((ActDashboard) Objects.requireNonNull(getActivity())).loadingDialog.show();
        ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
        api.getConsultingServices(apartmentId).enqueue(new ChargeInfoListener(2, this));

        sendButton.setOnClickListener(new ActionClickListener3(1,this));
    }


}
