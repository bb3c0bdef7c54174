package com.sylavel.pdl.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.data.store.EventDatabase;
import com.sylavel.pdl.widget.hth.HthButton;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadBiServiceTest {

    @Test
    public void past50ClicksTheRecordsAreUploadedOnceAndRemoved() {
        StubServer server = AppHarness.server();
        Activity main = AppHarness.launch().get();
        // no screen lays out a tracked widget with a listener yet: one on the Main screen
        HthButton button = new HthButton(main, null);
        button.setOnClickListener(v -> { });
        EventDatabase table = new EventDatabase(main);
        for (int i = 0; i < 51; i++) {
            button.performClick();
        }
        AppHarness.waitUntil("51 rows", () -> rows(table) == 51);

        // run every upload the recorder asked for, as the system would, until none is left
        int runs = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (UploadBiService.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildIntentService(UploadBiService.class, i).create().handleIntent();
                runs++;
            }
        }
        assertEquals(1, runs);
        assertEquals(51, server.getActionCount());
        AppHarness.waitUntil("the uploaded rows removed", () -> rows(table) == 0);
    }

    private static long rows(EventDatabase table) {
        return DatabaseUtils.queryNumEntries(table.getReadableDatabase(), "event_record");
    }
}
