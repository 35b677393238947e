/*
 * Dialog builder preset so that any dialog it builds cannot be cancelled.
 */
package unnamed;

import android.content.Context;

/**
 * 不可取消的Dialog
 */
public class NonCancelableDialog extends AlertDialogBuilder.Builder {
    public NonCancelableDialog(Context context) {
        super(context);

        params.mCancelable = false;
    }
}
