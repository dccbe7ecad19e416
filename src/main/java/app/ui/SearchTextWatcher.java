/*
 * Reacts to text edits for one of two fragments, chosen by mode. In mode 0 a CounterFragment
 * submits its verification once the text reaches five characters. In any other mode a
 * ShowcaseFragment's banners are filtered by title. Only onTextChanged acts, and afterTextChanged
 * and beforeTextChanged do nothing in any mode. The fragment passed in must match the mode,
 * because each branch casts it to its own type.
 */
package app.ui;

import com.cyviza.apartment.Api.Banner;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Fragment fragment;

    public SearchTextWatcher(int i, Fragment fragment) {
        this.mode = i;
        this.fragment = fragment;
    }

    private final void handleAfterText(Editable editable) {
    }

    private final void handleBeforeText(Editable editable) {
    }

    private final void handleTextChange(int i, int i8, int i9, CharSequence charSequence) {
    }

    private final void handleSearchTextChange(int i, int i8, int i9, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i8, int i9) {
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // The test is for exactly 5 characters, so typing a sixth does not submit again,
                // and a pasted text longer than five never submits.
                if (s.toString().length() == 5) {
                    CounterFragment.submitVerification((CounterFragment) this.fragment);
                    return;
                }
                return;
            default:
                ShowcaseFragment showcaseFragment = (ShowcaseFragment) this.fragment;
                // allItems is cleared on every change and rebuilt from filteredItems, the full
                // list. An empty query shows filteredItems with false, and any other query shows
                // the matches with true. Matching is a case-sensitive substring test, so "Park"
                // matches "Parking" but not "park".
                showcaseFragment.allItems.clear();
                if (s.toString().isEmpty()) {
                    ShowcaseFragment.showItems(showcaseFragment, false, showcaseFragment.filteredItems);
                    return;
                }
                for (int i = 0; i < showcaseFragment.filteredItems.size(); i++) {
                    if (((Banner) showcaseFragment.filteredItems.get(i)).getTitle().contains(s)) {
                        showcaseFragment.allItems.add(showcaseFragment.filteredItems.get(i));
                    }
                }
                ShowcaseFragment.showItems(showcaseFragment, true, showcaseFragment.allItems);
                return;
        }
    }
}
