/*
 * Thin subclass of UserDataBeanDao over an open SQLiteDatabase that exposes queryBuilder() and
 * deleteAll() under other names.
 */
package dao;

import android.database.sqlite.SQLiteDatabase;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

/**
 * 用户数据存取（UserDataBeanDao）
 */
public class UserDataStore extends UserDataBeanDao {

    public UserDataStore(SQLiteDatabase db) {
        super(db);
    }

    public QueryBuilder getQueryBuilder() {
        return queryBuilder();
    }

    public void clear() {
        deleteAll();
    }
}
