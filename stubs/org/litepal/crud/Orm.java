// Stand-in for the LitePal library, written for this project from the way its code calls LitePal.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.util.BaseUtility;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Storage engine behind LitePal and LitePalSupport (internal to this stand-in). Rows live in an
 * SQLite database named in assets/litepal.xml. Values always go through bind arguments; where and
 * order clauses given by callers are used as they are.
 */
public final class Orm {
    private static final String TAG = "LitePal";
    private static final int BASIC = 0, ONE = 1, MANY = 2;

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new ConcurrentHashMap<>();

    private Orm() {
    }

    // ---- setup -------------------------------------------------------------------------------

    /** Reads assets/litepal.xml, opens the database and creates the listed tables. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String name = "litepal";
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = app.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = p.getAttributeValue(null, "value");
                if ("dbname".equals(p.getName()) && value != null) name = value.trim();
                else if ("version".equals(p.getName()) && value != null) version = Integer.parseInt(value.trim());
                else if ("mapping".equals(p.getName())) classes.add(p.getAttributeValue(null, "class").trim());
            }
        } catch (Exception e) {
            // A missing or broken litepal.xml falls back to a database named litepal, version 1,
            // with no tables listed and tables made on first use; LitePal itself throws a
            // ParseConfigurationFileException instead.
            Log.w(TAG, "assets/litepal.xml not read, using defaults", e);
        }
        if (!name.endsWith(".db")) name += ".db";
        if (helper != null) helper.close();
        tables.clear();
        helper = new SQLiteOpenHelper(app, name, null, version) {
            @Override public void onCreate(SQLiteDatabase db) {
            }

            // Nothing is dropped, renamed or retyped on a version change, so columns of removed
            // fields stay; LitePal's own upgrade removes them.
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables and missing columns are created on demand by ensureTable.
            }
        };
        for (String c : classes) {
            try {
                ensureTable(Class.forName(c, false, Orm.class.getClassLoader()));
            } catch (Exception | LinkageError e) {
                Log.w(TAG, "no table for " + c, e);
            }
        }
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            // initialize(Context) was not called: fall back to the running application.
            try {
                // LitePal itself throws when its context was never set; this stub instead reaches
                // the running application through ActivityThread by reflection.
                init((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (Exception e) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called", e);
            }
        }
        return helper.getWritableDatabase();
    }

    /** Creates the class's table, or adds the columns it lacks, the first time it is touched. */
    private static synchronized void ensureTable(Class<?> c) {
        if (!tables.add(c)) return;
        try {
            createTable(c);
        } catch (RuntimeException e) {
            tables.remove(c);
            throw e;
        }
    }

    private static void createTable(Class<?> c) {
        Map<String, String> cols = new LinkedHashMap<>();
        for (Field f : fields(c)) {
            int kind = kind(f);
            if (kind == ONE) cols.put(column(f), "INTEGER");
            if (kind != BASIC || isId(f)) continue;
            Column a = f.getAnnotation(Column.class);
            String def = sqlType(f.getType());
            if (a != null && a.unique()) def += " UNIQUE";
            if (a != null && !a.nullable()) def += " NOT NULL";
            if (a != null && !a.defaultValue().isEmpty()) def += " DEFAULT " + literal(a.defaultValue());
            cols.put(column(f), def);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + q(table(c))
                + " (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, String> e : cols.entrySet()) sql.append(", ").append(q(e.getKey())).append(' ').append(e.getValue());
        db().execSQL(sql.append(')').toString());
        for (Map.Entry<String, String> e : cols.entrySet()) addColumn(table(c), e.getKey(), e.getValue());
        for (Field f : fields(c)) {
            if (kind(f) != MANY) continue;
            ensureTable(element(f));
            // Each List association only adds an owner column to the element's table, even when
            // the element also holds a List of this class; LitePal keeps such many-to-many links
            // in a separate join table.
            addColumn(table(element(f)), ownerColumn(c), "INTEGER");
        }
    }

    /** Adds a column missing from an existing table (UNIQUE / NOT NULL cannot be added later). */
    private static void addColumn(String table, String column, String def) {
        try (Cursor cur = db().rawQuery("PRAGMA table_info(" + q(table) + ")", null)) {
            while (cur.moveToNext()) if (column.equalsIgnoreCase(cur.getString(cur.getColumnIndexOrThrow("name")))) return;
        }
        db().execSQL("ALTER TABLE " + q(table) + " ADD COLUMN " + q(column) + " "
                + def.replace(" UNIQUE", "").replace(" NOT NULL", ""));
    }

    // ---- writing -----------------------------------------------------------------------------

    static boolean save(LitePalSupport o) {
        Class<?> c = o.getClass();
        ensureTable(c);
        long id = idOf(o);
        if (id > 0 && exists(c, "\"id\" = ?", new String[]{String.valueOf(id)})) {
            execute(updateSql(c, values(o, null, null, false), id));
            saveChildren(o, id);
            return true;
        }
        Map<String, Object> v = values(o, null, null, true);
        if (id > 0) v.put("id", id);
        List<Object> args = new ArrayList<>(v.values());
        String sql = v.isEmpty() ? "INSERT INTO " + q(table(c)) + " DEFAULT VALUES"
                : "INSERT INTO " + q(table(c)) + " (" + names(v.keySet(), "") + ") VALUES ("
                + names(v.keySet(), "?") + ")";
        try (SQLiteStatement st = db().compileStatement(sql)) {
            bind(st, args);
            long newId = st.executeInsert();
            if (newId <= 0) return false;
            setId(o, newId);
            saveChildren(o, newId);
            return true;
        }
    }

    static int update(LitePalSupport o, long id) {
        ensureTable(o.getClass());
        LitePalSupport fresh;
        try {
            fresh = (LitePalSupport) newInstance(o.getClass());
        } catch (RuntimeException e) {
            fresh = null; // no usable constructor: write every field
        }
        Set<String> reset = o.toDefault == null ? new HashSet<String>() : o.toDefault;
        int n = execute(updateSql(o.getClass(), values(o, fresh, reset, false), id));
        saveChildren(o, id);
        return n;
    }

    static int delete(LitePalSupport o) {
        long id = idOf(o);
        if (id <= 0) return 0;
        int n = deleteRows(o.getClass(), "id = ?", new String[]{String.valueOf(id)});
        setId(o, 0);
        return n;
    }

    public static int deleteRows(Class<?> c, String where, String[] args) {
        ensureTable(c);
        String sql = "DELETE FROM " + q(table(c)) + (where == null ? "" : " WHERE " + where);
        try (SQLiteStatement st = db().compileStatement(sql)) {
            if (args != null) st.bindAllArgsAsStrings(args);
            return st.executeUpdateDelete();
        }
    }

    /** Column values of the object; see LitePalSupport.update for the fresh / reset rules. */
    private static Map<String, Object> values(LitePalSupport o, Object fresh, Set<String> reset, boolean skipNulls) {
        Map<String, Object> v = new LinkedHashMap<>();
        try {
            for (Field f : fields(o.getClass())) {
                int kind = kind(f);
                if (kind == MANY || isId(f)) continue;
                if (reset != null && reset.contains(BaseUtility.changeCase(f.getName()))) {
                    v.put(column(f), kind == ONE ? null : defaultOf(f.getType()));
                    continue;
                }
                Object value = f.get(o);
                if (fresh != null && Objects.equals(value, f.get(fresh))) continue;
                if (kind == ONE) {
                    // Only a saved associated object writes its id; otherwise the key is kept.
                    if (value == null || idOf(value) <= 0) continue;
                    value = idOf(value);
                }
                if (value != null || !skipNulls) v.put(column(f), value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    /** Points already-saved elements of List associations at their owner's row. */
    private static void saveChildren(LitePalSupport owner, long ownerId) {
        for (Field f : fields(owner.getClass())) {
            if (kind(f) != MANY) continue;
            List<?> list;
            try {
                list = (List<?>) f.get(owner);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (list == null) continue;
            String sql = "UPDATE " + q(table(element(f))) + " SET " + q(ownerColumn(owner.getClass())) + " = ? WHERE \"id\" = ?";
            for (Object child : list) {
                if (child == null || idOf(child) <= 0) continue;
                List<Object> args = new ArrayList<>();
                args.add(ownerId);
                args.add(idOf(child));
                execute(new Object[]{sql, args});
            }
        }
    }

    private static Object[] updateSql(Class<?> c, Map<String, Object> v, long id) {
        if (v.isEmpty()) return null;
        List<Object> args = new ArrayList<>(v.values());
        args.add(id);
        return new Object[]{"UPDATE " + q(table(c)) + " SET " + names(v.keySet(), " = ?") + " WHERE \"id\" = ?", args};
    }

    @SuppressWarnings("unchecked")
    private static int execute(Object[] sqlAndArgs) {
        if (sqlAndArgs == null) return 0;
        try (SQLiteStatement st = db().compileStatement((String) sqlAndArgs[0])) {
            bind(st, (List<Object>) sqlAndArgs[1]);
            return st.executeUpdateDelete();
        }
    }

    private static void bind(SQLiteStatement st, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object a = args.get(i);
            int k = i + 1;
            if (a == null) st.bindNull(k);
            else if (a instanceof Boolean) st.bindLong(k, (Boolean) a ? 1 : 0);
            else if (a instanceof Date) st.bindLong(k, ((Date) a).getTime());
            else if (a instanceof Float || a instanceof Double) st.bindDouble(k, ((Number) a).doubleValue());
            else if (a instanceof Number) st.bindLong(k, ((Number) a).longValue());
            else st.bindString(k, a.toString());
        }
    }

    // ---- reading -----------------------------------------------------------------------------

    /** Runs SELECT * on the class's table; eager also fills associations (cycles share objects). */
    public static <T> List<T> query(Class<T> c, String where, String[] args, String order, String limit, boolean eager) {
        return query(c, where, args, order, limit, eager ? new HashMap<String, Object>() : null);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> query(Class<T> c, String where, String[] args, String order, String limit, Map<String, Object> seen) {
        ensureTable(c);
        String sql = "SELECT * FROM " + q(table(c)) + (where == null ? "" : " WHERE " + where)
                + (order == null ? "" : " ORDER BY " + order) + (limit == null ? "" : " LIMIT " + limit);
        List<T> out = new ArrayList<>();
        List<List<Long>> fks = new ArrayList<>();
        try (Cursor cur = db().rawQuery(sql, args)) {
            while (cur.moveToNext()) {
                fks.add(new ArrayList<Long>());
                out.add(read(c, cur, fks.get(fks.size() - 1)));
            }
        }
        if (seen == null) return out;
        for (int r = 0; r < out.size(); r++) {
            String key = c.getName() + "#" + idOf(out.get(r));
            if (seen.containsKey(key)) {
                out.set(r, (T) seen.get(key)); // already loaded in this eager query
                continue;
            }
            T o = out.get(r);
            seen.put(key, o);
            int next = 0;
            try {
                for (Field f : fields(c)) {
                    if (kind(f) == ONE) {
                        Long fk = fks.get(r).get(next++);
                        // Associations are followed to any depth, with objects shared through
                        // seen; LitePal's eager load reads only the directly associated rows.
                        if (fk != null && fk > 0) f.set(o, byId(f.getType(), fk, seen));
                    } else if (kind(f) == MANY && f.getType().isAssignableFrom(ArrayList.class)) {
                        f.set(o, query(element(f), q(ownerColumn(c)) + " = ?",
                                new String[]{String.valueOf(idOf(o))}, "\"id\"", null, seen));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** Whether a row matches (no where clause: whether the table has any row). */
    public static boolean exists(Class<?> c, String where, String[] args) {
        ensureTable(c);
        String sql = "SELECT 1 FROM " + q(table(c)) + (where == null ? "" : " WHERE " + where) + " LIMIT 1";
        try (Cursor cur = db().rawQuery(sql, args)) {
            return cur.moveToFirst();
        }
    }

    private static Object byId(Class<?> c, long id, Map<String, Object> seen) {
        Object known = seen.get(c.getName() + "#" + id);
        if (known != null) return known;
        List<?> l = query(c, "\"id\" = ?", new String[]{String.valueOf(id)}, null, null, seen);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Builds one object from the current row; foreign keys of ONE fields are appended to fks. */
    private static <T> T read(Class<T> c, Cursor cur, List<Long> fks) {
        T o = newInstance(c);
        try {
            for (Field f : fields(c)) {
                int i = cur.getColumnIndex(column(f));
                if (kind(f) == ONE) fks.add(i < 0 || cur.isNull(i) ? null : cur.getLong(i));
                if (kind(f) != BASIC || i < 0) continue;
                Class<?> t = f.getType();
                if (cur.isNull(i)) {
                    if (!t.isPrimitive()) f.set(o, null);
                } else if (t == int.class || t == Integer.class) f.set(o, cur.getInt(i));
                else if (t == long.class || t == Long.class) f.set(o, cur.getLong(i));
                else if (t == short.class || t == Short.class) f.set(o, cur.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(o, (byte) cur.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(o, cur.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(o, cur.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(o, cur.getDouble(i));
                else if (t == char.class || t == Character.class) {
                    String s = cur.getString(i);
                    f.set(o, s.isEmpty() ? '\0' : s.charAt(0));
                } else if (t == Date.class) f.set(o, new Date(cur.getLong(i)));
                else f.set(o, cur.getString(i));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        setId(o, cur.getLong(cur.getColumnIndexOrThrow("id")));
        return o;
    }

    // ---- mapping -----------------------------------------------------------------------------

    /** Mapped fields: non-static, non-transient, not @Column(ignore), of a supported type. */
    private static List<Field> fields(Class<?> c) {
        List<Field> list = fieldCache.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column a = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || (a != null && a.ignore())) continue;
                if (kind(f) < 0) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        fieldCache.put(c, list);
        return list;
    }

    private static int kind(Field f) {
        Class<?> t = f.getType();
        if (LitePalSupport.class.isAssignableFrom(t)) return ONE;
        if (List.class.isAssignableFrom(t)) return element(f) != null ? MANY : -1;
        return sqlType(t) != null ? BASIC : -1;
    }

    /** X of a List&lt;X&gt; field when X is a model class, else null. */
    private static Class<?> element(Field f) {
        Type g = f.getGenericType();
        if (!(g instanceof ParameterizedType)) return null;
        Type[] a = ((ParameterizedType) g).getActualTypeArguments();
        if (a.length == 1 && a[0] instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) a[0])) return (Class<?>) a[0];
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }

    private static Object defaultOf(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        return 0;
    }

    private static String literal(String v) {
        return v.matches("-?\\d+(\\.\\d+)?") ? v : "'" + v.replace("'", "''") + "'";
    }

    private static boolean isId(Field f) {
        // Only a field named id counts as the key; LitePal also takes one named _id, which here
        // becomes an ordinary column.
        return f.getName().equalsIgnoreCase("id") && (f.getType() == long.class || f.getType() == int.class
                || f.getType() == Long.class || f.getType() == Integer.class);
    }

    private static Field idField(Class<?> c) {
        for (Field f : fields(c)) if (isId(f)) return f;
        return null;
    }

    static long idOf(Object o) {
        Field f = idField(o.getClass());
        try {
            Object v = f == null ? null : f.get(o);
            return f == null ? ((LitePalSupport) o).rowId : v == null ? 0 : ((Number) v).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setId(Object o, long id) {
        ((LitePalSupport) o).rowId = id;
        Field f = idField(o.getClass());
        if (f == null) return;
        try {
            if (f.getType() == int.class || f.getType() == Integer.class) f.set(o, (int) id);
            else f.set(o, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> c) {
        try {
            Constructor<T> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(c.getName() + " needs a no-argument constructor", e);
        }
    }

    private static String table(Class<?> c) {
        return BaseUtility.changeCase(c.getSimpleName());
    }

    private static String column(Field f) {
        return kind(f) == ONE ? table(f.getType()) + "_id" : BaseUtility.changeCase(f.getName());
    }

    private static String ownerColumn(Class<?> owner) {
        return table(owner) + "_id";
    }

    private static String q(String name) {
        return "\"" + name + "\"";
    }

    private static String names(Set<String> cols, String suffix) {
        StringBuilder b = new StringBuilder();
        for (String c : cols) {
            if (b.length() > 0) b.append(", ");
            b.append(suffix.equals("?") ? "?" : q(c) + suffix);
        }
        return b.toString();
    }
}
