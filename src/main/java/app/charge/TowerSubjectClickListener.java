/*
 * Any click on the attached view asks the owner fragment to requestData with "getTowerSubject";
 * the clicked view itself is ignored.
 */
package app.charge;

import android.view.View;

public final class TowerSubjectClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment owner;

    public TowerSubjectClickListener(ChargeFragment3.AddExpenseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.requestData("getTowerSubject");
    }
}
