package com.sylavel.pdl.mvp.model.impl;

import android.app.Activity;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.ContactBean;
import com.sylavel.pdl.util.MessageRepository;
import com.sylavel.pdl.util.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.List;

/**
 * Reads the device contacts through the given activity and reports them to a ResultCallback.
 */
public class ContactLoader {

    Activity activity;

    public ContactLoader(Activity host) {
        this.activity = host;
    }

    public Subscription loadContacts(final ResultCallback<List<ContactBean>> callback) {

        // The read happens inside the subscription, so nothing is read until it is subscribed.
        return Observable.create(
                new Observable.OnSubscribe<List<ContactBean>>() {
                    @Override
                    public void call(Subscriber<? super List<ContactBean>> subscriber) {   //Subscriber<? super T>  这个就是观察者
                        // Any failure while reading, including a Throwable, goes to onError
                        // instead of propagating.
                        try {
                            List<ContactBean> contactBeen = MessageRepository.readContacts(activity);
                            subscriber.onNext(contactBeen);
                            subscriber.onCompleted();
                        } catch (Throwable t) {
                            subscriber.onError(t);
                        }

                    }
                }
        )
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new Subscriber<List<ContactBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is reported with code 100 and the throwable's message,
                        // which may be null.
                        callback.onFailure(100, e.getMessage());
                    }

                    @Override
                    public void onNext(List<ContactBean> contactBeen) {
                        // The list is passed unchanged, and it may be empty.
                        callback.onSuccess(contactBeen);
                    }

                    @Override
                    public void onStart() {
                        callback.onStart();
                    }
                });

    }
}
