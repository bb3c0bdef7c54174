/*
 * Turns accelerometer samples into shake callbacks. start() registers this object for the default
 * accelerometer at game rate. onSensorChanged drops samples that arrive less than 70 ms after the
 * last one it kept. For each kept sample it scales the change since the previous sample by elapsed
 * time and calls the listener when the result passes a threshold. After a shake it unregisters and
 * registers again 400 ms later, so one shake fires once.
 */
package com.sylavel.pdl.server;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public class ShakeListener implements SensorEventListener {
    private Context context;

    private OnShakeListener listener = null;
    private SensorManager sensorManager = null;
    private Sensor accelerometer = null;
    /**
     * Time of the last sample that passed the 70 ms gate, not of the last shake; it starts at 0,
     * so the first sample yields a huge period and no shake.
     */
    private long lastShakeTime;
    private float lastX, lastY, lastZ;


    public ShakeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long shakeTime = System.currentTimeMillis();
        long period = shakeTime - this.lastShakeTime;
        // Skipped samples leave the stored time and axis values untouched, so the next delta spans
        // all of them.
        if (period < 70)
            return;
        this.lastShakeTime = shakeTime;

        float currentX = event.values[0];
        float currentY = event.values[1];
        float currentZ = event.values[2];

        float deltaX = currentX - lastX;
        float deltaY = currentY - lastY;
        float deltaZ = currentZ - lastZ;

        lastX = currentX;
        lastY = currentY;
        lastZ = currentZ;

        // Magnitude of the change vector per millisecond, times 10000; for example a change of 30
        // over 75 ms gives 30 / 75 * 10000 = 4000, exactly the threshold.
        double shaking = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
                / period * 10000;
        if (shaking < 4000) // movement too small to count as a shake
            return;

        if (listener != null)
            listener.onShake();

        // The Handler binds to the looper of the thread delivering this sensor event, and start()
        // runs on it after 400 ms.
        stop();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start();
            }
        }, 400);
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Needs an earlier start(), since sensorManager is only assigned there.
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public interface OnShakeListener {
        void onShake();
    }
}
