/*
 * Shows a tower's contracts in a list. After the layout is inflated, it binds the list, toolbar
 * and title views and shows the hosting ActContracts activity's loading dialog. It then requests
 * the tower's contracts through the token-authenticated Retrofit client and hands the fragment
 * itself to the response handler.
 */
package app.contracts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.ui.ApiResponseHandler2;

public class ContractListFragment extends Fragment {
    public ArrayList contracts = new ArrayList();
    public final ArrayList contractItems = new ArrayList();
    public View rootView;
    public RecyclerView contractsList;
    public RelativeLayout toolbar;
    public TextView payTitle;
    public TextView contractsTitle;
    public int pose;
    public String towerId;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        contractsList = (RecyclerView) view.findViewById(R.id.fragment_contracts_recy);
        toolbar = (RelativeLayout) view.findViewById(R.id.fragment_contracts_toolbar);
        payTitle = (TextView) view.findViewById(R.id.fragment_pay_title);
        contractsTitle = (TextView) view.findViewById(R.id.fragment_contracts_title);
        rootView = view;

        ((ActContracts) getActivity()).loadingDialog.show();

        // The tower id is read from the activity, not from this fragment's own towerId field.
        // Because every view field above is assigned before this asynchronous call is enqueued,
        // the handler receives a fragment whose views are already bound.
        Global.tokenRetrofit.create(ApartmentApi.class).getTowerContracts(((ActContracts) getActivity()).towerId).enqueue(new ApiResponseHandler2(29, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        return inflater.inflate(R.layout.fragment_user_contracts, parent, false);
    }
}
