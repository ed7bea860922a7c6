/*
 * Declares a Feign client for the remote service registered under
 * RecordLifeCycleServiceQueueInfo.EXCHANGE_NAME, whose methods each POST a task name to a path
 * under /api/fileLifeCycle and expect no response value. The Swagger annotations document the same
 * endpoints, so each path and parameter name must stay matched to the server side.
 */
package com.iot.lifecycle.api;

import com.iot.lifecycle.queue.RecordLifeCycleServiceQueueInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The Feign client name reuses the exchange-name constant, so changing that constant also changes
 * which service this client resolves to.
 */
@Api(tags = {"文件生命周期管理Api"}, description = "文件生命周期管理Api")
@RequestMapping(value = "/api/fileLifeCycle")
@FeignClient(name= RecordLifeCycleServiceQueueInfo.EXCHANGE_NAME)
public interface FileLifeCycleManageApi {

    // The taskName is sent as a required query parameter, and the @RequestParam name is what Feign
    // binds, not the Java parameter name.
    @ApiOperation(value = "处理文件过期任务", notes = "处理文件过期任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "taskName", value = "任务名称", dataType = "String", required = true, paramType = "query")
    })
    @RequestMapping(value = "/dealFileExpireTask", method = RequestMethod.POST)
    void dealFileExpireTask(@RequestParam("taskName") String taskName);


    // Same call shape as the expiry task, sent to a different path.
    @ApiOperation(value = "处理事件溢出任务", notes = "处理事件溢出任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "taskName", value = "任务名称", dataType = "String", required = true, paramType = "query")
    })
    @RequestMapping(value = "/dealEventOverTask", method = RequestMethod.POST)
    void dealEventOverTask(@RequestParam("taskName") String taskName);

    // Same call shape again, for the storage capacity overflow task.
    @ApiOperation(value = "处理存储容量溢出任务", notes = "处理存储容量溢出任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "taskName", value = "任务名称", dataType = "String", required = true, paramType = "query")
    })
    @RequestMapping(value = "/dealCapacityOverTask", method = RequestMethod.POST)
    void dealCapacityOverTask(@RequestParam("taskName") String taskName);


    // This is the only lifecycle call that also carries a deviceId, and both query parameters are
    // required.
    @ApiOperation(value = "处理失效数据任务", notes = "处理失效数据任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "taskName", value = "任务名称", dataType = "String", required = true, paramType = "query"),
            @ApiImplicitParam(name = "deviceId", value = "设备id", dataType = "String", required = true, paramType = "query")

    })
    @RequestMapping(value = "/dealInvalidDataTask", method = RequestMethod.POST)
    void dealInvalidDataTask(@RequestParam("taskName") String taskName, @RequestParam("deviceId") String deviceId);


    // This call handles files whose information was never reported, and it takes only a task name.
    @ApiOperation(value = "处理未上报文件信息的任务", notes = "处理未上报文件信息的任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "taskName", value = "任务名称", dataType = "String", required = true, paramType = "query")
    })
    @RequestMapping(value = "/dealUnReportFileTask", method = RequestMethod.POST)
    void dealUnReportFileTask(@RequestParam("taskName") String taskName);

}
