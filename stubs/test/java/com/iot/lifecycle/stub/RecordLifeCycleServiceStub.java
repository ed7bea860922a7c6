package com.iot.lifecycle.stub;

import com.iot.lifecycle.vo.DelFullTimeDataVo;

import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for record-lifecycle-service, the server that the Feign clients of this
 * library call; it is not part of this repository. It answers the nine routes, keeps
 * what each received in {@link #RECEIVED} (by route name), and answers the int calls
 * from that input: how many uuids or intervals it was asked to delete, and how many
 * invalid-data tasks it holds.
 */
@SpringBootApplication
@RestController
public class RecordLifeCycleServiceStub {

    public static final Map<String, List<Object>> RECEIVED = new ConcurrentHashMap<>();

    private final AtomicInteger invalidDataTasks = new AtomicInteger();

    public static ConfigurableApplicationContext start(int port) {
        return new SpringApplicationBuilder(RecordLifeCycleServiceStub.class)
                .properties("server.port=" + port, "spring.jmx.enabled=false").run();
    }

    private static void keep(String route, Object... params) {
        RECEIVED.put(route, Arrays.asList(params));
    }

    @RequestMapping("/api/videoData/deleteVideoEvent")
    public int deleteVideoEvent(@RequestParam String deviceId, @RequestParam List<String> eventUuids,
                                @RequestParam Boolean needDelVideoFile) {
        keep("deleteVideoEvent", deviceId, eventUuids, needDelVideoFile);
        return eventUuids.size();
    }

    @RequestMapping("/api/videoData/deleteVideoFile")
    public int deleteVideoFile(@RequestBody DelFullTimeDataVo delFullTimeDataVo) {
        keep("deleteVideoFile", delFullTimeDataVo);
        return delFullTimeDataVo.getTimeIntervalVos().size();
    }

    @RequestMapping("/api/videoData/invalidAllData")
    public int invalidAllData(@RequestParam String deviceId) {
        keep("invalidAllData", deviceId);
        return invalidDataTasks.incrementAndGet();
    }

    @RequestMapping("/api/videoData/invalidDataBeforeTime")
    public int invalidDataBeforeTime(@RequestParam String deviceId, @RequestParam Date date) {
        keep("invalidDataBeforeTime", deviceId, date);
        return invalidDataTasks.incrementAndGet();
    }

    @RequestMapping({"/api/fileLifeCycle/dealFileExpireTask", "/api/fileLifeCycle/dealEventOverTask",
            "/api/fileLifeCycle/dealCapacityOverTask", "/api/fileLifeCycle/dealUnReportFileTask"})
    public void dealTask(@RequestParam String taskName, HttpServletRequest request) {
        String uri = request.getRequestURI();
        keep(uri.substring(uri.lastIndexOf('/') + 1), taskName);
    }

    @RequestMapping("/api/fileLifeCycle/dealInvalidDataTask")
    public void dealInvalidDataTask(@RequestParam String taskName, @RequestParam String deviceId) {
        keep("dealInvalidDataTask", taskName, deviceId);
    }
}
