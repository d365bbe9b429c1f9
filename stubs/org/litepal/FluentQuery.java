/*
 * Queries the model's table with the stored clause and order; reads only long, int and String
 * fields, unlike LitePal, which also maps boolean, double and Date fields.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's query (LitePal is not served): the where clause and order that
 * LitePal.where or LitePal.order were given, run by find.
 */
public class FluentQuery {
    private final String[] conditions;
    private final String order;

    FluentQuery(String[] conditions, String order) {
        this.conditions = conditions;
        this.order = order;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        List<Field> columns = LitePal.columns(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        try (Cursor cursor = LitePal.database(modelClass).query(modelClass.getSimpleName(), null, where,
                where == null ? null : LitePal.values(conditions), null, null, order)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : columns) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    field.set(model, field.getType() == String.class ? cursor.getString(i)
                            : field.getType() == int.class ? (Object) cursor.getInt(i) : cursor.getLong(i));
                }
                LitePal.setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
