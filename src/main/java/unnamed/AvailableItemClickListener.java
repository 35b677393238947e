/*
 * Takes the item at position out of availableItems and appends it to selectedItems. remove shifts
 * every later available item down by one, which is why both adapters are told to redraw.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.QuickStartEditActivity;

/**
 * A tap on a shortcut of the available grid moves it to the end of the chosen grid.
 */
public class AvailableItemClickListener implements View.OnClickListener {
    public final QuickStartEditActivity.AvailableItemAdapter editor;
    public final int position;

    public AvailableItemClickListener(QuickStartEditActivity.AvailableItemAdapter editor, int position) {
        this.editor = editor;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        editor.activity.selectedItems.add(editor.activity.availableItems.remove(position));
        editor.activity.selectedAdapter.notifyDataSetChanged();
        editor.activity.availableAdapter.notifyDataSetChanged();
    }
}
