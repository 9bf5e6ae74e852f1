/*
 * Stores user entities in a SQLite table as a JSON DATA column plus a separate STATES column that
 * can be filtered on. QueryBuilder collects equality conditions from Property.eq, joins them with
 * AND into a parameterized selection, and reads rows in _id order, deserializing DATA and
 * attaching the row id. save picks insert or update from whether rowId is set, and insert stores
 * the new row id on the entity.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dao.UserDataEntity;

/**
 * 表 USER_DATA_BEAN 的存取：每行保存一个用户（DATA 列为 JSON），STATES 列单独存放以便查询当前登录用户。
 */
public class UserDataBeanDao {

    public static final String TABLENAME = "USER_DATA_BEAN";

    /** 可查询的列 */
    public static class Properties {
        public static final Property States = new Property("STATES");
    }

    public static class Property {
        public final String columnName;

        public Property(String columnName) {
            this.columnName = columnName;
        }

        public WhereCondition eq(Object value) {
            // Values are always bound as strings through "?": for example, States.eq(1) gives
            // "STATES=?" with "1".
            return new WhereCondition(columnName + "=?", String.valueOf(value));
        }
    }

    public static class WhereCondition {
        final String selection;
        final String value;

        WhereCondition(String selection, String value) {
            this.selection = selection;
            this.value = value;
        }
    }

    /**
     * Not static, so it can use the DAO's db and gson.
     */
    public class QueryBuilder {
        private final List<WhereCondition> conditions = new ArrayList<>();

        public QueryBuilder where(WhereCondition condition) {
            conditions.add(condition);
            return this;
        }

        public List<UserDataEntity> list() {
            StringBuilder selection = new StringBuilder();
            String[] args = new String[conditions.size()];
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    selection.append(" AND ");
                }
                selection.append(conditions.get(i).selection);
                args[i] = conditions.get(i).value;
            }
            List<UserDataEntity> result = new ArrayList<>();
            // With no conditions, null selection and args are passed and every row is returned.
            try (Cursor cursor = db.query(TABLENAME, new String[]{"_id", "DATA"},
                    selection.length() == 0 ? null : selection.toString(), args.length == 0 ? null : args,
                    null, null, "_id")) {
                while (cursor.moveToNext()) {
                    UserDataEntity entity = gson.fromJson(cursor.getString(1), UserDataEntity.class);
                    // The row id comes from _id and overrides anything in the JSON, so a later
                    // save updates this row.
                    entity.rowId = cursor.getLong(0);
                    result.add(entity);
                }
            }
            return result;
        }
    }

    private final SQLiteDatabase db;
    private final Gson gson = new Gson();

    public UserDataBeanDao(SQLiteDatabase db) {
        this.db = db;
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    private ContentValues values(UserDataEntity entity) {
        ContentValues values = new ContentValues();
        // STATES is copied out of the JSON so that queries can filter on it without parsing DATA.
        values.put("STATES", entity.getStates());
        values.put("DATA", gson.toJson(entity));
        return values;
    }

    public long insert(UserDataEntity entity) {
        // SQLite's insert returns -1 on failure, and that value is stored in rowId and returned.
        entity.rowId = db.insert(TABLENAME, null, values(entity));
        return entity.rowId;
    }

    public void update(UserDataEntity entity) {
        db.update(TABLENAME, values(entity), "_id=?", new String[]{String.valueOf(entity.rowId)});
    }

    /** 已入库则更新，否则插入 */
    public void save(UserDataEntity entity) {
        // Example: a new entity with a null rowId is inserted, while one read by list() has its
        // rowId and is updated by _id.
        if (entity.rowId == null) {
            insert(entity);
        } else {
            update(entity);
        }
    }

    public void deleteAll() {
        db.delete(TABLENAME, null, null);
    }
}
