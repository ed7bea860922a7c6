/*
 * Holds the shared service and exchange name and the unbind queue name.
 */
package com.iot.lifecycle.queue;

public class RecordLifeCycleServiceQueueInfo {

    public static final String EXCHANGE_NAME = "record-lifecycle-service";

    public static final String IPC_UNBIND = "ipc_unbind_delete_data";

}
