/*
 * Runs one of six deferred UI actions, picked by kind. target must have the type that kind
 * expects. Kinds 0 and 1 reach a FileUploadCallback wrapped in a MultiCallback or an
 * ApiResponseHandler2, and call AddTransferFragment.closeAfterSave on its owner's fragment. Kinds
 * 2 to 5 show a spotlight intro on a view of an invoices, message or mobile-info fragment, each
 * with a key string and a title and description string. Any other kind does nothing.
 */
package app.ui;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import app.callback.MultiCallback;

public final class  RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // If target or its wrapped callback has another type, the cast chain throws
                // ClassCastException.
                AddTransferFragment.closeAfterSave(((FileUploadCallback) ((MultiCallback) target).target).owner.fragment);
                return;
            case 1:
                AddTransferFragment.closeAfterSave(((FileUploadCallback) ((ApiResponseHandler2) target).target).owner.fragment);
                return;
            case 2:
                final InvoicesFragment invoicesFragment = (InvoicesFragment) target;
                // requireActivity throws IllegalStateException if the fragment is detached. Kinds
                // 3 to 5 use getActivity instead, which can pass null.
                Global.showSpotlight(invoicesFragment.paymentSubmitLayout, "fragment_invoice_detailes_payment_submit",
                        invoicesFragment.requireActivity(), invoicesFragment.getString(R.string.payment_submit_title),invoicesFragment.getString(R.string.payment_submit_desc));
                return;
            case 3:
                MessageFragment messageFragment=(MessageFragment)target;
                // Kinds 3 and 4 pass the same key, "fab_intro_message", for the add button of
                // their two message fragments.
                Global.showSpotlight(messageFragment.addButton, "fab_intro_message",
                        messageFragment.getActivity(), messageFragment.getString(R.string.message_nodata_title),messageFragment.getString(R.string.message_nodata_des));
                return;
            case 4:
                MessageFragment2 messageFragment2=(MessageFragment2) target;
                Global.showSpotlight(messageFragment2.addButton, "fab_intro_message",
                        messageFragment2.getActivity(), messageFragment2.getString(R.string.message_nodata_title),messageFragment2.getString(R.string.message_nodata_des));
                return;
            case 5:
                MobileInfoFragment mobileInfoFragment=(MobileInfoFragment)target;
                Global.showSpotlight((FloatingActionButton) mobileInfoFragment.binding.fab, "fab_intro_billPayments",
                        mobileInfoFragment.getActivity(), mobileInfoFragment.getString(R.string.bills_nodata_title),mobileInfoFragment.getString(R.string.bills_nodata_des));
                   return;
        }
    }
}
