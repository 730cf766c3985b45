/*
 * Creates the local SQLite database with one table of image strings and a usage count per row, and
 * rebuilds that table on any version change.
 */
package com.jaldavan.almedan.dataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes the framework call onUpgrade, which drops every cached row.
     */
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "crud.db";

    public DBHelper(Context context ) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_USERS_TABLE = "CREATE TABLE "
                + "RandomImagesModel" + "(" +
                "KEY_IMAGE_ID" + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "KEY_USING_COUNT" + " INTEGER, "
                + "KEY_IMAGE" + " TEXT" + ")";

        db.execSQL(CREATE_USERS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade keeps no data: the table is dropped and rebuilt empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "RandomImagesModel");
        onCreate(db);
    }
}
