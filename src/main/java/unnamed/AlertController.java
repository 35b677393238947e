/*
 * Keeps a builder's dialog settings as plain public fields and copies them onto an androidx
 * AlertDialog in one pass. Null text and a zero layout id are skipped. Cancelability and the
 * dismiss listener are always written.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds the settings the app's dialog builders collect before a dialog is shown.
 */
public class AlertController {

    /**
     * The fields callers fill in. apply() hands them to a real AlertDialog through its public
     * setters.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public int mViewLayoutResId;
        public boolean mViewSpacingSpecified;
        /**
         * Dialogs start cancelable. apply also lets a cancelable dialog close on an outside touch.
         */
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;
        /**
         * Read only when mIsSingleChoice is set, as the position passed to setItemChecked.
         */
        public int mCheckedItem = -1;
        public boolean mIsSingleChoice;

        /**
         * Must run before the dialog is first shown. A button with a null listener only closes
         * the dialog.
         */
        public void apply(final AlertDialog dialog) {
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            View view = mView;
            // A ready view wins over the layout id. The layout is inflated without a parent, since
            // setView attaches it.
            if (view == null && mViewLayoutResId != 0) {
                view = LayoutInflater.from(dialog.getContext()).inflate(mViewLayoutResId, null);
            }
            if (mAdapter != null) {
                // The list takes the place of a custom view, as only one of them is set.
                ListView listView = new ListView(dialog.getContext());
                listView.setAdapter(mAdapter);
                if (mIsSingleChoice) {
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    listView.setItemChecked(mCheckedItem, true);
                }
                if (mOnClickListener != null) {
                    // The lambda reads mOnClickListener at tap time and passes the dialog and the
                    // row position. The dialog is not dismissed here, so the listener closes it if
                    // needed.
                    listView.setOnItemClickListener((parent, itemView, position, id) ->
                            mOnClickListener.onClick(dialog, position));
                }
                view = listView;
            }
            if (view != null) {
                // No spacing values are held, so specified spacing means none at all.
                if (mViewSpacingSpecified) {
                    dialog.setView(view, 0, 0, 0, 0);
                } else {
                    dialog.setView(view);
                }
            }
            // A button is added only when its text is set. A listener without text is dropped.
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            }
            if (mNeutralButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener);
            }
            dialog.setCancelable(mCancelable);
            // setCancelable(false) already blocks both back and outside-touch closing, so only a
            // cancelable dialog needs this call.
            if (mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // Set even when null, so a null field clears any dismiss listener the dialog had.
            dialog.setOnDismissListener(mOnDismissListener);
        }
    }
}
