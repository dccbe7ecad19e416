/*
 * Connects each @BindView field of FragmentBillPayment to its view and clears them again, and
 * ButterKnife.bind finds and builds this binder for the fragment. The constructor looks up every
 * id in the given source view with findRequiredViewAsType, which throws when a view is missing or
 * has another type. unbind sets the same eight fields back to null and can succeed only once per
 * binder.
 */
package com.cyviza.apartment.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class FragmentBillPayment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private FragmentBillPayment target;

  @UiThread
  public FragmentBillPayment_ViewBinding(FragmentBillPayment target, View source) {
    this.target = target;

    // Each lookup also casts the view to the field's declared type. The field name in the
    // description string is used in the error message when a lookup fails.
    target.fragmenteditID = Utils.findRequiredViewAsType(source, R.id.edit_BillPay_ID, "field 'fragmenteditID'", AppCompatEditText.class);
    target.fragmenteditPay = Utils.findRequiredViewAsType(source, R.id.edit_BillPay_Pay, "field 'fragmenteditPay'", AppCompatEditText.class);
    target.fragmenteditPrice = Utils.findRequiredViewAsType(source, R.id.txt_Amount, "field 'fragmenteditPrice'", TextView.class);
    target.fragmenteditType = Utils.findRequiredViewAsType(source, R.id.txt_Bill_Type, "field 'fragmenteditType'", TextView.class);
    target.fragmentBillBtn = Utils.findRequiredViewAsType(source, R.id.dialog_add_btn_add, "field 'fragmentBillBtn'", AppCompatButton.class);
    target.image_Payment = Utils.findRequiredViewAsType(source, R.id.image_Payment_Type, "field 'image_Payment'", ImageView.class);
    target.fragmentBillBtn_Show_Pay = Utils.findRequiredViewAsType(source, R.id.Btn_Show_Payment, "field 'fragmentBillBtn_Show_Pay'", AppCompatButton.class);
    target.fragmentBillBtn_Close_Pay = Utils.findRequiredViewAsType(source, R.id.dialog_pay_close, "field 'fragmentBillBtn_Close_Pay'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBillPayment target = this.target;
    // A second unbind call reaches this line with a null target and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder no longer holds the fragment once
    // unbinding starts.
    this.target = null;

    target.fragmenteditID = null;
    target.fragmenteditPay = null;
    target.fragmenteditPrice = null;
    target.fragmenteditType = null;
    target.fragmentBillBtn = null;
    target.image_Payment = null;
    target.fragmentBillBtn_Show_Pay = null;
    target.fragmentBillBtn_Close_Pay = null;
  }
}
