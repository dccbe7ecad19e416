/*
 * Decides where each link opened in the contract WebView goes. Marker links start a contract
 * request through the API, payment links are handed to another app, and all other links load in
 * the same WebView.
 */
package app.contracts;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.AppUtils;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.Global;

import java.util.Objects;

import listeners.AdsClickListener;

import app.gms.holder.MultiTypeHolder;

import contract.ContractRequest;

public final class ContractWebViewClient extends WebViewClient {

    public final ContractWebFragment fragment;

    public ContractWebViewClient(ContractWebFragment contractWebFragment) {
        fragment = contractWebFragment;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This check comes first, so a URL containing both markers takes this branch. Returning
        // true stops the WebView from loading the marker URL itself.
        if (url.contains("apartemanacontract")) {
            // Drop the scheme prefix; the rest holds colon-separated fields.
            final String url_ = url.substring(25);
            // The remainder needs at least three colon-separated fields; for example "x:c1:v"
            // gives the code "c1" and checks "v". Fewer fields throw
            // ArrayIndexOutOfBoundsException, and a URL shorter than 25 characters already fails
            // at substring.
            final String _contractTextCode = url_.split(":")[1];
            AppUtils.checkValue(url_.split(":")[2]);

            // Throws NullPointerException if the fragment is no longer attached to an activity.
            final ActContracts _activity = (ActContracts) Objects.requireNonNull(fragment.getActivity());
            ContractRequest callback = new ContractRequest(_activity);
            AdsClickListener onFailure = new AdsClickListener(0, _activity, callback, _contractTextCode);
            String market = Global.getWebsiteName();
            // The request runs asynchronously, and the contract code travels with the failure
            // listener.
            Global.tokenRetrofit.create(ApartmentApi.class).getMarketRsa(market).enqueue(new MultiTypeHolder(callback, onFailure, 26, false));
            return true;
        }
        if (url.contains("MobileContractPayment")) {
            // Hands the payment URL to whichever app handles ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            fragment.startActivity(intent);
            return true;
        }
        // Any other URL is loaded in this same WebView rather than in an outside browser.
        fragment.webView.loadUrl(url);
        return true;
    }
}
