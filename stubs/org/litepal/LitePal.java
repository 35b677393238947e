// Stand-in for the LitePal library, written for this project from the way its code calls LitePal.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Orm;

import java.util.List;

/**
 * Static entry points. Conditions are {@code (whereClause, bindArg...)}: the clause is used as
 * given, the remaining strings are its bind arguments.
 */
public final class LitePal {
    private LitePal() {
    }

    /** Reads assets/litepal.xml, opens the database and creates the tables of the listed classes. */
    public static void initialize(Context context) {
        // Opens the database and builds the tables here, whereas LitePal's own initialize only
        // keeps the context and does that on first use.
        Orm.init(context);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return find(modelClass, id, false);
    }

    /** Row with this id, or null; isEager also loads associated models. */
    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        List<T> list = Orm.query(modelClass, "\"id\" = ?", new String[]{String.valueOf(id)}, null, null, isEager);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    /** Row with the smallest id, or null. */
    public static <T> T findFirst(Class<T> modelClass, boolean isEager) {
        return new Query().findFirst(modelClass, isEager);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return findAll(modelClass, false);
    }

    /** Every row, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return new Query().find(modelClass, isEager);
    }

    /** Starts a query: where("col = ? and other = ?", "a", "b"). */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /** Deletes the matching rows (all rows when no conditions are given); returns the count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        Query q = new Query(conditions);
        return Orm.deleteRows(modelClass, q.where, q.args);
    }

    /** Deletes the row with this id; returns the count (0 or 1). */
    public static int delete(Class<?> modelClass, long id) {
        return Orm.deleteRows(modelClass, "\"id\" = ?", new String[]{String.valueOf(id)});
    }

    /** Whether a row matches the conditions (any row when none are given). */
    public static boolean isExist(Class<?> modelClass, String... conditions) {
        Query q = new Query(conditions);
        return Orm.exists(modelClass, q.where, q.args);
    }
}
