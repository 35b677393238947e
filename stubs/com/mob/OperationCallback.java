// Stand-in for MobSDK (com.mob), which no package registry serves: the callback of its operations.
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
