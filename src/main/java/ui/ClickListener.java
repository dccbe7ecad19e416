/*
 * One View.OnClickListener whose behaviour is chosen by kind. Kind 0 finds an android:onClick
 * handler by name through reflection, then keeps the Method and its Context in method and target
 * for later clicks. Kinds 1 and 2 dismiss the dialog held in view and open a transfer dialog,
 * filled from the ActDashboard or ActUserSuiteList owner's fields plus arg and method read as
 * strings. Any other kind checks three radio buttons and opens the payment fragment for the first
 * one that is checked.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.dialog.AcceptTransferDialog;
import app.ui.InvoiceFragment2;
import util.AppUtils;

public final class ClickListener implements View.OnClickListener {
    /**
     * Holds a View, a Dialog or a RadioButton depending on kind, so it is typed only as
     * KeyEvent.Callback.
     */
    public final KeyEvent.Callback view;
    /**
     * The owner for kinds 1 and up; for kind 0 it starts null and is set to the Context that
     * declares the handler.
     */
    public Object target;
    /**
     * The method name for kind 0, the shaba number string for kinds 1 and 2, and the second
     * RadioButton otherwise.
     */
    public final Object arg;
    /**
     * Its use depends on kind: the Method for kind 0, the balance text for kinds 1 and 2, and the
     * third RadioButton otherwise.
     */
    public Object method;
    public final int kind;

    public ClickListener(Object target, KeyEvent.Callback keyEventCallback, Object arg, Object method, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = keyEventCallback;
        this.arg = arg;
        this.method = method;
    }

    /**
     * Builds a kind 0 listener; target and method stay null until the first click finds the
     * handler.
     */
    public ClickListener(View view, String methodName) {
        this.kind = 0;
        this.view = view;
        this.arg = methodName;
    }

    public final void onClick(View view) {
        String idSuffix;
        Method foundMethod;

        int i = this.kind;
        Object argument = this.arg;
        KeyEvent.Callback callbackView = this.view;
        Object owner = this.target;
        switch (i) {
            case 0:
                View sourceView = (View) callbackView;
                String methodName = (String) argument;
                // The lookup runs only on the first click; later clicks reuse the stored Method
                // and target.
                if (((Method) this.method) == null) {
                    // Walk the context chain for the first one declaring the android:onClick handler
                    Context context = sourceView.getContext();
                    while (true) {
                        if (context == null) {
                            foundMethod = null;
                            break;
                        }
                        try {
                            // getMethod sees only public methods, inherited ones included, and
                            // restricted contexts are skipped; a missing method throws
                            // NoSuchMethodException, which is swallowed so the walk goes on.
                            if (!context.isRestricted() && (foundMethod = context.getClass().getMethod(methodName, View.class)) != null) {
                                this.method = foundMethod;
                                this.target = context;
                                break;
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                        // Each ContextWrapper is unwrapped to its base context; a context that is
                        // not a wrapper ends the search with no match.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            context = null;
                        }
                    }
                    // Example: handler onSave missing on a view whose id entry is save gives a
                    // message ending in " with id 'save'".
                    if (foundMethod == null) {
                        int id = sourceView.getId();
                        // The resource entry name is added to the message only
                        // when the view has an id.
                        if (id == View.NO_ID) {
                            idSuffix = "";
                        } else {
                            idSuffix = " with id '" + sourceView.getContext().getResources().getResourceEntryName(id) + "'";
                        }
                        throw new IllegalStateException("Could not find method " + methodName + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + sourceView.getClass() + idSuffix);
                    }
                }
                // Invoked with the clicked view passed to onClick; an exception thrown by the
                // handler arrives as InvocationTargetException and is rethrown as
                // IllegalStateException.
                try {
                    ((Method) this.method).invoke((Context) this.target, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            // The dialog is dismissed before the transfer dialog is shown.
            case 1:
                ((Dialog) callbackView).dismiss();
                ActDashboard dashboard = (ActDashboard) owner;
                FragmentManager fragmentManager = dashboard.getSupportFragmentManager();

                AcceptTransferDialog dialog = new AcceptTransferDialog();
                // Dashboard fields map as userMobile to towerId, chargeId2 to ownerId and
                // chartIdAlt to suiteCode.
                String towerId = dashboard.userMobile;
                String ownerId = dashboard.chargeId2;
                String suiteCode = dashboard.chartIdAlt;
                String shabaNumber = (String) argument;
                String balanceText = (String) this.method;
                new AcceptTransferDialog();

                dialog.towerId = towerId;
                dialog.ownerId = ownerId;
                dialog.suiteCode = suiteCode;
                dialog.shabaNumber = shabaNumber;
                dialog.balanceText = balanceText;
                // isTowerMode is true on this dashboard path and false on the suite list path
                // below, which shows the dialog under the same tag.
                dialog.isTowerMode = true;
                dialog.show(fragmentManager, "fragment_transfer_tower");
                return;
            case 2:
                ((Dialog) callbackView).dismiss();
                // Suite list fields map as suiteId to towerId, towerCode to ownerId and suiteCode
                // to suiteCode.
                ActUserSuiteList suiteList = (ActUserSuiteList) owner;
                FragmentManager fragmentManager2 = suiteList.getSupportFragmentManager();

                AcceptTransferDialog dialog2 = new AcceptTransferDialog();
                String towerId2 = suiteList.suiteId;
                String ownerId2 = suiteList.towerCode;
                String suiteCode2 = suiteList.suiteCode;
                String shabaNumber2 = (String) argument;
                String balanceText2 = (String) this.method;
                new AcceptTransferDialog();

                dialog2.towerId = towerId2;
                dialog2.ownerId = ownerId2;
                dialog2.suiteCode = suiteCode2;
                dialog2.shabaNumber = shabaNumber2;
                dialog2.balanceText = balanceText2;
                dialog2.isTowerMode = false;
                dialog2.show(fragmentManager2, "fragment_transfer_tower");
                return;
            // The buttons are tested in order first, second, third, so only the first checked one
            // counts; if none is checked the click does nothing and the dialog stays open.
            default:
                InvoiceFragment2 primaryReportType = (InvoiceFragment2) owner;
                RadioButton firstButton = (RadioButton) callbackView;
                if (firstButton.isChecked()) {
                    // The dialog is dismissed before the switch, which passes "1", "2" or "3"
                    // according to the checked button.
                    primaryReportType.progressDialog.dismiss();
                    InvoiceFragment2.showPaymentFragment(primaryReportType, "1");
                    return;
                }
                RadioButton secondButton = (RadioButton) argument;
                if (secondButton.isChecked()) {
                    primaryReportType.progressDialog.dismiss();
                    InvoiceFragment2.showPaymentFragment(primaryReportType, "2");
                    return;
                }
                RadioButton thirdButton = (RadioButton) this.method;
                if (thirdButton.isChecked()) {
                    primaryReportType.progressDialog.dismiss();
                    String.valueOf(Integer.valueOf(primaryReportType.primaryInvoiceId) + AppUtils.toNumber(primaryReportType.secondaryInvoiceId));
                    InvoiceFragment2.showPaymentFragment(primaryReportType, "3");
                    return;
                }
                return;
        }
    }
}
