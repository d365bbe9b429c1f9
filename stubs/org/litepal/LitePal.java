package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal, which is not served: a small store on android.database.sqlite. A model's
 * table is named after its class; its columns are its own long, int and String fields, and its
 * field id, where it has one, is the row id.
 */
public class LitePal {
    private static SQLiteDatabase database;
    /**
     * The models whose table this database has been checked for.
     */
    private static final Set<Class<?>> tables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    /**
     * conditions[0] is the where clause, the rest are the values of its ? in order.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(new String[0], column);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), conditions[0], values(conditions));
    }

    /**
     * The store, with the model's table made if it is not there yet.
     */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (!tables.add(modelClass)) {
            return database;
        }
        StringBuilder sql = new StringBuilder("create table if not exists ")
                .append(modelClass.getSimpleName()).append(" (id integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            Class<?> type = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")
                    && (type == long.class || type == int.class || type == String.class)) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    /**
     * Sets the model's field id, if it has one, to its row id.
     */
    public static void setId(Object model, long id) {
        try {
            Field field = model.getClass().getDeclaredField("id");
            field.setAccessible(true);
            field.setLong(model, id);
        } catch (NoSuchFieldException e) {
            // A model without an id field is found by its other columns.
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static String[] values(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
