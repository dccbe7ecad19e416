package listeners;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.market.bazar.util.IabHelper;
import com.google.android.material.snackbar.Snackbar;

import app.callbacks.TaggedCallback;
import contract.ContractRequest;
import contract.Digester;

/**
 * Kind 0: goes on with a contract payment picked in the contract page, once the server confirmed
 * the market key: the contract's code becomes the request data and the market billing helper is set up, as
 * app.callback.CallbackHandler does for the contracts screen. Without a key only an error bar shows.
 */
public final class AdsClickListener implements Digester {
    public final int kind;
    public final ActContracts activity;
    public final ContractRequest request;
    public final String code;

    public AdsClickListener(int kind, ActContracts activity, ContractRequest request, String code) {
        this.kind = kind;
        this.activity = activity;
        this.request = request;
        this.code = code;
    }

    @Override
    public void onReady() {
        request.data = code;
        if (request.hasKey) {
            (request.helper = new IabHelper(activity, request.keyText)).startSetup(new TaggedCallback(26, request));
            return;
        }
        Snackbar bar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_rsa), Snackbar.LENGTH_LONG);
        bar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
        bar.show();
    }
}
