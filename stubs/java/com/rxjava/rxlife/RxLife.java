// Stand-in for RxLife's com.rxjava.rxlife.RxLife (library not served by any registry here).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/**
 * Binds an Observable to a lifecycle: {@code observable.as(RxLife.as(owner)).subscribe(...)}.
 * Results arrive on the main thread and the subscription is disposed when the owner reaches
 * ON_DESTROY.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return (Observable<T> upstream) -> new ObservableLife<>(upstream, owner);
    }
}
