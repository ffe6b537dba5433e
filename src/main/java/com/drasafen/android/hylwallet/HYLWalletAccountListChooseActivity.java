/*
 * Lets the user pick one wallet account from the list carried by the launching intent and returns
 * the chosen index to the caller. initData reads the channel info, amount and any earlier chosen
 * index from the "datas" bundle. initListener preselects that index if it is in range, fills the
 * adapter and wires item clicks, so it must run after initView and initData, whose fields it
 * reads. Back and confirm both finish with the current index in an "extras" bundle and differ only
 * in result code.
 */
package com.drasafen.android.hylwallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasafen.android.R;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.listener.OnItemClickListener2;
import com.drasafen.android.hylwallet.adapter.HylAccountListAdapter;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.lib.base.AbsFmtMgrActivity;
import com.drasafen.android.lib.fmtmgr.core.anim.DefaultHorizontalAnimator;
import com.drasafen.android.lib.fmtmgr.core.anim.FragmentAnimator;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.PayTextUtil;

import java.math.BigDecimal;
import java.util.List;

public class HYLWalletAccountListChooseActivity extends AbsFmtMgrActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private HylAccountListAdapter adapter;
    private String inputAmount;
    private HYLWalletAccountBean selectedAccount;
    /**
     * -1 means nothing is chosen; only a valid preselection or a qualifying click changes it.
     */
    private int selectedIndex = -1;

    private int chooseAccountIndex;
    private Button confirmButton;
    private ChannelInfo channelInfo;

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_page_bg_color_02;
    }

    @Override
    public int getLayoutId() {
        return R.layout.juhe_pay_layout_activity_hyl_account_list;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_page_bg_color_02;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        confirmButton = findViewById(R.id.btn_ok);
        recyclerView = findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundleExtra = intent.getBundleExtra("datas");
        if (bundleExtra != null) {
            channelInfo = bundleExtra.getParcelable("channelInfo");
            inputAmount = bundleExtra.getString("inputAmount");
            // A missing key gives -1, which fails the range check in initListener, so nothing is
            // preselected.
            chooseAccountIndex = bundleExtra.getInt("chooseAccountIndex", -1);
        }
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(this);
        adapter = new HylAccountListAdapter();
        List<HYLWalletAccountBean> accounts = null;
        if (channelInfo != null) {
            accounts = channelInfo.getDefaultHYLWalletAccounts();
            if (!CollectionUtil.isEmpty(accounts)) {
                int size = accounts.size();
                // Out-of-range indices are ignored, e.g. index 3 with 3 accounts leaves
                // selectedAccount null.
                if (chooseAccountIndex >= 0 && chooseAccountIndex < size) {
                    selectedAccount = accounts.get(chooseAccountIndex);
                    selectedIndex = chooseAccountIndex;
                }
            }
        }
        // The confirm button starts enabled only when the preselection above succeeded.
        confirmButton.setEnabled(selectedAccount != null);
        adapter.amount = inputAmount;
        adapter.accounts = accounts;
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener2<HYLWalletAccountBean>() {
            @Override
            public void onItemClick(HYLWalletAccountBean account, int position) {
                // Both values go through the same parser so they compare on one numeric scale,
                // e.g. amount "50.00" and balance "80" give compareTo 1 and the account can be
                // chosen, while balance "30" gives -1 and the click is ignored, keeping any
                // earlier selection.
                BigDecimal input = PayTextUtil.parseAmount(inputAmount);
                BigDecimal decimal = PayTextUtil.parseAmount(account.getPayableBalance());
                // Only accounts whose balance covers the amount can be chosen
                if (decimal.compareTo(input) >= 0) {
                    selectedAccount = account;
                    selectedIndex = position;
                    if (!CollectionUtil.isEmpty(adapter.accounts) && position >= 0 && position < adapter.accounts.size()) {
                        // Setting every flag, not just the clicked one, clears the previous row so
                        // only one row shows as selected.
                        for (int i = 0; i < adapter.accounts.size(); i++) {
                            adapter.accounts.get(i).setSelected(i == position);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Once any account has qualified the button stays enabled, since later clicks
                    // only replace the selection.
                    confirmButton.setEnabled(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onBackPressedSupport() {
        // finishWithResult sets the result before the base back handling runs, so the caller
        // receives the index with a canceled code.
        finishWithResult(true);
        super.onBackPressedSupport();
    }

    private void finishWithResult(boolean back) {
        // Back yields RESULT_CANCELED, confirm yields RESULT_OK
        int resultCode = back ? 0 : -1;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The index is sent on back as well, so the caller gets -1 or the last qualifying
        // selection.
        bundle.putInt("chooseAccountIndex", selectedIndex);
        intent.putExtra("extras", bundle);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.btn_ok) {
            // Confirm does nothing until an account is chosen, so an OK result always carries a
            // valid index.
            if (selectedAccount != null && selectedIndex >= 0) {
                finishWithResult(false);
            }
        }
    }
}
