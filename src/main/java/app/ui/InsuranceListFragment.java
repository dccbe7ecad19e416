package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.v_2;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.InsuranceAdapter;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import text.ChargeTextBuilder;

import java.util.Objects;

/**
 * Once the view exists, builds request values from dashboard fields and starts two requests: user
 * city and insurance services.
 */
public class InsuranceListFragment extends v_2 {

    public View rootView;

    public RecyclerView insuranceRecycler;

    public TextView noDataView;
    public InsuranceAdapter insuranceAdapter;

    public String insuranceTowerName;
    public String insuranceBlock;
    public String insuranceDate;
    public String insuranceCompany;
    public String insuranceNumber;
    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_our_service_insurance_list, container, false);
        return rootView;
    }

    @Override
    public final void I(View view) {
        insuranceRecycler = rootView.findViewById(R.id.fragment_our_service_insurance_list_recycler_insurance);
        noDataView = rootView.findViewById(R.id.fragment_our_service_insurance_list_tv_no_data);



        StringBuilder sb = new StringBuilder();
        // Each value gets its own new StringBuilder, so no text carries over from one field to the
        // next.
        insuranceTowerName = ChargeTextBuilder.buildText(sb, ((ActDashboard) Objects.requireNonNull(g())).towerId, "");


        StringBuilder sb2 = new StringBuilder();
        insuranceBlock = ChargeTextBuilder.buildText(sb2, ((ActDashboard) Objects.requireNonNull(g())).suiteId, "");


        StringBuilder sb3 = new StringBuilder();
        // Despite the field name, this value is built from userMobile, and it is the argument
        // getUserCity receives.
        insuranceCompany = ChargeTextBuilder.buildText(sb3, ((ActDashboard) Objects.requireNonNull(g())).userMobile, "");


        StringBuilder sb4 = new StringBuilder();
        // The swapped variant takes the builder as its last argument.
        insuranceDate = ChargeTextBuilder.buildTextSwapped(((ActDashboard) Objects.requireNonNull(g())).userRole, "", sb4);

        // Only insuranceBlock falls back to an empty string when null.
        if (insuranceBlock == null) {
            insuranceBlock = "";
        }


        ((ActDashboard) Objects.requireNonNull(g())).loadingDialog.show();

        ApartmentApi apiService = (ApartmentApi) Global.tokenRetrofit.getService();

        // The two requests start one after the other without waiting, so their callbacks (codes 3
        // and 10) may arrive in either order.
        xd.d call = apiService.getUserCity(insuranceCompany);



        call.d(new ApiCallback2(3, this));

        ((ActDashboard) Objects.requireNonNull(g())).loadingDialog.show();


        apiService = (ApartmentApi) Global.tokenRetrofit.getService();
        call = apiService.getInsurancesServices(insuranceTowerName);

        call.d(new ApiResponseHandler2(10, this));

    }

}
