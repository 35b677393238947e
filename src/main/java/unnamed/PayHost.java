/*
 * Holds the monitor object and the bound payment interface that a waiting thread and the service
 * connection share.
 */
package unnamed;

import com.alipay.android.app.IAlixPay;

/**
 * Waits for the Alipay payment service: PayServiceConnection sets alixPay and wakes whoever waits
 * on lock.
 */
public class PayHost {
    public final Object lock = new Object();
    public IAlixPay alixPay;
}
