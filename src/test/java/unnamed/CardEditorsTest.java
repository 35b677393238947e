package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card, bubble and decoration types' new editors, as RemoteCardType names them, give their
 * type's pages: colours, font, then the type's own content pages.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEditorsTest {

    @Test
    public void eachTypeGivesItsPages() throws Exception {
        assertArrayEquals(new int[]{0, 1, 11, 2}, pageIds(RemoteCardType.MARQUEE));
        assertArrayEquals(new int[]{0, 1, 11, 2}, pageIds(RemoteCardType.TEXT));
        assertArrayEquals(new int[]{0, 1, 11, 3, 2}, pageIds(RemoteCardType.NOTE));
        assertArrayEquals(new int[]{0, 1, 11, 5, 16, 2}, pageIds(RemoteCardType.CLOCK));
        assertArrayEquals(new int[]{0, 1, 11, 5, 16, 2}, pageIds(RemoteCardType.TIME_CLOCK));
        assertArrayEquals(new int[]{0, 1, 16, 2}, pageIds(RemoteCardType.BUBBLE_CLOCK));
        assertArrayEquals(new int[]{0, 1, 11, 2}, pageIds(RemoteCardType.CONSTELLATION));
        assertArrayEquals(new int[]{0, 1, 11}, pageIds(RemoteCardType.DORAEMON));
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
