/*
 * Opens one SQLite file and creates the note table in it. The read and write accessors extend this
 * class and all use the single static database handle, so they share one connection. Queries and
 * inserts need the table that createAllTables makes, and its IF NOT EXISTS lets it run on every
 * start.
 */
package com.dalsalin.stat.sdk.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Owns the statistics database, one SQLite file shared by the read and write accessors.
 */
public class DataAccess {

    static final String TABLE_NOTE = "T_NOTE";
    static final String COLUMN_ID = "_id";
    static final String[] COLUMNS = {"FIRST_COLUMN", "SECOND_COLUMN", "THIRD_COLUMN", "FOURTH_COLUMN"};
    private static final String DATABASE_NAME = "stat_sdk.db";

    private static DataAccess instance;
    private static SQLiteDatabase database;

    protected DataAccess(Context context) {
        // The lock is on DataAccess.class because each subclass's shareInstance synchronizes on
        // its own class, so without it two subclasses could open the file at the same time.
        synchronized (DataAccess.class) {
            if (database == null) {
                database = context.getApplicationContext().openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            }
        }
    }

    public static synchronized DataAccess shareInstance(Context context) {
        if (instance == null) {
            instance = new DataAccess(context);
        }
        return instance;
    }

    protected SQLiteDatabase getDatabase() {
        return database;
    }

    public void createAllTables() {
        // AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row, which lets a
        // maxId mark the rows already read.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NOTE + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMNS[0] + " TEXT, " + COLUMNS[1] + " TEXT, "
                + COLUMNS[2] + " TEXT, " + COLUMNS[3] + " TEXT)");
    }
}
