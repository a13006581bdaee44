/*
 * Persists video download records in a single SQLite table keyed by vid, through one process-wide
 * instance. Writes go through saveDownload, which replaces any row with the same vid. Every read
 * goes through query, which rebuilds AliyunDownloadMediaInfo objects from the rows in
 * downloadIndex order. The read helpers differ only in their filter: by vid, by status Complete,
 * by Start or Wait, or by an exact match on the coverUrl column. saveDownload, deleteMediaInfo and
 * query share the instance's lock, so reads and writes run one at a time.
 */
package com.dravobex.kaola_exam_android.aliyunview.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the video and handout downloads in a local database, one row per vid, so the lists and
 * the offline playback survive a restart. A download's cover url holds its course key
 * ("courseId@title"), by which a course's downloads are found.
 */
public class DownloadStore {

    private static final String TABLE = "download_media";
    private static DownloadStore instance;
    private final SQLiteOpenHelper helper;

    private DownloadStore(Context context) {
        // The database file and table are made by onCreate the first time a readable or writable
        // database is requested, not when the helper is built.
        helper = new SQLiteOpenHelper(context, "aliyun_download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // vid as PRIMARY KEY is what lets CONFLICT_REPLACE in saveDownload overwrite a row
                // instead of duplicating it; status holds the enum constant's name as text.
                db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT PRIMARY KEY, title TEXT, coverUrl TEXT,"
                        + " quality TEXT, format TEXT, size INTEGER, duration INTEGER, progress INTEGER,"
                        + " downloadIndex INTEGER, savePath TEXT, status TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DownloadStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to whichever
            // Activity first asked for it.
            instance = new DownloadStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 保存下载记录，同一 vid 的旧记录被替换
     */
    public synchronized void saveDownload(AliyunDownloadMediaInfo info) {
        // A record without a vid cannot be keyed, so it is skipped without any error.
        if (info == null || info.getVid() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("coverUrl", info.getCoverUrl());
        values.put("quality", info.getQuality());
        values.put("format", info.getFormat());
        values.put("size", info.getSize());
        values.put("duration", info.getDuration());
        values.put("progress", info.getProgress());
        values.put("downloadIndex", info.getDownloadIndex());
        values.put("savePath", info.getSavePath());
        // The status must be non-null here, since its name is what query later turns back into the
        // enum with valueOf.
        values.put("status", info.getStatus().name());
        // Example: saving vid v1 at progress 40 and then at progress 100 leaves one row for v1,
        // with progress 100.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateDownload(AliyunDownloadMediaInfo info) {
        saveDownload(info);
    }

    public synchronized void deleteMediaInfo(AliyunDownloadMediaInfo info) {
        if (info == null || info.getVid() == null) {
            return;
        }
        helper.getWritableDatabase().delete(TABLE, "vid = ?", new String[]{info.getVid()});
    }

    public AliyunDownloadMediaInfo findMediaInfo(AliyunDownloadMediaInfo info) {
        if (info == null || info.getVid() == null) {
            return null;
        }
        // Any status matches here, unlike getDownloadByVid, which returns only a completed row.
        List<AliyunDownloadMediaInfo> found = query("vid = ?", new String[]{info.getVid()});
        return found.isEmpty() ? null : found.get(0);
    }

    public boolean containsDownload(AliyunDownloadMediaInfo info) {
        return findMediaInfo(info) != null;
    }

    public boolean hasDownload(AliyunDownloadMediaInfo info) {
        return containsDownload(info);
    }

    /**
     * 已下载完成的该视频，没有时为 null
     */
    public AliyunDownloadMediaInfo getDownloadByVid(String vid) {
        if (vid == null) {
            return null;
        }
        List<AliyunDownloadMediaInfo> found = query("vid = ? AND status = ?",
                new String[]{vid, AliyunDownloadMediaInfo.Status.Complete.name()});
        return found.isEmpty() ? null : found.get(0);
    }

    public List<AliyunDownloadMediaInfo> getAllDownloads() {
        return query(null, null);
    }

    /**
     * 已下载完成的全部记录
     */
    public ArrayList<AliyunDownloadMediaInfo> getMediaInfos() {
        return query("status = ?", new String[]{AliyunDownloadMediaInfo.Status.Complete.name()});
    }

    /**
     * 正在下载或等待下载的记录
     */
    public List<AliyunDownloadMediaInfo> getDownloadingList() {
        // Paused, idle, failed and completed records are left out.
        return query("status IN (?, ?)", new String[]{AliyunDownloadMediaInfo.Status.Start.name(),
                AliyunDownloadMediaInfo.Status.Wait.name()});
    }

    /**
     * 某课程的全部下载记录；key 为课程的 "courseId@title"
     */
    public List<AliyunDownloadMediaInfo> getDownloadsByKey(String key) {
        if (key == null) {
            return new ArrayList<>();
        }
        // The whole key must match exactly, so a record whose cover url is "12@Math" is found only
        // with the key "12@Math".
        return query("coverUrl = ?", new String[]{key});
    }

    /**
     * 某课程已下载完成、可离线播放的记录；courseTitle 为课程的 "courseId@title"
     */
    public List<AliyunDownloadMediaInfo> getDownloadsByTitle(String courseTitle) {
        if (courseTitle == null) {
            return new ArrayList<>();
        }
        return query("coverUrl = ? AND status = ?", new String[]{courseTitle, AliyunDownloadMediaInfo.Status.Complete.name()});
    }

    private synchronized ArrayList<AliyunDownloadMediaInfo> query(String selection, String[] args) {
        ArrayList<AliyunDownloadMediaInfo> list = new ArrayList<>();
        // A null selection and null args, as getAllDownloads passes, return every row; rows come
        // back in ascending downloadIndex.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "downloadIndex");
        try {
            while (cursor.moveToNext()) {
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.setVid(cursor.getString(cursor.getColumnIndex("vid")));
                info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                info.setCoverUrl(cursor.getString(cursor.getColumnIndex("coverUrl")));
                info.setQuality(cursor.getString(cursor.getColumnIndex("quality")));
                info.setFormat(cursor.getString(cursor.getColumnIndex("format")));
                info.setSize(cursor.getLong(cursor.getColumnIndex("size")));
                info.setDuration(cursor.getLong(cursor.getColumnIndex("duration")));
                info.setProgress(cursor.getInt(cursor.getColumnIndex("progress")));
                info.setDownloadIndex(cursor.getInt(cursor.getColumnIndex("downloadIndex")));
                info.setSavePath(cursor.getString(cursor.getColumnIndex("savePath")));
                // A stored status name that is not a constant of the enum makes valueOf throw
                // IllegalArgumentException, which ends the whole query.
                info.setStatus(AliyunDownloadMediaInfo.Status.valueOf(cursor.getString(cursor.getColumnIndex("status"))));
                list.add(info);
            }
        } finally {
            // Closed in finally, so an exception while reading a row still releases the cursor.
            cursor.close();
        }
        return list;
    }
}
