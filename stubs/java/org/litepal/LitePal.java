// Stand-in for LitePal (org.litepal.LitePal): an object store over Android's SQLite, configured by
// assets/litepal.xml (dbname, version, the mapped classes). Each mapped class gets a table named by
// its lower-cased simple name, with an autoincrement id and a column per non-static, non-transient
// field of a simple type; conditions and their values go to SQLite as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LitePal {

    /**
     * Only these types become columns here; LitePal also stores char and Date fields, which this
     * stub leaves out of every table.
     */
    private static final Map<Class<?>, String> TYPES = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[]{int.class, Integer.class, long.class, Long.class, short.class,
                Short.class, byte.class, Byte.class, boolean.class, Boolean.class}) {
            TYPES.put(type, "integer");
        }
        for (Class<?> type : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            TYPES.put(type, "real");
        }
        TYPES.put(String.class, "text");
    }

    private static Context context;
    private static SQLiteOpenHelper helper;

    /** The database is opened on first use. */
    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) helper = openHelper();
        return helper.getWritableDatabase();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    /** There are no associations to load eagerly. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return findAll(modelClass);
    }

    /** The first string is the condition, the rest are the values of its ?s. */
    public static FluentQuery where(String... conditionsAndArgs) {
        return new FluentQuery(conditionsAndArgs);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditionsAndArgs) {
        return getDatabase().delete(tableName(modelClass), condition(conditionsAndArgs), args(conditionsAndArgs));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditionsAndArgs) {
        return getDatabase().update(tableName(modelClass), values, condition(conditionsAndArgs), args(conditionsAndArgs));
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    public static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /** The mapped fields of the class and of its superclasses below LitePalSupport. */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != null && type != LitePalSupport.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !TYPES.containsKey(field.getType())
                        || columnName(field).equals("id")) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String condition(String[] conditionsAndArgs) {
        return conditionsAndArgs.length > 0 ? conditionsAndArgs[0] : null;
    }

    private static String[] args(String[] conditionsAndArgs) {
        return conditionsAndArgs.length > 1 ? Arrays.copyOfRange(conditionsAndArgs, 1, conditionsAndArgs.length) : null;
    }

    private static SQLiteOpenHelper openHelper() {
        String dbName = "litepal";
        int version = 1;
        List<String> mappings = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "dbname": dbName = value; break;
                    case "version": version = Integer.parseInt(value.trim()); break;
                    case "mapping": mappings.add(parser.getAttributeValue(null, "class")); break;
                    default: break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml cannot be read", e);
        }
        return new SQLiteOpenHelper(context, dbName.endsWith(".db") ? dbName : dbName + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // This is empty here, so raising the version in litepal.xml adds no columns to
            // existing tables, whereas LitePal brings tables in line with the mapped fields on a
            // new version.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            /** Tables of newly mapped classes are created on every open. */
            @Override
            public void onOpen(SQLiteDatabase db) {
                for (String mapping : mappings) {
                    try {
                        db.execSQL(createTable(Class.forName(mapping)));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        };
    }

    private static String createTable(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName(modelClass))
                .append(" (id integer primary key autoincrement");
        for (Field field : columnFields(modelClass)) {
            sql.append(", ").append(columnName(field)).append(' ').append(TYPES.get(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null && !column.nullable()) sql.append(" not null");
            if (column != null && !column.defaultValue().isEmpty()) {
                sql.append(" default '").append(column.defaultValue().replace("'", "''")).append('\'');
            }
        }
        return sql.append(')').toString();
    }
}
