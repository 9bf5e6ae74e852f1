/*
 * Opens the named user database through UserDataOpenHelper and wraps it with a single
 * UserDataStore. The static factories all delegate to getInstance, the session methods return the
 * same manager, and the store getters return the one store built in the constructor.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.UserDataOpenHelper;

/**
 * 用户数据库会话：打开库并给出 USER_DATA_BEAN 的存取对象
 */
public class DatabaseManager {
    private final UserDataStore store;

    public DatabaseManager(SQLiteDatabase db) {
        store = new UserDataStore(db);
    }

    /**
     * Each call builds a new helper and opens a writable database; nothing is cached, so two calls
     * give two separate managers and two stores.
     */
    public static DatabaseManager getInstance(Context context, String name) {
        return new DatabaseManager(new UserDataOpenHelper(context, name).getWritableDatabase());
    }

    public static DatabaseManager getDatabase(Context context, String name) {
        return getInstance(context, name);
    }

    public static DatabaseManager open(Context context, String name) {
        return getInstance(context, name);
    }

    public static DatabaseManager get(Context context, String name) {
        return getInstance(context, name);
    }

    public static DatabaseManager getDaoSession(Context context, String name) {
        return getInstance(context, name);
    }

    /**
     * Returns this, so no new session or store is made.
     */
    public DatabaseManager openSession() {
        return this;
    }

    public DatabaseManager newSession() {
        return this;
    }

    public DatabaseManager getDaoSession() {
        return this;
    }

    public UserDataStore getUserDataBeanDao() {
        return store;
    }

    public UserDataStore getUserDataStore() {
        return store;
    }

    public UserDataStore userDataStore() {
        return store;
    }

    public UserDataStore getDao() {
        return store;
    }

    public UserDataStore getStore() {
        return store;
    }

    public UserDataStore build() {
        return store;
    }
}
