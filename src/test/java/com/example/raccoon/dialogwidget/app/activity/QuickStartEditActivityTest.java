/*
 * Opens the quick-start editor with a comma-separated list of shortcut ids in the intent. It moves
 * shortcuts between the two grids through the same click listeners the adapters use, then reads
 * the result that the save menu item sets. The ids come back in the order they were given. The
 * chosen and available lists together add up to the whole of AppShortcuts.apps.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.AvailableItemClickListener;
import unnamed.MoveItemClickListener;

/**
 * The quick-start list editor: the chosen shortcuts are what it returns, a shortcut moves between
 * the two grids, and the chosen list never becomes empty.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickStartEditActivityTest {

    /**
     * The ids go in as one string, under the same extra key the result is read back from.
     */
    private static QuickStartEditActivity open(String ids) {
        Intent intent = new Intent().putExtra("INTENT_KEY_QUICK_IDS", ids);
        return Robolectric.buildActivity(QuickStartEditActivity.class, intent).setup().get();
    }

    private static String save(QuickStartEditActivity activity) {
        // A RoboMenuItem carrying the save id is passed straight to the click handler, so no
        // toolbar is needed.
        activity.onMenuItemClick(new RoboMenuItem(R.id.menu_item_icon_save));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("INTENT_KEY_QUICK_IDS");
    }

    @Test
    public void savingUnchangedReturnsTheChosenIds() {
        QuickStartEditActivity activity = open("3,1,21");
        assertEquals(3, activity.selectedItems.size());
        // The two list sizes add up to the full shortcut list: with three chosen, the available
        // grid holds all the rest.
        assertEquals(activity.availableItems.size() + 3, unnamed.AppShortcuts.apps.size());
        assertEquals("3,1,21", save(activity));
    }

    @Test
    public void shortcutsMoveBetweenGridsAndOneStaysChosen() {
        QuickStartEditActivity activity = open("1,2");
        // Clicking position 0 of the available grid moves that shortcut into the chosen list,
        // taking it from two to three.
        new AvailableItemClickListener(activity.availableAdapter, 0).onClick(null);
        assertEquals(3, activity.selectedItems.size());

        // Two removals from the front take the chosen list from three to one.
        new MoveItemClickListener(activity.selectedAdapter, 0).onClick(null);
        new MoveItemClickListener(activity.selectedAdapter, 0).onClick(null);
        assertEquals(1, activity.selectedItems.size());
        // A third removal is refused: the list stays at one and a toast is shown.
        new MoveItemClickListener(activity.selectedAdapter, 0).onClick(null);
        assertEquals(1, activity.selectedItems.size());
        assertEquals("至少保留一个功能项", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.availableItems.size() > 0);
        // Save returns only the remaining shortcut's id, as a string with no separator.
        assertEquals(String.valueOf(activity.selectedItems.get(0).id), save(activity));
    }
}
