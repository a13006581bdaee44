/*
 * Owns the SQLite file offline.db at schema version 1, which holds one table of cached API
 * requests and form content. A single shared helper is created lazily under the class lock.
 * onCreate builds the table on first open, and onUpgrade does nothing.
 */
package com.dravobex.kaola_exam_android.offline.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineDataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "offline.db";
    private static final int VERSION = 1;

    private static OfflineDataBaseHelper ourInstance = null;

    public static final String TBL_DYNAMIC_FORM = "tbl_dynamic_form";

    /**
     * id autoincrements, so a higher id always means a later insert, which is what
     * queryFromDataBase relies on to find the latest row.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS tbl_dynamic_form (\n" +
            "  `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "  `api_hash` TEXT NOT NULL,\n" +
            "  `api_url` TEXT NOT NULL,\n" +
            "  `api_head` TEXT NOT NULL,\n" +
            "  `api_body` TEXT NOT NULL,\n" +
            "  `form_content` TEXT NOT NULL,\n" +
            "  `update_time` INTEGER NOT NULL\n" +
            ");";


    /**
     * Synchronized, so concurrent first calls create one helper; the Context passed on later calls
     * is ignored.
     */
    public synchronized static OfflineDataBaseHelper getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new OfflineDataBaseHelper(context);
        }
        return ourInstance;
    }

    private OfflineDataBaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
