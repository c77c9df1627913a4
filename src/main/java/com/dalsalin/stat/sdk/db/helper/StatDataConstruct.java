/*
 * Builds and stores the analytics records. initStat captures the fixed tracking, device and app
 * fields once, and each init method starts a record stamped with the current time. The matching
 * store method copies the shared fields into that record, turns the start time into elapsed time
 * and hands the record to StatAgent. Every store method returns silently until initStat has run,
 * and each timing store reads the record its init method created, so that init method must come
 * first. The app_action record is kept as a single row: the first store inserts it and keeps its
 * id in app_action_id, later stores update it, and deleteData resets the id.
 */
package com.dalsalin.stat.sdk.db.helper;

import android.content.Context;

import com.dalsalin.stat.sdk.util.DeviceInfoUtils;
import com.dalsalin.stat.sdk.util.Logger;
import com.dalsalin.stat.sdk.util.TimeUtils;
import com.dalsalin.stat.sdk.model.StatLogEvent;
import com.dalsalin.stat.sdk.model.StatLogException;
import com.dalsalin.stat.sdk.model.StatLogTime;
import com.dalsalin.stat.sdk.model.base.StatAppInfo;
import com.dalsalin.stat.sdk.model.base.StatDeviceInfo;
import com.dalsalin.stat.sdk.model.base.StatInitInfo;

public class StatDataConstruct {
    public static String APP_ID;
    /**
     * -1 means no app_action row has been inserted yet; any other value is the row id that
     * storeAppAction updates.
     */
    public static long app_action_id = -1;

    /**
     * The three base-info objects are filled only by initStat; while any is null, every store
     * method does nothing.
     */
    private static StatInitInfo initInfo = null;
    private static StatDeviceInfo deviceInfo = null;
    private static StatAppInfo appInfo = null;
    /**
     * Each record below is replaced by its init method and completed by the matching store method.
     */
    private static StatLogTime appActionInfo = null;
    private static StatLogTime appPageAc = null;
    private static StatLogTime appPageFg = null;
    private static StatLogTime pageFgChild = null;
    private static StatLogEvent eventInfo = null;
    private static StatLogException logException = null;

    private StatDataConstruct() {

    }

    public static void initStat(Context context) {
        // 设置初始化属性基本信息
        initInfo = new StatInitInfo();
        initInfo.setV(1);
        initInfo.setTid("YOUR_TRACKING_ID");
        initInfo.setDs("app-android");
        // 手机设备信息
        deviceInfo = new StatDeviceInfo();
        deviceInfo.setCid(DeviceInfoUtils.getDeviceId(context));
        deviceInfo.setCdt(DeviceInfoUtils.getDeviceType());
        deviceInfo.setCdl(DeviceInfoUtils.getDeviceLanguage(context));
        deviceInfo.setCdn(DeviceInfoUtils.getDeviceName());
        deviceInfo.setSr(DeviceInfoUtils.getScreenResolution(context));
        // app基本信息
        appInfo = new StatAppInfo();
        appInfo.setAid(DeviceInfoUtils.getAppId(context));
        appInfo.setAn(DeviceInfoUtils.getAppName(context));
        // Appending "" turns the app version into a String whatever type getAppVersion returns.
        appInfo.setAv(DeviceInfoUtils.getAppVersion(context) + "");
    }

    public static void initAppAction() {
        // app_action数据为同一界面，前后台切换的数据
        appActionInfo = new StatLogTime();
        appActionInfo.setT("timing");
        appActionInfo.setUtc("app_action");
        appActionInfo.setUtv("app_action");
        // utt holds the start timestamp here; storeAppAction later replaces it with the elapsed
        // time.
        appActionInfo.setUtt(TimeUtils.getCurrentTime());
    }

    public static void initPageAc(String utv) {
        // page_action字段数据，即为应用内部不同界面相互切换的数据
        appPageAc = new StatLogTime();
        appPageAc.setT("timing");
        appPageAc.setUtc("app_page_action");
        appPageAc.setUtv(utv);
        appPageAc.setUtt(TimeUtils.getCurrentTime());
    }

    public static void initPageFgChild(String utv) {
        pageFgChild = new StatLogTime();
        pageFgChild.setT("timing");
        // Unlike initAppAction, this record keeps the app_action category but takes its label from
        // the caller.
        pageFgChild.setUtc("app_action");
        pageFgChild.setUtv(utv);
        pageFgChild.setUtt(TimeUtils.getCurrentTime());
    }


    public static void initPageFg(String utv) {
        // page_action字段数据，即为应用内部不同界面之间相互跳转的数据
        appPageFg = new StatLogTime();
        appPageFg.setT("timing");
        appPageFg.setUtc("app_page_action");
        appPageFg.setUtv(utv);
        appPageFg.setUtt(TimeUtils.getCurrentTime());
    }

    /**
     * Event records carry no timestamp or duration; only the shared fields are added when they are
     * stored.
     */
    public static void initEvent(String ea, String ec, String el) {
        eventInfo = new StatLogEvent();
        eventInfo.setT("event");
        eventInfo.setEc(ec);
        eventInfo.setEa(ea);
        eventInfo.setEl(el);
    }


    public static void storeAppAction() {
        // Skips storing until initStat has filled all three base-info objects.
        if (initInfo == null || deviceInfo == null || appInfo == null) {
            return;
        }
        appActionInfo.setV(initInfo.getV());
        appActionInfo.setTid(initInfo.getTid());
        appActionInfo.setDs(initInfo.getDs());
        appActionInfo.setCid(deviceInfo.getCid());
        appActionInfo.setCdt(deviceInfo.getCdt());
        appActionInfo.setCdl(deviceInfo.getCdl());
        appActionInfo.setCdn(deviceInfo.getCdn());
        appActionInfo.setSr(deviceInfo.getSr());
        appActionInfo.setAid(appInfo.getAid());
        appActionInfo.setAn(appInfo.getAn());
        appActionInfo.setAv(appInfo.getAv());
        //app_action数据为同一界面，前后台切换的数据
        long uttLast = appActionInfo.getUtt();
        long currentTime = TimeUtils.getCurrentTime();
        // After this line utt holds a duration, so initAppAction must run again before the next
        // store or the next subtraction will start from that duration instead of a timestamp.
        appActionInfo.setUtt(currentTime - uttLast);
        appActionInfo.setStp(currentTime);
        // The first store inserts the row and remembers its id; later stores overwrite that same
        // row, so only one app_action row exists until deleteData.
        if (app_action_id == -1) {
            app_action_id = StatAgent.storeAppActionLog(appActionInfo);
            Logger.info("T_Note--id" + app_action_id);
        } else {
            StatAgent.updateAppActionLog(app_action_id, appActionInfo);
            Logger.info("T_Note--id" + app_action_id);
        }
    }

    public static void storePageFg() {
        if (initInfo == null || deviceInfo == null || appInfo == null) {
            return;
        }
        appPageFg.setV(initInfo.getV());
        appPageFg.setTid(initInfo.getTid());
        appPageFg.setDs(initInfo.getDs());
        appPageFg.setCid(deviceInfo.getCid());
        appPageFg.setCdt(deviceInfo.getCdt());
        appPageFg.setCdl(deviceInfo.getCdl());
        appPageFg.setCdn(deviceInfo.getCdn());
        appPageFg.setSr(deviceInfo.getSr());
        appPageFg.setAid(appInfo.getAid());
        appPageFg.setAn(appInfo.getAn());
        appPageFg.setAv(appInfo.getAv());
        long uttLast = appPageFg.getUtt();
        long currentTime = TimeUtils.getCurrentTime();
        appPageFg.setUtt(currentTime - uttLast);
        appPageFg.setStp(currentTime);
        // Only visits longer than 5000 time units are stored. For example, a start at 1000 and a
        // store at 4000 give 3000, so the record is thrown away and replaced by an empty one, and
        // initPageFg must run again.
        if (appPageFg.getUtt() > 5000) {
            StatAgent.storeLogObject(appPageFg);
        } else {
            appPageFg = new StatLogTime();
        }
    }

    public static void storePageFgChild() {
        if (initInfo == null || deviceInfo == null || appInfo == null) {
            return;
        }
        pageFgChild.setV(initInfo.getV());
        pageFgChild.setTid(initInfo.getTid());
        pageFgChild.setDs(initInfo.getDs());
        pageFgChild.setCid(deviceInfo.getCid());
        pageFgChild.setCdt(deviceInfo.getCdt());
        pageFgChild.setCdl(deviceInfo.getCdl());
        pageFgChild.setCdn(deviceInfo.getCdn());
        pageFgChild.setSr(deviceInfo.getSr());
        pageFgChild.setAid(appInfo.getAid());
        pageFgChild.setAn(appInfo.getAn());
        pageFgChild.setAv(appInfo.getAv());
        // pageFgChild数据为同一界面，前后台切换的数据
        long uttLast = pageFgChild.getUtt();
        long currentTime = TimeUtils.getCurrentTime();
        pageFgChild.setUtt(currentTime - uttLast);
        pageFgChild.setStp(currentTime);
        // Same 5000 threshold as storePageFg; a short visit replaces the record with an empty one
        // until initPageFgChild runs again.
        if (pageFgChild.getUtt() > 5000) {
            StatAgent.storeLogObject(pageFgChild);
        } else {
            pageFgChild = new StatLogTime();
        }
    }

    public static void storePageAc() {
        if (initInfo == null || deviceInfo == null || appInfo == null) {
            return;
        }
        appPageAc.setV(initInfo.getV());
        appPageAc.setTid(initInfo.getTid());
        appPageAc.setDs(initInfo.getDs());
        appPageAc.setCid(deviceInfo.getCid());
        appPageAc.setCdt(deviceInfo.getCdt());
        appPageAc.setCdl(deviceInfo.getCdl());
        appPageAc.setCdn(deviceInfo.getCdn());
        appPageAc.setSr(deviceInfo.getSr());
        appPageAc.setAid(appInfo.getAid());
        appPageAc.setAn(appInfo.getAn());
        appPageAc.setAv(appInfo.getAv());
        long uttLast = appPageAc.getUtt();
        long currentTime = TimeUtils.getCurrentTime();
        appPageAc.setUtt(currentTime - uttLast);
        appPageAc.setStp(currentTime);
        // Same 5000 threshold; a short visit replaces the record with an empty one until
        // initPageAc runs again.
        if (appPageAc.getUtt() > 5000) {
            StatAgent.storeLogObject(appPageAc);
        } else {
            appPageAc = new StatLogTime();
        }
    }

    public static void storeEvent() {
        if (initInfo == null || deviceInfo == null || appInfo == null) {
            return;
        }
        eventInfo.setV(initInfo.getV());
        eventInfo.setTid(initInfo.getTid());
        eventInfo.setDs(initInfo.getDs());
        eventInfo.setCid(deviceInfo.getCid());
        eventInfo.setCdt(deviceInfo.getCdt());
        eventInfo.setCdl(deviceInfo.getCdl());
        eventInfo.setCdn(deviceInfo.getCdn());
        eventInfo.setSr(deviceInfo.getSr());
        eventInfo.setAid(appInfo.getAid());
        eventInfo.setAn(appInfo.getAn());
        eventInfo.setAv(appInfo.getAv());
        if (eventInfo != null) {
            StatAgent.storeLogObject(eventInfo);
        }
    }

    public static void storeException(String exdr) {
        if (initInfo == null || deviceInfo == null || appInfo == null) {
            return;
        }
        // A new record is built on every call, so no init method is needed, and stp is the time of
        // the call.
        logException = new StatLogException();
        logException.setV(initInfo.getV());
        logException.setTid(initInfo.getTid());
        logException.setDs(initInfo.getDs());
        logException.setCid(deviceInfo.getCid());
        logException.setCdt(deviceInfo.getCdt());
        logException.setCdl(deviceInfo.getCdl());
        logException.setCdn(deviceInfo.getCdn());
        logException.setSr(deviceInfo.getSr());
        logException.setAid(appInfo.getAid());
        logException.setAn(appInfo.getAn());
        logException.setAv(appInfo.getAv());
        logException.setT("exception");
        logException.setExdr(exdr);
        logException.setStp(TimeUtils.getCurrentTime());
        StatAgent.storeLogObject(logException);
    }

    public static void deleteData() {
        StatAgent.deleteData();
        // The app_action row went with the rest, so the next storeAppAction inserts a new one.
        app_action_id = -1;
    }

}
