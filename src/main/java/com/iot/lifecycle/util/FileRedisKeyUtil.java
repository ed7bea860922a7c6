/*
 * Builds file-info Redis keys as the prefix plus a uuid, and holds a fixed 82800 (23×3600) expiry
 * value.
 */
package com.iot.lifecycle.util;

public class FileRedisKeyUtil {

    public final static Long FILE_URL_EXPIRE_TIME = 23 * 3600L;

    //文件信息key
    private static final String FILE_INFO = "file:info:";

    public static String getFileInfoKey(String uuid){
        return FILE_INFO + uuid;
    }
}
