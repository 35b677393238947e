/*
 * Holds a single final reference to a BaseTransientBottomBar passed in at construction and defines
 * no behavior.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarCallbackHolder {

    public final BaseTransientBottomBar bar;

    public SnackbarCallbackHolder(BaseTransientBottomBar bar) {
        this.bar = bar;
    }
}
