package com.dalsalin.stat.sdk.db.database;

import android.content.ContentValues;
import android.content.Context;

import com.dalsalin.stat.sdk.db.TcNote;

public class WriteDataBaseAccess extends DataAccess {

    private static WriteDataBaseAccess instance;

    private WriteDataBaseAccess(Context context) {
        super(context);
    }

    public static synchronized WriteDataBaseAccess shareInstance(Context context) {
        if (instance == null) {
            instance = new WriteDataBaseAccess(context);
        }
        return instance;
    }

    private static ContentValues toValues(TcNote note) {
        ContentValues values = new ContentValues();
        values.put(COLUMNS[0], note.getFirstColumn());
        values.put(COLUMNS[1], note.getSecondColumn());
        values.put(COLUMNS[2], note.getThirdColumn());
        values.put(COLUMNS[3], note.getFourthColumn());
        return values;
    }

    /**
     * Returns the new row's id.
     */
    public long insertData(TcNote note) {
        return getDatabase().insert(TABLE_NOTE, null, toValues(note));
    }

    /**
     * Rewrites the row with that id; returns the number of rows changed.
     */
    public long updateData(long id, TcNote note) {
        return getDatabase().update(TABLE_NOTE, toValues(note), COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    public void deleteAllNote() {
        getDatabase().delete(TABLE_NOTE, null, null);
    }

    /**
     * Deletes the rows up to maxId, the last id read, so rows stored since then stay.
     */
    public void deleteNoteLatest(long maxId) {
        getDatabase().delete(TABLE_NOTE, COLUMN_ID + " <= ?", new String[]{String.valueOf(maxId)});
    }
}
