/*
 * Caches a list of image strings and one shared usage count in the SQLite table built by DBHelper.
 * Each method opens its own database handle and closes it before returning, so calls need no set
 * order and share no open connection. insert writes one row per image with ids 0 to n-1,
 * updateUsingCountCache rewrites the count only on the row with id 0, and the two getters read the
 * table back in cursor order. delete empties the table, which a caller needs to do before
 * inserting a fresh list.
 */
package com.jaldavan.almedan.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldavan.almedan.data.network.response.RandomImagesModel;

import java.util.ArrayList;
import java.util.List;

public class RandomImagesRepo {
    private DBHelper dbHelper;

    public RandomImagesRepo(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Ids are set from the list index, so a second insert without delete() first hits existing
     * primary keys and SQLiteDatabase.insert returns -1 for those rows instead of adding them.
     */
    public void insert(RandomImagesModel randomImagesModel) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (int i=0;i<randomImagesModel.getImagesList().size();i++){
            ContentValues values = new ContentValues();
            values.put("KEY_IMAGE_ID", i);
            // Every row gets the same count: for three images with count 5, rows 0, 1 and 2 all
            // store 5.
            values.put("KEY_USING_COUNT", randomImagesModel.getUsingCount());
            values.put("KEY_IMAGE", randomImagesModel.getImagesList().get(i));
            db.insert("RandomImagesModel", null, values);
        }
        db.close();
    }

    public void updateUsingCountCache(int count) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("KEY_USING_COUNT", count);
        // Only the row with id 0 changes; after update(6) on the example above, row 0 holds 6
        // while rows 1 and 2 still hold 5. On an empty table nothing is updated.
        db.update("RandomImagesModel", values,
                "KEY_IMAGE_ID" + "=?", new String[]{String.valueOf(0)});
        db.close();
    }

    public ArrayList<String> getRandomImagesList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();
        String sql = "SELECT " +
                " " + "KEY_IMAGE_ID" +
                "," + "KEY_IMAGE" +
                "," + "KEY_USING_COUNT" +
                " FROM " + "RandomImagesModel";
        Cursor cursor = db.rawQuery(sql, null);

        // An empty table leaves the cursor with no first row, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("KEY_IMAGE")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public int getCountOfUsingCache() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List list = new ArrayList<>();
        String sql = "SELECT " +
                " " + "KEY_USING_COUNT" +
                " FROM " + "RandomImagesModel";
        Cursor cursor = db.rawQuery(sql, null);

        // Only the first row's count is used below; the rest are read but ignored.
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getInt(cursor
                        .getColumnIndex("KEY_USING_COUNT")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        // Defaults to 1 when nothing is cached yet
        return (list.size()>0 )? (int)list.get(0):1;
    }

    public void delete() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from " + "RandomImagesModel");
        db.close();
    }
}
