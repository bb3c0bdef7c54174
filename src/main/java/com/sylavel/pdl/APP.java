/*
 * Sets up the application process: onCreate records the singleton, installs the crash handler,
 * configures StatService and FMAgent, turns logging off, builds the dependency component and
 * starts ShakeService, in that order. The class also tracks the activity in front, and background
 * threads can block until one is available. The instance, the component and the current activity
 * are shared state read through getters, and each is null until onCreate or setCurrentActivity
 * fills it.
 */
package com.sylavel.pdl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.baidu.mobstat.StatService;
import com.util.logger.Logger;
import com.sylavel.pdl.crash.CrashHandler;
import com.sylavel.pdl.di.component.ContextComponentImpl;
import com.sylavel.pdl.di.component.ContextProvider;
import com.sylavel.pdl.di.module.ApplicationModule;
import com.sylavel.pdl.server.ShakeService;
import com.sylavel.pdl.util.DeviceInfo;
import com.tencent.bugly.crashreport.CrashReport;

public class APP extends Application {
    //默认context
    private static APP instance = null;
    /**
     * Monitor used for the wait/notify handshake between setCurrentActivity and
     * getCurrentActivity.
     */
    private final Byte lock = 0x0;
    //app中的所有组件
    private ContextProvider appComponent;
    //当前上下文中的激活activity
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every other step, so later steps in onCreate, and classes that read
        // getApplication while loading, get this object rather than null.
        instance = this;
        CrashHandler.init(this);
        // 初始化百度统计
        initStatistics();
        //初始化同盾
        initTongdun();
        //是否调试日志
        Logger.setEnabled(false);
        //初始化Bugly
        initBugly();
        //启动相关组件
        initComponent();
        //摇一摇进入服务器设置
        startService(new Intent(this, ShakeService.class));
    }

    private void initBugly() {
        if ("com.sylavel.pdl".equals("com.sylavel.lease.sancxinzu")) {
            Context context = getApplicationContext();
            String packageName = context.getPackageName();
            String processName = DeviceInfo.getProcessName(Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads are enabled from the main process, or when the process name cannot be found.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setAppChannel(DeviceInfo.getChannel());
            strategy.setAppVersion("1.0.0");
            strategy.setAppPackageName("com.sylavel.lease.sancxinzu");
            CrashReport.initCrashReport(
                    getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    private void initStatistics() {
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setAppChannel(this, DeviceInfo.getChannel(), true);
    }

    private void initTongdun() {
        try {
            // A failed init only prints the stack trace, so startup goes on without it.
            FMAgent.init(this, "production");
        } catch (FMException e) {
            e.printStackTrace();
        }
    }

    public static APP getInstance() {
        return instance;
    }

    public static APP getApplication() {
        return instance;
    }


    /**
     * 设置当前激活的activity，同时唤醒其他线程
     *
     * @param activity 当前激活的activity
     */
    public void setCurrentActivity(Activity activity) {
        // The field is written before the notify, so each thread woken by notifyAll re-checks the
        // loop condition against the new value.
        this.currentActivity = activity;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * 这里会阻塞线程，知道有activity注册才会继续运行；主线程不等待（注册也在主线程），直接返回当前值（可能为空）
     *
     * @return 当前激活的activity
     */
    public Activity getCurrentActivity() {
        synchronized (lock) {
            // Off the main thread, this waits while there is no activity or the current one is
            // finishing; on the main thread the loop never runs. An interrupt ends the wait early,
            // so the result can still be null or a finishing activity.
            while (((currentActivity != null && currentActivity.isFinishing()) || currentActivity == null)
                    && Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        return currentActivity;
    }

    private void initComponent() {
        // Until this runs, getAppComponent returns null.
        appComponent = ContextComponentImpl.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ContextProvider getAppComponent() {
        return appComponent;
    }


}
