/*
 * Handles clicks whose behaviour is chosen by kind. Kind 0 opens an edit/delete popup for chat
 * messages that belong to "center". Kinds 1 and 2 make one color item the only selected one and
 * store its hex on a dialog. Any other kind toggles a suite row and keeps the AddExpenseFragment's
 * selection lists in step. The fields are set once in a constructor and read on every click;
 * owner, target and data are cast per kind, so a mismatched combination throws ClassCastException.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.cyviza.apartment.Api.ChatMessage;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.dialog.CreateExpenseDialog;
import app.dialog.SubjectDialogFragment;
import app.ui.AddExpenseFragment;
import model.ColorItem;
import model.ExpenseEntry;
import model.SuitItem;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the chat popup, 1 and 2 for color choice, anything else
     * for the suite toggle.
     */
    public final int kind;
    /**
     * Cast per kind: TextViewHolder for 0, a ColorItem for 1 and 2, a SuitItem otherwise.
     */
    public final Object data;
    public final int position;
    /**
     * Cast per kind: ChatMessage for 0, BannerViewHolder for 1, ImageHolder2 for 2,
     * InputViewHolder otherwise.
     */
    public final Object target;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;

    /**
     * The arguments come in the order owner, target, data, position, kind, which differs from the
     * field order.
     */
    public OptionClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, Object target, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:

                // getBelongsTo must not return null; only messages belonging to "center" get a
                // popup, and other clicks do nothing.
                if (((ChatMessage) target).getBelongsTo().equals("center")) {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                    Activity activity = (Activity) adapter.activity;
                    TextView view = ((TextViewHolder) data).firstText;
                    // adapter.data is the view on which the chosen popup action is later posted.
                    final View anchor = (View) adapter.data;

                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(activity.getString(R.string.sm_edit));
                    photos.add(activity.getString(R.string.sm_delete));

                    // adapter.host holds the adapter's current popup; an open one is dismissed
                    // before it is replaced, so repeated clicks do not stack popups.
                    ListPopupWindow current = (ListPopupWindow) adapter.host;
                    if (current != null && current.isShowing()) {
                        ((ListPopupWindow) adapter.host).dismiss();
                    }


                    // Each click builds a new popup, anchored to the message's first text view and
                    // 160 dp wide, which is 320 px on a density-2.0 screen.
                    adapter.host = new ListPopupWindow(
                            activity);

                    // The rows are edit then delete, so popup position 0 is edit and 1 is delete.
                    PopupMenuAdapter adapterPopup = new PopupMenuAdapter(adapter,
                            activity, photos);

                    ((ListPopupWindow) adapter.host).setAdapter(adapterPopup);

                    ((ListPopupWindow) adapter.host).setWidth((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 160, activity.getResources()
                                    .getDisplayMetrics()));
                    ((ListPopupWindow) adapter.host).setAnchorView(view);

                    // getListView returns a list only while the popup is showing, so the item
                    // listener is attached after the final show. That listener receives this
                    // click's position.
                    Drawable d = activity.getResources().getDrawable(
                            R.drawable.popupmenu);

                    ((ListPopupWindow) adapter.host).show();
                    ((ListPopupWindow) adapter.host).dismiss();
                    ((ListPopupWindow) adapter.host).setBackgroundDrawable(d);
                    ((ListPopupWindow) adapter.host).show();


                    ((ListPopupWindow) adapter.host).getListView().setOnItemClickListener(
                            new PopupItemClickListener(adapter,
                                    anchor, position));
                }
                break;
            case 1:

                ((BannerViewHolder) target).iconImage.setVisibility(View.VISIBLE);
                // Marks only the clicked color as selected: with four colors and position 2, the
                // flags become false, false, true, false. The hex goes to the CreateExpenseDialog
                // held as the adapter's context, and notifyDataSetChanged rebinds every row with
                // the new flags.
                MultiTypeAdapter2 header1 = (MultiTypeAdapter2) owner;
                ArrayList<ColorItem> lData = (ArrayList<ColorItem>) header1.items;
                ((CreateExpenseDialog) header1.context).colorHex = ((ColorItem) data)
                        .hex;
                for (int j = 0; j < lData.size(); j++) {
                    if (j == position) {
                        lData.get(position).selected = true;
                    } else {
                        lData.get(j).selected = false;
                    }
                }
                header1.notifyDataSetChanged();
                break;
            case 2:
                ((ImageHolder2) target).icon.setVisibility(View.VISIBLE);
                // Works like kind 1, but the hex is stored as subjectRating on a
                // SubjectDialogFragment.
                MultiTypeAdapter2 adapter2 = (MultiTypeAdapter2) owner;
                ArrayList<ColorItem> data2 = (ArrayList<ColorItem>) adapter2.items;
                ((SubjectDialogFragment) adapter2.context)
                        .subjectRating = ((ColorItem) data).hex;
                for (int j = 0; j < data2.size(); j++) {
                    if (j == position) {
                        data2.get(position).selected = true;
                    } else {
                        data2.get(j).selected = false;
                    }
                }
                adapter2.notifyDataSetChanged();
                break;
            default:
                // Toggles the suite's selection; fragment.expenseKind decides whether the
                // ExpenseEntry list or the suite id list is updated.
                final SuitItem data1 = (SuitItem) this.data;
                InputViewHolder viewHolder = (InputViewHolder) target;
                ImageView view1 = viewHolder.iconImage;
                View editText = viewHolder.inputField;
                ChargeAdapter adapter1 = (ChargeAdapter) owner;
                // When subtotal is 4, the row's input field is enabled and focused only while its
                // suite is selected.
                int flag = adapter1.subtotal;
                AddExpenseFragment fragment = (AddExpenseFragment) adapter1.host;
                ArrayList<SuitItem> list = adapter1.items;
                // Shadows the field with the same value.
                int position = this.position;

                // On deselect, kinds 1 and 2 blank the amount and suiteId of every matching
                // ExpenseEntry instead of removing it, and other kinds replace each matching id
                // with "". The lists therefore never shrink: deselecting "a" in ["a","b"] gives
                // ["","b"].
                if (list.get(position).selected) {
                    list.get(position).selected = false;
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, view1);
                    if (flag == 4) {
                        editText.setEnabled(false);
                    }

                    switch (fragment.expenseKind) {
                        case 1:
                        case 2:

                            for (int i = 0; i < fragment.selectedExpenseItems.size(); i++) {
                                if (((ExpenseEntry) fragment.selectedExpenseItems.get(i)).suiteId.equals(data1.suiteId)) {
                                    ((ExpenseEntry) fragment.selectedExpenseItems.get(i)).amount = "";
                                    ((ExpenseEntry) fragment.selectedExpenseItems.get(i)).suiteId = "";
                                }
                            }

                            break;
                        default:
                            for (int i = 0; i < fragment.selectedSuideItems.size(); i++) {
                                if (((String) fragment.selectedSuideItems.get(i)).equals(data1.suiteId)) {
                                    fragment.selectedSuideItems.set(i, "");
                                }
                            }
                            break;
                    }
                } else {
                    // On select, a new entry is always appended; for kinds 1 and 2 it is built
                    // from the suite id and the row's title text. Continuing the example above,
                    // selecting "a" again gives ["","b","a"].
                    list.get(position).selected = true;
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, view1);
                    if (flag == 4) {
                        editText.setEnabled(true);
                        editText.requestFocus();
                    }
                    switch (fragment.expenseKind) {
                        case 1:
                        case 2:
                            ExpenseEntry expenseItem = new ExpenseEntry(list.get(position).suiteId
                                    , viewHolder.titleText.getText().toString());
                            fragment.selectedExpenseItems.add(expenseItem);

                            break;
                        default:
                            fragment.selectedSuideItems.add(data1.suiteId);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Fixes kind at 3, so these listeners always take the suite toggle branch.
     */
    public OptionClickListener(ChargeAdapter adapter1, int position, InputViewHolder data, SuitItem data2) {
        this.kind = 3;
        this.owner = adapter1;
        this.position = position;
        this.target = data;
        this.data = data2;
    }

}
