/*
 * Shows a screen where the user types an amount for a Charge received in the "charge" extra, then
 * starts the payment. The view is bound first, then the charge is read and its body is shown as
 * the shop name. After that the listeners are wired. Pay runs checkAmount, writes the formatted
 * amount into the charge and calls PayApi.createPayment. The outcome comes back under request code
 * 1010 and is forwarded to this screen's caller with outTradeNo added. Back cancels with the same
 * extra. Network changes show or hide the base class's no-network dialog.
 */
package com.drasafen.android.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.PayApi;
import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.networkmonitor.type.NetType;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.util.AmountUtil;
import com.drasafen.android.widget.DecimalInputFilter;

public class AmountEditActivity extends BaseJHActivity {
    private View backView;
    private Charge charge;
    private Button payButton;
    private EditText amountEdit;
    private TextView shopNameView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amoutn_edit_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initView() {
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        amountEdit = (EditText) findViewById(R.id.withdraw_edit);
        payButton = (Button) findViewById(R.id.btn_pay_jh);
        backView = (View) findViewById(R.id.tool_back);
    }

    @Override
    public void initData() {
        // The "charge" extra is required, because the next line dereferences it straight away.
        charge = getIntent().getParcelableExtra("charge");
        shopNameView.setText(charge.getBody());
    }

    @Override
    public void initListener() {
        // setFilters replaces the field's whole filter array, so DecimalInputFilter ends up as the
        // only input filter.
        InputFilter[] parameters = new InputFilter[1];
        parameters[0] = new DecimalInputFilter();
        amountEdit.setFilters(parameters);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAmount()) {
                    // The raw text is formatted only after checkAmount passes, so an empty or
                    // too-small value never reaches the charge.
                    charge.setAmount(AmountFormatter.formatAmount(amountEdit.getText().toString()));
                    PayApi.createPayment(AmountEditActivity.this, charge);
                }
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cancel result still goes out when no charge exists; it just lacks the
                // outTradeNo extra.
                if (charge != null) {
                    bundle.putString("outTradeNo", charge.getOutTradeNo());
                }
                setResultCancelFinish("用户取消", bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1010 is handled here. Its result code and intent go to the caller
        // unchanged, except that an "extras" bundle carrying outTradeNo is added. When data is
        // null, the null result is forwarded without that bundle.
        if (requestCode == 1010) {
            Bundle bundle = new Bundle();
            if (charge != null) {
                bundle.putString("outTradeNo", charge.getOutTradeNo());
            }
            if (data != null) {
                data.putExtra("extras", bundle);
            }
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * The empty check runs before the numeric comparison, so AmountUtil.isAtLeast never receives
     * an empty string. Each failure shows its own message and returns false.
     */
    public boolean checkAmount() {
        String text = amountEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showUserMsg("1", "金额输入错误");
            return false;
        }
        if (!AmountUtil.isAtLeast(text, "0.1")) {
            showUserMsg("1", getString(R.string.lack_money_less));
            return false;
        }
        return true;
    }

    /**
     * Wifi, cellular and auto all close the dialog. Any other delivered type, here NETTYPE_NONE,
     * shows it.
     */
    @NetworkMonitor(netTypes = {NetType.NETTYPE_CELLULAR, NetType.NETTYPE_WIFI, NetType.NETTYPE_NONE, NetType.NETTYPE_AUTO}, sticky = true)
    public void networkMonitor(int type) {
        if (type == NetType.NETTYPE_WIFI || type == NetType.NETTYPE_CELLULAR || type == NetType.NETTYPE_AUTO) {
            closeNetworkMonitorDialog();
        } else
            showNetworkMonitorDialog();
    }

    /**
     * Returns true, whereas IousOptionActivity returns false for the same hook.
     */
    @Override
    protected boolean registerNetworkMonitorObserver() {
        return true;
    }
}
