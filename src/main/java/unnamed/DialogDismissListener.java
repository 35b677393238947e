package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener
{
    private final ItemSource owner;

    public DialogDismissListener(ItemSource owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Throws ClassCastException if owner.holder is not an ItemHolder, and
        // NullPointerException if it is null.
        ItemHolder holder = (ItemHolder) owner.holder;
        if (holder == null)
        {
            throw new NullPointerException();
        }
    }
}
