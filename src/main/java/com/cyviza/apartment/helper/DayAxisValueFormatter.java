package com.cyviza.apartment.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyviza.apartment.model.ModelAdminDashSuiteInvoice;

import java.util.ArrayList;

/**
 * Labels chart x positions with the suite ID of the invoice at that list index.
 */
public class DayAxisValueFormatter extends ValueFormatter {
    private ArrayList<ModelAdminDashSuiteInvoice> modelAdminDashSuiteInvoices = new ArrayList<>();

    public DayAxisValueFormatter(ArrayList<ModelAdminDashSuiteInvoice> modelAdminDashSuiteInvoices) {
        this.modelAdminDashSuiteInvoices = modelAdminDashSuiteInvoices;
    }


    @Override
    public
    String getFormattedValue(float value, AxisBase axis) {

        // An empty list or an out-of-range index gives a fixed fallback label. Otherwise the
        // value is truncated to an index, so 2.9 reads entry 2.
        if((int) value >= 0 && (int) value < modelAdminDashSuiteInvoices.size())

            return   "واحد " + modelAdminDashSuiteInvoices.get((int) value).getSuiteID();

        else
         return "واحد بدون کد";
    }


}
