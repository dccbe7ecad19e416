/*
 * Shows a contract screen whose main content is a web page for the tower's subscription, loaded
 * into a WebView and driven through its link clicks. On view creation it reads the tower id, tower
 * name, suite count and contract type from the hosting ActContracts, binds the layout's views and
 * loads the page with the tower id and the website name as query values. A WebViewClient then
 * routes each navigation: contract links are parsed into a unit count and an amount and handed to
 * the activity's market payment, payment links open outside the app, and any other link loads
 * inside the same WebView. getDate separately turns a Gregorian date into a Jalali year/month/day
 * string.
 */
package com.cyviza.apartment.fragment.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.JalaliCalendar;

import java.util.Calendar;
import java.util.Date;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class FragmentAddContract extends Fragment {

    /*==============================================  ---    DECEALARE  ---  ================================================*/
    public EditText dialog_insert_contract_vahed;

    private TextView dialog_insert_startdate;
    private TextView dialog_insert_expiredate;
    private TextView dialog_insert_vahed_count;
    private TextView dialog_insert_vahed_amount;

    private Button dialog_insert_contract_btn_close;
    private AppCompatButton dialog_insert_contract_btn_view_invoice;
    private AppCompatButton dialog_insert_contract_btn_send;
    private LinearLayout dialog_contract_view;
    private LinearLayout ll_result;
    private LinearLayout ll_des;

    private View rootview;

    private WebView webView;
    /**
     * Set as a side effect of getDate; month holds the same 1-based number that getDate returns.
     */
    String year, month, day;
    int calc = 0;
    int ContractType = 0;
    int suitcnt,SuiteAmount=0;
    int contractExtende = 0;
    TextView txtDes,txtDes2,txtDes3,txtDes4;

    /*==============================================  ---    MESSAGES  ---  ================================================*/
    private String message;
    private int status;

    /*==============================================  ---    API PASSES  ---  ================================================*/
    private String userMobile;

    /*==============================================  ---    LifeCycles  ---  ================================================*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installs the Calligraphy default font and its attribute each time this fragment is
        // created; the setting is global to the app, not limited to this fragment.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_contract, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootview = view;

        // This cast and the ones below assume the fragment is hosted only by ActContracts; any
        // other host throws ClassCastException.
        suitcnt = ((ActContracts) getActivity()).suiteCount;

        String towerID = ((ActContracts)getActivity()).towerId;
        String towerName = ((ActContracts)getActivity()).towerName;

        dialog_insert_contract_btn_send = view.findViewById(R.id.dialog_insert_contract_btn_send);
        webView = view.findViewById(R.id.web);
        dialog_insert_contract_btn_view_invoice = view.findViewById(R.id.dialog_insert_contract_view_invoice);
        dialog_insert_contract_btn_close = view.findViewById(R.id.dialog_insert_contract_btn_close);
        dialog_insert_contract_vahed = view.findViewById(R.id.dialog_insert_contract_vahed);
        dialog_insert_startdate = view.findViewById(R.id.dialog_contract_txt_start_date);
        dialog_insert_expiredate = view.findViewById(R.id.dialog_contract_txt_expire_date);
        dialog_insert_vahed_count = view.findViewById(R.id.dialog_contract_txt_vahed_count);
        dialog_insert_vahed_amount = view.findViewById(R.id.dialog_contract_txt_vahed_amount);
        dialog_contract_view = view.findViewById(R.id.dialog_insert_contract_scroll_body);
        ll_result = view.findViewById(R.id.dialog_contract_ll_contract_result);
        ll_des =  view.findViewById(R.id.ll_des);
        txtDes =  view.findViewById(R.id.txtDes);
        txtDes2 =  view.findViewById(R.id.txtDes2);
        txtDes3 =  view.findViewById(R.id.txtDes3);
        txtDes4 =  view.findViewById(R.id.txtDes4);


        ContractType = ((ActContracts)getActivity()).contractType;
        contractExtende = ((ActContracts)getActivity()).contractExtended;

        // The page runs with JavaScript enabled and is laid out at the view's own width, without
        // the zoomed-out overview mode.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        // Both query values come from the host activity and Global; no other parameters are sent
        // with the page request.
        String finalUrl = "https://panel.residence-portal.example/controller/userSubscription.php?tower_id="+towerID+"&market="+Global.getWebsiteName();
        webView.loadUrl(finalUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Contract links carry ":"-separated unit count and amount after a fixed prefix
                if (url.contains("apartemanacontract"))
                {
                    // The first 25 characters are treated as a fixed prefix and dropped; a URL of
                    // 25 characters or fewer gives an empty string, which splits into one part and
                    // is ignored. Example: if the rest is "x:3:120000", the parts are x, 3 and
                    // 120000, so UnitCount is "3" and Amount is parsed from "120000"; part 0 is
                    // never used.
                    String Contracturl = url.length() > 25 ? url.substring(25) : "";
                    String[] contractParts = Contracturl.split(":");
                    // With fewer than three parts there is no amount, so nothing happens, yet the
                    // method still returns true and the WebView does not navigate.
                    if (contractParts.length > 2)
                    {
                        String UnitCount = contractParts[1];
                        int Amount = Utiles.parseNumber(contractParts[2]);
                        assert getActivity() != null;
                        ((ActContracts) getActivity()).launchMarketPayment(UnitCount,Amount);
                    }
                }
                else if (url.contains("MobileContractPayment"))
                {
                    // Payment links go to whichever app handles ACTION_VIEW for this URL, outside
                    // this WebView.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
                else
                {
                    // Because the method returns true, the WebView does not follow the link
                    // itself; this explicit load keeps ordinary navigation inside the page.
                    webView.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown rather than
                // loaded over the failed connection.
                handler.cancel();
            }
        });

    }

    /**
     * Converts a Gregorian date to the Jalali calendar. Calendar.MONTH is zero-based and is passed
     * unchanged, and 1 is added to the returned month, so the result reads year/month/day with a
     * 1-based month and no zero padding. It also overwrites the year, month and day fields.
     */
    public String getDate(Date date) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        JalaliCalendar.YearMonthDate persian = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
        year = "" + persian.getYear();
        int monthNumber = persian.getMonth() + 1;
        month = "" + monthNumber;
        day = "" + persian.getDate();
        return year+"/"+monthNumber+"/"+day;
    }
}
