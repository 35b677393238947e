/*
 * Gives the friend lookup the Context in which its progress dialog is shown.
 */
package unnamed;

import android.content.Context;

/**
 * What shows the friend list dialog; the friend lookup puts its progress dialog over it.
 */
public interface FriendDialogHost {
    Context getContext();
}
