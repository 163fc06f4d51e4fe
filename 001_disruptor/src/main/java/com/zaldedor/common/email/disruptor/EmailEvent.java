package com.zaldedor.common.email.disruptor;

/**
 * One ring slot: EmailEventFactory preallocates it and every publish sets both fields again.
 */
public class EmailEvent {

    private String id;
    private EmailData data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EmailData getData() {
        return data;
    }

    public void setData(EmailData data) {
        this.data = data;
    }
}
