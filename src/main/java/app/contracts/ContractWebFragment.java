/*
 * Hosts the contract form layout inside the ActContracts screen and shows a subscription page in
 * its WebView. On view creation it reads the suite count, tower id and name, contract type and
 * extension state from the activity, and it looks up the form's buttons, fields and result panels.
 * It then configures the WebView and loads a page addressed by tower id and market name. Links
 * clicked in that page go through ContractWebViewClient, which reads the public webView field to
 * load further pages.
 */
package app.contracts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.Global;

public class ContractWebFragment extends Fragment {
    public WebView webView;

    /**
     * The result of getActivity() must be an ActContracts every time it is read here. Otherwise each cast
     * throws a ClassCastException.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each value is copied into a local once here, so later changes to the activity's fields
        // do not reach these locals.
        int mim = ((ActContracts) getActivity()).suiteCount;
        String towerId = ((ActContracts) getActivity()).towerId;
        String towerName = ((ActContracts) getActivity()).towerName;
        AppCompatButton contractLyAdd = (AppCompatButton) view.findViewById(R.id.dialog_insert_contract_btn_send);
        webView = (WebView) view.findViewById(R.id.web);
        AppCompatButton dialogInsertContractViewInvoice = (AppCompatButton) view.findViewById(R.id.dialog_insert_contract_view_invoice);
        Button contractLyCancel = (Button) view.findViewById(R.id.dialog_insert_contract_btn_close);
        EditText contractEdtDays = (EditText) view.findViewById(R.id.dialog_insert_contract_vahed);
        TextView contractTxtStartDate = (TextView) view.findViewById(R.id.dialog_contract_txt_start_date);
        TextView contractTxtExpireDate = (TextView) view.findViewById(R.id.dialog_contract_txt_expire_date);
        TextView contractTxtDayCount = (TextView) view.findViewById(R.id.dialog_contract_txt_vahed_count);
        TextView contractTxtDayAmount = (TextView) view.findViewById(R.id.dialog_contract_txt_vahed_amount);
        LinearLayout scrollBody = (LinearLayout) view.findViewById(R.id.dialog_insert_contract_scroll_body);
        LinearLayout llContractResult = (LinearLayout) view.findViewById(R.id.dialog_contract_ll_contract_result);
        LinearLayout llDes = (LinearLayout) view.findViewById(R.id.ll_des);
        TextView txtDes = (TextView) view.findViewById(R.id.txtDes);
        TextView txtDes2 = (TextView) view.findViewById(R.id.txtDes2);
        TextView txtDes3 = (TextView) view.findViewById(R.id.txtDes3);
        TextView txtDes4 = (TextView) view.findViewById(R.id.txtDes4);

        int contractType = ((ActContracts) getActivity()).contractType;
        int contractExtended = ((ActContracts) getActivity()).contractExtended;

        // JavaScript is enabled so the loaded page can run its scripts. With wide viewport and
        // overview mode both off, the page lays out at the WebView's own width instead of being
        // zoomed out to fit.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        // The tower id and market name are appended as query parameters exactly as they stand,
        // with no URL encoding.
        String url = "https://panel.example/controller/userSubscription.php?tower_id=" + towerId + "&market=" + Global.getWebsiteName();
        webView.loadUrl(url);
        // From here on, navigations started by the page are decided by ContractWebViewClient,
        // which keeps a reference back to this fragment.
        webView.setWebViewClient(new ContractWebViewClient(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_contract, parent, false);
    }
}
