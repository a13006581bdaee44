package com.dravobex.kaola_exam_android.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * File paths of pictures picked from the gallery or the document picker, and the file-name
 * check done before a picture is taken.
 */
public class ImageUtils {

    /**
     * The file path behind a picked picture: a picker document of the media provider ("image:12")
     * is looked up by its id, a content uri through its data column, a file uri is its own path.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // DocumentsContract exists only from API 19 on, so the version is checked before
        // isDocumentUri.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id looks like "image:12", and the part after the colon is the
            // MediaStore _ID. An id without a colon throws here.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        // Any other scheme, such as file, gives the uri's own path.
        return uri.getPath();
    }

    /** True for the picture types the screens accept, judged by the name's extension. */
    public static boolean isImageFile(String fileName) {
        // A null name counts as no image. Lower-casing with Locale.US lets ".JPG" match.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp");
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        // With no cursor or no row, the uri's own path is returned instead of null.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }
}
