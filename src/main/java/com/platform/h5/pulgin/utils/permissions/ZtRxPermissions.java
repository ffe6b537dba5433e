/*
 * Emits true at once when every permission is already granted. Otherwise it finds or adds a
 * headless fragment under a fixed tag and has that fragment ask the system. The fragment holds one
 * PublishSubject, which the permission result fires with a single value and then completes, so the
 * caller must subscribe before the prompt is answered.
 */
package com.platform.h5.pulgin.utils.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: true when every requested permission is granted. Missing ones
 * are asked for through a headless fragment.
 */
public class ZtRxPermissions {
    private static final String TAG = "ZtRxPermissions";
    private final Activity activity;

    public ZtRxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        // An empty permissions array leaves all true.
        for (String p : permissions) all &= isGranted(p);
        if (all) return Observable.just(true);
        // The cast needs a FragmentActivity; a plain Activity throws ClassCastException here.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions below runs on
            // an attached fragment.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        // A new request replaces the subject, so an earlier pending subscriber never gets a value.
        fragment.subject = subject;
        fragment.requestPermissions(permissions, 42);
        return subject;
    }

    public static class PermissionsFragment extends Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (subject != null) {
                subject.onNext(granted);
                subject.onComplete();
                subject = null;
            }
        }
    }
}
