/*
 * Shows the cancellation layout and nothing else; it sets up no presenter, listeners or requests.
 */
package com.telneria.model.me.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.model.me.R;

/**
 *
 * 注销账户
 *
 */
public class XszCancellationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xsz_me_activity_cancellation);
    }
}
