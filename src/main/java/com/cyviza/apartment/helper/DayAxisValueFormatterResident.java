/*
 * Maps a chart axis value to the title of the entry at that index in the list given to the
 * constructor, and gives a fixed fallback label when no entry can be read.
 */
package com.cyviza.apartment.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.cyviza.apartment.model.ModelUserDashExpenseIncome;

import java.util.ArrayList;

public class DayAxisValueFormatterResident implements IAxisValueFormatter {
    private ArrayList<ModelUserDashExpenseIncome> modelAdminDashSuiteInvoices = new ArrayList<>();

    public DayAxisValueFormatterResident(ArrayList<ModelUserDashExpenseIncome> modelAdminDashSuiteInvoices) {
        this.modelAdminDashSuiteInvoices = modelAdminDashSuiteInvoices;
    }


    @Override
    public
    String getFormattedValue(float value, AxisBase axis) {

        // An empty list or an index outside the list gives the fallback; 1.7 truncates to entry 1,
        // while -1 or size throws inside the try and is caught.
        if(modelAdminDashSuiteInvoices.size()>0) {
            try {
                return   ( modelAdminDashSuiteInvoices.get((int) value).getTitle());
            }catch (Exception e){

                return   "هزینه نا مشخص   ";

            }

        }

        else
            return  "هزینه نا مشخص   " ;
    }


}
