/*
 * Pairs a recording file path with a picture file path as one value object.
 */
package com.iot.lifecycle.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class EventFilePathVo {
    /**
     * The generated constructor takes arguments in field order, so reordering these fields
     * silently swaps callers' arguments.
     */
    private String recordFilePath;
    private String pictureFilePath;
}
