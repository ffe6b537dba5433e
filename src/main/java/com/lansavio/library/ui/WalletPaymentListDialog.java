/*
 * Shows a popup list of wallet accounts, marks each row as able or unable to pay a stored total,
 * and reports the row the user taps. The constructor builds the view and the adapter once.
 * updateData then supplies the total and the accounts, and the adapter compares each account's
 * balance with that total as it binds each row. Tapping a row makes it the highlighted one, passes
 * its WalletBalance to the OnItemChangedListener and closes the popup.
 */
package com.lansavio.library.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.lansavio.base.base.adapter.BaseSimpleRecyclerAdapter;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ItemWalletPaymentTypeBinding;
import com.lansavio.library.red.databinding.WalletPaymentListDialogBinding;
import com.lansavio.library.ui.bean.WalletBalance;
import com.lansavio.library.ui.utils.WalletPriceUtil;
import com.lansavio.library.view.FuliLinearLayoutManager;

import java.util.List;

public  class WalletPaymentListDialog extends PopupWindow {


    private WalletPaymentListDialogBinding binding;

    private BaseSimpleRecyclerAdapter adapter;

    /**
     * Total to pay, read by the adapter each time a row binds. It stays null until updateData is
     * first called with both values present.
     */
    private String totalAmt;
    private OnItemChangedListener onItemChangedListener;


    /**
     * Ignores the call entirely when either the total or the list is empty, so the previous total
     * and list stay shown. The total is stored before setData so that rows bound from the new list
     * compare against the new total.
     */
    public void updateData(String totalAmt,List<WalletBalance> walletBalanceList){
        if(!CheckEmptyUtil.isEmpty(totalAmt) && !CheckEmptyUtil.isEmpty(walletBalanceList)){
            this.totalAmt = totalAmt;
            if(adapter != null) adapter.setData(walletBalanceList);
        }
    }

    /**
     * The listener may be null. A tap then only moves the highlight and dismisses the popup.
     */
    public WalletPaymentListDialog(Context context, OnItemChangedListener onItemChangedListener){
        super(context);
        this.onItemChangedListener = onItemChangedListener;
        init(context);
    }

    private void init(Context context){

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Semi-transparent black fills the popup background behind the content.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4c000000"))); ;
        this.setAnimationStyle(R.style.wallet_payment_list_anim);

        // Inflated with no parent; setContentView then attaches the root view to the popup.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wallet_payment_list_dialog,null,false);
        this.setContentView(binding.getRoot());

        // Cancel closes the popup without calling the listener.
        binding.paymentCancel.setOnClickListener(v -> dismiss());
        initListAdapter(context);
    }

    private void initListAdapter(Context context){
        adapter = new BaseSimpleRecyclerAdapter<WalletBalance, ItemWalletPaymentTypeBinding>(context, R.layout.item_wallet_payment_type) {

            // Index of the highlighted row. It starts at 0, so the first row is marked before any
            // tap, and updateData does not reset it.
            private int showPosition = 0;

            @Override
            protected void initData(ItemWalletPaymentTypeBinding mViewBinding, int position, WalletBalance data, List<Object> payloads) {
                // Each of the three known account types sets its own label and logo. The label
                // shows the payable balance as given, or 0.00 when it is empty.
                if(TextUtils.equals(data.getAccountType(),"WALLET_CUP_NEW")){
                    mViewBinding.itemPaymentName.setText("好易联钱包（可用¥"+ WalletPriceUtil.formatAmount(data.getPayableBalance(),"0.00")+"）");
                    mViewBinding.itemPaymentLogo.setImageResource(R.mipmap.icon_account_yl);
                }else if(TextUtils.equals(data.getAccountType(),"AC06")){
                    mViewBinding.itemPaymentName.setText("华夏PDS钱包（可用¥"+WalletPriceUtil.formatAmount(data.getPayableBalance(),"0.00")+"）");
                    mViewBinding.itemPaymentLogo.setImageResource(R.mipmap.icon_account_pds);
                }else if(TextUtils.equals(data.getAccountType(),"AC02")){
                    mViewBinding.itemPaymentName.setText("中信信托钱包（可用¥"+WalletPriceUtil.formatAmount(data.getPayableBalance(),"0.00")+"）");
                    mViewBinding.itemPaymentLogo.setImageResource(R.mipmap.icon_account_zsy);
                }
                // Results 2 (total below balance) and 0 (equal, or unparsable) enable the row, as
                // a balance equal to the total pays it. Results 1 (total above balance) and -1
                // (either value empty) show the not-enough label and disable the row.
                int compared = WalletPriceUtil.equalsMoney(totalAmt,data.getPayableBalance()+"");
                if(compared == 1 || compared == -1){
                    mViewBinding.itemPaymentNotEnough.setVisibility(View.VISIBLE);
                    mViewBinding.container.setEnabled(false);
                }else{
                    mViewBinding.itemPaymentNotEnough.setVisibility(View.GONE);
                    mViewBinding.container.setEnabled(true);
                }

                // The highlighted row shows itemPaymentIcon and blue name text. Every other row
                // hides the icon and uses the dark text colour.
                if(showPosition == position){
                    mViewBinding.itemPaymentIcon.setVisibility(View.VISIBLE);
                    mViewBinding.itemPaymentName.setTextColor(Color.parseColor("#395BA8"));
                }else{
                    mViewBinding.itemPaymentIcon.setVisibility(View.GONE);
                    mViewBinding.itemPaymentName.setTextColor(Color.parseColor("#2F2D42"));
                }

                // Captures this row's position and data at bind time. The listener runs before
                // dismiss, and the new showPosition only appears on the next bind.
                mViewBinding.container.setOnClickListener(v -> {
                    showPosition = position;
                    if(onItemChangedListener != null)onItemChangedListener.onItemChanged(data);
                    dismiss();
                });
            }
        };
        binding.recyclerView.setLayoutManager(new FuliLinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Receives the WalletBalance of the tapped row.
     */
    public interface OnItemChangedListener{
        void onItemChanged(WalletBalance data);
    }

}
