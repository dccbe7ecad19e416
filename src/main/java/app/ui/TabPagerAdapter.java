package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.t0_2;

import java.util.ArrayList;

/**
 * Both lists must be assigned before the pager queries this adapter and must be the same length,
 * because a position indexes both.
 */
public final class TabPagerAdapter extends t0_2 {
    public ArrayList fragments;
    public ArrayList titles;

    public TabPagerAdapter(l0_2 fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence e(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Fragment m(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
