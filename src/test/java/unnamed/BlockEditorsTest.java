package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each block (tile) type's editor, as RemoteCardType names it, gives that type's pages: colours,
 * font and background, then the type's own content pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockEditorsTest {

    @Test
    public void eachBlockTypeGivesItsPages() throws Exception {
        assertArrayEquals(new int[]{0, 1, 2, 6}, pageIds(RemoteCardType.BLOCK_TEXT));
        assertArrayEquals(new int[]{0, 1, 2, 5, 16}, pageIds(RemoteCardType.BLOCK_WEATHER));
        assertArrayEquals(new int[]{0, 1, 19, 6, 15}, pageIds(RemoteCardType.BLOCK_TIME));
        assertArrayEquals(new int[]{0, 1, 2, 22, 15, 16}, pageIds(RemoteCardType.BLOCK_CLOCK));
        assertArrayEquals(new int[]{0, 1, 2}, pageIds(RemoteCardType.BLOCK_BATTERY));
        assertArrayEquals(new int[]{0, 1, 2, 6}, pageIds(RemoteCardType.BLOCK_COUNT_TOOL));
        assertArrayEquals(new int[]{0, 20}, pageIds(RemoteCardType.BLOCK_RANDOM));
    }

    private static int[] pageIds(RemoteCardType type) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ItemProvider provider = (ItemProvider) type.editorClass.getDeclaredConstructor().newInstance();
        PageItem[] pages = provider.getPages(context, new AppWidget());
        int[] ids = new int[pages.length];
        for (int i = 0; i < pages.length; i++) {
            ids[i] = pages[i].pageId;
        }
        return ids;
    }
}
