/*
 * Toggles the expandable description panels of OurServicesFragment on click. mode chooses which of
 * four panel pairs (a description text and its icon) to act on, or whether to only show a notice.
 * Each toggle reads the text's current visibility and flips it. It sets the collapse drawable when
 * the text becomes visible and the expand drawable when it is hidden. The listener keeps no open
 * or closed state of its own; the fragment's views are the only record of whether a panel is open.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;

import com.cyviza.apartment.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener for the expansion-panel views inside {@link OurServicesFragment}.
 * Switches on {@link #mode}:
 * <ul>
 *   <li>1  – forth expand/collapse</li>
 *   <li>3  – first expand/collapse</li>
 *   <li>6  – third expand/collapse</li>
 *   <li>0, 2, 4, 5 – "feature coming soon" message</li>
 *   <li>other – second expand/collapse</li>
 * </ul>
 */
public final class ExpandToggleListener implements View.OnClickListener {

    /**
     * Modes 1, 3 and 6 and any unlisted value toggle a panel; 0, 2, 4 and 5 only show a snackbar.
     */
    public final int mode;
    public final OurServicesFragment fragment;

    public ExpandToggleListener(OurServicesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 1: { // forth expand/collapse
                OurServicesFragment f = this.fragment;
                // Only VISIBLE counts as open, so a text that is INVISIBLE is treated as closed
                // and the next click makes it VISIBLE.
                if (f.forthDescText.getVisibility() == View.VISIBLE) {
                    f.forthImage.setBackgroundResource(R.drawable.ic_expand_green);
                    // GONE rather than INVISIBLE, so the collapsed text gives up its layout space.
                    f.forthDescText.setVisibility(View.GONE);
                } else {
                    f.forthImage.setBackgroundResource(R.drawable.ic_collapse_green);
                    f.forthDescText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: { // first expand/collapse
                OurServicesFragment f = this.fragment;
                if (f.firstDescText.getVisibility() == View.VISIBLE) {
                    f.firstImage.setBackgroundResource(R.drawable.ic_expand_green);
                    f.firstDescText.setVisibility(View.GONE);
                } else {
                    f.firstImage.setBackgroundResource(R.drawable.ic_collapse_green);
                    f.firstDescText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 6: { // third expand/collapse
                OurServicesFragment f = this.fragment;
                if (f.thirdDescText.getVisibility() == View.VISIBLE) {
                    f.thirdImage.setBackgroundResource(R.drawable.ic_expand_green);
                    f.thirdDescText.setVisibility(View.GONE);
                } else {
                    f.thirdImage.setBackgroundResource(R.drawable.ic_collapse_green);
                    f.thirdDescText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 0:
            case 2:
            case 4:
            case 5: {
                OurServicesFragment f = this.fragment;
                // The same fixed snackbar appears on the fragment's root view for all four of
                // these modes, and no panel changes.
                HelperView.showSnackbar(f.rootView, "این امکان به زودی ارائه خواهد شد", Snackbar.LENGTH_LONG, "هشدار", null);
                break;
            }
            // Any mode value without its own case lands here, so a new value toggles the second
            // panel unless it gets a case above.
            default: { // second expand/collapse
                OurServicesFragment f = this.fragment;
                if (f.secondDescText.getVisibility() == View.VISIBLE) {
                    f.secondImage.setBackgroundResource(R.drawable.ic_expand_green);
                    f.secondDescText.setVisibility(View.GONE);
                } else {
                    f.secondImage.setBackgroundResource(R.drawable.ic_collapse_green);
                    f.secondDescText.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
