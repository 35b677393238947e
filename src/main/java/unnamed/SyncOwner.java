/*
 * Lets CheckInSyncTask work with any owner that supplies a context and a reload hook.
 */
package unnamed;

import android.content.Context;

/**
 * What a CheckInSyncTask reports to (the check-in editor's CheckInSyncItem): its context for
 * messages, and reload() once the local check-in items and logs have been replaced by the server's.
 */
public interface SyncOwner {
    Context getContext();

    void reload();
}
