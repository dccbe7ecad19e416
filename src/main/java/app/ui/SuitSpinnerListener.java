/*
 * Turns a spinner choice into VerifyUnitFragment.cityId by finding the chosen text in owner.cities
 * and storing its position as a string.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class SuitSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int kind;

    public final VerifyUnitFragment owner;

    public SuitSpinnerListener(VerifyUnitFragment owner,int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int i, long l) {
        // stores the index of the selected city as its id
        switch (kind) {
            case 0:
                String selectedCity = (String) parent.getItemAtPosition(i);
                // Both kinds run the same search. Example: choosing the third entry of cities
                // stores "2"; with duplicate names the first match wins, and text not in the list
                // leaves cityId unchanged.
                for (int j = 0; j < this.owner.cities.size(); j++) {
                    if (this.owner.cities.get(j).equals(selectedCity)) {
                        this.owner.cityId = j + "";
                        break;
                    }
                }
                break;

            default:
                String selectedItem = (String) parent.getItemAtPosition(i);
                for (int j = 0; j < this.owner.cities.size(); j++) {
                    if (this.owner.cities.get(j).equals(selectedItem)) {
                        this.owner.cityId = j + "";
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
