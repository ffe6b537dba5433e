/*
 * Hosts the received and sent record tabs in one container, switching between a single
 * ReceiveFragment and a single SentFragment by hiding one and showing the other. The starting tab
 * comes from the TabIndex intent extra and defaults to the received tab. Fragments are looked up
 * by tag, so a recreated activity reuses the fragments the fragment manager restored instead of
 * adding duplicates.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;

public class RedEnvelopeRecordActivity extends FragmentActivity {


    /**
     * Intent extra key whose int value selects the starting tab, TAB_RECEIVE or TAB_SENT.
     */
    public static final String TAB_Index = "TabIndex";
    public static final int TAB_RECEIVE = 0;
    public static final int TAB_SENT = 1;
    private static final String TAG_RECEIVE_FRAGMENT = "tab_receive";
    private static final String TAG_SENT_FRAGMENT = "tab_sent";
    ReceiveFragment mReceiveFragment;
    SentFragment mSentFragment;
    private TextView mTvReceive;
    private TextView mTvSent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_im_activity_red_envelope_activity);
        impressionBar();
        mTvReceive = findViewById(R.id.tv_receive);
        mTvSent = findViewById(R.id.tv_sent);
        // After recreation these return the restored fragments; on a fresh start both are null and
        // onTabSelected creates each one on demand.
        mReceiveFragment = (ReceiveFragment) getSupportFragmentManager().findFragmentByTag(TAG_RECEIVE_FRAGMENT);
        mSentFragment = (SentFragment) getSupportFragmentManager().findFragmentByTag(TAG_SENT_FRAGMENT);
        // Must come after the tab text views are found, since onTabSelected sets their selected
        // state.
        onTabSelected(getIntent().getIntExtra(TAB_Index, TAB_RECEIVE));

    }

    private void impressionBar() {
        // Below API 21 the layout is left exactly as inflated.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // 去除掉形状 内容会占据 statusBar的区域
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            RelativeLayout titleBar = findViewById(R.id.rl_title_bar);
            titleBar.setGravity(Gravity.BOTTOM);
            // The fullscreen flags let the layout draw under the status bar; the 74dp height with
            // bottom gravity and 10dp bottom padding keeps the title content below it.
            titleBar.getLayoutParams().height = ConvertUtils.dp2px(74);
            titleBar.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(10));
        }
    }

    /**
     * Any index other than TAB_RECEIVE takes the sent branch: an extra of 5 shows SentFragment
     * while neither tab text is marked selected.
     */
    private void onTabSelected(int index) {
        mTvReceive.setSelected(index == TAB_RECEIVE);
        mTvSent.setSelected(index == TAB_SENT);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index == TAB_RECEIVE) {
            if (mReceiveFragment == null) {
                mReceiveFragment = new ReceiveFragment();
                // Added only once per fragment; later switches just hide and show, so each
                // fragment keeps its loaded list and its picker.
                transaction.add(R.id.fl_container, mReceiveFragment, TAG_RECEIVE_FRAGMENT);
            }

            if (mSentFragment != null){
                transaction.hide(mSentFragment);
            }
            transaction.show(mReceiveFragment);
        } else {
            if (mSentFragment == null) {
                mSentFragment = new SentFragment();
                transaction.add(R.id.fl_container, mSentFragment, TAG_SENT_FRAGMENT);
            }

            if (mReceiveFragment != null){
                transaction.hide(mReceiveFragment);
            }
            transaction.show(mSentFragment);
        }
        // Permits the commit even after state is saved, where a plain commit would throw; a change
        // made then may be lost on restore.
        transaction.commitAllowingStateLoss();

    }


    /**
     * Dispatches by view id; any id other than the three checked is ignored.
     */
    public void onCLick(View view) {
        int id = view.getId();

        if (id == R.id.rl_back_tab) {
            finish();
        } else if (id == R.id.tv_receive) {
            onTabSelected(TAB_RECEIVE);
        } else if (id == R.id.tv_sent) {
            onTabSelected(TAB_SENT);
        }
    }


}
