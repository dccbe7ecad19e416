/*
 * Feeds a ViewPager with fragments and titles in one of two modes, fixed by the constructor. Mode
 * 0 comes from the ActContracts constructor: pages are the activity's fragments and titles come
 * from the titles field. Mode 1 reverses the roles: source is an ArrayList of titles, and the
 * titles field holds the Fragment pages, which getCount also counts. Both lists start empty here
 * and must be filled by their owner.
 */
package app.apartment.callbacks;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyviza.apartment.activity.ActContracts;

import java.util.ArrayList;

public final class ContractsPagerAdapter extends FragmentPagerAdapter {
    public final Object source;
    public final int kind;
    /**
     * Holds page titles in mode 0 but Fragment pages in mode 1, despite the name.
     */
    public final ArrayList titles = new ArrayList();

    public ContractsPagerAdapter(ActContracts actContracts, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.kind = 0;
        this.source = actContracts;
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                // The count comes from fragments, so titles must hold at least as many entries, or
                // getPageTitle throws IndexOutOfBoundsException.
                return ((ActContracts) this.source).fragments.size();
            default:
                return this.titles.size();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (this.kind) {
            case 0:
                return (CharSequence) this.titles.get(position);
            default:
                // In mode 1, source must hold at least as many titles as the titles field holds
                // pages.
                return (CharSequence) ((ArrayList) this.source).get(position);
        }
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        switch (this.kind) {
            case 0:
                return (androidx.fragment.app.Fragment) ((ActContracts) this.source).fragments.get(position);
            default:
                return (androidx.fragment.app.Fragment) this.titles.get(position);
        }
    }

    public ContractsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.kind = 1;
        this.source = new ArrayList();
    }
}
