/*
 * Turns spinner selections into string ids on an InsertTowerDialog. Mode 0 uses the position
 * itself, and other modes look up the selected text in the dialog's cities list.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Mode 0 tracks the type spinner; any other mode tracks the city field.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;

    public SpinnerSelectionListener(InsertTowerDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final InsertTowerDialog fragment;

    private void onNothingSelectedCity(AdapterView<?> view) {}

    private void onNothingSelectedType(AdapterView<?> view) {}

    @Override
    public void onItemSelected(final AdapterView<?> arg0, View v, final int position, long id) {
        switch (this.mode) {
            case 0:
                // Position 0 leaves selectedTypeId unchanged. Otherwise the id is the position as
                // text, so position 3 gives "3".
                if (position > 0) {
                    fragment.selectedTypeId = ("" + position);
                }
                break;
            default:
                // The item must be a String. The id is the index of the first equal entry in
                // cities, so with ["A","B","B"] choosing "B" gives "1"; with no match,
                // selectedCityId keeps its old value.
                String item = (String) arg0.getItemAtPosition(position);
                for (int i = 0; i < fragment.cities.size(); ++i) {
                    if (((String) fragment.cities.get(i)).equals(item)) {
                        fragment.selectedCityId = "" + i;
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
