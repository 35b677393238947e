/*
 * bindView wires the row's random_range view to this item; a tap builds a dialog from
 * dialog_view_random_range, fills its two fields with the stored bounds and saves them when 确定 is
 * pressed. Parsing and saving happen in the positive listener, which reads the feature again from
 * WidgetDesignActivity.appWidget at click time instead of reusing the one read when the dialog
 * opened.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Settings row that opens a dialog for the lower and upper bounds of the random number range.
 */
public class RandomRangeItem extends BaseDialogItem implements View.OnClickListener {

    public RandomRangeItem(PageItem.TabContainer itemContainer) {
        super(itemContainer);
    }

    @Override
    public int getLayoutId() {
        // Layout of the row itself; it must contain R.id.random_range, which bindView looks up.
        return R.layout.item_random_range;
    }

    @Override
    public void bindView(View itemView) {
        // Only the random_range view listens, with the item itself as listener, so taps elsewhere
        // in the row do nothing.
        itemView.findViewById(R.id.random_range).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Inflated with no parent, because the builder places it in the dialog as the custom view.
        View dialogView = View.inflate(getContext(), R.layout.dialog_view_random_range, null);
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getContext());
        // The fields are final so the positive listener can read them when the button is pressed.
        final EditText startEdit = dialogView.findViewById(R.id.start);
        final EditText endEdit = dialogView.findViewById(R.id.end);
        WidgetFeature dbWidget = WidgetDesignActivity.appWidget.getWidgetFeature();
        // Fields are prefilled with the stored bounds as text; for example, 1 and 100 become "1"
        // and "100".
        startEdit.setText("" + dbWidget.getRandomStart());
        endEdit.setText("" + dbWidget.getRandomEnd());
        // The dialog is set up by writing the builder's params directly, all before show.
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置随机数范围";
        params.mView = dialogView;
        // The view is supplied directly through mView, so no layout resource is set for the dialog
        // to inflate.
        params.mViewLayoutResId = 0;
        // With no spacing given, the custom view keeps the dialog's default padding.
        params.mViewSpacingSpecified = false;
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
                int start = 0;
                int end = 0;
                String startText = startEdit.getText().toString();
                String endText = endEdit.getText().toString();
                // An empty field stores 0, so clearing both saves the range 0 to 0. The two values
                // are saved as entered, without reordering.
                // A field that is no int (a lone minus sign, or too many digits) saves nothing.
                try {
                    if (!TextUtils.isEmpty(startText)) {
                        // parseInt accepts a leading sign, so "-5" saves -5 and "+7" saves 7.
                        start = Integer.parseInt(startText);
                    }
                    if (!TextUtils.isEmpty(endText)) {
                        end = Integer.parseInt(endText);
                    }
                } catch (NumberFormatException e) {
                    // Returning here leaves both bounds unchanged, even when the other field held
                    // a valid number, and the dialog still closes.
                    return;
                }
                widgetFeature.setRandomStart(start);
                widgetFeature.setRandomEnd(end);
                // Both bounds are written in one update, then refresh redraws the row.
                widgetFeature.update(widgetFeature.getId());
                refreshPreview();
            }
        };
        // Only a positive button is set, so closing the dialog any other way saves nothing.
        params.mPositiveButtonText = "确定";
        params.mPositiveButtonListener = positiveListener;
        // show builds and displays the dialog and returns at once; the positive listener runs
        // later, when the button is pressed.
        builder.show();

    }

}
