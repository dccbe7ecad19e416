package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.v_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import binding.BillNumberParser;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.PaymentListResponse;
import net.ApiCall;

/**
 * This fragment lists transactions, either the user's own or the whole tower's, depending on mode.
 */
public class TransactionListFragment extends v_2 {
    public BillNumberParser binding;
    public final ArrayList transactionList = new ArrayList<>();

    public int mode = 0;

    public ArrayList transactions;
    public String title;

    public TransactionListFragment() {
        new ArrayList<>();
    }

    @Override
    public final void E() {
        S = true;
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        this.binding = BillNumberParser.inflate(inflater, container);
        // The title is the dashboard's userMobile, or empty when that is null. It is sent as the
        // first argument of getMyTransactions.
        if (((ActDashboard) this.g()).userMobile != null && ((ActDashboard) this.g()).userMobile != "") {
            this.title = ((ActDashboard) this.g()).userMobile;
        } else {
            this.title = "";
        }

        ((ActDashboard) this.g()).loadingDialog.show();
        ApartmentApi apartmentApi = (ApartmentApi) Global.tokenRetrofit.getService();

        // The personal call is built even when mode is 1. Only the call chosen on the next line is
        // queued.
        ApiCall<PaymentListResponse> myCall = apartmentApi.getMyTransactions(title,((ActDashboard) this.g()).towerId,((ActDashboard) this.g()).suiteId);
        // Mode 1 requests the tower's transactions, and any other mode requests the user's own.
        ApiCall call = this.mode == 1 ? apartmentApi.getTowerTransaction(((ActDashboard) this.g()).towerId) : myCall;
        call.enqueue(new ApiResponseHandler2(8, this));

        ((FloatingActionButton) this.binding.fab).setVisibility(8);
        TextView titleView = (TextView) this.binding.titleView;
        // Mode 0 shows the my-transactions title, and any other mode shows the tower title.
        int textId = (this.mode == 0) ? R.string.my_transaction_list : R.string.tower_transaction_list;
        titleView.setText(textId);
        return (RelativeLayout) this.binding.root;
    }



}
