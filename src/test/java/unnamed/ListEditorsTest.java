package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The list editors give the pages of their types: colours, font and background, then each type's
 * own pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ListEditorsTest {

    @Test
    public void eachListEditorGivesItsTypesPages() {
        assertArrayEquals(new int[]{0, 1, 2, 3}, pageIds(new QuickStartEditor()));
        assertArrayEquals(new int[]{0, 1, 2, 6, 15}, pageIds(new NotificationBoxEditor()));
        assertArrayEquals(new int[]{0, 1, 2, 7}, pageIds(new RSSCardEditor()));
        assertArrayEquals(new int[]{0, 1, 2, 6}, pageIds(new ToDoEditor()));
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
