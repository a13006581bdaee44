package com.dravobex.kaola_exam_android.offline.database;

import android.database.sqlite.SQLiteDatabase;

import com.dravobex.kaola_exam_android.KaoLaApplication;

/**
 * Shares one SQLiteDatabase from OfflineDataBaseHelper between callers. Every openDatabase must be
 * matched by a closeDatabase; the database is closed when the last caller closes it.
 */
public class DatabaseManager {
    private static DatabaseManager instance;

    /**
     * Number of openDatabase calls not yet matched by closeDatabase.
     */
    private int openCounter;
    private SQLiteDatabase database;

    /**
     * Uses KaoLaApplication.appContext, so it must not be called before the application's onCreate.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCounter++;
        // Only the first opener fetches the database; later ones share it.
        if (openCounter == 1) {
            database = OfflineDataBaseHelper.getInstance(KaoLaApplication.appContext).getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        openCounter--;
        // At zero the shared database closes, and the next openDatabase fetches it again.
        if (openCounter == 0) {
            database.close();
        }
    }
}
