/*
 * Base for editor rows built from item_click_row. bindView sets the title, calls showSummary and
 * makes the whole row this click listener, so a subclass supplies only onClick and, where it has
 * one, showSummary. inputDialog builds a DialogBuilder2 on the row's context, and refreshPreview
 * redraws the summary before handing on to BaseDialogItem.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/**
 * Row of a title and a summary line (item_click_row) that acts when clicked. The summary shows
 * what the row sets, and again with each refresh after a saved change.
 */
public abstract class ClickRowItem extends BaseDialogItem implements View.OnClickListener {
    public final String title;

    public ClickRowItem(PageItem.TabContainer container, String title) {
        super(container);
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText(title);
        // Runs on every bind, so a rebound row shows the current value.
        showSummary();
        // The whole row view is the tap target, not just the title.
        view.setOnClickListener(this);
    }

    /** Shows what the row sets under its title; a row that sets nothing to show leaves it empty. */
    public void showSummary() {
    }

    /** The row's input dialog with its title and button texts (null: no such button). */
    public DialogBuilder2 inputDialog(String dialogTitle, String positive, String negative, String neutral) {
        // Only the title and the three button texts go into params. Anything else is left for the
        // caller to set on the returned builder.
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        builder.params.mTitle = dialogTitle;
        builder.params.mPositiveButtonText = positive;
        builder.params.mNegativeButtonText = negative;
        builder.params.mNeutralButtonText = neutral;
        return builder;
    }

    @Override
    public void refreshPreview() {
        // The summary goes first, then the base refresh, so the row's text and the preview show
        // the same saved value.
        showSummary();
        super.refreshPreview();
    }
}
