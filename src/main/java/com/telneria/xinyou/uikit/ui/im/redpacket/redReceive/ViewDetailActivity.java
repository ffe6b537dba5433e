/*
 * Shows the detail of one red envelope, with a header and the list of detail entries. The envelope
 * arrives as a serializable EnvelopeInfo.DataBean extra. onCreate reads the extra, adjusts the
 * title bar and binds views. Only then does it ask the presenter, created in the constructor, for
 * the detail by id. onViewEnvelopeDetail applies the result, choosing between the list with the
 * bottom root layout and an empty-state panel. Buttons go back, open the record screen or open the
 * balance page.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter.ViewDetailAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.presenter.ViewDetailPresenter;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.common.bean.ViewDetail;

import java.util.List;

public class ViewDetailActivity extends FragmentActivity implements View.OnClickListener{


    /**
     * Intent extra key; its value must be an EnvelopeInfo.DataBean, or the cast in getExtra
     * throws.
     */
    public static final String INFO_EXTRA = "info";
    private RecyclerView mRvDetail;
    private ViewDetailAdapter mDetailAdapter;
    private LinearLayout mLlRoot;
    private EnvelopeInfo.DataBean mInfo;
    private ViewDetailPresenter mPresenter;
    private RelativeLayout mRLNobodySnatch;


    public ViewDetailActivity() {
        mPresenter = new ViewDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_im_activity_view_detail);
        // Runs before initView and the request so mInfo is known; impressionBar in turn needs the
        // content view already set.
        getExtra();
        impressionBar();
        initView();

        // Without the extra no request is made, and the screen stays as inflated.
        if (mInfo != null){
            // The id is turned into a string by concatenation, so for example an id of 42 is sent
            // as "42".
            mPresenter.viewEnvelopeDetail(mInfo.id+"");
        }
    }

    private void getExtra() {
        Intent intent = getIntent();
        if (intent != null){
            mInfo = (EnvelopeInfo.DataBean) intent.getSerializableExtra(INFO_EXTRA);
        }
    }

    private void initView() {
        findViewById(R.id.rl_back_tab).setOnClickListener(this);
        findViewById(R.id.tv_record).setOnClickListener(this);
        mRLNobodySnatch = findViewById(R.id.rl_nobody_snatch);
        mRvDetail = findViewById(R.id.rv_detail);
        mRvDetail.setLayoutManager(new LinearLayoutManager(this));
        mDetailAdapter = new ViewDetailAdapter(this);
        mRvDetail.setAdapter(mDetailAdapter);

        mLlRoot = findViewById(R.id.ll_root);
        findViewById(R.id.tv_view_remaining).setOnClickListener(this);
    }

    private void impressionBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // 去除掉形状 内容会占据 statusBar的区域
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);


            RelativeLayout titleBar = findViewById(R.id.rl_title_bar);
            titleBar.setGravity(Gravity.BOTTOM);
            titleBar.getLayoutParams().height = ConvertUtils.dp2px(74);
            titleBar.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(10));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();

    }

    public void onViewEnvelopeDetail(ViewDetail detail){
        List<SnatchResult.DataBean.RedEnvelopeDetailsBean> redEnvelopeDetails = detail.redEnvelopeDetails;
        // The root is shown only when isExitList is exactly 1, and the empty check below can still
        // hide it.
        mLlRoot.setVisibility(detail.isExitList == 1? View.VISIBLE: View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRvDetail.getLayoutParams();
        // Example: isExitList 1 with an empty or null list shows the empty-state panel and hides
        // the root, while isExitList 0 with three entries keeps the root hidden but still places
        // the list above it.
        if (redEnvelopeDetails == null || redEnvelopeDetails.size() == 0){
            mRLNobodySnatch.setVisibility(View.VISIBLE);
            mLlRoot.setVisibility(View.GONE);
        }else{
            // Placing the list above ll_root stops its last rows from sitting under the bottom
            // root layout.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_root);
        }
        mRLNobodySnatch.requestLayout();
        mDetailAdapter.setHeaderData(detail);
        // The list is passed on as received, so null reaches the adapter when the detail has no
        // entries.
        mDetailAdapter.setDatas(redEnvelopeDetails);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.rl_back_tab) {
            finish();
        }else if (id == R.id.tv_record){
            // No TabIndex extra is set, so the record screen opens on its received tab.
            startActivity(new Intent(ViewDetailActivity.this, RedEnvelopeRecordActivity.class));
        }else if (id == R.id.tv_view_remaining){
            RedH5Route.getInstance().jumpElectronicBalanceH5(this);
        }

    }
}
