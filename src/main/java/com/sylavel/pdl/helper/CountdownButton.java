/*
 * Turns a TextView into a verification-code button: a click asks the listener to request a code,
 * start disables it and shows a countdown from 59 to 0 once per second, and the countdown's end
 * restores the original text and enables it. The per-second runnable changes countdown and posts
 * messages that CountdownHandler turns into text updates or a reset.
 */
package com.sylavel.pdl.helper;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.util.logger.Logger;
import com.sylavel.lease.sancxinzu.R;

import java.lang.ref.WeakReference;

public class CountdownButton implements View.OnClickListener {

    private TextView button;
    private int countdown = 60;
    private CountdownListener listener;

    /**
     * Handler() binds to the looper of the thread that constructs this object.
     */
    private Handler handler = new CountdownHandler(this);

    public CountdownButton(TextView button) {
        this.button = button;
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setListener must be called before the first click, or the click throws.
        if (listener == null) {
            throw new RuntimeException("未设置OnButtonClickListener");
        }
        listener.onRequest();
    }

    public void start() {
        this.button.setEnabled(false);
        countdown = 60;
        tick();
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        button.setText(button.getContext().getString(R.string.get_verify_code));
        button.setEnabled(true);
    }

    private void tick() {
        // Example: start sets 60, this step makes it 59 and shows 59; each later second shows 58,
        // 57 and so on to 0, and one second after 0 it resets to 60 and restores the button.
        if (countdown == 60) {
            countdown--;
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countdown > 0) {
                        countdown--;
                        handler.sendEmptyMessage(1);
                        handler.postDelayed(this, 1000);
                    } else {
                        countdown = 60;
                        handler.sendEmptyMessage(0);
                    }
                }
            }, 1000);
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface CountdownListener {

        void onRequest();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        button = null;
        listener = null;
    }

    private static class CountdownHandler extends Handler {

        /**
         * Weak, so pending messages do not keep the owner alive.
         */
        private final WeakReference<CountdownButton> ownerRef;

        public CountdownHandler(CountdownButton owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            CountdownButton owner = ownerRef.get();
            if (owner != null) {
                if (msg.what == 0) {
                    owner.reset();
                } else if (msg.what == 1) {
                    String second = "" + owner.countdown;
                    owner.button.setText(owner.button.getContext().getString(R.string.repeat_post, second));
                    Logger.info("当前时间:" + second);
                }
            }
        }

    }
}
