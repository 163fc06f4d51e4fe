/*
 * Mutable holder for one email's recipient, subject and body text; instances ride through the ring
 * inside EmailEvent, and each field stays null until its setter runs.
 */
package com.zaldedor.common.email.disruptor;

public class EmailData {

    private String to;
    private String subject;
    private String content;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
