package com.sylavel.pdl.crash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.CrashInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /**
     * The handler is captured when the test instance is built and restored after each test. Other
     * tests then keep the original handler.
     */
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void crashIsWrittenToTheLogAndHandedOn() throws Exception {
        final Throwable[] handedOn = new Throwable[1];
        // This handler stands in for the one CrashHandler finds and hands crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler.init(app);
        // the host creates the application again: the crash is still handed on once, not to itself
        CrashHandler.init(app);

        RuntimeException crash = new IllegalStateException("boom at checkout");
        // The installed handler is called directly, so no thread actually dies.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        // The log file sits in the app's external cache directory under this fixed name.
        String log = new String(Files.readAllBytes(new File(app.getExternalCacheDir(), "haixiaofei.log").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(log.contains("boom at checkout"));
        assertTrue(log.contains("versionSdk="));
        // assertSame checks that the same exception object reached the earlier handler.
        assertSame(crash, handedOn[0]);

        // the crash screen shows the file, line by line
        EditText shown = Robolectric.buildActivity(CrashInfoActivity.class).setup().get().findViewById(R.id.contentTx);
        // A newline followed by a tab and "at " shows that the stack trace is kept line by line.
        assertTrue(shown.getText().toString().contains("boom at checkout\n\tat "));
    }
}
