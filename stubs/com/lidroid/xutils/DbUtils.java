/*
 * Stand-in for the xUtils 2 library's DbUtils: keeps objects in an SQLite database, one table per class,
 * each row the object's JSON keyed by its "id" field.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The library's DbUtils maps each field to its own column and can assign auto-increment ids; this
 * stub stores the whole object as one Gson JSON text per row, so only the id column can be
 * queried.
 */
public class DbUtils {

    private static final Gson GSON = new Gson();
    private static final Map<String, DbUtils> OPEN = new HashMap<>();
    private final SQLiteDatabase db;
    private final Set<String> tables = new HashSet<>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * One open database per file, shared by every caller.
     */
    public static synchronized DbUtils create(Context context, String dbName) {
        String path = context.getDatabasePath(dbName).getPath();
        DbUtils dbUtils = OPEN.get(path);
        if (dbUtils == null || !dbUtils.db.isOpen()) {
            dbUtils = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            OPEN.put(path, dbUtils);
        }
        return dbUtils;
    }

    private String table(Class<?> cls) throws DbException {
        String name = cls.getName().replace('.', '_').replace('$', '_');
        if (!tables.contains(name)) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id TEXT PRIMARY KEY, json TEXT)");
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
            tables.add(name);
        }
        return name;
    }

    private static Field idField(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * The row key: the object's id, or a new one (written back to a String id) when it has none.
     */
    private static String key(Object entity, boolean assign) throws DbException {
        Field field = idField(entity.getClass());
        try {
            Object id = field == null ? null : field.get(entity);
            if (id != null && !"0".equals(String.valueOf(id))) {
                return String.valueOf(id);
            }
            if (!assign) {
                return null;
            }
            // For an auto-increment numeric id the library writes the new id back to the object;
            // here a numeric id of 0 stays 0 and only the row gets a UUID key.
            String newId = UUID.randomUUID().toString();
            if (field != null && field.getType() == String.class) {
                field.set(entity, newId);
            }
            return newId;
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdate(Object entity) throws DbException {
        ContentValues values = new ContentValues();
        values.put("id", key(entity, true));
        values.put("json", GSON.toJson(entity));
        try {
            db.insertWithOnConflict(table(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /**
     * The library's save inserts, so saving an id that already exists fails; here it replaces the
     * row, as saveOrUpdate does.
     */
    public void save(Object entity) throws DbException {
        saveOrUpdate(entity);
    }

    public <T> T findById(Class<T> cls, Object id) throws DbException {
        List<T> found = query(cls, "id = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> T findFirst(Class<T> cls) throws DbException {
        List<T> found = query(cls, null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> List<T> findAll(Class<T> cls) throws DbException {
        return query(cls, null, null);
    }

    private <T> List<T> query(Class<T> cls, String where, String[] args) throws DbException {
        List<T> result = new ArrayList<>();
        try {
            Cursor cursor = db.query(table(cls), new String[]{"json"}, where, args, null, null, "rowid");
            try {
                while (cursor.moveToNext()) {
                    result.add(GSON.fromJson(cursor.getString(0), cls));
                }
            } finally {
                cursor.close();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        return result;
    }

    public void delete(Object entity) throws DbException {
        String id = key(entity, false);
        if (id != null) {
            try {
                db.delete(table(entity.getClass()), "id = ?", new String[]{id});
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }
    }

    public void deleteAll(Class<?> cls) throws DbException {
        try {
            db.delete(table(cls), null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }
}
