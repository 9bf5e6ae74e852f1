/*
 * Creates the local user table the first time the named database file is opened.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地用户数据库：表 USER_DATA_BEAN，一行一个登录过的用户（STATES=1 为当前登录用户）
 */
public class UserDataOpenHelper extends SQLiteOpenHelper {

    public UserDataOpenHelper(Context context, String name) {
        // A null factory uses the default cursor; at version 1, onCreate runs when the file is
        // new, and IF NOT EXISTS stops a rerun from failing.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS USER_DATA_BEAN (_id INTEGER PRIMARY KEY AUTOINCREMENT, STATES INTEGER, DATA TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
