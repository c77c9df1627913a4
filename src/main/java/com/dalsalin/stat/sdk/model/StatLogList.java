package com.dalsalin.stat.sdk.model;

import java.util.List;

/**
 * The records read from the database, each a StatLogTime, StatLogEvent or StatLogException.
 */
public class StatLogList {

    private List logList;

    public List getLogList() {
        return logList;
    }

    public void setLogList(List logList) {
        this.logList = logList;
    }
}
