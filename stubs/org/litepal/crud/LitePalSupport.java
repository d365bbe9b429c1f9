package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Stand-in for LitePal's model base (LitePal is not served): saves and updates the model's row.
 */
public class LitePalSupport {

    /**
     * Inserts the model as a new row and sets its id to that row's.
     */
    public boolean save() {
        long id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values());
        LitePal.setId(this, id);
        return id != -1;
    }

    public int update(long id) {
        return LitePal.database(getClass())
                .update(getClass().getSimpleName(), values(), "id=?", new String[]{String.valueOf(id)});
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
