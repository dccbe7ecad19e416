/*
 * Supplies the pages of the add-tower pager from two public lists filled by callers. getCount
 * reports the fragment list's size. The first time position 0, 1 or 2 is requested, getItem also
 * creates a fragment of the matching type and stores it in the activity's map under a fixed key.
 * The fragment it returns is always the one at that position in the fragments list.
 */
package app.apartment.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyviza.apartment.activity.ActAddApartmentTab;

import java.util.ArrayList;

import app.ui.AddTowerInformationFragment;
import app.ui.AddTowerSettingFragment;
import app.ui.InsertTowerDialog;

/**
 * Adapter for the add-tower pages. getCount counts fragments and getPageTitle indexes titles, so titles must have at
 * least as many entries as fragments.
 */
public final class AddApartmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both are raw lists: getItem casts entries to Fragment and getPageTitle casts them to
     * CharSequence, so they must hold those types.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final ActAddApartmentTab tab;
    public AddApartmentPagerAdapter(ActAddApartmentTab tab, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.tab = tab;
    }
    @Override
    public final int getCount() {
        return this.fragments.size();
    }
    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence)this.titles.get(position);
    }
    @Override
    public final Fragment getItem(int position) {
        // containsKey stops a repeated request for the same position from replacing the stored
        // instance. A position outside 0–2 adds nothing to the map and only reads the list.
        if (position == 2) {
            if (!tab.map.containsKey("fragment_add_info")) {
                InsertTowerDialog infoFragment = new InsertTowerDialog();
                tab.map.put ("fragment_add_info", infoFragment);
            }
        } else if (position ==  1) {
            if (!tab.map.containsKey("fragment_add_setting")) {
                AddTowerSettingFragment settingFragment = new AddTowerSettingFragment();
                tab.map.put ("fragment_add_setting", settingFragment);
            }
        } else if (position == 0) {
            if (!tab.map.containsKey("fragment_add_information")) {
                AddTowerInformationFragment informationFragment = new AddTowerInformationFragment();
                tab.map.put ("fragment_add_information", informationFragment);
            }
        }
        return (Fragment)fragments.get(position);
    }
}
