package unnamed;

import android.content.Context;

/**
 * 不可取消的Dialog
 */
public class NonCancelableDialog extends CustomDialog.Builder {
    public NonCancelableDialog(Context context) {
        super(context);

        params.cancelable = false;
    }
}
