/*
 * Starts a non-web Spring context whose Feign clients Ribbon routes to a local server on a free
 * port, and then starts that server. main calls every client method once and prints each int
 * result. It builds the task names with TaskNameUtil from one device index and one time. It closes
 * both contexts in finally even if a call throws.
 */
package com.iot.lifecycle.example;

import com.iot.lifecycle.api.FileLifeCycleManageApi;
import com.iot.lifecycle.api.VideoDataManageApi;
import com.iot.lifecycle.queue.RecordLifeCycleServiceQueueInfo;
import com.iot.lifecycle.stub.RecordLifeCycleServiceStub;
import com.iot.lifecycle.util.TaskNameUtil;
import com.iot.lifecycle.vo.DelFullTimeDataVo;
import com.iot.lifecycle.vo.TimeIntervalVo;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Consumer;

/**
 * A caller service's part: the Feign clients enabled in a non-web context, Ribbon pointed
 * at the stand-in of record-lifecycle-service, started on a free local port.
 */
@Configuration
@EnableAutoConfiguration
@EnableFeignClients(basePackages = "com.iot.lifecycle.api")
public class CallerExample {

    /** Starts the caller's context, then the stand-in; returns both, caller first. */
    public static ConfigurableApplicationContext[] start() throws IOException {
        int port;
        // Port 0 lets the system pick a free port, and the socket is closed when the try ends,
        // which frees the port for the server to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The Ribbon properties below are keyed by this name, so they only affect clients whose
        // service name equals it.
        String service = RecordLifeCycleServiceQueueInfo.EXCHANGE_NAME;
        // ReadTimeout is in milliseconds, giving each call up to 30 seconds. start returns only
        // after both contexts run, so no call happens before the server listens.
        ConfigurableApplicationContext caller = new SpringApplicationBuilder(CallerExample.class).web(false)
                .properties("spring.jmx.enabled=false",
                        service + ".ribbon.listOfServers=localhost:" + port,
                        service + ".ribbon.ReadTimeout=30000").run();
        return new ConfigurableApplicationContext[]{caller, RecordLifeCycleServiceStub.start(port)};
    }

    public static void main(String[] args) throws IOException {
        ConfigurableApplicationContext[] contexts = start();
        try {
            VideoDataManageApi videoData = contexts[0].getBean(VideoDataManageApi.class);
            FileLifeCycleManageApi fileLifeCycle = contexts[0].getBean(FileLifeCycleManageApi.class);
            String deviceId = "camera-7";
            // whole seconds: a Date query parameter travels as Date.toString()
            long now = System.currentTimeMillis() / 1000 * 1000;
            // For example, 1234567 ms is truncated to 1234000 before this Date is built.
            Date date = new Date(now);
            // countIndex keeps the result between 0 and 3 even for this id, whose hashCode
            // remainder by 4 is negative, as TaskNameUtilTest checks.
            int index = TaskNameUtil.countIndex(deviceId, 4);

            System.out.println("deleteVideoEvent: " + videoData.deleteVideoEvent(deviceId,
                    Arrays.asList("event-1", "event-2", "event-3"), true));
            DelFullTimeDataVo delFullTimeDataVo = new DelFullTimeDataVo();
            delFullTimeDataVo.setDeviceId(deviceId);
            // The first interval runs from two hours ago to one hour ago, and the second from
            // thirty minutes ago to now; 7200_000 ms is two hours.
            delFullTimeDataVo.setTimeIntervalVos(Arrays.asList(
                    new TimeIntervalVo(new Date(now - 7200_000), new Date(now - 3600_000)),
                    new TimeIntervalVo(new Date(now - 1800_000), date)));
            delFullTimeDataVo.setDelEventFlag(false);
            System.out.println("deleteVideoFile: " + videoData.deleteVideoFile(delFullTimeDataVo));
            System.out.println("invalidAllData: " + videoData.invalidAllData(deviceId));
            System.out.println("invalidDataBeforeTime: " + videoData.invalidDataBeforeTime(deviceId, date));

            // Each hourly task name combines the device index with the hour of date.
            hand("dealFileExpireTask", fileLifeCycle::dealFileExpireTask, TaskNameUtil.getStorageHourTaskName(index, date));
            hand("dealEventOverTask", fileLifeCycle::dealEventOverTask, TaskNameUtil.getEventOverTaskName(index, date));
            hand("dealCapacityOverTask", fileLifeCycle::dealCapacityOverTask, TaskNameUtil.getCapacityOverTaskName(index, date));
            // The lambda fixes deviceId as the second argument, so the two-argument call fits the
            // one-argument Consumer that hand takes.
            hand("dealInvalidDataTask", taskName -> fileLifeCycle.dealInvalidDataTask(taskName, deviceId),
                    TaskNameUtil.getClearDataTaskName("task-uuid-1"));
            hand("dealUnReportFileTask", fileLifeCycle::dealUnReportFileTask, TaskNameUtil.getFileUuidQueueName(date));
        } finally {
            contexts[1].close();
            contexts[0].close();
        }
    }

    /**
     * The task calls return nothing, so the printed line only confirms that the call completed
     * without throwing.
     */
    private static void hand(String method, Consumer<String> call, String taskName) {
        call.accept(taskName);
        System.out.println(method + ": handed on " + taskName);
    }
}
