package billing;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.market.bazar.util.BazaarPurchaseResult;
import com.cyviza.apartment.market.bazar.util.IabHelper;
import com.cyviza.apartment.market.bazar.util.IabResult;
import com.cyviza.apartment.market.bazar.util.Inventory;
import com.cyviza.apartment.market.bazar.util.Purchase;

import app.callbacks.TaggedCallback;
import contract.ContractRequest;

/**
 * Follows a contract request's plan in the market, as CheckInventory does for the contract pages:
 * a paid purchase of the plan's item is consumed and then sent to the server
 * (inapp_purchase_contract), whose reply goes to a TaggedCallback of kind 26. Without one nothing
 * is sent.
 */
public class BillingListener implements IabHelper.QueryInventoryFinishedListener, IabHelper.OnConsumeFinishedListener {
    public ContractRequest manager;

    public BillingListener(ContractRequest manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (manager.helper == null || result.isFailure()) return;
        Purchase purchase = inventory.getPurchase(ContractRequest.skuId);
        if (purchase != null) manager.helper.consumeAsync(purchase, this);
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        if (manager.helper == null || result.isFailure() || !purchase.getSku().equals(ContractRequest.skuId)) return;
        ActContracts activity = manager.activity;
        BazaarPurchaseResult body = new BazaarPurchaseResult();
        body.setUnitcnt(String.valueOf(manager.data));
        body.setTowerID(activity.towerId);
        body.setUsermobile(activity.userMobile);
        body.setMarket(Global.getWebsiteName());
        body.setmOrderId(purchase.getOrderId());
        body.setmToken(purchase.getToken());
        body.setmPurchaseTime(purchase.getPurchaseTime());
        body.setmSku(purchase.getSku());
        Global.tokenRetrofit.create(ApartmentApi.class).purchaseInAppContract(body).enqueue(new TaggedCallback(26, this));
    }
}
