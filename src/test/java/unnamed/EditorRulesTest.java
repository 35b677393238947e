/*
 * Exercises the widget editor's rows under Robolectric with LitePal storage. Each row test stores
 * a saved AppWidget, reloaded with its associations, in the static WidgetDesignActivity.appWidget.
 * It then builds the row's view inside a plain AppCompatActivity, clicks or drags it, and reads
 * the stored WidgetStyle back. Membership is made by caching a LoginResp parsed from JSON whose
 * vipExpiryDate lies one day ahead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor's rules with branches: the type picker's tabs match widget types by group, the
 * opacity row saves only for a member, the author alignment row shows the author's alignment, and
 * the notification icon colour keeps the image background.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {

    @Test
    public void typesAreFoundByGroup() {
        // The text category's first type is ONE, not NULL (whose group is the NULL category).
        assertEquals(RemoteCardType.ONE, RemoteCardType.getTypeFromGroup(Category.TEXT.typeId));
        assertEquals(RemoteCardType.RSS, RemoteCardType.getTypeFromGroup(Category.NEW_INFO.typeId));
        // A group id of 99 is expected to match no type and fall back to NULL.
        assertEquals(RemoteCardType.NULL, RemoteCardType.getTypeFromGroup(99));
    }

    /**
     * Saves a blank AppWidget and reloads it eagerly (true as the last argument), so its
     * WidgetStyle comes loaded with it. Every row test sets WidgetDesignActivity.appWidget this
     * way before building its row.
     */
    private static AppCompatActivity editing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppWidget widget = new AppWidget();
        widget.save();
        WidgetDesignActivity.appWidget = LitePal.find(AppWidget.class, widget.getId(), true);
        return activity;
    }

    @Test
    public void authorAlignmentRowShowsTheAuthorsAlignment() {
        AppCompatActivity activity = editing();
        // A new style aligns the author right (5) and the text centred (1).
        AuthorGravityPanel row = new AuthorGravityPanel(new PageItem.TabContainer(PageItem.create(activity, 0, null)));
        MaterialButtonToggleGroup group = row.createView().findViewById(R.id.widget_style_text_gravity_group);
        // The alignment row is expected to check the right-hand button, matching the new style's
        // author value.
        assertEquals(R.id.author_gravity_right, group.getCheckedButtonId());
    }

    @Test
    public void notificationIconColourKeepsTheImageBackground() {
        AppCompatActivity activity = editing();
        WidgetStyle style = WidgetDesignActivity.appWidget.getWidgetStyle();
        // The background path is stored before the click, so the later reread shows whether the
        // colour click kept it.
        style.setImgBgPath("/data/bg.png");
        style.update(style.getId());
        NotificationIconColorItem row = new NotificationIconColorItem(new PageItem.TabContainer(PageItem.create(activity, 0, null)));
        // The swatch is found by its colour string as view tag; clicking it is expected to save
        // that colour to the stored style.
        row.createView().findViewWithTag("#F44336").performClick();
        WidgetStyle stored = LitePal.find(WidgetStyle.class, style.getId());
        assertEquals("#F44336", stored.getNotificationIconColor());
        // The path set before the click must survive the save that the click makes.
        assertEquals("/data/bg.png", stored.getImgBgPath());
    }

    @Test
    public void opacityIsSavedOnlyForAMember() {
        // Builds its own widget rather than calling editing(), so that appWidgetId 21 is set
        // before the first save.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(21);
        widget.save();
        WidgetDesignActivity.appWidget = LitePal.find(AppWidget.class, widget.getId(), true);
        long styleId = WidgetDesignActivity.appWidget.getWidgetStyle().getId();
        // The colour before any change, to compare with after a refused save.
        String before = LitePal.find(WidgetStyle.class, styleId).getBubbleColor();
        OpacityItem row = new OpacityItem(new PageItem.TabContainer(PageItem.create(activity, 0, null)));
        row.createView();
        SeekBar bar = row.itemView.findViewById(R.id.opacity_bar);

        // Not a member: the gate prompts and nothing is saved.
        bar.setProgress(100);
        // The listener is called directly, as the end of a drag would call it, with the bar at
        // 100.
        row.onStopTrackingTouch(bar);
        assertEquals(before, LitePal.find(WidgetStyle.class, styleId).getBubbleColor());
        // A refused change shows a dialog; it is dismissed so the member check starts with none
        // open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A member whose membership runs for another day: the new opacity is saved.
        LoginInfo.cache("token", new Gson().fromJson("{\"code\":0,\"data\":{\"userId\":\"u1\",\"vipExpiryDate\":"
                + (System.currentTimeMillis() + 86400000L) + "}}", LoginResp.class));
        // With membership cached until 86400000 ms, one day, past now, the same progress of 100 is
        // saved and expected back from the stored colour through the PayResultActivity call below.
        row.onStopTrackingTouch(bar);
        String after = LitePal.find(WidgetStyle.class, styleId).getBubbleColor();
        assertEquals(100, PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(after));
    }

    @Test
    public void anOpacityTooLongForAnIntGetsTheRangeHint() {
        // editing() leaves appWidgetId unset; membership is cached as in the test above, so the
        // click reaches the value dialog.
        AppCompatActivity activity = editing();
        LoginInfo.cache("token", new Gson().fromJson("{\"code\":0,\"data\":{\"userId\":\"u1\",\"vipExpiryDate\":"
                + (System.currentTimeMillis() + 86400000L) + "}}", LoginResp.class));
        OpacityItem row = new OpacityItem(new PageItem.TabContainer(PageItem.create(activity, 0, null)));
        row.createView();
        // btn_layout opens the dialog in which a number can be typed.
        row.itemView.findViewById(R.id.btn_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // The dialog's custom frame holds a layout whose first child is the EditText.
        ViewGroup field = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        ((EditText) field.getChildAt(0)).setText("99999999999");
        // 99999999999 has eleven digits, above Integer.MAX_VALUE of 2147483647, so it cannot be
        // read as an int; the range hint is expected instead of a crash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so any work the click posted, such as the toast, has run before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("透明度数值在0 ～ 255之间", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after a refused value, so the number can be corrected.
        assertTrue(dialog.isShowing());
    }
}
