/*
 * Pins the Redis key formats: ipc:<counter>:<deviceId> for device counters and file:info:<id> for
 * file records.
 */
package com.iot.lifecycle.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RedisKeyUtilTest {

    @Test
    public void keysNameTheDeviceOrFile() {
        assertEquals("ipc:usedEventNum:cam-1", IpcRedisKeyUtil.getUseEventNumKey("cam-1"));
        assertEquals("ipc:usedCapacity:cam-1", IpcRedisKeyUtil.getUsedCapacityKey("cam-1"));
        assertEquals("file:info:f-9", FileRedisKeyUtil.getFileInfoKey("f-9"));
    }
}
