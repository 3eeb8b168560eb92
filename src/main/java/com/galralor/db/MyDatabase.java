/*
 * Opens a SQLite database packaged with the app through SQLiteAssetHelper and exposes a readable
 * handle and a query builder as static fields, so openDatabase must run before they are used.
 */
package com.galralor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {
    public static SQLiteQueryBuilder qb;
    public static SQLiteDatabase db;
    private static final String DATABASE_NAME = "mcn";
    private static final int DATABASE_VERSION = 2;


    public MyDatabase(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Each call overwrites both static fields, so every instance shares the most recently opened
     * handle.
     */
    public void openDatabase(){
        db = getReadableDatabase();
        qb = new SQLiteQueryBuilder();

    }


}
