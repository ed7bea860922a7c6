/*
 * Checks TaskNameUtil's name formats, the round trip from an hourly task name back to a time, use
 * from several threads at once, and how countIndex maps a device id to a bucket. at() parses in
 * the default time zone, so every expected string is a local time.
 */
package com.iot.lifecycle.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaskNameUtilTest {

    private static Date at(String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(time);
    }

    @Test
    public void hourlyTaskNamesEndAtTheLastMillisecondOfTheirHour() throws Exception {
        Date date = at("2026-12-11 05:17:42.123");
        // Hourly names have the form ipc:<kind>:<index>:yyyy-MM-dd:HH. The overloads that take
        // this string must give the same name as the ones that take the Date.
        String dateStr = TaskNameUtil.toTaskDateStr(date);
        String storage = TaskNameUtil.getStorageHourTaskName(3, date);
        assertEquals("ipc:storageHour:3:2026-12-11:05", storage);
        assertEquals(storage, TaskNameUtil.getStorageHourTaskName(3, dateStr));
        assertEquals("ipc:eventOver:0:2026-12-11:05", TaskNameUtil.getEventOverTaskName(0, date));
        assertEquals(TaskNameUtil.getEventOverTaskName(0, date), TaskNameUtil.getEventOverTaskName(0, dateStr));
        assertEquals("ipc:capacityOver:2:2026-12-11:05", TaskNameUtil.getCapacityOverTaskName(2, date));
        assertEquals(TaskNameUtil.getCapacityOverTaskName(2, date), TaskNameUtil.getCapacityOverTaskName(2, dateStr));

        Date lastMillisecond = at("2026-12-11 05:59:59.999");
        // Parsing a name gives the last millisecond of its hour, so 05:17:42.123 yields
        // 05:59:59.999.
        assertEquals(lastMillisecond, TaskNameUtil.getTaskDate(storage));
        assertEquals(lastMillisecond, TaskNameUtil.getFileExpireTime(TaskNameUtil.getEventOverTaskName(1, date)));
        // At hour 23 the end stays on the same day at 23:59:59.999 rather than rolling to
        // midnight.
        assertEquals(at("2026-12-11 23:59:59.999"),
                TaskNameUtil.getFileExpireTime(TaskNameUtil.getCapacityOverTaskName(1, at("2026-12-11 23:00:00.000"))));
    }

    @Test
    public void threadsBuildAndParseTaskNamesAtTheSameTime() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            Future<?>[] futures = new Future<?>[8];
            for (int i = 0; i < futures.length; i++) {
                // For i = 0 this parses 2026-1-10 00:30, which the name expects as 2026-01-10:00,
                // so each thread gets its own month, day, and hour. at() runs here on the test
                // thread, and the pool threads use only TaskNameUtil.
                Date date = at("2026-" + (i + 1) + "-1" + i + " 0" + i + ":30:00.000");
                Date expire = at("2026-" + (i + 1) + "-1" + i + " 0" + i + ":59:59.999");
                String expected = "ipc:storageHour:1:2026-0" + (i + 1) + "-1" + i + ":0" + i;
                futures[i] = pool.submit((Callable<Void>) () -> {
                    // Running 2000 rounds per thread raises the chance that any state shared
                    // inside TaskNameUtil mixes up two threads' dates.
                    for (int n = 0; n < 2000; n++) {
                        String taskName = TaskNameUtil.getStorageHourTaskName(1, date);
                        assertEquals(expected, taskName);
                        assertEquals(expire, TaskNameUtil.getTaskDate(taskName));
                    }
                    return null;
                });
            }
            for (Future<?> future : futures) {
                // get rethrows an assertion failure from the thread wrapped in ExecutionException,
                // so that failure fails the test.
                future.get();
            }
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void clearDataTasksAndQueues() throws Exception {
        String taskName = TaskNameUtil.getClearDataTaskName("uuid-42");
        assertEquals("plan:clearDataTask:uuid-42", taskName);
        assertEquals("uuid-42", TaskNameUtil.getTaskUuid(taskName));
        assertEquals("video_file:2026-12-11:05", TaskNameUtil.getFileUuidQueueName(at("2026-12-11 05:30:00.000")));

        // This precondition makes sure camera-7 exercises a negative hashCode remainder.
        assertTrue("camera-7".hashCode() % 4 < 0);
        int index = TaskNameUtil.countIndex("camera-7", 4);
        assertTrue("index " + index, index >= 0 && index < 4);
        // For cam-1 with 5 buckets, the test expects the plain remainder unchanged.
        assertEquals("cam-1".hashCode() % 5, TaskNameUtil.countIndex("cam-1", 5));
    }
}
