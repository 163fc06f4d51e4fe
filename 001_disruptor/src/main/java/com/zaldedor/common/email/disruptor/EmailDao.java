/*
 * Declares one receiver that takes an email's id, data and result.
 */
package com.zaldedor.common.email.disruptor;

import com.zaldedor.common.email.data.EmailResult;

public interface EmailDao {
    void doResult(String id,EmailData data, EmailResult result);
}
