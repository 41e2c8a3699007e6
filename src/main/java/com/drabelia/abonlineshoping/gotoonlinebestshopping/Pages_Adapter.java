package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Shows the given fragments as the pages of a ViewPager, in the order given.
 */
public class Pages_Adapter extends FragmentPagerAdapter {

    private final Fragment[] pages;

    public Pages_Adapter(FragmentManager fm, Fragment... pages) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
