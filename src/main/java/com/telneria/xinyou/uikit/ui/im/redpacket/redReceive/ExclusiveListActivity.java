/*
 * Lists the people an exclusive envelope is meant for, taken from a list passed in the launching
 * intent, and shows their count in the title. onCreate reads the extra, adjusts the title bar,
 * builds the RecyclerView and adapter, and then fills them. This order matters because filling
 * needs both the data and the adapter.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter.ExclusiveListAdapter;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;

import java.util.List;

public class ExclusiveListActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Intent key for the serializable list of EnvelopeInfo.Item; launchers must use this key or
     * the screen stays empty.
     */
    public static final String EXTRA_LIST = "exclusive_list";

    private TextView mTvTitle;
    private RecyclerView mRvList;
    private List<EnvelopeInfo.Item> mDatas;
    private ExclusiveListAdapter mListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_im_activity_exclusive_list);
        getExtraData();
        impressionBar();
        initView();
        setData();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mRvList = findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new ExclusiveListAdapter(this);
        mRvList.setAdapter(mListAdapter);
    }

    /**
     * With no list, the adapter stays empty and the title keeps its layout text. With three
     * entries, the title reads "红包专享人(3)".
     */
    private void setData() {
        if (mDatas == null) {
            return;
        }
        mListAdapter.setDatas(mDatas);
        mTvTitle.setText(String.format("红包专享人(%d)", mDatas.size()));
    }

    private void getExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDatas = (List<EnvelopeInfo.Item>) intent.getSerializableExtra(EXTRA_LIST);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    /**
     * On Lollipop and later, the content draws under a transparent status bar. To keep the back
     * button clear of the status bar, the title bar grows to 74dp, with its content pushed to the
     * bottom by gravity and 10dp of bottom padding. It must run after setContentView because it
     * looks up rl_title_bar; below Lollipop nothing changes.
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
