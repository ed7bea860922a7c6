/*
 * Builds and parses colon-separated task and queue names of the form prefix, index and hour
 * string, and maps a device to a queue index by hash. The methods that take a Date, and the
 * parsers, are synchronized because they share static SimpleDateFormat instances, which are not
 * thread-safe. The String overloads do no formatting and so skip the lock.
 */
package com.iot.lifecycle.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskNameUtil {

    public static String storageHourTaskNamePre = "ipc:storageHour:";

    public static String eventOverTaskNamePre = "ipc:eventOver:";
    public static String capacityOverTaskNamePre = "ipc:capacityOver:";

    /**
     * The hour pattern contains a colon, so the date fills two colon-separated fields of a task
     * name.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd:HH");

    public static SimpleDateFormat videoStartDateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss.SSS");

    public static String clearDataTaskQueue = "plan:clearDataTaskQueue";

    public static String clearDataTask = "plan:clearDataTask:";

    public static String queueIndexRange = "ipc:queueIndexRange";
    /**
     * dateStr must already match simpleDateFormat's pattern, or getTaskDate cannot parse the name
     * back.
     */
    public static String getStorageHourTaskName(Integer index,String dateStr){
        return storageHourTaskNamePre +index+":" +dateStr;
    }

    public static synchronized String getStorageHourTaskName(Integer index,Date date){
        String dateStr = simpleDateFormat.format(date);
        return storageHourTaskNamePre +index+":" +dateStr;
    }

    public static String getEventOverTaskName(Integer index,String dateStr){
        return eventOverTaskNamePre +index+":" +dateStr;
    }

    public static synchronized String getEventOverTaskName(Integer index,Date date){
        String dateStr = simpleDateFormat.format(date);
        return eventOverTaskNamePre +index+":" +dateStr;
    }

    public static String getCapacityOverTaskName(Integer index,String dateStr){
        return capacityOverTaskNamePre +index+":" +dateStr;
    }

    public static synchronized String getCapacityOverTaskName(Integer index,Date date){
        String dateStr = simpleDateFormat.format(date);
        return capacityOverTaskNamePre +index+":" +dateStr;
    }

    public static synchronized String toTaskDateStr(Date date){
        return simpleDateFormat.format(date);
    }

    /**
     * For example, "ipc:eventOver:3:<day>:05" splits so that fields 3 and 4 rebuild "<day>:05",
     * and ":59:59.999" is added to give the last millisecond of that hour. On a parse failure the
     * stack trace is printed and null is returned, and fewer than five fields throws an
     * ArrayIndexOutOfBoundsException.
     */
    public static synchronized Date getTaskDate(String taskName){
        String[] strings = taskName.split(":");
        Date videoStartTime=null;
        try {
            videoStartTime = videoStartDateFormat.parse(strings[3]+":"+strings[4]+":59:59.999");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return videoStartTime;
    }

    /**
     * Parses exactly as getTaskDate does, so for the same name both return the same end-of-hour
     * Date.
     */
    public static synchronized Date getFileExpireTime(String taskName){

        String[] strings = taskName.split(":");
        Date videoStartTime=null;
        try {
            videoStartTime = videoStartDateFormat.parse(strings[3]+":"+strings[4]+":59:59.999");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return videoStartTime;

    }

    /**
     * String.replace removes every occurrence of the prefix, not only the leading one.
     */
    public static String getTaskUuid(String taskName){
        return taskName.replace(clearDataTask,"");
    }

    /**
     * floorMod keeps the result in [0, queueIndexRange) even for a negative hashCode, so a hash of
     * -7 with range 5 gives 3. A range of zero throws an ArithmeticException.
     */
    public static int countIndex(String deviceId,Integer queueIndexRange){
        return Math.floorMod(deviceId.hashCode(), queueIndexRange);
    }

    private static String fileUuidQueue = "video_file:";
    /**
     * Produces "video_file:" followed by the hour string, and it takes the shared format lock like
     * the other Date methods.
     */
    public static synchronized String getFileUuidQueueName(Date date){
        String dateStr = simpleDateFormat.format(date);
        return fileUuidQueue + dateStr;
    }
    public static String getClearDataTaskName(String uuid){
        return clearDataTask+uuid;
    }
}
