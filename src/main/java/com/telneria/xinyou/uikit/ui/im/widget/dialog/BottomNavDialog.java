/*
 * Bottom dialog offering navigation choices: two map options, an official car option and cancel.
 * init inflates the layout into a DialogPlus and routes every button to this class's onClick.
 * onClick closes the dialog and forwards the choice to the listener given through
 * setOnBottomNavDialogListener. displayOfficialCarNav and hideOfficialCarNav toggle the third
 * option together with the first_line view.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.DialogPlus;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.ViewHolder;

//底部导航地图选择界面
public class BottomNavDialog implements View.OnClickListener {

    private View mAmapNavBtn;
    private View mBaiduNavBtn;
    private View mOfficialcarNavBtn;
    private View mCancelBtn;
    /**
     * Shown and hidden together with the official car button.
     */
    private View mFirstLine;

    private DialogPlus mNavDialog;
    private Context mContext;
    private OnBottomNavDialogListener mOnBottomNavDialogListener;

    public BottomNavDialog(Context context) {
        mContext = context;
        init();
    }


    public void setOnBottomNavDialogListener(OnBottomNavDialogListener onBottomNavDialogListener) {
        mOnBottomNavDialogListener = onBottomNavDialogListener;
    }

    private void init() {
        // Cancelable bottom dialog with 16dp side margins and a 6dp bottom margin; every lookup
        // below depends on ids inside xy_dialog_bottom_nav.
        mNavDialog = DialogPlus.newDialog(mContext).setCancelable(true).setGravity(Gravity.BOTTOM).setContentHolder(new ViewHolder(R.layout.xy_dialog_bottom_nav)).setMargin(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(6)).create();
        mAmapNavBtn = mNavDialog.getHolderView().findViewById(R.id.btn_gaode_nav);
        mBaiduNavBtn = mNavDialog.getHolderView().findViewById(R.id.btn_baidu_nav);
        mOfficialcarNavBtn = mNavDialog.getHolderView().findViewById(R.id.btn_officialcar_nav);
        mCancelBtn = mNavDialog.getHolderView().findViewById(R.id.btn_cancel);
        mFirstLine = mNavDialog.getHolderView().findViewById(R.id.first_line);
        mAmapNavBtn.setOnClickListener(this);
        mBaiduNavBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mOfficialcarNavBtn.setOnClickListener(this);
    }

    public void show() {
        // Skips the call while the dialog is already showing, so repeated calls don't show it
        // twice.
        if (mNavDialog != null && !mNavDialog.isShowing()) {
            mNavDialog.show();
        }
    }

    public void dismiss() {
        if (mNavDialog != null) {
            mNavDialog.dismiss();
        }
    }

    public void displayOfficialCarNav(){
        mOfficialcarNavBtn.setVisibility(View.VISIBLE);
        mFirstLine.setVisibility(View.VISIBLE);
    }

    public void hideOfficialCarNav(){
        mOfficialcarNavBtn.setVisibility(View.GONE);
        mFirstLine.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Dismissing before dispatch means every click closes the dialog, including cancel and
        // clicks made while no listener is set.
        dismiss();
        // Each branch forwards only when a listener is set; cancel matches no branch, so it only
        // closes the dialog.
        if (v == mAmapNavBtn) {
            if (mOnBottomNavDialogListener != null) {
                if (mOnBottomNavDialogListener != null) {
                    mOnBottomNavDialogListener.go2AmapNav();
                }
                return;
            }
        }

        if (v == mBaiduNavBtn) {
            if (mOnBottomNavDialogListener != null) {
                if (mOnBottomNavDialogListener != null) {
                    mOnBottomNavDialogListener.go2BaiduNav();
                }
                return;
            }
        }

        if (v == mOfficialcarNavBtn) {
            if (mOnBottomNavDialogListener != null) {
                if (mOnBottomNavDialogListener != null) {
                    mOnBottomNavDialogListener.go2OfficialcarNav();
                }
                return;
            }
        }
    }

    public interface OnBottomNavDialogListener {
        void go2AmapNav();

        void go2BaiduNav();

        void go2OfficialcarNav();
    }
}
