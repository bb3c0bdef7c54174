package com.sylavel.pdl.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于RxJava的事件总线：post 发出事件，toObservable 按事件类型订阅；只收到订阅之后发出的事件
 */
public class EventBus {

    /**
     * volatile is needed for the double-checked locking below to publish a fully built instance.
     */
    private static volatile EventBus instance;

    /**
     * SerializedSubject lets post be called from several threads. PublishSubject replays nothing
     * to late subscribers.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        // Subscribers run on the posting thread unless they use observeOn.
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType matches by instanceof, so subclasses of eventType are delivered too.
        return bus.ofType(eventType);
    }
}
