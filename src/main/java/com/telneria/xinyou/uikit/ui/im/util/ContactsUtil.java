/*
 * Builds a map from phone number to name out of the device contacts. For each row of the contacts
 * table, it runs a second query on the phone data table filtered by that contact's id. Every
 * number found there is added under the contact's name.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyoulib.api.response.OnResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class ContactsUtil {

    /**
     * Runs on an IO thread and hands the result to the callback in onSuccess, or a failed read to
     * error; the map goes from a digits-only phone number to the contact's display name.
     */
    public static void getContacts(Context context, OnResponseCallback<Map<String, String>> callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Map<String, String>>() {
            @Override
            public Map<String, String> doInBackground() throws Throwable {
                Map<String, String> contacts = new HashMap<>();
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
                // This query is outside the per-contact try, so an error thrown here, such as a
                // missing contacts permission, reaches onFail. A null cursor gives an empty map
                // instead.
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // If one contact fails, for example when a null number makes replaceAll
                        // throw, the rest of that contact's numbers are skipped. Numbers already
                        // added stay, and the loop goes on.
                        try {
                            long contactId = cursor.getLong(0);
                            String contactName = cursor.getString(1);
                            String[] projectionPhone = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                            Cursor phonesCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projectionPhone, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                            try {
                                if (phonesCursor != null && phonesCursor.moveToFirst()) {
                                    do {
                                        // Example: "+1 (234) 567-8" becomes "12345678".
                                        String phoneNumber = phonesCursor.getString(0).replaceAll("[^0-9]", "");
                                        // A number shared by several contacts keeps the name of
                                        // the contact read last.
                                        contacts.put(phoneNumber, contactName);
                                    } while (phonesCursor.moveToNext());
                                }
                            } finally {
                                if (phonesCursor != null) {
                                    // Closed in finally, so the cursor is released even when
                                    // reading a number throws.
                                    phonesCursor.close();
                                }
                            }
                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
                return contacts;
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                if (callback != null){
                    callback.success(result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (callback != null){
                    // Errors carry code -1 and the throwable's message, which may be null.
                    callback.error(-1, t.getMessage());
                }
            }

        });
    }

}
