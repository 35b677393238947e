/*
 * AppCompat dialog whose constructor drops the window title, so callers only need to set their
 * content view afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog showing a layout of the caller's own, given through setContentView.
 */
public class CustomDialog extends AppCompatDialog {

    public CustomDialog(Context context) {
        super(context);
        // The layouts shown here bring their own header, so the window has no title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
