package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dao.UserDataEntity;

/**
 * USER_DATA_BEAN 表的读写。用户数据整体存为 json，STATES 单独成列以便查询当前登录用户；
 * 查询结果按写入先后倒序，最近一次登录的用户在前。
 */
public class UserDataBeanDao {
    public static final String TABLENAME = "USER_DATA_BEAN";

    /** 可查询的列 */
    public static class Properties {
        public static final Property States = new Property("STATES");
    }

    public static class Property {
        private final String column;

        Property(String column) {
            this.column = column;
        }

        public WhereCondition eq(Object value) {
            return new WhereCondition(column + " = ?", String.valueOf(value));
        }
    }

    public static class WhereCondition {
        final String sql;
        final String value;

        WhereCondition(String sql, String value) {
            this.sql = sql;
            this.value = value;
        }
    }

    public class QueryBuilder {
        private final List<WhereCondition> conditions = new ArrayList<>();

        public QueryBuilder where(WhereCondition condition) {
            conditions.add(condition);
            return this;
        }

        public List<UserDataEntity> list() {
            StringBuilder where = new StringBuilder();
            String[] args = new String[conditions.size()];
            for (int i = 0; i < conditions.size(); i++) {
                where.append(i == 0 ? "" : " AND ").append(conditions.get(i).sql);
                args[i] = conditions.get(i).value;
            }
            List<UserDataEntity> result = new ArrayList<>();
            try (Cursor cursor = db.query(TABLENAME, new String[]{"_id", "DATA"},
                    conditions.isEmpty() ? null : where.toString(), conditions.isEmpty() ? null : args,
                    null, null, "_id DESC")) {
                while (cursor.moveToNext()) {
                    UserDataEntity entity = gson.fromJson(cursor.getString(1), UserDataEntity.class);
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
        values.put("STATES", entity.getStates());
        values.put("DATA", gson.toJson(entity));
        return values;
    }

    public long insert(UserDataEntity entity) {
        entity.rowId = db.insert(TABLENAME, null, values(entity));
        return entity.rowId;
    }

    /** 已存在（读出来的）则更新，否则插入 */
    public void save(UserDataEntity entity) {
        if (entity.rowId != null) {
            update(entity);
        } else {
            insert(entity);
        }
    }

    public void update(UserDataEntity entity) {
        db.update(TABLENAME, values(entity), "_id = ?", new String[]{String.valueOf(entity.rowId)});
    }

    public void deleteAll() {
        db.delete(TABLENAME, null, null);
    }

    public void clear() {
        deleteAll();
    }
}
