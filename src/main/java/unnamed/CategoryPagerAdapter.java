/*
 * Builds one tab page per category for a pager. The constructor does all the work: it takes every
 * Category whose typeId is not -1 and resolves it to a group through RemoteCardType. For each one
 * it creates a GroupFragment whose arguments carry that group and the design widget, and records a
 * matching title. getItem, getPageTitle and getCount then only read these two lists.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are filled only in the constructor and grow in step, so index i in each describes
     * the same page.
     */
    public List<GroupFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fragmentManager,
                                AppWidget designAppWidget) {
        super(fragmentManager);
        // 收集有效分类的分组 id
        ArrayList<Integer> groupIdArray = new ArrayList<>();
        for (Category category : Category.values()) {
            // NULL and END are skipped by their -1 typeId, so the nine other constants give nine
            // pages in declaration order: 0, 6, 4, 7, 3, 2, 8, 1, 5.
            if (category.typeId != -1) {
                groupIdArray.add(category.typeId);
            }
        }
        // Each id goes through RemoteCardType.getTypeFromGroup, and the page uses that type's group
        // rather than the id itself. If no category has that group as its typeId, the title falls
        // back to NULL's empty label.
        for (Integer groupId : groupIdArray) {
            RemoteCardType cardType = RemoteCardType.getTypeFromGroup(groupId);
            int group = cardType.group;
            Category category = Category.NULL;
            for (Category category1 : Category.values()) {
                if (category1.typeId == group) {
                    category = category1;
                    break;
                }
            }
            GroupFragment fragment = new GroupFragment();
            Bundle bundle = new Bundle();
            // The stored value is the resolved cardType.group, not the loop's groupId, so it
            // matches the category whose label becomes the title.
            bundle.putInt("groupId", cardType.group);
            bundle.putParcelable("designAppWidget", designAppWidget);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(category.label);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // The page count equals the number of fragments built in the constructor, which is nine
        // with the current enum.
        return fragments.size();
    }
}
