/*
 * Shows the details of one transfer: the static startActivity puts a transfer id in the intent,
 * and initData fetches the record for that id through XYTransferDetailManager. The reply fills in
 * the formatted amount, a hint that depends on whether the logged-in user is the receiver, and the
 * creation and update times. Failures show the server message as a toast.
 */
package com.telneria.xinyou.uikit.ui.im.transfer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityTransferResultBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYTransferDetailManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.TransferResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XYTransferResultActivity extends BaseActivity {

    private XyActivityTransferResultBinding binding;

    /**
     * Intent extra key under which startActivity stores the id and initData reads it.
     */
    public static final String TRANSFER_ID = "TRANSFER_ID";

    public static void startActivity(Context context,String transferId){
        Intent intent = new Intent(context,XYTransferResultActivity.class);
        intent.putExtra(TRANSFER_ID,transferId);
        // The context only builds the intent; ActivityUtils performs the actual launch.
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {
        initTopBar();
    }

    private void initTopBar() {
        binding.titleBar.getLeftCustomView().findViewById(
                R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
        AppCompatImageView leftView = binding.titleBar.getLeftCustomView().findViewById(R.id.btn_back);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) leftView.getLayoutParams();
        lp.leftMargin = ConvertUtils.dp2px(8);
        leftView.requestLayout();
    }

    @Override
    protected void processLogic() {
        initData();
    }

    private void initData() {
        // The id is null if the activity was started without this extra; it is passed on
        // unchecked.
        String transferId = getIntent().getStringExtra(TRANSFER_ID);
        XYTransferDetailManager.getInstance().getTransferDetail(transferId, new OnResponseCallback() {
            @Override
            public void success(Object data) {
                TransferResult result = (TransferResult) data;
                // The amount arrives as a string and is parsed to double for the format resource.
                // A non-numeric value would throw here.
                binding.tvMoney.setText(StringUtils.getString(R.string.xy_transfer_money, Double.parseDouble(result.getAmount())));
                // Compares the record's receiver id with the logged-in user's id to choose which
                // hint is shown.
                if(result.getReceiverId().equals(XYGlobalVariables.share().obtainUserInfo().getUserId())){
                    binding.tvHint.setText("已存入我的账户");
                }else{
                    binding.tvHint.setText("已存入对方账户");
                }

                // Both times are displayed exactly as the server returns them.
                binding.tvTransferTime.setText(result.getCreateTime());
                binding.tvToAccountTime.setText(result.getUpdateTime());

            }

            @Override
            public void error(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }
    /**
     * Rewrites a "yyyy-MM-dd'T'HH:mm:ss" string with a space in place of the T. It returns null
     * when the input cannot be parsed, because the exception is only printed.
     */
    private String dealDateFormat(String oldDate) {
        Date date1 = null;
        String dateStr = null;
        DateFormat df2 = null;
        try {
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            date1 = df1.parse(oldDate);
            df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateStr = df2.format(date1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }




    @Override
    protected View getLayoutView() {
        binding = XyActivityTransferResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void releaseOnDestroy() {

    }
}
