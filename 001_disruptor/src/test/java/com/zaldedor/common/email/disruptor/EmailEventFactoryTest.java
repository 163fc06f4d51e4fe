/*
 * Publishes one event through a started Disruptor and checks that the handler thread sees exactly
 * the id and the same data object the translator set.
 */
package com.zaldedor.common.email.disruptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lmax.disruptor.dsl.Disruptor;
import com.lmax.disruptor.util.DaemonThreadFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class EmailEventFactoryTest {

    @Test
    void publishedIdAndDataReachTheHandler() throws Exception {
        EmailData data = new EmailData();
        data.setTo("a@example.com");
        // One-element arrays let the handler lambda, which can only capture effectively final
        // locals, hand its values back to the test thread.
        String[] id = new String[1];
        EmailData[] received = new EmailData[1];
        CountDownLatch latch = new CountDownLatch(1);

        Disruptor<EmailEvent> disruptor = new Disruptor<>(new EmailEventFactory(), 8, DaemonThreadFactory.INSTANCE);
        disruptor.handleEventsWith((event, sequence, endOfBatch) -> {
            id[0] = event.getId();
            received[0] = event.getData();
            latch.countDown();
        });
        disruptor.start();
        disruptor.publishEvent((event, sequence) -> {
            event.setId("mail-1");
            event.setData(data);
        });

        // Waiting on the latch before reading the arrays makes the handler's writes visible here;
        // a false result after five seconds fails the test.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        disruptor.shutdown();
        assertEquals("mail-1", id[0]);
        assertSame(data, received[0]);
    }
}
