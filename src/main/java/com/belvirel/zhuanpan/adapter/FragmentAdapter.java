/*
 * Supplies a view pager with a fixed list of pages: getItem returns the list entry at a position
 * and getCount returns the list's size.
 */
package com.belvirel.zhuanpan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvirel.zhuanpan.base.BaseFragment;

import java.util.List;

/**
 * The pager's pages, in the order given.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> pages;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> pages) {
        // With this behaviour only the page on screen is resumed and the others are held at
        // started, so callers can tell the visible page by isResumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
