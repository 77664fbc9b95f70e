// Stand-in for LitePal (org.litepal.crud.LitePalSupport): base of the mapped classes; save() writes
// the object's columns into its table, inserting a new row or updating its own one.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Returns false when the row could not be written. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columnFields(getClass())) {
                // A new row leaves null fields to the columns' defaults.
                Object value = field.get(this);
                if (value != null || baseObjId > 0) values.putObject(LitePal.columnName(field), value);
            }
            SQLiteDatabase db = LitePal.getDatabase();
            String table = LitePal.tableName(getClass());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, "id", values);
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
