package listener;

import android.view.View;
import android.widget.AdapterView;

import com.cyviza.apartment.Api.CashDesk;
import com.cyviza.apartment.activity.Global;

import app.dialog.GradualSettlementFragment;
import app.dialog.TransferTowerDialog;
import app.ui.InsertTowerDialog;
import app.ui.VerifyUnitFragment;
import model.TowerItem;

/**
 * A pick from an auto-complete list, by the clicked text: kind 1 is the city of the tower form
 * (its index in cities), kind 2 the city of the verify form (its index in cities), kind 3 the
 * tower to transfer (its towerId) and kind 4 the cash desk of a settlement (its id from
 * Global.itemList). When no entry matches the text, the old value stays.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public ItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String picked = (String) parent.getItemAtPosition(position);
        switch (kind) {
            case 1: {
                InsertTowerDialog dialog = (InsertTowerDialog) owner;
                int index = dialog.cities.indexOf(picked);
                if (index >= 0) {
                    dialog.selectedCityId = String.valueOf(index);
                }
                break;
            }
            case 2: {
                VerifyUnitFragment fragment = (VerifyUnitFragment) owner;
                int index = fragment.cities.indexOf(picked);
                if (index >= 0) {
                    fragment.cityId = String.valueOf(index);
                }
                break;
            }
            case 3: {
                TransferTowerDialog dialog = (TransferTowerDialog) owner;
                for (TowerItem tower : dialog.towers) {
                    if (picked.equals(tower.name)) {
                        dialog.towerId = tower.towerId;
                        break;
                    }
                }
                break;
            }
            default: {
                GradualSettlementFragment fragment = (GradualSettlementFragment) owner;
                for (Object item : Global.itemList) {
                    CashDesk cashDesk = (CashDesk) item;
                    if (picked.equals(cashDesk.getCashDeskName())) {
                        fragment.selectedCashDeskId = cashDesk.getCashDeskId();
                        break;
                    }
                }
                break;
            }
        }
    }
}
