/*
 * Polls the server for home card info and records authorization changes. Each reply is handed to
 * the main-thread handler, which replaces the stored user's card, saves the user, posts
 * AuthStateChangedEvent and shows a prompt comparing the old and new card. After each request the
 * worker thread sleeps 10 seconds. It queries again while the user repository reports a pending
 * item. userRepository is filled by component injection in the constructor.
 */
package com.sylavel.pdl.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.di.component.ApplicationComponent;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.helper.AuthResultPrompt;
import com.sylavel.pdl.model.AuthStateChangedEvent;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.net.CallbackSubscriber;
import com.sylavel.pdl.util.EventBus;

import rx.Subscription;

public class AuthStateService extends IntentService {
    UserSessionImpl userRepository;
    private Subscription subscription;
    /**
     * Created in the constructor, so it posts to the looper of the thread that constructs the
     * service, the main thread for Android services.
     */
    private Handler handler = new Handler();
    private boolean polling = false;

    public AuthStateService() {
        super("");
        ApplicationComponent.builder()
                .presenterModule(new PresenterModule())
                .build()
                .injectAuthStateService(this);
    }

    public static void start(Context context) {
        context.startService(new Intent(context, AuthStateService.class));
    }

    @Override protected void onHandleIntent(Intent intent) {
        // The flag stays true through every repeated poll, because the repeats recurse inside this
        // single pollAuthState call.
        if (!polling) {
            polling = true;
            pollAuthState();
            polling = false;
        }
    }

    private void pollAuthState() {
        subscription = ApiClient.getInstance().getHomeCardInfo()
                .subscribe(new CallbackSubscriber<>(new ResultCallback<HomeCardInfo>() {
                    // The card saved before this update, passed with the new card so the prompt
                    // can tell what changed.
                    private HomeCardInfo previousCard;

                    @Override public void onStart() { }

                    @Override public void onSuccess(final HomeCardInfo homeCardInfo) {
                        // 在服务线程等到有激活的界面，主线程上的提示取当前界面时就不用等
                        APP.getInstance().getCurrentActivity();
                        handler.post(new Runnable() {
                            @Override public void run() {
                                // Reading, replacing and saving the user happen as one step on the
                                // handler thread, so the event and prompt see the saved card.
                                UserInfo userInfo = userRepository.getUser();
                                previousCard = userInfo.getHomeCardInfo();
                                userInfo.setHomeCardInfo(homeCardInfo);
                                userRepository.saveUser(userInfo);

                                EventBus.getInstance().post(new AuthStateChangedEvent());
                                AuthResultPrompt.showAuthResult(previousCard, homeCardInfo);
                            }
                        });
                    }

                    @Override public void onFailure(int errorCode, String msg) {
                    }
                }));
        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        try {
            // Blocks only the IntentService worker thread; an interrupt is printed and the pending
            // check still runs.
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // query again after 10 seconds while an item is still pending
        if (userRepository.hasPendingItem(null)) {
            pollAuthState();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clears the flag and cancels the most recent request when the service is destroyed.
        polling = false;
        subscription.unsubscribe();
        subscription = null;
    }
}
