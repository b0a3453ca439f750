// Stand-in for Tencent TUICallEngine's LiveData (the calling SDK, not served by the registry): a value that tells its observers when it is set.
package com.tencent.qcloud.tuikit.tuicallengine.impl.base

public class LiveData<T>(private var value: T) {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<Observer<T>>()

    public fun get(): T = value

    public fun set(newValue: T) {
        value = newValue
        observers.forEach { it.update(newValue) }
    }

    public fun observe(observer: Observer<T>) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    public fun removeObserver(observer: Observer<T>) {
        observers.remove(observer)
    }
}
