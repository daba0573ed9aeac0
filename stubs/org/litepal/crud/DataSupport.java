// Stand-in for org.litepal.crud.DataSupport (LitePal ORM 1.x): a model class extending it is a
// table of the same name in litepal.db, with an id column and one column per String, int, long
// or boolean field; rows are saved, found and deleted over SQLiteDatabase.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * LitePal takes the database name, version and mapped classes from litepal.xml, and it upgrades
 * tables when the version changes. This stub always opens litepal.db at version 1 and creates a
 * model's table the first time that model is used, never adding columns later.
 */
public class DataSupport {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static final Set<String> tables = new HashSet<>();

    private long baseObjId;

    private boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        SQLiteDatabase db = db(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (isSaved()) {
            return db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table(getClass()), null, values);
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    public int delete() {
        if (!isSaved()) return 0;
        int n = db(getClass()).delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    /** All rows of the model's table in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor c = db(modelClass).query(table(modelClass), null, null, null, null, null, "id");
        try {
            List<Field> fields = columns(modelClass);
            while (c.moveToNext()) {
                T model = modelClass.newInstance();
                ((DataSupport) model).baseObjId = c.getLong(c.getColumnIndex("id"));
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else f.set(model, c.getInt(i) != 0);
                }
                list.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    /** Deletes every row of the model's table; returns how many were deleted. */
    public static int deleteAll(Class<?> modelClass) {
        return db(modelClass).delete(table(modelClass), null, null);
    }

    private static String table(Class<?> c) {
        return c.getSimpleName();
    }

    private static List<Field> columns(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                // Only String, int, long and boolean fields and their boxed forms become columns
                // here. LitePal also maps float, double, Date and other types, which this stub
                // leaves out of every save and find.
                if (t == String.class || t == int.class || t == Integer.class || t == long.class
                        || t == Long.class || t == boolean.class || t == Boolean.class) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static synchronized SQLiteDatabase db(Class<?> c) {
        if (helperContext != LitePalApplication.getContext()) {
            helperContext = LitePalApplication.getContext();
            tables.clear();
            helper = new SQLiteOpenHelper(helperContext, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(c);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(c)) {
                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
