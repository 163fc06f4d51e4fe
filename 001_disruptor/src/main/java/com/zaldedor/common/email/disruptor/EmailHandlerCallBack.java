/*
 * Declares a callback that receives one EmailResult and returns nothing.
 */
package com.zaldedor.common.email.disruptor;

import com.zaldedor.common.email.data.EmailResult;

public interface EmailHandlerCallBack {
    public void onResult(EmailResult result);
}
