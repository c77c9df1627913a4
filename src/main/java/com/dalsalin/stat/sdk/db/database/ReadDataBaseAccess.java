/*
 * Reads the whole note table for upload, using the database handle that DataAccess opened.
 */
package com.dalsalin.stat.sdk.db.database;

import android.content.Context;
import android.database.Cursor;

import com.dalsalin.stat.sdk.db.LoadNote;
import com.dalsalin.stat.sdk.db.TcNote;

import java.util.ArrayList;
import java.util.List;

public class ReadDataBaseAccess extends DataAccess {

    private static ReadDataBaseAccess instance;

    private ReadDataBaseAccess(Context context) {
        super(context);
    }

    public static synchronized ReadDataBaseAccess shareInstance(Context context) {
        if (instance == null) {
            instance = new ReadDataBaseAccess(context);
        }
        return instance;
    }

    /**
     * Every note in id order, with the largest id read, so that only these can be deleted later.
     */
    public LoadNote loadAll() {
        List<TcNote> notes = new ArrayList<>();
        // Starts at 0, so an empty table gives maxId 0; SQLite ids start at 1, so a later delete
        // up to 0 removes nothing.
        long maxId = 0;
        // Null columns select every column, and ordering by _id returns the notes in the order
        // they were inserted.
        Cursor cursor = getDatabase().query(TABLE_NOTE, null, null, null, null, null, COLUMN_ID);
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
                notes.add(new TcNote(id, cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[0])),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[1])),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[2])),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[3]))));
                // With the id ordering this ends as the last id read; for example, ids 3, 4 and 9
                // give 9.
                maxId = Math.max(maxId, id);
            }
        } finally {
            // Closed in finally, so a throwing getColumnIndexOrThrow still releases the cursor.
            cursor.close();
        }
        return new LoadNote(notes, maxId);
    }
}
