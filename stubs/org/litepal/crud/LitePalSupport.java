// Replacement for LitePal's model base class LitePalSupport: save() inserts the object as a new
// row, or updates its row once it has one.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class LitePalSupport {
    // The row id, 0 while the object is not stored.
    long baseObjId;

    public boolean save() {
        SQLiteDatabase db = ModelMapper.open(getClass());
        String table = getClass().getSimpleName();
        ContentValues values = ModelMapper.values(this);
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        ModelMapper.setId(this, id);
        return true;
    }
}
