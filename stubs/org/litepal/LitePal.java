// Replacement for the LitePal ORM (org.litepal): keeps model objects in Android's SQLite, one
// table a class (named after the class) and a column a field, with an auto id column "id".
// initialize(context) must run first (the Application does it); where() values are bound as
// parameters.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.ModelMapper;

import java.util.List;

public class LitePal {
    private static final String DATABASE_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created when a class is first used.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = ModelMapper.query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelMapper.query(modelClass, null, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return ModelMapper.open(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass) {
        return ModelMapper.open(modelClass).delete(modelClass.getSimpleName(), null, null);
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are the values bound to them.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
