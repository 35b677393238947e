/*
 * Turns the adapter produced in call into a single-choice dialog: onFinish casts its result back
 * to IconPackPage.IconPackAdapter, preselects the icon pack named by the current widget style, and
 * shows the list with a confirm button.
 */
package unnamed;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

public class IconPackDialogTask implements CallbackAsyncTask.Callback {
    public final IconPackPage host;

    public IconPackDialogTask(IconPackPage host) { this.host = host; }


    @Override
    public Object call(Object[] objects) {
        // Creating the inner adapter needs the enclosing IconPackPage instance, so it is qualified
        // with host.
        return host.new IconPackAdapter();
    }

    @Override
    public void onStart() { }

    @Override
    public void onFinish(Object o) {
        IconPackPage.IconPackAdapter adapter = (IconPackPage.IconPackAdapter) o;

        // Preselect the icon pack used by the current widget style, otherwise the first one.
        String iconPkgName = WidgetDesignActivity.appWidget.getWidgetStyle().getIconPkgName();
        // Index 0 stays selected when the style has no package name or no item matches; if the
        // name matches item 2, selection becomes 2, and break keeps the first of any duplicates.
        int selection = 0;
        if (!TextUtils.isEmpty(iconPkgName)) {
            for (int index = 0; index < adapter.items.size(); index++) {
                if (iconPkgName.equals(adapter.items.get(index).packageName)) {
                    selection = index;
                    break;
                }
            }
        }
        adapter.selectItem(selection);

        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(host.getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "已安装的图标包";
        params.mAdapter = adapter;
        params.mOnClickListener = null;
        // The dialog's checked item uses the same index passed to selectItem.
        params.mCheckedItem = selection;
        params.mIsSingleChoice = true;
        // The listener receives this task, which gives it access to host.
        ConfirmDismissListener confirmListener = new ConfirmDismissListener(this);
        params.mPositiveButtonText = "确认";
        params.mPositiveButtonListener = confirmListener;
        builder.show();
    }

    @Override
    public void onError(Exception e) { }
}
