/*
 * Lists transactions. onCreateView asks for the tower's transactions when mode is 1 and the user's
 * own otherwise, queues the request with an ApiResponseHandler2, and sets the title. mode is read
 * only in onCreateView, so it must be set before the view is created.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import binding.BillNumberParser;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.PaymentListResponse;
import retrofit2.Call;

public class TransactionListFragment extends Fragment {
    public BillNumberParser binding;
    public final ArrayList transactionList = new ArrayList<>();

    public int mode = 0;

    public ArrayList transactions;
    public String title;

    public TransactionListFragment() {
        new ArrayList<>();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        this.binding = BillNumberParser.inflate(inflater, container);
        // The user's mobile from the host ActDashboard is sent in the request as title, with ""
        // used when it is null or empty.
        if (((ActDashboard) this.getActivity()).userMobile != null && ((ActDashboard) this.getActivity()).userMobile != "") {
            this.title = ((ActDashboard) this.getActivity()).userMobile;
        } else {
            this.title = "";
        }

        ((ActDashboard) this.getActivity()).loadingDialog.show();
        ApartmentApi apartmentApi = Global.tokenRetrofit.create(ApartmentApi.class);

        // The personal request is always built, but it is queued only when mode is not 1.
        Call<PaymentListResponse> myCall = apartmentApi.getMyTransactions(title,((ActDashboard) this.getActivity()).towerId,((ActDashboard) this.getActivity()).suiteId);
        Call call = this.mode == 1 ? apartmentApi.getTowerTransaction(((ActDashboard) this.getActivity()).towerId) : myCall;
        // The reply goes to an ApiResponseHandler2 built with 8 and this fragment, whichever
        // request was chosen.
        call.enqueue(new ApiResponseHandler2(8, this));

        ((FloatingActionButton) this.binding.fab).setVisibility(View.GONE);
        TextView titleView = (TextView) this.binding.titleView;
        // mode 0 gets the personal title; any other value gets the tower title.
        int textId = (this.mode == 0) ? R.string.my_transaction_list : R.string.tower_transaction_list;
        titleView.setText(textId);
        return (RelativeLayout) this.binding.root;
    }



}
