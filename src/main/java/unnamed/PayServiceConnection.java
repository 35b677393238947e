/*
 * Binder callback that gives the host the connected payment service interface and wakes a thread
 * waiting on host.lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

//绑定服务
public class PayServiceConnection implements ServiceConnection {

    public final PayHost host;

    public PayServiceConnection(PayHost host) {this.host = host;}

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // 连接成功后唤醒等待服务的线程
        synchronized (host.lock) {
            host.alixPay = IAlixPay.Stub.asInterface(service);
            // notify wakes only one waiter, and it must be called while holding the same lock the
            // waiter uses.
            host.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Disconnect clears the reference without taking the lock or waking anyone.
        host.alixPay = null;
    }
}
