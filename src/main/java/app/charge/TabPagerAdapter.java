package app.charge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t0_2;

import java.util.ArrayList;

public final class TabPagerAdapter extends t0_2 {

    /**
     * These are parallel lists, so page i uses fragments.get(i) and titles.get(i). The page count
     * comes from fragments, so titles needs at least as many entries or e throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<CharSequence> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence e(int position) {
        return titles.get(position);
    }

    @Override
    public final Fragment m(int position) {
        return fragments.get(position);
    }

}
