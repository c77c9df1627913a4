package com.dalsalin.stat.sdk.db;

import java.util.List;

/**
 * The notes of one read, in id order, and the largest id among them (0 when none was read).
 */
public class LoadNote {

    private List<TcNote> tcNotes;
    private long maxId;

    public LoadNote(List<TcNote> tcNotes, long maxId) {
        this.tcNotes = tcNotes;
        this.maxId = maxId;
    }

    public List<TcNote> getTcNotes() {
        return tcNotes;
    }

    public long getMaxId() {
        return maxId;
    }
}
