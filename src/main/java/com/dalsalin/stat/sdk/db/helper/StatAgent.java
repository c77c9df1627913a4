/*
 * Static gateway between the stats code and the note table. Typed log objects are serialized to
 * JSON and written into one of three text columns chosen by their kind, and getStatLogList reads
 * every row back and rebuilds each as a timing, event or exception object. init must run first,
 * because it stores the Context that every later call hands to the database access singletons, and
 * it creates the tables. getStatLogList also records the highest row id it saw in maxId, which
 * deleteLatestData then passes to deleteNoteLatest, so a read is expected before that delete.
 */
package com.dalsalin.stat.sdk.db.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalin.stat.sdk.db.LoadNote;
import com.dalsalin.stat.sdk.db.TcNote;
import com.dalsalin.stat.sdk.db.database.DataAccess;
import com.dalsalin.stat.sdk.db.database.ReadDataBaseAccess;
import com.dalsalin.stat.sdk.db.database.WriteDataBaseAccess;
import com.dalsalin.stat.sdk.util.JsonUtils;
import com.dalsalin.stat.sdk.model.StatLogEvent;
import com.dalsalin.stat.sdk.model.StatLogException;
import com.dalsalin.stat.sdk.model.StatLogList;
import com.dalsalin.stat.sdk.model.StatLogTime;

import java.util.ArrayList;
import java.util.List;

public class StatAgent {

    /**
     * Holds the last row built by storeData or updateData; each call overwrites it.
     */
    private static TcNote note;
    private static LoadNote loadNote;
    private static Context mContext;
    /**
     * Set only by getStatLogList, so it stays 0 until the first read.
     */
    private static long maxId;

    /**
     * 初始化，其他方法调用之前必须调用该方法，避免数据库创建失败导致数据存不进去
     */
    public static void init(Context context) {
        mContext = context;
        DataAccess.shareInstance(context).createAllTables();
    }

    public static long storeData(String firstColumn, String secondColumn, String thirdColumn) {
        // The fourth column is left null for callers that only fill three columns.
        return storeData(firstColumn, secondColumn, thirdColumn, null);
    }

    public static long storeData(String firstColumn, String secondColumn, String thirdColumn, String fourthColumn) {
        note = new TcNote(null, firstColumn, secondColumn, thirdColumn, fourthColumn);
        // The first constructor argument is left null, and the returned long is whatever
        // insertData reports.
        return WriteDataBaseAccess.shareInstance(mContext).insertData(note);
    }


    public static long updateData(long _id, String firstColumn, String secondColumn, String thirdColumn, String fourthColumn) {
        // The note carries no id of its own; the row to change is chosen by the separate _id
        // argument.
        note = new TcNote(null, firstColumn, secondColumn, thirdColumn, fourthColumn);
        return WriteDataBaseAccess.shareInstance(mContext).updateData(_id, note);
    }

    public static void deleteData() {
        WriteDataBaseAccess.shareInstance(mContext).deleteAllNote();
    }

    public static void deleteLatestData() {
        WriteDataBaseAccess.shareInstance(mContext).deleteNoteLatest(maxId);
    }

    /**
     * 读数据
     */
    public static StatLogList getStatLogList() {
        StatLogList statLogList = new StatLogList();
        // A raw List is used so timing, event and exception objects can sit in one list.
        List statLogs = new ArrayList<>();
        loadNote = ReadDataBaseAccess.shareInstance(mContext).loadAll();
        List<TcNote> noteList = loadNote.getTcNotes();
        maxId = loadNote.getMaxId();
        // Each row is added at most once, as the first non-null parse in the order timing, event,
        // exception; a row where all three parses give null is dropped.
        for (int i = 0; i < noteList.size(); i++) {
            StatLogTime statLogTime = JsonUtils.fromJson(noteList.get(i).getFirstColumn(), StatLogTime.class);
            StatLogEvent statLogEvent = JsonUtils.fromJson(noteList.get(i).getSecondColumn(), StatLogEvent.class);
            StatLogException statLogException = JsonUtils.fromJson(noteList.get(i).getThirdColumn(), StatLogException.class);
            if (statLogTime != null) {
                statLogs.add(statLogTime);
            } else if (statLogEvent != null) {
                statLogs.add(statLogEvent);
            } else if (statLogException != null) {
                statLogs.add(statLogException);
            }
        }
        statLogList.setLogList(statLogs);
        return statLogList;

    }

    /**
     * 存入统计日志到数据库,自动判断是event_action、page_action或者异常
     */
    public static void storeLogObject(Object object) {
        // Dispatch is by runtime type; any other object, including null, fails every instanceof
        // test and is ignored without error.
        if (object instanceof StatLogEvent) {
            StatAgent.storeEventLog(JsonUtils.toJson(object));
        } else if (object instanceof StatLogTime) {
            StatAgent.storeTimingLog(JsonUtils.toJson(object));
        } else if (object instanceof StatLogException) {
            StatAgent.storeException(JsonUtils.toJson(object));
        }
    }

    /**
     * 存入事件动作行为
     */
    public static void storeEventLog(String eventString) {
        // TextUtils.isEmpty is true for both null and "", so either input throws
        // NullPointerException here.
        if (TextUtils.isEmpty(eventString)) {
            throw new NullPointerException("eventString is null");
        } else {
            // Event JSON goes into both the second and third columns with the first left empty;
            // the new row's id from storeData is not returned.
            StatAgent.storeData("", eventString, eventString);
        }
    }

    /**
     * 存入页面动作行为
     */
    public static long storeTimingLog(String pageString) {
        if (TextUtils.isEmpty(pageString)) {
            throw new NullPointerException("pageString is null");
        } else {
            // Timing rows use only the first column, and the id from insertData is passed back so
            // the caller can update the row later.
            return StatAgent.storeData(pageString, "", "");
        }
    }

    /**
     * 存入app动作行为
     */
    public static long storeAppActionLog(Object object) {
        return StatAgent.storeTimingLog(JsonUtils.toJson(object));
    }

    /**
     * 存入异常（要求必须：exdr、t=exception）
     */
    public static void storeException(String exceptionInfo) {
        if (TextUtils.isEmpty(exceptionInfo)) {
            throw new NullPointerException("exceptionInfo is null");
        } else {
            // Exception rows fill only the third column.
            StatAgent.storeData("", "", exceptionInfo);
        }
    }

    /**
     * 更新页面动作行为
     */
    public static long updateAppActionLog(long id, String pageString) {
        if (TextUtils.isEmpty(pageString)) {
            throw new NullPointerException("pageString is null");
        } else {
            // The update rewrites all four columns, so the second to fourth columns of row id
            // become empty or null.
            return StatAgent.updateData(id, pageString, "", "", "");
        }
    }

    /**
     * 更新app动作行为
     */
    public static long updateAppActionLog(long id, Object object) {
        // Serializes the object and reuses the String overload, so the same empty-string check
        // applies to the JSON text.
        return StatAgent.updateAppActionLog(id, JsonUtils.toJson(object));
    }

}
