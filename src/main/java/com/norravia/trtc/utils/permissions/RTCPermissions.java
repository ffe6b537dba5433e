/*
 * Requests runtime permissions through a headless fragment and reports the answer as one Boolean.
 * When every permission is already granted, it answers true at once without a fragment. Otherwise
 * it attaches a RequestFragment, asks the system through it and returns that fragment's subject.
 * The subject emits the result once and completes, and the fragment then removes itself.
 */
package com.norravia.trtc.utils.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions; the answer (all granted or not) comes as one Boolean.
 */
public class RTCPermissions {
    private static final String TAG = "RTCPermissions";
    private final FragmentActivity mActivity;

    public RTCPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // An empty permissions array leaves granted true, so it answers true without asking.
            granted &= ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        // Committed synchronously so the fragment is attached before requestPermissions is called
        // on it.
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, 42);
        return fragment.mResult;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> mResult = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, as when the request is interrupted, counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            mResult.onNext(granted);
            mResult.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
