/*
 * Carries one note row between the database accessors and their callers. ReadDataBaseAccess builds
 * one per cursor row, with its id. WriteDataBaseAccess writes only the four text columns, so the
 * id held here is never written on insert or update.
 */
package com.dalsalin.stat.sdk.db;

/**
 * One row of the note table: its id (null before insert) and four text columns.
 */
public class TcNote {

    private Long id;
    private String firstColumn;
    private String secondColumn;
    private String thirdColumn;
    private String fourthColumn;

    public TcNote(Long id, String firstColumn, String secondColumn, String thirdColumn, String fourthColumn) {
        this.id = id;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
        this.fourthColumn = fourthColumn;
    }

    public Long getId() {
        return id;
    }

    public String getFirstColumn() {
        return firstColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public String getThirdColumn() {
        return thirdColumn;
    }

    public String getFourthColumn() {
        return fourthColumn;
    }
}
