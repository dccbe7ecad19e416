/*
 * Robolectric tests of the contract screens, run against the in-process backend that Backend.start
 * brings up once for the class. Each test seeds the backend store with a manager, a tower and
 * sometimes contract rows. It then launches ActContracts or ActUserContracts with the extras built
 * by open. It drives the screens' fragments, views or the market purchase flow, and checks the
 * backend store, the started intents and what the screens show. Helpers share state through
 * Backend.BACKEND.store, IabHelper.PAID and the Global Retrofit fields. Tests that change a store
 * table or a Global field put it back in a finally block.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.ActUserContracts;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.contact.FragmentAddContract;
import com.cyviza.apartment.market.bazar.util.IabHelper;
import com.cyviza.apartment.market.bazar.util.Purchase;

import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import app.contracts.ContractListFragment;
import app.contracts.ContractWebFragment;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContractTest extends AppTest {

    /**
     * Runs once before any test in the class, so every test and helper below can reach
     * Backend.BACKEND.store and the server the screens call.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The contracts screen with the extras ActDashboard.openContracts hands it. */
    static ActContracts open(String towerId, String mobile) {
        // Each extra mirrors one that ActContracts reads. Tests that need another setup copy this
        // intent's extras into an ActUserContracts intent and override single keys, such as
        // contractType or suitecnt.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActContracts.class);
        intent.putExtra("towerID", towerId);
        intent.putExtra("towerName", "آفتاب");
        intent.putExtra("towerIsActive", 0);
        intent.putExtra("suitecnt", 4);
        intent.putExtra("UserMobile", mobile);
        intent.putExtra("contractStartDate", "2026-01-01 10:00:00");
        intent.putExtra("contractExDate", "2026-02-01 10:00:00");
        intent.putExtra("contractType", -1);
        intent.putExtra("contractExtended", 0);
        intent.putExtra("discountAmount", 0);
        intent.putExtra("notExtended", false);
        intent.putExtra("ContractsTab", 0);
        // setup() drives the activity to resumed, so its fragments exist when the activity is
        // returned, though their server replies may still be pending.
        return Robolectric.buildActivity(ActContracts.class, intent).setup().get();
    }

    /**
     * Inserts one contract row for the tower and returns it. TotalAmount is units times 12,000, so
     * 4 units give 48,000. The expiry keeps the start's time of day.
     */
    static Map<String, Object> contract(String towerId, int type, int units, String start, String invoice) {
        Map<String, Object> row = Backend.BACKEND.store.insert("contracts", ServicesTest.values("TowerID", towerId, "ContractType", type,
                "UnitsNum", units, "UnitAmount", 12000, "TotalAmount", units * 12000, "StartDate", start,
                "ExpireDate", start.replace("2026", "2027"), "invoiceNumber", invoice));
        // The store keeps "id" as a string. ContractId is added as the parsed int so assertions
        // can compare it with the number the list shows.
        row.put("ContractId", Integer.parseInt((String) row.get("id")));
        return row;
    }

    @Test
    public void contractsTabListsTheTowersContractsNewestFirst() {
        // Role 1 signs in a manager. ServicesTest.tower gives that manager a tower, and both
        // contracts below belong to it.
        Map<String, Object> manager = ServicesTest.signIn("9124440001", 1);
        String towerId = ServicesTest.tower(manager);
        // An unpaid row with no invoice number. The paid row is inserted second with a later
        // start, so the newest-first list must show it at position 0.
        contract(towerId, -1, 0, "2026-01-01 10:00:00", "");
        Map<String, Object> paid = contract(towerId, 1, 4, "2026-02-01 10:00:00", "7781");
        // result and transactionDate are set only on the returned map, after the insert.
        paid.put("result", true);
        paid.put("transactionDate", "2026-01-20 09:00:00");

        // The mobile is passed with a leading "0", the form the UserMobile extra carries here.
        ActContracts activity = open(towerId, "0" + manager.get("mobile"));
        ContractListFragment list = (ContractListFragment) activity.fragments.get(0);
        // The list fills in after the server replies, so the test waits until both the
        // RecyclerView and its adapter are set before reading them.
        Backend.waitFor(() -> list.contractsList != null && list.contractsList.getAdapter() != null);

        RecyclerView recycler = list.contractsList;
        assertEquals(2, recycler.getAdapter().getItemCount());
        // A RecyclerView has no children until it is measured and laid out. A 1080-pixel-wide pass
        // with up to 4000 pixels of height lets getChildAt(0) return the first row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, 4000);
        TextView number = recycler.getChildAt(0).findViewById(R.id.txt_TransAction_Number);
        TextView invoice = recycler.getChildAt(0).findViewById(R.id.txt_TransAction_BillID);
        // The row text is the localised label, a space, then the contract's id.
        assertEquals(activity.getString(R.string.str_contract_id) + " " + paid.get("ContractId"), number.getText().toString());
        assertTrue(invoice.getText().toString().contains("7781"));
        // The invoice shows its payment's date, 30 Dey 1404, not the day of the run.
        TextView invoiceDate = recycler.getChildAt(0).findViewById(R.id.txt_TransAction_PayID);
        assertEquals(activity.getString(R.string.str_contract_invoice_date) + " 1404/10/30", invoiceDate.getText().toString());
        // The loading dialog must be closed once the list has been shown.
        assertFalse(activity.loadingDialog.isShowing());
    }

    /** Whether a view of the screen (a message bar, say) shows the text. */
    static boolean shows(View view, String text) {
        // Only an exact match of the full text counts. A TextView holding the text as part of a
        // longer string does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        // Depth-first walk over the view tree that returns on the first match. A view that is
        // neither a TextView nor a ViewGroup yields false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The subscription page asks the market for the plan with code 4; returns the screen a moment later. */
    static ActContracts buyInMarket(String mobile) {
        // Signs in a fresh manager for the given mobile. The subscription page is fragment 1 of
        // ActContracts.
        Map<String, Object> manager = ServicesTest.signIn(mobile, 1);
        ActContracts activity = open(ServicesTest.tower(manager), "0" + mobile);
        ContractWebFragment page = (ContractWebFragment) activity.fragments.get(1);
        // The WebView is created with the fragment's view, so the test waits for it before
        // reaching its WebViewClient.
        Backend.waitFor(() -> page.webView != null);
        WebView web = page.webView;
        // Feeds the page's WebViewClient the contract link that ends in plan code 4 and count 1. A
        // true result means the client took over the load instead of letting the WebView open it.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://panel.example/apartemanacontract:4:1"));
        // The purchase flow started by that link runs asynchronously. Polling until 1500 ms of
        // wall time have passed gives it that long before the screen is returned for checks.
        long end = System.currentTimeMillis() + 1500;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        return activity;
    }

    @Test
    public void unpaidMarketPurchaseLeavesTheContractUnbought() {
        Store store = Backend.BACKEND.store;
        // The contract count is taken before the purchase, so the assertion below holds no matter
        // what earlier tests left in the table.
        int before = store.table("contracts").size();

        // IabHelper.PAID has no entry for this plan, so the market reports nothing paid.
        ActContracts activity = buyInMarket("9124440002");

        View screen = activity.getWindow().getDecorView();
        // Neither error message may appear in the window: an unpaid purchase is not a failure.
        assertFalse(shows(screen, activity.getString(R.string.error_rsa)));
        assertFalse(shows(screen, activity.getString(R.string.error_server)));
        // No row was added to contracts, and the screen stays open.
        assertEquals(before, store.table("contracts").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidMarketPurchaseIsConsumedAndBuysTheContractOnTheServer() {
        Store store = Backend.BACKEND.store;
        // The SKU is the plan code "4" followed by the app's SKU string. The backend row and the
        // IabHelper.PAID entry must use the same key, so the market and the server agree on the
        // purchase.
        String sku = "4" + RuntimeEnvironment.getApplication().getString(R.string.SKU_str);
        // The backend marks the token as paid, so the server side treats it as settled.
        store.insert("market_purchases", ServicesTest.values("Token", "token-4", "Sku", sku, "paid", true));
        // The entry in IabHelper.PAID stands for the market's record of the purchase.
        IabHelper.PAID.put(sku, new Purchase("order-4", sku, 1L, "token-4"));
        int before = store.table("contracts").size();

        ActContracts activity = buyInMarket("9124440005");
        // The screen finishes after the server has recorded the contract. That is the signal that
        // the flow is done.
        Backend.waitFor(activity::isFinishing);

        // An empty map means the purchase was consumed with the market.
        assertTrue(IabHelper.PAID.isEmpty());
        assertEquals(before + 1, store.table("contracts").size());
        // The new contract is found by its traceNumber, which is the market token. It holds the 4
        // units from the plan code.
        assertEquals(4, store.find("contracts", "traceNumber", "token-4").get("UnitsNum"));
        // -1 is Activity.RESULT_OK, the result the screen sets before finishing.
        assertEquals(-1, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void purchaseStopsWhenTheServerHasNoKeyForTheMarket() {
        Store store = Backend.BACKEND.store;
        // Removing the first markets row leaves the server with no market key. The row is kept so
        // the finally block can put it back for later tests.
        Map<String, Object> market = store.table("markets").remove(0);
        try {
            ActContracts activity = buyInMarket("9124440003");
            // The server's reply may take longer than buyInMarket's moment on a busy machine.
            Backend.waitFor(() -> shows(activity.getWindow().getDecorView(), activity.getString(R.string.error_rsa)));
        } finally {
            // Runs even when the wait above fails, so later tests still find the market row.
            store.table("markets").add(market);
        }
    }

    @Test
    public void addContractTabPricesTheUnitsAndHandsThemToPayment() {
        Map<String, Object> manager = ServicesTest.signIn("9124440004", 1);
        String towerId = ServicesTest.tower(manager);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActUserContracts.class);
        // open also launches an ActContracts. Its intent supplies the same extras the contracts
        // screen would hand on.
        intent.putExtras(open(towerId, "09124440004").getIntent());
        intent.putExtra("contractType", 1);
        ActUserContracts activity = Robolectric.buildActivity(ActUserContracts.class, intent).setup().get();
        FragmentAddContract add = null;
        // If there is more than one FragmentAddContract, the last one the fragment manager lists
        // is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentAddContract) add = (FragmentAddContract) f;
        }
        View form = add.getView();
        // Gives the form's server replies 1500 ms of wall time before it is filled in.
        long end = System.currentTimeMillis() + 1500;
        Backend.waitFor(() -> System.currentTimeMillis() > end);

        ((EditText) form.findViewById(R.id.dialog_insert_contract_vahed)).setText("6");
        // Viewing the invoice reprices the form from the typed unit count. The expected 72,000
        // matches 6 units at 12,000 each.
        form.findViewById(R.id.dialog_insert_contract_view_invoice).performClick();
        assertEquals("6", ((TextView) form.findViewById(R.id.dialog_contract_txt_vahed_count)).getText().toString());
        assertTrue(((TextView) form.findViewById(R.id.dialog_contract_txt_vahed_amount)).getText().toString().startsWith("72,000"));

        form.findViewById(R.id.dialog_insert_contract_btn_send).performClick();
        // Sending the form starts ActPayment. The unit count travels as the string "6" under
        // Unitcnt.
        Intent payment = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ActPayment.class.getName(), payment.getComponent().getClassName());
        assertEquals("6", payment.getStringExtra("Unitcnt"));
        assertEquals(towerId, payment.getStringExtra("TowerID"));
    }

    /** An extension for a tower with no suites yet waits for a unit count instead of pricing an empty one. */
    @Test
    public void extensionWithoutSuitesWaitsForTheUnitCount() {
        Map<String, Object> manager = ServicesTest.signIn("9124440007", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActUserContracts.class);
        intent.putExtras(open(ServicesTest.tower(manager), "09124440007").getIntent());
        // Zero suites with the extension flag set: the form must not price zero units on its own.
        intent.putExtra("suitecnt", 0);
        intent.putExtra("contractExtended", 1);
        ActUserContracts activity = Robolectric.buildActivity(ActUserContracts.class, intent).setup().get();
        View form = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentAddContract) form = f.getView();
        }
        TextView price = form.findViewById(R.id.txtDes4);
        // The text in txtDes4 shows the form has received the server's reply. The test waits for
        // it before typing.
        Backend.waitFor(() -> price.getText().length() > 0);

        ((EditText) form.findViewById(R.id.dialog_insert_contract_vahed)).setText("3");
        form.findViewById(R.id.dialog_insert_contract_view_invoice).performClick();
        // The expected 36,000 matches 3 units at 12,000 each.
        assertTrue(((TextView) form.findViewById(R.id.dialog_contract_txt_vahed_amount)).getText().toString().startsWith("36,000"));
    }

    /** The manager's contract list, its row reused for a contract without an invoice (as scrolling does), drops the earlier invoice. */
    @Test
    public void reusedContractRowDropsTheEarlierInvoice() {
        Map<String, Object> manager = ServicesTest.signIn("9124440005", 1);
        String towerId = ServicesTest.tower(manager);
        // One contract has invoice 7781 and one has none. The assertions expect them at adapter
        // positions 0 and 1.
        contract(towerId, 1, 4, "2026-02-01 10:00:00", "7781");
        contract(towerId, 1, 2, "2026-01-01 10:00:00", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActUserContracts.class);
        intent.putExtras(open(towerId, "09124440005").getIntent());
        intent.putExtra("contractType", 1);
        ActUserContracts activity = Robolectric.buildActivity(ActUserContracts.class, intent).setup().get();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matched by its full name because this FragmentGetContracts is the one in
            // fragment.contact, not the one in fragment.
            if (f instanceof com.cyviza.apartment.fragment.contact.FragmentGetContracts) page = f.getView();
        }
        RecyclerView list = page.findViewById(R.id.fragment_contracts_recy);
        Backend.waitFor(() -> list.getAdapter() != null);

        // A single holder of view type 0 is bound twice. This is what a scrolling list does when
        // it reuses a row.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        TextView invoice = row.itemView.findViewById(R.id.txt_TransAction_BillID);
        list.getAdapter().bindViewHolder(row, 0);
        assertTrue(invoice.getText().toString().contains("7781"));
        list.getAdapter().bindViewHolder(row, 1);
        // Binding the row to the contract without an invoice must clear the text left by the
        // earlier bind.
        assertEquals("", invoice.getText().toString());
    }

    /** The contracts page of the fragment package finds its own views and titles its pay bar with the contract that has no invoice. */
    @Test
    public void contractsPageTitlesThePayBarWithTheUninvoicedContract() {
        Map<String, Object> manager = ServicesTest.signIn("9124440006", 1);
        String towerId = ServicesTest.tower(manager);
        // The only contract of the tower has no invoice number, so it is the one the pay bar must
        // name.
        Map<String, Object> unpaid = contract(towerId, 1, 2, "2026-01-01 10:00:00", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActUserContracts.class);
        intent.putExtras(open(towerId, "09124440006").getIntent());
        intent.putExtra("contractType", 1);
        ActUserContracts activity = Robolectric.buildActivity(ActUserContracts.class, intent).setup().get();
        // This FragmentGetContracts, from the fragment package, is added by hand. commitNow
        // creates its view at once, so getView is non-null on the next line.
        Fragment page = new com.cyviza.apartment.fragment.FragmentGetContracts();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView title = page.getView().findViewById(R.id.fragment_contracts_title);
        Backend.waitFor(() -> title.getText().length() > 0);

        // The title is the contract_payment_extended format string filled in with the contract's
        // id.
        assertEquals(String.format(activity.getString(R.string.contract_payment_extended), unpaid.get("ContractId")), title.getText().toString());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.fragment_contracts_toolbar).getVisibility());
    }

    /** Each tab is labelled as its page: the contract list first, the subscription page second. */
    @Test
    public void tabsAreLabelledAsTheirPages() {
        Map<String, Object> manager = ServicesTest.signIn("9124440009", 1);
        ActContracts activity = open(ServicesTest.tower(manager), "0" + manager.get("mobile"));
        // Each tab's custom view is a TextView holding the tab's label.
        assertEquals(activity.getString(R.string.contract_Trial_Tab_Add_Card),
                ((TextView) activity.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals(activity.getString(R.string.contract_Trial_Tab_subscribe),
                ((TextView) activity.tabLayout.getTabAt(1).getCustomView()).getText().toString());
    }

    /** Replies to the contract pages that come after the device was rotated are dropped by the old pages. */
    @Test
    public void contractRepliesAfterRotationAreDropped() {
        Map<String, Object> manager = ServicesTest.signIn("9124440010", 1);
        Intent contracts = open(ServicesTest.tower(manager), "09124440010").getIntent();
        // One intent serves both activities: ActUserContracts gets a copy of the contracts extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActUserContracts.class).putExtras(contracts);
        // The Global Retrofit instances are saved so the finally block can restore them. Otherwise
        // the slow clients would stay in place for later tests.
        Retrofit panel = Global.panelRetrofit, token = Global.tokenRetrofit;
        // The screens read Global.panelRetrofit and Global.tokenRetrofit. Wrapping both with
        // Backend.slow keeps their replies pending across the recreations below.
        Global.panelRetrofit = Backend.slow(panel);
        Global.tokenRetrofit = Backend.slow(token);
        try {
            ActivityController<ActUserContracts> user = Robolectric.buildActivity(ActUserContracts.class, intent).setup();
            // Fragments from three packages are added to the two activities, so each has a request
            // in flight when they are recreated.
            user.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.cyviza.apartment.fragment.FragmentAddContract())
                    .add(android.R.id.content, new com.cyviza.apartment.fragment.FragmentGetContracts()).commitNow();
            ActivityController<ActContracts> manage = Robolectric.buildActivity(ActContracts.class, contracts).setup();
            manage.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.cyviza.apartment.fragment.contract.FragmentGetContracts()).commitNow();
            // Recreating both controllers replaces the activities and their fragments while the
            // slow replies are still pending.
            user.recreate();
            manage.recreate();
            // Waits until neither the saved panel client nor Global.tokenClient has a call
            // running, so every pending reply has reached its old page.
            Backend.waitFor(() -> ((OkHttpClient) panel.callFactory()).dispatcher().runningCallsCount() == 0
                    && Global.tokenClient.dispatcher().runningCallsCount() == 0);
            // The recreated screens' loading dialogs must be closed after those late replies.
            assertFalse(user.get().dialog_loading.isShowing());
            assertFalse(manage.get().loadingDialog.isShowing());
        } finally {
            Global.panelRetrofit = panel;
            Global.tokenRetrofit = token;
        }
    }
}
