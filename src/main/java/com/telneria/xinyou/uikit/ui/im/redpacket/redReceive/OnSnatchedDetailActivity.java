/*
 * Shows the outcome of a snatched envelope: a header built from the SnatchResult.DataBean passed
 * in the intent, a list of its per-claim details, and a button to the envelope record screen.
 * onCreate reads the extra first, then adjusts the title bar, then builds the list. initView ends
 * by filling the adapter, so the data must already have been read.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter.SnatchedDetailAdapter;
import com.telneria.xinyoulib.common.bean.SnatchResult;

import java.util.List;

public class OnSnatchedDetailActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Intent key for the serializable SnatchResult.DataBean this screen shows.
     */
    public static final String RESULT_EXTRA = "result";
    private SnatchedDetailAdapter mDetailAdapter;
    /**
     * Null when the launching intent lacks the extra; setData then leaves the list empty.
     */
    SnatchResult.DataBean mResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_im_activity_onsnatched_detail_activity);
        getExtraData();
        impressionBar();
        initView();
    }

    private void getExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            mResult = (SnatchResult.DataBean) intent.getSerializableExtra(RESULT_EXTRA);
        }
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_record).setOnClickListener(this);
        RecyclerView detailListView = findViewById(R.id.rv_detail);
        detailListView.setLayoutManager(new LinearLayoutManager(this));
        mDetailAdapter = new SnatchedDetailAdapter(this);
        detailListView.setAdapter(mDetailAdapter);
        setData();
    }

    /**
     * The header and the rows come from the same result; the rows are the result's
     * redEnvelopeDetails, passed to the adapter as they are.
     */
    private void setData() {
        if (mResult == null) {
            return;
        }
        mDetailAdapter.setHeaderData(mResult);
        List<SnatchResult.DataBean.RedEnvelopeDetailsBean> details = mResult.redEnvelopeDetails;
        mDetailAdapter.setDatas(details);
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen; the record button opens RedEnvelopeRecordActivity on top of it
        // without closing it.
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.tv_record) {
            Intent intent = new Intent(this, RedEnvelopeRecordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Same status bar treatment as the exclusive list screen: a transparent bar on Lollipop and
     * later, with the title bar enlarged to 74dp and its content kept at the bottom. It has to run
     * after setContentView since it looks up rl_title_bar.
     */
    private void impressionBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            RelativeLayout titleLayout = findViewById(R.id.rl_title_bar);
            titleLayout.setGravity(Gravity.BOTTOM);
            titleLayout.getLayoutParams().height = ConvertUtils.dp2px(74);
            titleLayout.setPadding(ConvertUtils.dp2px(16)
                    , 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(10));
        }
    }
}
