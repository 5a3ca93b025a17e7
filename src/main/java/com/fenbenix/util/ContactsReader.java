package com.fenbenix.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.fenbenix.model.NameInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 读取手机通讯录：号码（去掉空格和横线）到联系人姓名
 */
public class ContactsReader {

    private Context context;

    public ContactsReader(Context context) {
        this.context = context;
    }

    public Map<String, NameInfo> readContacts() {
        Map<String, NameInfo> contacts = new HashMap<String, NameInfo>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
            // query can return null when the provider is unavailable; the map is then empty.
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number == null) {
                    continue;
                }
                // Spaces and hyphens are stripped, so "12-34 56" and "123456" give the same key.
                number = number.replace(" ", "").replace("-", "");
                NameInfo info = new NameInfo();
                info.setName(cursor.getString(1));
                // A number listed twice keeps the name from the last row read.
                contacts.put(number, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
