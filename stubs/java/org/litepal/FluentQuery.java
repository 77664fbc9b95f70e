// Stand-in for LitePal (org.litepal.FluentQuery): the rows of a mapped class's table that match the
// conditions given to LitePal.where, read back into objects.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] conditionsAndArgs;

    FluentQuery(String[] conditionsAndArgs) {
        this.conditionsAndArgs = conditionsAndArgs;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        boolean hasCondition = conditionsAndArgs != null && conditionsAndArgs.length > 0;
        // This stub always orders rows by id, while LitePal's find leaves the order to SQLite
        // unless order() was called.
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.tableName(modelClass), null,
                hasCondition ? conditionsAndArgs[0] : null,
                hasCondition ? Arrays.copyOfRange(conditionsAndArgs, 1, conditionsAndArgs.length) : null,
                null, null, "id")) {
            Field baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
            baseObjId.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                baseObjId.setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : LitePal.columnFields(modelClass)) {
                    int index = cursor.getColumnIndex(LitePal.columnName(field));
                    if (index >= 0 && !cursor.isNull(index)) field.set(model, read(cursor, index, field.getType()));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getDouble(index);
    }

    /** Through the constructor with the fewest parameters, given their default values. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : modelClass.getDeclaredConstructors()) {
            if (constructor == null || candidate.getParameterCount() < constructor.getParameterCount()) constructor = candidate;
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
        }
        constructor.setAccessible(true);
        return modelClass.cast(constructor.newInstance(args));
    }
}
