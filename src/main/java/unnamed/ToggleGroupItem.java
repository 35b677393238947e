/*
 * A dialog row that keeps a MaterialButtonToggleGroup in step with an IntField. bindView checks
 * the button whose tag equals the field's current value. Later, each newly checked button's tag is
 * parsed as an int, written to the field, and the preview is refreshed. Subclasses only supply the
 * layout, the group id, the fallback tag and the field.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Row of toggle buttons choosing one int field of the edited widget: each button's tag is the
 * value it stores.
 */
public class ToggleGroupItem extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private final int layoutId;
    private final int groupId;
    private final String firstTag;
    private final IntField field;

    /** firstTag: the tag of the first choice, shown for a stored value no button stands for. */
    public ToggleGroupItem(PageItem.TabContainer container, int layoutId, int groupId, String firstTag, IntField field) {
        super(container);
        this.layoutId = layoutId;
        this.groupId = groupId;
        this.firstTag = firstTag;
        this.field = field;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindView(View view) {
        MaterialButtonToggleGroup group = view.findViewById(groupId);
        // Tags are strings, so the int is joined with an empty string; for example, a stored 8
        // looks for the tag "8".
        View button = view.findViewWithTag(field.get() + "");
        // A stored value no button stands for (such as the unset -1) shows the first choice.
        if (button == null) button = view.findViewWithTag(firstTag);
        group.check(button.getId());
        // Added after check(), so the initial selection is not written back.
        group.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // A switch also reports the old button being unchecked; only the newly checked one is
        // stored, so the field is written once per change.
        if (!isChecked) return;
        // Every button in the group needs a tag that parses as an int, since it is read here with
        // Integer.parseInt.
        field.set(Integer.parseInt(itemView.findViewById(checkedId).getTag().toString()));
        refreshPreview();
    }
}
