/*
 * Carries a request to delete a device's full-time recording data, made of a device id, a list of
 * time intervals and a flag about deleting events. The Swagger annotations describe these fields
 * in the generated API docs. Equality, hashing and the text form all read the same three fields
 * through their getters.
 */
package com.iot.lifecycle.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "删除全时录影数据")
public class DelFullTimeDataVo {

    @ApiModelProperty(name = "deviceId", value = "设备uuid", dataType = "String")
    private String deviceId;

    @ApiModelProperty(name = "timeIntervalVos", value = "时间区间", dataType = "List")
    private List<TimeIntervalVo> timeIntervalVos;

    /**
     * A Boolean rather than a boolean, so the flag may be null when a request leaves it out.
     */
    @ApiModelProperty(name = "delEventFlag", value = "删除事件标志", dataType = "Boolean")
    private Boolean delEventFlag;



    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the stored list itself with no copy, so changes to it show up in this object.
     */
    public List<TimeIntervalVo> getTimeIntervalVos() {
        return timeIntervalVos;
    }

    public Boolean getDelEventFlag() {
        return delEventFlag;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTimeIntervalVos(List<TimeIntervalVo> timeIntervalVos) {
        this.timeIntervalVos = timeIntervalVos;
    }

    public void setDelEventFlag(Boolean delEventFlag) {
        this.delEventFlag = delEventFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DelFullTimeDataVo)) return false;
        final DelFullTimeDataVo other = (DelFullTimeDataVo) o;
        // A subclass that overrides canEqual can refuse equality, which keeps the check symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$timeIntervalVos = this.getTimeIntervalVos();
        final Object other$timeIntervalVos = other.getTimeIntervalVos();
        // List equality needs the same TimeIntervalVo elements in the same order, compared with
        // that class's own equals.
        if (this$timeIntervalVos == null ? other$timeIntervalVos != null : !this$timeIntervalVos.equals(other$timeIntervalVos))
            return false;
        final Object this$delEventFlag = this.getDelEventFlag();
        final Object other$delEventFlag = other.getDelEventFlag();
        if (this$delEventFlag == null ? other$delEventFlag != null : !this$delEventFlag.equals(other$delEventFlag))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DelFullTimeDataVo;
    }

    @Override
    public int hashCode() {
        // Each null field adds 43, so an object with all three fields null hashes to
        // ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $timeIntervalVos = this.getTimeIntervalVos();
        result = result * PRIME + ($timeIntervalVos == null ? 43 : $timeIntervalVos.hashCode());
        final Object $delEventFlag = this.getDelEventFlag();
        result = result * PRIME + ($delEventFlag == null ? 43 : $delEventFlag.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DelFullTimeDataVo(deviceId=" + this.getDeviceId() + ", timeIntervalVos=" + this.getTimeIntervalVos() + ", delEventFlag=" + this.getDelEventFlag() + ")";
    }
}
