/*
 * Checks that IpcUnbindDeleteDataMessage survives Java serialization with deviceId and unbindTime
 * unchanged.
 */
package com.iot.lifecycle.queue.msg;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class IpcUnbindDeleteDataMessageTest {

    @Test
    public void serialisedRoundTripKeepsBothFields() throws Exception {
        // The time has non-zero milliseconds, so losing the millisecond part would fail the Date
        // equality.
        Date unbindTime = new Date(1765430123456L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes and flushes the stream before the bytes are read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new IpcUnbindDeleteDataMessage("cam-5", unbindTime));
        }
        IpcUnbindDeleteDataMessage read = (IpcUnbindDeleteDataMessage)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("cam-5", read.getDeviceId());
        assertEquals(unbindTime, read.getUnbindTime());
    }
}
