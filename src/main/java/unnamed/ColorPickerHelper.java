/*
 * Walks the view tree under a container found by id. It sets the shared onClickListener on every
 * view that carries a tag, recursing into view groups.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts one click listener on every colour swatch under a container: each view below it whose tag
 * holds a colour code.
 */
public class ColorPickerHelper {
    public View.OnClickListener onClickListener;

    /** Starts with no listener, so swatches bound before one is set do nothing. */
    public void init() {
        onClickListener = null;
    }

    public void bind(View root, int containerId) {
        // A missing id gives null, which bindTagged ignores.
        bindTagged(root.findViewById(containerId));
    }

    public void bindTagged(View view) {
        if (view == null) return;
        // A view group with a tag gets the listener too, along with its tagged children. Each view
        // keeps the listener value it got at bind time, so the field must be set before bind.
        if (view.getTag() != null) view.setOnClickListener(onClickListener);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) bindTagged(group.getChildAt(i));
        }
    }
}
