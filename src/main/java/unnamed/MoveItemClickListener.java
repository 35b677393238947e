/*
 * Click handler for one row of the selected list: moves that item to the available list and
 * refreshes both lists, refusing when it is the last selected item.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.QuickStartEditActivity;

public class MoveItemClickListener implements View.OnClickListener {
    public final QuickStartEditActivity.SelectedItemAdapter editor;

    public final int position;

    public MoveItemClickListener(QuickStartEditActivity.SelectedItemAdapter editor, int position) {
        this.editor = editor;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (editor.activity.selectedItems.size() > 1) {
            // Reading the item before removing it matters; removing first would shift indexes and
            // get(position) would fetch the next item.
            editor.activity.availableItems.add(editor.activity.selectedItems.get(position));
            editor.activity.selectedItems.remove(position);
            editor.activity.selectedAdapter.notifyDataSetChanged();
            editor.activity.availableAdapter.notifyDataSetChanged();
        } else {
            editor.activity.showMessage("至少保留一个功能项");
        }
    }
}
