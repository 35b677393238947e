package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chip editors give the pages of their types: colours, font, avatar and layout, then each
 * type's own content pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChipEditorsTest {

    @Test
    public void eachChipEditorGivesItsTypesPages() {
        assertArrayEquals(new int[]{0, 1, 8, 3, 6}, pageIds(new ChipTextEditor()));
        assertArrayEquals(new int[]{0, 1, 8, 3, 5, 16}, pageIds(new ChipWeatherEditor()));
        assertArrayEquals(new int[]{0, 1, 8, 3, 6}, pageIds(new ChipUsageStatsEditor()));
        assertArrayEquals(new int[]{0, 1, 8, 3, 6}, pageIds(new ChipCountToolEditor()));
    }

    private static int[] pageIds(ItemProvider provider) {
        Context context = RuntimeEnvironment.getApplication();
        PageItem[] pages = provider.getPages(context, new AppWidget());
        int[] ids = new int[pages.length];
        for (int i = 0; i < pages.length; i++) {
            ids[i] = pages[i].pageId;
        }
        return ids;
    }
}
