// Stand-in for the LitePal library, written for this project from the way its code calls LitePal.
package org.litepal.crud;

import android.database.SQLException;
import android.util.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Base class of every model; each instance maps to one row of its class's table. */
public class LitePalSupport {
    // Both are transient so JSON/serialization of model objects leaves them out.
    /** Row id for model classes that declare no {@code id} field. */
    transient long rowId;
    /** Lower-case names of the fields passed to setToDefault since the last update (lazy). */
    transient Set<String> toDefault;

    /**
     * Inserts the row when the object has no id yet, otherwise writes every field to its row.
     * Returns false when SQLite rejects the write (for example a UNIQUE or NOT NULL violation).
     */
    public boolean save() {
        try {
            return Orm.save(this);
        } catch (SQLException e) {
            // Only SQLException is caught here and other exceptions propagate, while LitePal's
            // save returns false on any exception.
            Log.w("LitePal", "save failed for " + getClass().getSimpleName(), e);
            return false;
        }
    }

    /**
     * Writes this object's fields to the row with the given id, skipping fields that still hold the
     * value of a freshly constructed instance unless they were passed to setToDefault. Returns the
     * number of rows changed.
     */
    public int update(long id) {
        try {
            return Orm.update(this, id);
        } catch (SQLException e) {
            // Logs and returns 0 here, where LitePal's update throws a LitePalSupportException.
            Log.w("LitePal", "update failed for " + getClass().getSimpleName(), e);
            return 0;
        } finally {
            toDefault = null;
        }
    }

    /** Deletes this object's row; the object counts as unsaved afterwards. Returns the row count. */
    public int delete() {
        return Orm.delete(this);
    }

    /** Makes the next update(long) write the field's default value (0, false or null). */
    public void setToDefault(String fieldName) {
        if (toDefault == null) {
            toDefault = new HashSet<>();
        }
        toDefault.add(fieldName.toLowerCase(Locale.ROOT));
    }
}
