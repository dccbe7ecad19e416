/*
 * Shared fields change meaning with the mode. target is a ChargeAdapter or a TextInputLayout, item
 * is a SuitItem or an EditText, and lastLineCount is a row position or a line count. Only
 * afterTextChanged does any work; the before and on callbacks are empty in both modes. In mode 0
 * each edit is stored without commas in the host form's suiteItems list. In mode 1 each edit sets
 * the layout's hint, counter limit and placeholder to their current values.
 */
package apartment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.AddExpenseFragment;

/**
 * Mode 0 copies an amount into an AddExpenseFragment suite entry. Mode 1 serves a TextInputLayout and
 * its EditText and tracks the line count.
 */
public final class InputWatcher implements TextWatcher {
    public final Object target;
    public int lastLineCount;
    public final Object item;
    public final int mode;

    public InputWatcher(ChargeAdapter sourceHolder, int position,
                        model.SuitItem item) {
        mode = 0;
        target = sourceHolder;
        // Mode 0 keeps the row position in lastLineCount; afterTextChanged uses it to index
        // suiteItems.
        lastLineCount = position;
        this.item = item;
    }

    public InputWatcher(TextInputLayout layout, EditText editText){

        mode=1;
        target=layout;
        item=editText;
        // The starting count is the baseline that the first edit is compared against.
        int j=((EditText)item).getLineCount();
        lastLineCount=j;
    }

    private void beforeAmountChanged(int start, int count, int after, CharSequence s) {}

    private void beforeInputChanged(int start, int count, int after, CharSequence s) {}

    private void onAmountChanged(int start, int before, int count, CharSequence s) {}

    private void onInputChanged(int start, int before, int count, CharSequence s) {}

        @Override

        public void afterTextChanged(Editable s){

            if(mode==1) {
                ((TextInputLayout)target).setHint(((TextInputLayout)target).getHint());
                if(((TextInputLayout)target).isCounterEnabled())
                    ((TextInputLayout)target).setCounterMaxLength(((TextInputLayout)target).getCounterMaxLength());
                if(((TextInputLayout)target).getPlaceholderText()!=null)
                ((TextInputLayout)target).setPlaceholderText(((TextInputLayout)target).getPlaceholderText());
                int j=((EditText)item).getLineCount();
                           // Only a change in line count matters; when lines are added, the new
                           // count is just recorded.
                           if(j!=lastLineCount){
                               // shrink back to the layout's minimum height when lines were removed
                               if(j<lastLineCount){
                                   // For example, going from 3 lines to 2 sets the EditText's
                                   // minimum height to the layout's when the two differ, then
                                   // stores 2.
                                   int k=((EditText)item).getMinimumHeight();
                                   if(k!=((TextInputLayout)target).getMinimumHeight())
                                       ((EditText)item).setMinimumHeight(((TextInputLayout)target).getMinimumHeight());
                               }
                                              lastLineCount=j;
                                          }

                   }
            else{
                            ChargeAdapter sourceHolder= (ChargeAdapter) target;
                            // The entry at the stored position is updated only if its suiteId
                            // still equals this watcher's suite, so an entry that changed since
                            // binding is left alone. A position past the end of the list throws.
                            // Text "1,250" is stored as "1250".
                            if(((model.ExpenseEntry)((AddExpenseFragment)sourceHolder.host).suiteItems.get(lastLineCount)).suiteId.equals(((model.SuitItem)item).suiteId))
                            {
                                ((model.ExpenseEntry)((AddExpenseFragment)sourceHolder.host).suiteItems.get(lastLineCount)).amount=
                                        (s.toString()).replace(",","");
                            }
                        }
        }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        if (mode == 1) {
        }
        else {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        if (mode == 1) {
        }else {
        }
    }
}
