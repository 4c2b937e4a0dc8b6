// Part of the LitePal replacement: maps a model class to its table by reflection over its declared
// non-static fields. String is TEXT, int and long INTEGER, float and double REAL, boolean TEXT
// ("true"/"false"); a field named "id" holds the auto id column instead.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ModelMapper {
    private static final Set<Class<?>> sCreated = new HashSet<>();

    private ModelMapper() {
    }

    /**
     * The database, with the class's table created if it is not there yet.
     */
    public static synchronized SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (!sCreated.contains(modelClass)) {
            // An existing table keeps its columns, so a field added to the class later gets none.
            // LitePal instead builds tables from litepal.xml and alters them when the version goes
            // up.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            sCreated.add(modelClass);
        }
        return db;
    }

    public static <T> List<T> query(Class<T> modelClass, String selection, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        Cursor cursor = open(modelClass).query(modelClass.getSimpleName(), null, selection, selectionArgs, null, null, "id");
        try {
            List<Field> columns = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, readValue(cursor, index, field.getType()));
                    }
                }
                setId(model, cursor.getLong(cursor.getColumnIndex("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean || value instanceof String) {
                    values.put(field.getName(), String.valueOf(value));
                } else if (value instanceof Integer || value instanceof Long) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), ((Number) value).doubleValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /**
     * Stores the row id on the object, and in its own "id" field if it declares one.
     */
    static void setId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        try {
            Field field = model.getClass().getDeclaredField("id");
            field.setAccessible(true);
            if (field.getType() == int.class) {
                field.setInt(model, (int) id);
            } else if (field.getType() == long.class) {
                field.setLong(model, id);
            }
        } catch (NoSuchFieldException e) {
            // The object keeps its id in baseObjId only.
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !"id".equalsIgnoreCase(field.getName())
                    && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == boolean.class) {
            return "TEXT";
        } else if (type == int.class || type == long.class) {
            return "INTEGER";
        } else if (type == float.class || type == double.class) {
            return "REAL";
        }
        // Fields of any other type, such as Date, wrapper classes or associated models, get no
        // column and are neither saved nor read here, while LitePal maps them.
        return null;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(cursor.getString(index));
        } else if (type == int.class) {
            return cursor.getInt(index);
        } else if (type == long.class) {
            return cursor.getLong(index);
        } else if (type == float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
