/*
 * Adapts a fixed PageItem array to a ViewPager. Positions index the array directly, so the page
 * count, the fragments and the titles all come from the same array.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The editor's pager: one page per PageItem, titled by its tab.
 */
public class WidgetPagerAdapter extends FragmentPagerAdapter {
    public PageItem[] pages;

    public WidgetPagerAdapter(FragmentManager manager, PageItem[] pages) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds off-screen pages at STARTED, so only the
        // visible page reaches RESUMED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the existing PageItem rather than creating a fragment; FragmentPagerAdapter
        // calls this only when it holds no fragment for that position.
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages[position].tabItem.title;
    }
}
