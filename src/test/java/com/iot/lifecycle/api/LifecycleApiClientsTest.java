/*
 * Calls each method of the two Feign clients against the local server started by
 * RecordLifeCycleServiceStub. It then checks both the int each call returns and the arguments that
 * server recorded under the route name in RECEIVED. The contexts start once for the whole class,
 * so every test shares one server and its state.
 */
package com.iot.lifecycle.api;

import com.iot.lifecycle.example.CallerExample;
import com.iot.lifecycle.vo.DelFullTimeDataVo;
import com.iot.lifecycle.vo.TimeIntervalVo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ConfigurableApplicationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.iot.lifecycle.stub.RecordLifeCycleServiceStub.RECEIVED;
import static org.junit.Assert.assertEquals;

public class LifecycleApiClientsTest {

    /**
     * Index 0 is the caller context holding the Feign clients and index 1 is the server, in the
     * order CallerExample.start returns them.
     */
    private static ConfigurableApplicationContext[] contexts;
    private static VideoDataManageApi videoData;
    private static FileLifeCycleManageApi fileLifeCycle;

    @BeforeClass
    public static void start() throws Exception {
        contexts = CallerExample.start();
        videoData = contexts[0].getBean(VideoDataManageApi.class);
        fileLifeCycle = contexts[0].getBean(FileLifeCycleManageApi.class);
    }

    @AfterClass
    public static void stop() {
        contexts[1].close();
        contexts[0].close();
    }

    @Test
    public void deleteVideoEventSendsEveryUuid() {
        List<String> uuids = Arrays.asList("e-1", "e-2", "e-3", "e-4");
        assertEquals(4, videoData.deleteVideoEvent("cam-1", uuids, false));
        // The server rebuilds this list from request parameters, so the check also proves that all
        // four uuids arrive in order.
        assertEquals(Arrays.asList("cam-1", uuids, false), RECEIVED.get("deleteVideoEvent"));
    }

    @Test
    public void deleteVideoFileSendsIntervalsAsJson() {
        DelFullTimeDataVo vo = new DelFullTimeDataVo();
        vo.setDeviceId("cam-2");
        vo.setTimeIntervalVos(Arrays.asList(new TimeIntervalVo(new Date(1000L), new Date(2001L)),
                new TimeIntervalVo(new Date(5000L), new Date(9999L))));
        vo.setDelEventFlag(true);
        // The server answers with the number of intervals it received, which is two here.
        assertEquals(2, videoData.deleteVideoFile(vo));
        // The recorded object was rebuilt from the JSON body, so this equality depends on the VO
        // comparing field values. The odd millisecond values would expose any rounding of the
        // Dates in transit.
        assertEquals(Collections.singletonList(vo), RECEIVED.get("deleteVideoFile"));
    }

    @Test
    public void invalidDataCallsEachProduceATask() {
        int tasks = videoData.invalidAllData("cam-3");
        assertEquals(Collections.singletonList("cam-3"), RECEIVED.get("invalidAllData"));
        Date date = new Date(1765430000000L);
        // Both invalid-data calls increment one counter on the server, so the second call answers
        // one more than the first.
        assertEquals(tasks + 1, videoData.invalidDataBeforeTime("cam-3", date));
        assertEquals(Arrays.asList("cam-3", date), RECEIVED.get("invalidDataBeforeTime"));
    }

    @Test
    public void taskCallsHandTheTaskNameOn() {
        fileLifeCycle.dealFileExpireTask("expire-task");
        fileLifeCycle.dealEventOverTask("event-task");
        fileLifeCycle.dealCapacityOverTask("capacity-task");
        fileLifeCycle.dealInvalidDataTask("invalid-task", "cam-4");
        fileLifeCycle.dealUnReportFileTask("unreported-task");
        // The first four task routes share one server handler that records under the last path
        // segment, so each assertion shows that the call reached its own route.
        assertEquals(Collections.singletonList("expire-task"), RECEIVED.get("dealFileExpireTask"));
        assertEquals(Collections.singletonList("event-task"), RECEIVED.get("dealEventOverTask"));
        assertEquals(Collections.singletonList("capacity-task"), RECEIVED.get("dealCapacityOverTask"));
        // dealInvalidDataTask is the only task call with a second parameter, and it is recorded
        // after the task name.
        assertEquals(Arrays.asList("invalid-task", "cam-4"), RECEIVED.get("dealInvalidDataTask"));
        assertEquals(Collections.singletonList("unreported-task"), RECEIVED.get("dealUnReportFileTask"));
    }
}
