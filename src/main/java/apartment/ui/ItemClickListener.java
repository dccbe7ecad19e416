/*
 * Opens an image dialog for one invoice item of a BillingAdapter. On click it replaces the
 * adapter's image list with the list parsed from the item's image string, then asks the adapter to
 * show the dialog.
 */
package apartment.ui;

import android.view.View;
import model.InvoiceItem;

public final class ItemClickListener implements View.OnClickListener {
    public final InvoiceItem item;
    public final BillingAdapter owner;
    public final int type;

    public ItemClickListener(BillingAdapter owner, InvoiceItem item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            default:
                // The old list object is emptied before the field is pointed at the newly parsed
                // list, so any other holder of the old list also sees it empty.
                owner.images.clear();
                owner.images = owner.imageListParser.listExpIncomes(item.imageListString);
                BillingAdapter.showImageDialog(owner);
                break;
        }
    }
}
