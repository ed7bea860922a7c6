/*
 * Holds one time span as a start Date and an end Date; Lombok generates the accessors, equals, and
 * both constructors, and Swagger annotations describe the fields.
 */
package com.iot.lifecycle.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@ApiModel(description = "时间区间")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TimeIntervalVo {

    @ApiModelProperty(name = "startTime", value = "开始时间", dataType = "Date")
    private Date startTime;

    @ApiModelProperty(name = "endTime", value = "结束时间", dataType = "Date")
    private Date endTime;
}
