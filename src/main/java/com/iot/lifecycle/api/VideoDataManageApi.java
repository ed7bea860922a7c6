/*
 * Declares a Feign client for the video-data endpoints under /api/videoData on the same remote
 * service, covering event deletion, time-range deletion and marking data invalid. Each call
 * returns an int from the server, and most arguments travel as query parameters; one endpoint
 * takes a JSON body instead.
 */
package com.iot.lifecycle.api;

import com.iot.lifecycle.queue.RecordLifeCycleServiceQueueInfo;
import com.iot.lifecycle.vo.DelFullTimeDataVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = {"录影数据管理api"}, description = "录影数据管理api")
@RequestMapping(value = "/api/videoData")
@FeignClient(name= RecordLifeCycleServiceQueueInfo.EXCHANGE_NAME)
public interface VideoDataManageApi {
    // eventUuids is a List, so it travels as a multi-valued query parameter, and needDelVideoFile
    // is a boxed Boolean that the server requires.
    @ApiOperation(value = "批量删除事件(可控制是否删除对应的视频)", notes = "批量删除事件(可控制是否删除对应的视频)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "deviceId", value = "设备id", dataType = "String", required = true, paramType = "query"),
            @ApiImplicitParam(name = "eventUuids", value = "事件uuid集合", dataType = "String", required = true, paramType = "query"),
            @ApiImplicitParam(name = "needDelVideoFile", value = "是否需要删除视频文件", dataType = "Boolean", required = true, paramType = "query")
    })
    @RequestMapping(value = "/deleteVideoEvent", method = RequestMethod.POST)
    int deleteVideoEvent(@RequestParam("deviceId") String deviceId, @RequestParam("eventUuids") List<String> eventUuids, @RequestParam("needDelVideoFile") Boolean needDelVideoFile);

    // This is the only endpoint with a JSON request body, and consumes sets the content type to
    // match the DelFullTimeDataVo sent in it.
    @ApiOperation(value = "删除某个时间段视频(可控制是否删除对应的视频)", notes = "批量删除事件(可控制是否删除对应的视频)")
    @RequestMapping(value = "/deleteVideoFile", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
    int deleteVideoFile(@RequestBody DelFullTimeDataVo delFullTimeDataVo);

    // There is no ApiImplicitParams here, but @RequestParam is required by default, so deviceId
    // must still be sent.
    @ApiOperation(value = "失效所有数据，产生一个处理失效数据的任务", notes = "失效所有数据，产生一个处理失效数据的任务")
    @RequestMapping(value = "/invalidAllData", method = RequestMethod.POST)
    int invalidAllData(@RequestParam("deviceId") String deviceId);

    // date travels as query-string text, so the server must parse it back into a Date.
    @ApiOperation(value = "某一时间节点前数据置为失效，产生一个处理失效数据的任务", notes = "某一时间节点前数据置为失效，产生一个处理失效数据的任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "deviceId", value = "设备id", dataType = "String", required = true, paramType = "query"),
            @ApiImplicitParam(name = "date", value = "时间节点", dataType = "Date", required = true, paramType = "query")
    })
    @RequestMapping(value = "/invalidDataBeforeTime", method = RequestMethod.POST)
    int invalidDataBeforeTime(@RequestParam(name = "deviceId") String deviceId,
                              @RequestParam(name = "date") Date date);

}
