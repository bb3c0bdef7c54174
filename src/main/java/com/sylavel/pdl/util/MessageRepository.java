package com.sylavel.pdl.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.mvp.entry.ContactBean;
import com.sylavel.pdl.mvp.entry.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取设备通讯录和短信（ContentResolver）。
 */
public class MessageRepository {

    private static final Uri SMS_URI = Uri.parse("content://sms");

    /**
     * 通讯录：每个联系人一条，多个号码以逗号连接
     */
    public static List<ContactBean> readContacts(Activity activity) {
        Map<String, ContactBean> contacts = new LinkedHashMap<>();
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    ContactBean contact = contacts.get(id);
                    if (contact == null) {
                        contact = new ContactBean();
                        contact.setName(cursor.getString(1));
                        contacts.put(id, contact);
                    }
                    contact.setPhoneNumber(cursor.getString(2));
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(contacts.values());
    }

    /**
     * since（毫秒）之后的短信，新的在前
     */
    public static List<Message> getMessages(long since) {
        List<Message> messages = new ArrayList<>();
        Cursor cursor = APP.getApplication().getContentResolver().query(SMS_URI,
                new String[]{"address", "body", "date", "type"}, "date > ?",
                new String[]{String.valueOf(since)}, "date DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Message message = new Message();
                    message.address = cursor.getString(0);
                    message.body = cursor.getString(1);
                    message.date = cursor.getLong(2);
                    message.type = cursor.getInt(3);
                    messages.add(message);
                }
            } finally {
                cursor.close();
            }
        }
        return messages;
    }
}
