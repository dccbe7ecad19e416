/*
 * Shows insurance services for the current tower. onCreateView only inflates. onViewCreated binds
 * the recycler and the no-data text and builds four strings from dashboard values with
 * ChargeTextBuilder. It then starts two requests: getUserCity with the value built from
 * userMobile, answered to ChargeInfoListener mode 3, and getInsurancesServices with the value
 * built from towerId, answered to ApiResponseHandler2 mode 10. Both requests are in flight at
 * once, with no order between their replies.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.InsuranceAdapter;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import text.ChargeTextBuilder;

import java.util.Objects;

public class InsuranceListFragment extends Fragment {

    public View rootView;

    public RecyclerView insuranceRecycler;

    public TextView noDataView;
    public InsuranceAdapter insuranceAdapter;

    /**
     * Filled in onViewCreated: insuranceTowerName from towerId, insuranceBlock from suiteId,
     * insuranceCompany from userMobile and insuranceDate from userRole.
     */
    public String insuranceTowerName;
    public String insuranceBlock;
    public String insuranceDate;
    public String insuranceCompany;
    public String insuranceNumber;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_our_service_insurance_list, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Views are looked up on rootView, which onCreateView has just set.
        insuranceRecycler = rootView.findViewById(R.id.fragment_our_service_insurance_list_recycler_insurance);
        noDataView = rootView.findViewById(R.id.fragment_our_service_insurance_list_tv_no_data);



        StringBuilder sb = new StringBuilder();
        insuranceTowerName = ChargeTextBuilder.build(((ActDashboard) Objects.requireNonNull(getActivity())).towerId, "", sb);


        StringBuilder sb2 = new StringBuilder();
        insuranceBlock = ChargeTextBuilder.build(((ActDashboard) Objects.requireNonNull(getActivity())).suiteId, "", sb2);


        StringBuilder sb3 = new StringBuilder();
        insuranceCompany = ChargeTextBuilder.build(((ActDashboard) Objects.requireNonNull(getActivity())).userMobile, "", sb3);


        StringBuilder sb4 = new StringBuilder();
        insuranceDate = ChargeTextBuilder.build(((ActDashboard) Objects.requireNonNull(getActivity())).userRole, "", sb4);

        // Of the four built values, only insuranceBlock is turned from null into an empty string.
        if (insuranceBlock == null) {
            insuranceBlock = "";
        }


        ((ActDashboard) Objects.requireNonNull(getActivity())).loadingDialog.show();

        ApartmentApi apiService = Global.tokenRetrofit.create(ApartmentApi.class);

        retrofit2.Call call = apiService.getUserCity(insuranceCompany);



        // The second request below is sent without waiting for this one's answer.
        call.enqueue(new ChargeInfoListener(3, this));

        ((ActDashboard) Objects.requireNonNull(getActivity())).loadingDialog.show();


        apiService = Global.tokenRetrofit.create(ApartmentApi.class);
        call = apiService.getInsurancesServices(insuranceTowerName);

        // ApiResponseHandler2 mode 10 receives the insurance reply with this fragment.
        call.enqueue(new ApiResponseHandler2(10, this));

    }

}
