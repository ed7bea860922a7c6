/*
 * Builds per-device Redis keys by appending the device id to a prefix, so device d1 gets the key
 * ipc:usedCapacity:d1.
 */
package com.iot.lifecycle.util;

public class IpcRedisKeyUtil {

    /**
     * 已使用事件数量
     */
    public static String usedEventNum = "ipc:usedEventNum:";

    /**
     * 已占用存储容量
     */
    public static String usedCapacity = "ipc:usedCapacity:";

    public static String getUseEventNumKey(String deviceId){
        return usedEventNum + deviceId;
    }

    public static String getUsedCapacityKey(String deviceId){
        return usedCapacity +deviceId;
    }
}
