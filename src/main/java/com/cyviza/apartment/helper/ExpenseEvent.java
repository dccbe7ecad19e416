/*
 * Carries one ModelExpenseIncomeData as a single object; the constructor sets it, the setter can
 * replace it later, and every holder of the same ExpenseEvent sees the change.
 */
package com.cyviza.apartment.helper;

import com.cyviza.apartment.model.ModelExpenseIncomeData;

public class ExpenseEvent {

    private ModelExpenseIncomeData modelExpenseIncomeData;


    public ModelExpenseIncomeData getModelExpenseIncomeData() {
        return modelExpenseIncomeData;
    }

    public void setModelExpenseIncomeData(ModelExpenseIncomeData modelExpenseIncomeData) {
        this.modelExpenseIncomeData = modelExpenseIncomeData;
    }

    public ExpenseEvent(ModelExpenseIncomeData modelExpenseIncomeData) {
        this.modelExpenseIncomeData = modelExpenseIncomeData;
    }


}
