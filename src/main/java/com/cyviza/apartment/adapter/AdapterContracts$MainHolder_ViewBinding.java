/*
 * Fills and clears the @BindView fields of AdapterContracts.MainHolder. ButterKnife.bind in that
 * holder's constructor runs this class's constructor, which finds each annotated view in the row
 * by its id, casts it to the declared type and stores it in the matching holder field. unbind()
 * reverses this by setting every one of those fields back to null. The ids and types here must
 * match the @BindView annotations in AdapterContracts.MainHolder, or bind fails for that row.
 */
package com.cyviza.apartment.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class AdapterContracts$MainHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(), which sets it back to null to mark the bindings as cleared.
     */
    private AdapterContracts.MainHolder target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type fails at once with an
     * exception, instead of leaving a null field.
     */
    public AdapterContracts$MainHolder_ViewBinding(AdapterContracts.MainHolder target, View source) {
        this.target = target;

        // The quoted field names are used only to build error messages when a lookup fails.
        target.imageContractType = Utils.findRequiredViewAsType(source, R.id.contract_list_data_img_logo, "field 'imageContractType'", ImageView.class);
        target.viewContractDataTvTitle = Utils.findRequiredViewAsType(source, R.id.contract_list_data_tv_title, "field 'viewContractDataTvTitle'", TextView.class);
        target.viewContractDataTvSBillID = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_BillID, "field 'viewContractDataTvSBillID'", TextView.class);
        target.viewContractDataTvbillPay = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_PayID, "field 'viewContractDataTvbillPay'", TextView.class);
        target.viewContractDataTvAmount = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_Amount, "field 'viewContractDataTvAmount'", TextView.class);
        target.viewContractDataTvDate = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_Date, "field 'viewContractDataTvDate'", TextView.class);
        target.viewContractDataTvFullName = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_FullName, "field 'viewContractDataTvFullName'", TextView.class);
        target.viewContractDataTvNumber = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_Number, "field 'viewContractDataTvNumber'", TextView.class);
        target.viewContractDataTvbtnSlide = Utils.findRequiredViewAsType(source, R.id.contract_list_data_btn_slide, "field 'viewContractDataTvbtnSlide'", Button.class);
        target.viewContractDataTvbtnimgArrow = Utils.findRequiredViewAsType(source, R.id.contract_list_data_img_arrow, "field 'viewContractDataTvbtnimgArrow'", ImageView.class);
        target.viewContractDataTvrel_footer = Utils.findRequiredViewAsType(source, R.id.contract_list_Data_rel_footer, "field 'viewContractDataTvrel_footer'", RelativeLayout.class);
        // The seq12 layout is bound into viewContractDatallseq2 like every other field, even
        // though AdapterContracts never reads it during binding.
        target.viewContractDatallseq2 = Utils.findRequiredViewAsType(source, R.id.seq12, "field 'viewContractDatallseq2'", LinearLayout.class);
        target.viewContractDataline = Utils.findRequiredViewAsType(source, R.id.contract_list_data_lin_line4, "field 'viewContractDataline'", LinearLayout.class);
        target.viewContractDatalinecolor = Utils.findRequiredViewAsType(source, R.id.contract_list_data_line, "field 'viewContractDatalinecolor'", LinearLayout.class);
        target.viewContractTvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_count, "field 'viewContractTvCountUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the field can be nulled before the holder's
        // fields are cleared. A second call then sees null and throws.
        AdapterContracts.MainHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from keeping references to its views after
        // unbinding, so all fifteen bound fields are cleared.
        target.imageContractType = null;
        target.viewContractDataTvTitle = null;
        target.viewContractDataTvSBillID = null;
        target.viewContractDataTvbillPay = null;
        target.viewContractDataTvAmount = null;
        target.viewContractDataTvDate = null;
        target.viewContractDataTvFullName = null;
        target.viewContractDataTvNumber = null;
        target.viewContractDataTvbtnSlide = null;
        target.viewContractDataTvbtnimgArrow = null;
        target.viewContractDataTvrel_footer = null;
        target.viewContractDatallseq2 = null;
        target.viewContractDataline = null;
        target.viewContractDatalinecolor = null;
        target.viewContractTvCountUnit = null;
    }
}
