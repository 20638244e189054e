/*
 * Stores and reads the collected image urls in the collection table of SessionManager's database.
 * One shared instance serves every caller, and every call fetches the writable database anew, so
 * SessionManager.initialize must have run before any of these methods.
 */
package gavin.sensual.db.session;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import gavin.sensual.app.collection.Collection;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the collected images in the database SessionManager opens.
 */
public class CollectionStore {

    private static final CollectionStore CONTROLLER = new CollectionStore();

    /**
     * Number of rows in one page of queryPage.
     */
    private static final int PAGE_SIZE = 10;

    public static CollectionStore getController() {
        return CONTROLLER;
    }

    /**
     * page is 0-based; newest first, rowid breaks ties within the same millisecond.
     */
    public List<Collection> queryPage(int page) {
        // Only the url column is read. The limit text is "offset,count": page 2 gives "20,10",
        // which is rows 21 to 30 in the sort order. A page past the end gives an empty list.
        Cursor cursor = SessionManager.getDatabase().query(SessionManager.TABLE_COLLECTION,
                new String[]{SessionManager.COLUMN_URL}, null, null, null, null,
                SessionManager.COLUMN_TIME + " DESC, rowid DESC", page * PAGE_SIZE + "," + PAGE_SIZE);
        List<Collection> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Column 0 is the url, the only column asked for.
                list.add(new Collection(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean isCollected(String url) {
        Cursor cursor = SessionManager.getDatabase().query(SessionManager.TABLE_COLLECTION,
                new String[]{SessionManager.COLUMN_URL}, SessionManager.COLUMN_URL + " = ?",
                new String[]{url}, null, null, null);
        try {
            // moveToFirst is true only when at least one row matches the url.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Collecting again moves the image to the front.
     */
    public void collect(String url) {
        ContentValues values = new ContentValues();
        values.put(SessionManager.COLUMN_URL, url);
        values.put(SessionManager.COLUMN_TIME, System.currentTimeMillis());
        // The url column is UNIQUE, so on a repeat url CONFLICT_REPLACE deletes the old row and
        // inserts a new one with a fresh time and rowid, which puts it first in queryPage.
        SessionManager.getDatabase().insertWithOnConflict(SessionManager.TABLE_COLLECTION, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void uncollect(String url) {
        // Deleting a url that was never collected changes no rows.
        SessionManager.getDatabase().delete(SessionManager.TABLE_COLLECTION, SessionManager.COLUMN_URL + " = ?",
                new String[]{url});
    }
}
