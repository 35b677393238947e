/*
 * An editor row with two buttons. Clear saves an empty path at once. Choose opens the system
 * picker, and onActivityResult copies the picked picture into a new file under widget_images
 * before saving that path. getTitle, getImagePath and saveImagePath are the hooks subclasses
 * override to aim this flow at another field.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Row that sets a picture from the gallery as the widget's background (WidgetStyle.imgBgPath),
 * or clears it. The picture is copied into the app's files, and the stored path points there.
 */
public class BackgroundItem extends BaseDialogItem implements View.OnClickListener {
    /**
     * Shared by subclasses. startActivityForResult makes this row the page's result listener, so
     * the code only has to tell this request apart on the row.
     */
    public static final int REQUEST_PICK_IMAGE = 5101;

    public BackgroundItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_pick;
    }

    @Override
    public void bindView(View view) {
        showTitle();
        view.findViewById(R.id.image_pick_choose).setOnClickListener(this);
        view.findViewById(R.id.image_pick_clear).setOnClickListener(this);
    }

    /**
     * Overridden by AvatarItem. bindView, onClick and onActivityResult reach the stored field only
     * through these hooks.
     */
    public String getTitle() {
        return "背景图片";
    }

    public String getImagePath() {
        return WidgetDesignActivity.appWidget.getWidgetStyle().getImgBgPath();
    }

    public void saveImagePath(String path) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setImgBgPath(path);
        widgetStyle.update(widgetStyle.getId());
    }

    /**
     * A null or empty path shows 未设置, anything else 已设置. The file itself is not checked.
     */
    public void showTitle() {
        String path = getImagePath();
        ((TextView) itemView.findViewById(R.id.image_pick_title))
                .setText(TextUtils.isEmpty(path) ? getTitle() + "(未设置)" : getTitle() + "(已设置)");
    }

    @Override
    public void onClick(View v) {
        // Only the two bound buttons reach here, so anything other than clear is the choose
        // button.
        if (v.getId() == R.id.image_pick_clear) {
            saveImagePath("");
            showTitle();
            refreshPreview();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PICK_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another request code, a cancelled pick or a missing URI leaves the stored path as it
        // was.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) return;
        File dir = new File(getContext().getFilesDir(), "widget_images");
        // A millisecond-stamped name gives each pick its own file, so a new pick does not
        // overwrite the one the widget shows. Nothing here deletes earlier copies.
        File file = new File(dir, System.currentTimeMillis() + ".img");
        try (InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
            if (in == null) throw new IOException("no image");
            // The folder is made only once the source has opened.
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            FrameWorkWidget.showToast("图片读取失败");
            return;
        }
        // The stored path is the copy's absolute path, not the picker's URI, so the picture stays
        // readable after the picker's access grant ends.
        saveImagePath(file.getAbsolutePath());
        showTitle();
        refreshPreview();
    }
}
