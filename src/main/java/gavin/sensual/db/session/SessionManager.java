/*
 * Opens the app's SQLite file and creates or recreates its one table. CollectionStore reaches it
 * only through getDatabase, after initialize has set the single instance.
 */
package gavin.sensual.db.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: one table of collected images, url unique, with the time collected.
 */
public class SessionManager extends SQLiteOpenHelper {

    static final String TABLE_COLLECTION = "collection";
    static final String COLUMN_URL = "url";
    static final String COLUMN_TIME = "time";

    /**
     * Stays null until initialize runs, so getDatabase throws if it is called first.
     */
    private static SessionManager instance;

    private SessionManager(Context context) {
        // File name, no cursor factory, schema version 1; onUpgrade runs when this number goes up.
        super(context, "sensual.db", null, 1);
    }

    /**
     * Called once from App.onCreate; the file is opened on first use, off the main thread.
     */
    public static void initialize(Context context) {
        instance = new SessionManager(context.getApplicationContext());
    }

    static SQLiteDatabase getDatabase() {
        // The helper keeps the database open after the first call, so later calls return the same
        // connection.
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_COLLECTION + " (" + COLUMN_URL + " TEXT NOT NULL UNIQUE, "
                + COLUMN_TIME + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every collected image and rebuilds the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COLLECTION);
        onCreate(db);
    }
}
