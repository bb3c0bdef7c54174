package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** The device's SMS store, with one message. */
    public static class Sms extends AppHarness.ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The row is positional: address, body, date, type. MatrixCursor.addRow throws unless
            // the activity asks for exactly four columns.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"10086", "您的验证码是 123456", 1500000000000L, 1});
            return cursor;
        }
    }

    @Test
    public void showsTheDevicesMessagesAsJson() {
        Robolectric.buildContentProvider(Sms.class).create("sms");
        TextView shown = Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.tv_message);
        String json = shown.getText().toString();
        assertTrue(json, json.contains("\"address\": \"10086\"") && json.contains("\"body\": \"您的验证码是 123456\"")
                && json.contains("\"date\": 1500000000000") && json.contains("\"type\": 1"));
    }
}
