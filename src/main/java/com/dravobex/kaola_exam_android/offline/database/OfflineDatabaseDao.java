/*
 * Static helpers for the tbl_dynamic_form table. insertIntoDataBase, deleteAllData,
 * queryCountOfData and queryFromDataBase each open the database through DatabaseManager and close
 * it once before returning. deleteFormDataBase and updateToDatabase take an already-open database,
 * so the caller owns opening and closing it. Inserts keep the table bounded by clearing it
 * whenever it holds more than 10000 rows. Lookups return only the newest row for an api hash.
 */
package com.dravobex.kaola_exam_android.offline.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.util.ArrayList;
import java.util.List;

public class OfflineDatabaseDao {

    /**
     * insert form data into database
     */
    public static boolean insertIntoDataBase(RequestBean bean) {
        // The count is checked before inserting: at 10001 rows the table is cleared and then holds
        // just the new row, while at exactly 10000 nothing is cleared and it grows to 10001.
        if (queryCountOfData() > 10000)
            deleteAllData();

        SQLiteDatabase database = null;
        long result = -1;
        database = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("api_hash", bean.getApiHash());
        cv.put("api_url", bean.getApiUrl());
        cv.put("api_head", bean.getApiHead());
        cv.put("api_body", bean.getApiBody());
        cv.put("form_content", bean.getFormContent());
        cv.put("update_time", bean.getUpdateTime());
        // SQLiteDatabase.insert returns -1 on failure and otherwise the new row id, so success
        // means a row was written.
        result = database.insert(OfflineDataBaseHelper.TBL_DYNAMIC_FORM, null, cv);
        DatabaseManager.getInstance().closeDatabase();
        LogUtility.d("database inserted and result is :" + result + "/apiHash = " + bean.getApiHash());
        return result != -1;
    }


    /**
     * delete form data form database
     */
    public static boolean deleteFormDataBase(SQLiteDatabase database, int id, String apiHash) {
        // Both id and api_hash must match, so a row is removed only while its id still carries
        // that hash.
        long result = database.delete(OfflineDataBaseHelper.TBL_DYNAMIC_FORM, "id=? and api_hash=?", new String[]{String.valueOf(id), apiHash});
        return result != -1;
    }

    /**
     * delete all data
     */
    public static boolean deleteAllData() {
        SQLiteDatabase database = null;
        long result = -1;

        database = DatabaseManager.getInstance().openDatabase();
        result = database.delete(OfflineDataBaseHelper.TBL_DYNAMIC_FORM, null, null);
        DatabaseManager.getInstance().closeDatabase();
        return result != -1;
    }


    /**
     * Query count of database
     */
    public static int queryCountOfData() {
        // The count is aliased as zs so it can be read back by column name below.
        String sql = "select count(1) as zs from " + OfflineDataBaseHelper.TBL_DYNAMIC_FORM;
        Cursor cursor = null;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int count = 0;
        cursor = db.rawQuery(sql, null);
        // For an empty table count(1) still returns one row with 0; if no row is returned at all,
        // count stays 0.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                count = cursor.getInt(cursor.getColumnIndex("zs"));
            } while (cursor.moveToNext());
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        LogUtility.d("database query complete and count is :" + count);
        return count;
    }

    /**
     * update data to database
     *
     * @param bean     data bean could change
     */
    public static boolean updateToDatabase(SQLiteDatabase database, RequestBean bean) {


        ContentValues cv = new ContentValues();
        cv.put("api_url", bean.getApiUrl());
        cv.put("api_head", bean.getApiHead());
        cv.put("api_body", bean.getApiBody());
        cv.put("form_content", bean.getFormContent());
        cv.put("update_time", bean.getUpdateTime());
        // api_hash appears only in the WHERE clause, so an update cannot change a row's hash; the
        // long id is converted to a string for the bind argument.
        return database.update(OfflineDataBaseHelper.TBL_DYNAMIC_FORM, cv, "id=? and api_hash=?", new String[]{String.valueOf(bean.getId()), bean.getApiHash()}) != -1;
    }

    /**
     * Query the latest data with the given api hash
     */
    public static List<RequestBean> queryFromDataBase(String apiHash) {
        LogUtility.d("api_hash : " + apiHash);
        SQLiteDatabase database = null;
        RequestBean bean;
        database = DatabaseManager.getInstance().openDatabase();
        // Ordering by id descending with limit 1 picks the newest insert, e.g. with rows 3 and 7
        // sharing a hash, only row 7 is returned.
        String sql = "select * from " + OfflineDataBaseHelper.TBL_DYNAMIC_FORM
                + " where api_hash= ?"
                + " order by id"
                + " desc limit 1";
        android.database.Cursor cursor = database.rawQuery(sql, new String[]{apiHash});
        List<RequestBean> list = new ArrayList<RequestBean>();
        // With no matching row the list comes back empty, otherwise it holds exactly one bean.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                bean = new RequestBean();
                bean.setId(cursor.getLong(cursor.getColumnIndex("id")));
                bean.setApiHash(cursor.getString(cursor.getColumnIndex("api_hash")));
                bean.setApiUrl(cursor.getString(cursor.getColumnIndex("api_url")));
                bean.setApiHead(cursor.getString(cursor.getColumnIndex("api_head")));
                bean.setApiBody(cursor.getString(cursor.getColumnIndex("api_body")));
                bean.setFormContent(cursor.getString(cursor.getColumnIndex("form_content")));
                bean.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                list.add(bean);
            } while (cursor.moveToNext());
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        LogUtility.d("database query complete and result is :" + list.size());
        return list;
    }

}
