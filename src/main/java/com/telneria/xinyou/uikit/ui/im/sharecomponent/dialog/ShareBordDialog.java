/*
 * Shows a bottom-sheet share panel whose grid of share targets depends on a board type fixed when
 * the dialog is created. The constructor runs initView and then initData. initView dereferences
 * mCommonDialog, which only getCustomCommonDialog assigns, so that method must already have run
 * when the constructor body starts. initData fills the adapter and sizes the grid to match.
 * Callers then register a listener that receives the tapped ShareType, after which the dialog
 * closes itself.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.CommonMultiItemAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter.ShareBordAdapter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ShareType;

import java.util.ArrayList;
import java.util.List;

public class ShareBordDialog extends CommonBusinessDialog<ShareBordDialog> {

    private ShareBordAdapter mShareBordAdapter;
    private RecyclerView mBordRecyclerView;
    private List<ShareType> mShareBordList;

    /**
     * Board types accepted by newInstance. Each one selects which ShareType entries initData adds
     * after TRANSOP, which every type gets.
     */
    public static final int DEFUALT = 0;//默认
    public static final int NOT_CV_LINK = 1;//无拷贝链接
    public static final int SAVE_LOCALE = 2;//保存本地
    /**
     * Upper limit on grid columns. DEFUALT adds four entries, giving three columns with the fourth
     * entry wrapping onto a second row.
     */
    private static final int EVERY_PAGE_SHOW_SIZE = 3;

    protected CommonDialog mCommonDialog;

    private int mBordType;

    /**
     * initView must come before initData, because initData uses the adapter and recycler view that
     * initView creates.
     */
    protected ShareBordDialog(Context context, int bordType) {
        super(context);
        mBordType = bordType;
        initView();
        initData();
    }

    public static ShareBordDialog newInstance(Context context) {
        return new ShareBordDialog(context,DEFUALT);
    }

    public static ShareBordDialog newInstance(Context context, int bordType) {
        return new ShareBordDialog(context,bordType);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth()
                .setCanceledOnTouchOutside(true)
                .animateFormBottom()
                .setContentView(R.layout.xy_share_bord_dialog).build();
        return mCommonDialog;
    }

    private void initView() {
        mBordRecyclerView = mCommonDialog.getView(R.id.share_bord_recyclerView);

        mShareBordList = new ArrayList<>();
        mShareBordAdapter = new ShareBordAdapter(mBordRecyclerView.getContext(),mShareBordList);

    }

    private void initData() {

        // TRANSOP is added first for every board type. A value outside the three constants matches
        // no case below, so the grid shows TRANSOP alone.
        mShareBordAdapter.addData(ShareType.TRANSOP);
        switch (mBordType) {
            case DEFUALT:
                mShareBordAdapter.addData(ShareType.CVLINK);
                mShareBordAdapter.addData(ShareType.WEIXIN);
                mShareBordAdapter.addData(ShareType.OPEN_BROWSER);
                break;
            case NOT_CV_LINK:
                mShareBordAdapter.addData(ShareType.WEIXIN);
                break;
            case SAVE_LOCALE:
                mShareBordAdapter.addData(ShareType.WEIXIN);
                mShareBordAdapter.addData(ShareType.SAVE);
                break;
        }

        List<ShareType> list = mShareBordAdapter.getDatas();

        // The column count follows the entry count up to three. NOT_CV_LINK yields 2 entries and 2
        // columns, SAVE_LOCALE yields 3 and 3, so short boards are not left with empty columns.
        mBordRecyclerView.setLayoutManager(new GridLayoutManager(
                                        mBordRecyclerView.getContext(),
                                        Math.min(list.size(), EVERY_PAGE_SHOW_SIZE)));
        mBordRecyclerView.setAdapter(mShareBordAdapter);
    }


    /**
     * Replaces any listener set earlier on the adapter and returns this for chaining.
     * itemClickListener is called without a null check, so it must not be null.
     */
    public ShareBordDialog onShareItemClickListener(OnShareItemClickListener itemClickListener) {
        mShareBordAdapter.setOnItemClickListener(new CommonMultiItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int pos) {
                itemClickListener.onItemClick(mShareBordAdapter.getItemData(pos), pos);
                // The dialog closes only after the caller's callback returns, so the callback runs
                // while the dialog is still showing.
                mCommonDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int pos) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return this;
    }

    public interface OnShareItemClickListener {
        void onItemClick(ShareType type, int pos);
    }

    @Override
    protected void onRecycleDialog() {

    }
}
