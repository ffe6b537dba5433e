/*
 * Lists the entries passed in the "dataBeans" extra and lets the user mark the one to use, then
 * either returns the list to the caller or opens H5RelateActivity. initData picks the action from
 * "type": "1100" shows the commit button, which puts the marked list back into the launching
 * intent and its extras bundle and returns them with RESULT_OK. Any other type shows the apply
 * button, which starts H5RelateActivity for a result with the same charge, type and iousType.
 * Going back returns RESULT_CANCELED.
 */
package com.drasafen.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.drasafen.android.adapter.CreditIousAdapter;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.widget.FixedListView;

import java.util.ArrayList;

public class IousChooseActivity extends BaseJHActivity {

    private View backButton;

    private View commitButton;
    private View applyButton;

    private FixedListView listView;

    private CreditIousAdapter adapter;

    /**
     * The launching intent, reused as the result intent by the commit button.
     */
    private Intent intent;

    private Bundle extras;

    private ArrayList<IousInfoDataBean> dataBeans;

    private String amount;

    private String type;
    private String iousType;

    private Charge charge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ious_choose_jh;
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
        backButton = findViewById(R.id.tool_back);
        commitButton = findViewById(R.id.btn_commit);
        applyButton = findViewById(R.id.btn_apply);
        listView = (FixedListView) findViewById(R.id.lv_ious);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the current list, with its choosed flags, back into the incoming bundle
                // before re-attaching it, so the caller's other extras travel back unchanged.
                extras.putParcelableArrayList("dataBeans", dataBeans);
                intent.putExtras(extras);
                intent.putExtra("type", type);
                intent.putExtra("iousType", iousType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IousChooseActivity.this, H5RelateActivity.class);
                intent.putExtra("charge", charge);
                intent.putExtra("type", type);
                intent.putExtra("iousType", iousType);
                // A new local Intent is built here, so the stored launching intent is left
                // untouched.
                startActivityForResult(intent, 21849);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an item whose usable amount covers the requested amount can be chosen
                if (Integer.valueOf(AmountFormatter.toFen("" + adapter.items.get(position).getCanUseAmt())).intValue()
                        >= Integer.valueOf(AmountFormatter.toFen(adapter.minAmount)).intValue()) {
                    for (int index = 0; index < adapter.items.size(); index++) {
                        // Exactly one entry ends up marked: the tapped one is set and all others
                        // are cleared.
                        adapter.items.get(index).setChoosed(index == position);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs on every tap, including rejected ones, so the commit button always returns
                // the adapter's current list.
                dataBeans = adapter.items;
            }
        });
    }

    @Override
    public void initData() {
        intent = getIntent();
        amount = intent.getStringExtra("amount");
        type = intent.getStringExtra("type");
        iousType = intent.getStringExtra("iousType");
        // The whole extras bundle is kept because the commit button writes the list back into it.
        extras = intent.getExtras();
        charge = intent.getParcelableExtra("charge");
        dataBeans = (ArrayList<IousInfoDataBean>) extras.getSerializable("dataBeans");
        if (TextUtils.equals(type, "1100")) {
            commitButton.setVisibility(View.VISIBLE);
        } else {
            applyButton.setVisibility(View.VISIBLE);
        }
        adapter = new CreditIousAdapter(getBaseContext());
        listView.setAdapter(adapter);
        // Without a "dataBeans" extra the adapter keeps its initial state and no minimum amount is
        // set.
        if (dataBeans != null) {
            adapter.minAmount = amount;
            adapter.items = dataBeans;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets RESULT_CANCELED after super.onBackPressed, then finishes.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected boolean registerNetworkMonitorObserver() {
        // Returns false, while H5RelateActivity handles network changes in its annotated method.
        return false;
    }
}
