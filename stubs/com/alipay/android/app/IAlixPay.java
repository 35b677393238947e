// Stand-in for the Alipay payment service interface (com.alipay.android.app.IAlixPay), which no
// package registry serves. No Alipay app is reached from here: every payment is answered unpaid.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPay extends IInterface {

    /**
     * Pays the order and returns Alipay's result text.
     */
    String Pay(String orderInfo) throws RemoteException;

    abstract class Stub extends Binder implements IAlixPay {

        /**
         * The service behind the binder. The stand-in answers for it: the order was not paid.
         */
        public static IAlixPay asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // An AIDL asInterface would return a proxy that sends Pay through the binder; this one
            // never uses the binder and always answers 6001.
            return new IAlixPay() {
                @Override
                public String Pay(String orderInfo) {
                    return "resultStatus={6001};memo={用户中途取消};result={}";
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
