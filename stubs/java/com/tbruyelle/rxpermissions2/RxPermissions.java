// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2; not served here): runtime permissions as
// Observables. Permissions already held are answered at once; the others are asked of the system through a
// headless fragment, whose result is emitted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /** One Permission for all: granted when every one is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            return Observable.just(new Permission(String.join(", ", permissions), true, false));
        }
        // The system is asked as soon as this method is called, through a new fragment each time,
        // whereas the library asks only when the result is subscribed to. The emitted name lists
        // only the permissions that were asked for, whereas the library's lists every permission
        // given.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        final PublishSubject<Permission> result = PublishSubject.create();

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 42);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grants) {
            boolean granted = grants.length > 0;
            boolean rationale = false;
            for (int i = 0; i < grants.length; i++) {
                if (grants[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(names[i]);
                }
            }
            permissions = null;
            result.onNext(new Permission(String.join(", ", names), granted, rationale));
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
