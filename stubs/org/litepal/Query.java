// Stand-in for the LitePal library, written for this project from the way its code calls LitePal.
package org.litepal;

import org.litepal.crud.Orm;

import java.util.Arrays;
import java.util.List;

/** Query built by LitePal.where(...); order and limit are chained before a find call. */
public final class Query {
    final String where;
    final String[] args;
    private String order;
    private String limit;

    Query(String... conditions) {
        boolean has = conditions != null && conditions.length > 0 && conditions[0] != null
                && !conditions[0].trim().isEmpty();
        where = has ? "(" + conditions[0] + ")" : null;
        args = has && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** SQL order, e.g. "createTime desc", used as given. */
    public Query order(String column) {
        order = column;
        return this;
    }

    public Query limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** Matching rows, in the given order or else in id order. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Orm.query(modelClass, where, args, order == null ? "\"id\"" : order, limit, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    /** First matching row, or null. */
    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> list = Orm.query(modelClass, where, args, order == null ? "\"id\"" : order, "1", isEager);
        return list.isEmpty() ? null : list.get(0);
    }
}
