/*
 * Connects the views of the bill-payment dialog layout to fields of DialogFragmentAddBillPayment,
 * and later releases them. The constructor must run once against the inflated root view before the
 * fragment touches any of these fields. unbind clears the fields again when the views go away.
 * Every lookup is required, so a layout that lacks any of these ids fails when binding runs rather
 * than leaving a field null.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class DialogFragmentAddBillPayment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. It is set in the constructor and cleared by unbind, so null
   * here marks a binder that has already been released.
   */
  private DialogFragmentAddBillPayment target;

  public DialogFragmentAddBillPayment_ViewBinding(DialogFragmentAddBillPayment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the error raised when the id is absent or the view has another type.
    target.fragmenteditID = Utils.findRequiredViewAsType(source, R.id.edit_BillPay_ID, "field 'fragmenteditID'", AppCompatEditText.class);
    target.fragmenteditPay = Utils.findRequiredViewAsType(source, R.id.edit_BillPay_Pay, "field 'fragmenteditPay'", AppCompatEditText.class);
    target.edit_BillPay_Des = Utils.findRequiredViewAsType(source, R.id.edit_BillPay_Des, "field 'edit_BillPay_Des'", AppCompatEditText.class);
    target.fragmenteditPrice = Utils.findRequiredViewAsType(source, R.id.txt_Amount, "field 'fragmenteditPrice'", TextView.class);
    target.fragmenteditType = Utils.findRequiredViewAsType(source, R.id.txt_Bill_Type, "field 'fragmenteditType'", TextView.class);
    target.fragmentBillBtn = Utils.findRequiredViewAsType(source, R.id.dialog_add_btn_add, "field 'fragmentBillBtn'", AppCompatButton.class);
    target.image_Payment = Utils.findRequiredViewAsType(source, R.id.image_Payment_Type, "field 'image_Payment'", ImageView.class);
    target.fragmentBillBtn_Show_Pay = Utils.findRequiredViewAsType(source, R.id.Btn_Show_Payment, "field 'fragmentBillBtn_Show_Pay'", AppCompatButton.class);
    target.fragmentBillBtn_Close_Pay = Utils.findRequiredViewAsType(source, R.id.dialog_pay_close, "field 'fragmentBillBtn_Close_Pay'", AppCompatButton.class);

    // Several field names do not match their ids; for example, this progress bar field is bound to
    // an expense-named id. Renaming an id in the layout therefore means editing the id here, not
    // the field.
    target.fragment_add_bill_lin_img_progressBar1 = Utils.findRequiredViewAsType(source, R.id.fragment_add_expense_lin_img_progressBar1, "field 'fragment_add_bill_lin_img_progressBar1'", ProgressBar.class);

    target.fragment_add_bill_lin_img_delete = Utils.findRequiredViewAsType(source, R.id.fragment_add_expense_lin_img_delete, "field 'fragment_add_bill_lin_img_delete'", ImageView.class);

    target.fragment_add_bill_lin_img_file = Utils.findRequiredViewAsType(source, R.id.fragment_add_expense_lin_img_file, "field 'fragment_add_bill_lin_img_file'", ImageView.class);

    target.fragment_add_bill_btn_add_image = Utils.findRequiredViewAsType(source, R.id.fragment_add_bill_btn_add_image, "field 'fragment_add_bill_btn_add_image'", AppCompatButton.class);

    target.fragment_add_bill_lin_tv_file = Utils.findRequiredViewAsType(source, R.id.fragment_add_expense_lin_tv_file, "field 'fragment_add_bill_lin_tv_file'", TextView.class);

    target.fragment_add_expense_lin_file1 = Utils.findRequiredViewAsType(source, R.id.fragment_add_expense_lin_file1, "field 'fragment_add_expense_lin_file1'", LinearLayout.class);

    target.dialog_fragment_add_income_img_delete = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_add_income_img_delete, "field 'dialog_fragment_add_income_img_delete'", ImageView.class);

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);

    target.tProgress = Utils.findRequiredViewAsType(source, R.id.tProgress, "field 'tProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing views, so a second unbind
    // call reaches the exception instead of clearing twice.
    DialogFragmentAddBillPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view tree. Any of
    // these fields read after this point is null until a new binder is built.
    target.fragmenteditID = null;
    target.fragmenteditPay = null;
    target.edit_BillPay_Des = null;
    target.fragmenteditPrice = null;
    target.fragmenteditType = null;
    target.fragmentBillBtn = null;
    target.image_Payment = null;
    target.fragmentBillBtn_Show_Pay = null;
    target.fragmentBillBtn_Close_Pay = null;
    target.fragment_add_bill_lin_img_progressBar1 = null;
    target.fragment_add_bill_lin_img_delete = null;
    target.fragment_add_bill_lin_img_file = null;
    target.fragment_add_bill_btn_add_image = null;
    target.fragment_add_bill_lin_tv_file = null;
    target.fragment_add_expense_lin_file1 = null;
    target.dialog_fragment_add_income_img_delete = null;
    target.pb = null;
    target.tProgress = null;
  }
}
