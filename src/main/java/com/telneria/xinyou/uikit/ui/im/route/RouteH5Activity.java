package com.telneria.xinyou.uikit.ui.im.route;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts the web page fragment named by "route_fragment" (a RouteBaseWebviewFragment); the fragment
 * reads "route_bundle" from this activity's intent.
 */
public class RouteH5Activity extends AppCompatActivity {
    private RouteBaseWebviewFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        Fragment fragment = getSupportFragmentManager().findFragmentById(container.getId());
        if (fragment == null) {
            try {
                fragment = (Fragment) Class.forName(getIntent().getStringExtra("route_fragment")).newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no route fragment " + getIntent().getStringExtra("route_fragment"), e);
            }
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        }
        mFragment = (RouteBaseWebviewFragment) fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results of activities the page's helpers started from this activity (wallet password, SL SDK, album,
        // camera); those the fragment started itself (codes above 16 bits) reached it already
        if ((requestCode & 0xffff0000) == 0) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        mFragment.goBack();
    }
}
