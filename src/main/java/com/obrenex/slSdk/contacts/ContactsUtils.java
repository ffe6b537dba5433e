/*
 * Asks for the READ_CONTACTS permission through SlPermissionUtil. Once it is granted, opens the
 * system picker over phone-number rows, and the chosen entry comes back in the activity result
 * under the caller's request code. Two overloads take a FragmentActivity or a Fragment. On denial,
 * each one shows the permission string through SlHandlerUtil.
 */
package com.obrenex.slSdk.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlPermissionUtil;

/**
 * 通信录
 */
public class ContactsUtils {

    public static final int CONTACTS_REQUEST_CODE = 0x4432;

    public static void requestContactsPermission(final FragmentActivity activity, final int requestCode) {
        SlPermissionUtil.getInstance().requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, new SlReqPermissinListener() {
            @Override
            public void onFail(String permission) {
                SlHandlerUtil.getInstance(activity).showMsg(permission);
            }

            @Override
            public void onSuccess() {
                pickContact(activity, requestCode);
            }
        });
    }

    public static void requestContactsPermission(final Fragment fragment, final int requestCode) {
        SlPermissionUtil.getInstance().requestPermissions(fragment.getContext(), new String[]{Manifest.permission.READ_CONTACTS}, new SlReqPermissinListener() {
            @Override
            public void onFail(String permission) {
                SlHandlerUtil.getInstance(fragment.getContext()).showMsg(permission);
            }

            @Override
            public void onSuccess() {
                // pickContact casts this context to Activity, so the result goes to the host
                // activity's onActivityResult, not to this fragment's.
                pickContact(fragment.getContext(), requestCode);
            }
        });
    }

    /**
     * 选择 联系人
     */
    public static void pickContact(Context context, int requestCode) {
        // Picking from Phone.CONTENT_URI returns the URI of one phone-number row rather than a
        // whole contact. The context must be an Activity, or the cast below throws
        // ClassCastException.
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        //返回选中联系人的URI
        ((Activity)context).startActivityForResult(pickContactIntent, requestCode);
    }
}
