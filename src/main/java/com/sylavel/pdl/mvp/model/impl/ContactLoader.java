package com.sylavel.pdl.mvp.model.impl;

import android.app.Activity;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.ContactBean;
import com.sylavel.pdl.util.MessageRepository;
import com.sylavel.pdl.util.SchedulerProvider;

import d.c_2;
import d.i_2;
import d.j;

import java.util.List;

/**
 * Reads the device contacts through the given activity and reports them to a ResultCallback.
 */
public class ContactLoader {

    Activity activity;

    public ContactLoader(Activity host) {
        this.activity = host;
    }

    public j loadContacts(final ResultCallback<List<ContactBean>> callback) {

        // The read happens inside the subscription, so nothing is read until it is subscribed.
        return c_2.a(
                new c_2.a_2<List<ContactBean>>() {
                    @Override
                    public void call(i_2<? super List<ContactBean>> subscriber) {   //Subscriber<? super T>  这个就是观察者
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
                .a(SchedulerProvider.getScheduler())
                .b(new i_2<List<ContactBean>>() {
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
