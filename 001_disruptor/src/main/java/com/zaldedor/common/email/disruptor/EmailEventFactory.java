/*
 * Creates the empty EmailEvent objects that a Disruptor preallocates into its ring buffer.
 */
package com.zaldedor.common.email.disruptor;

import com.lmax.disruptor.EventFactory;

public class EmailEventFactory implements EventFactory<EmailEvent> {
    @Override
    public EmailEvent newInstance() {
        return new EmailEvent();
    }
}
