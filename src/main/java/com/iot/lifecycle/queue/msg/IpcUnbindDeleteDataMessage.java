/*
 * Carries a device id and its unbind time as a queue message built on BaseMessageEntity. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.iot.lifecycle.queue.msg;

import com.iot.common.mq.bean.BaseMessageEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "修改订阅状态消息")
@Data
public class IpcUnbindDeleteDataMessage extends BaseMessageEntity implements Serializable{

	@ApiModelProperty(value = "deviceId", name = "设备id",dataType = "String")
	private String deviceId;

	@ApiModelProperty(value = "unbindTime", name = "解绑时间",dataType = "Date")
	private Date unbindTime;

	/**
	 * The no-argument constructor lets frameworks create the object before filling in its fields.
	 */
	public IpcUnbindDeleteDataMessage() {
	}

	public IpcUnbindDeleteDataMessage(String deviceId, Date unbindTime) {
		this.deviceId = deviceId;
		this.unbindTime = unbindTime;
	}
}
