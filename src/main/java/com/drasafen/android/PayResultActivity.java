/*
 * Shows the outcome of one payment by querying the trade-query endpoint, and hands a result Intent
 * back to the calling activity. initData reads the launch extras and fills in a default base URL.
 * It finishes at once if there is no channel; otherwise it seeds a provisional resultIntent and
 * calls queryOrder. queryOrder signs a sorted parameter map and posts it as JSON. Its callback
 * either finishes with an error or rebuilds resultIntent and fills the views through
 * setResultImgStateMsg or render. The back arrow, the back key and the return button all finish
 * with resultIntent when it exists; the repeat button runs the same query again with the stored
 * extras.
 */
package com.drasafen.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasafen.android.beans.ResulQueryBean;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 支付结果页面
 */
public class PayResultActivity extends BaseJHActivity {

    private View backView;
    private ImageView resultImage; //结果图片
    private TextView resultState; //结果文字
    private TextView resultMsg;//结果消息
    private TextView anchorView; //锚点文字
    private TextView shopNameView;
    private TextView orderNoView;
    private TextView orderTimeView;
    private Button repeatButton;
    private Button returnButton;
    /**
     * Result sent back to the caller: created in initData, replaced on every response whose
     * rspCode is "0000", and left untouched when a request fails in onError.
     */
    private Intent resultIntent;
    private TextView orderDescView;
    private LinearLayout bizTypesLayout;


    /**
     * 支付结果图片集合
     */
    private int[] array_result_img ={R.drawable.icon_result_success, R.drawable.icon_result_fail, R.drawable.icon_result_wait};
    /**
     * 支付结果文字集合
     */
    private String[] array_result_state = {"支付成功", "支付失败", "支付取消", "支付中"};

    /**
     * The status bar and the navigation bar both use the title-bar background color.
     */
    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result_jh;
    }

    @Override
    public void initView() {
        // initListener dereferences the buttons and back view found here, so these lookups must
        // have run before listeners are attached.
        backView = findViewById(R.id.tool_back);
        resultImage = findViewById(R.id.result_img);
        resultState = findViewById(R.id.result_state);
        anchorView = findViewById(R.id.anchor_jh);
        resultMsg = findViewById(R.id.result_msg);
        shopNameView = findViewById(R.id.tv_shop_name);
        orderNoView = findViewById(R.id.result_order_no);
        orderTimeView = findViewById(R.id.result_order_time);
        repeatButton = findViewById(R.id.btn_repeat);
        returnButton = findViewById(R.id.btn_return);
        bizTypesLayout = findViewById(R.id.ll_pay_biz_types);
        orderDescView = findViewById(R.id.tv_order_desc);
    }

    /**
     * Launch extras and the values read from them in initData; queryOrder, the response callback
     * and every finish path read them later.
     */
    private Bundle extras;
    private String channel;
    private String codeType;
    private String baseUrl;


    @Override
    public void initData() {
        Intent intent = getIntent();
        // getExtras returns null when the Intent carries no extras, which sends control to the
        // else branch below.
        extras = intent.getExtras();

        if (extras != null) {
            // The two-argument getString gives "" rather than null for an absent key, so the
            // isEmpty checks below cover both missing and blank values.
            channel = extras.getString("channel", "");
            codeType = extras.getString("codeType", "");
            baseUrl = extras.getString("baseUrl", "");

            if (TextUtils.isEmpty(baseUrl)) {
                // With no base URL supplied, the environment URL from PayApi is used; queryOrder
                // appends "api/v1/trade/query" directly, so the base must end with a slash.
                baseUrl = PayApi.getBuildTypesEnvBaseUrl();
            }

            // A result page without a channel cannot be resolved, so it finishes immediately,
            // still passing outTradeNo back.
            if (TextUtils.isEmpty(channel)) {
                Bundle bundle = new Bundle();
                if (extras != null) {
                    bundle.putString("outTradeNo", extras.getString("outTradeNo"));
                }
                setResultAndFinish("1", "1502", "result no channel", bundle);
                return;
            }
            // Only the key names are logged, not their values.
            LoggerUtil.e("PayResultActivity >>> resultBundle = " + extras.keySet());
            // Provisional result, so back and return still have something to deliver if the query
            // never succeeds; a successful response replaces it entirely.
            resultIntent = new Intent();
            resultIntent.putExtra("amount", extras.getString("amount"));
            resultIntent.putExtra("companyOpenId", extras.getString("companyOpenId"));
            resultIntent.putExtra("userOpenId", extras.getString("userOpenId"));
            // merchantId and tradeNo are copied only when non-empty, so the caller sees them
            // absent rather than blank.
            if (!TextUtils.isEmpty(extras.getString("merchantId"))) {
                resultIntent.putExtra("merchantId", extras.getString("merchantId"));
            }
            if (!TextUtils.isEmpty(extras.getString("tradeNo"))) {
                resultIntent.putExtra("tradeNo", extras.getString("tradeNo"));
            }
            resultIntent.putExtra("outTradeNo", extras.getString("outTradeNo"));
            // The channel is fixed here; a successful query later writes the launch channel
            // instead.
            resultIntent.putExtra("channel", "IOUSPAY");
            queryOrder(extras);
        } else {
            Bundle bundle = new Bundle();
            if (extras != null) {
                bundle.putString("outTradeNo", extras.getString("outTradeNo"));
            }
            setResultAndFinish("1", "2", "result getIntent is null", bundle);
        }
    }

    @Override
    public void initListener() {
        // Return, back arrow and the system back key share one rule: finish with resultIntent if
        // it exists, otherwise report an error through setResultAndFinish.
        returnButton.setOnClickListener(new ReturnClickListener());
        repeatButton.setOnClickListener(new RepeatClickListener());
        backView.setOnClickListener(v -> {
            if (resultIntent != null) {
                finishWithResult(resultIntent);
            } else {
                Bundle bundle = new Bundle();
                if (extras != null) {
                    bundle.putString("outTradeNo", extras.getString("outTradeNo"));
                }
                setResultAndFinish("1", "2", "result no data", bundle);
            }
        });
    }

    /**
     * Unlike the back paths, this error result carries no outTradeNo bundle.
     */
    private final class ReturnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (resultIntent != null) {
                finishWithResult(resultIntent);
            } else {
                setResultAndFinish("1", "2", "result no data");
            }
        }
    }

    /**
     * 查询订单支付结果并刷新页面
     *
     * @param bundle 订单参数
     */
    private void queryOrder(final Bundle bundle) {

        // The endpoint is built on every call from the current baseUrl.
        String businessURL = baseUrl + "api/v1/trade/query";
        // TreeMap keeps keys in ascending order, so the parameters always reach SignUtil and the
        // JSON body in the same sorted order.
        TreeMap<String, String> parameterQuery = new TreeMap<>();

        // tradeNo and outTradeNo are added only when non-empty; the query needs at least one of
        // them to identify the order.
        if (!TextUtils.isEmpty(bundle.getString("tradeNo", ""))) {
            parameterQuery.put("tradeNo", bundle.getString("tradeNo", ""));
        }
        if (!TextUtils.isEmpty(bundle.getString("outTradeNo", ""))) {
            parameterQuery.put("outTradeNo", bundle.getString("outTradeNo", ""));
        }
        // merchantId and agentNo are always sent, even as empty strings, and both take part in the
        // signature.
        parameterQuery.put("merchantId", bundle.getString("merchantId", ""));
        parameterQuery.put("agentNo", bundle.getString("agentNo", ""));
        parameterQuery.put("queryType", "1");

        String key;
        // The agent key is chosen only when merchantId is empty and agentNo is set. For example,
        // merchantId "" with agentNo "A1" selects agentSignKey, while merchantId "M1" selects
        // merSignKey whatever agentNo holds.
        if (TextUtils.isEmpty(bundle.getString("merchantId", "")) && !TextUtils.isEmpty(bundle.getString("agentNo", ""))) {
            key = bundle.getString("agentSignKey");
        } else {
            key = bundle.getString("merSignKey");
        }
        // Only whether the key is empty is logged, never the key itself.
        LoggerUtil.e("订单结果查询 queryUnifiedOrder = >> key is empty = " + TextUtils.isEmpty(key));
        // The optional standby1 to standby10 fields are signed and sent only when present and
        // non-empty.
        if (!TextUtils.isEmpty(bundle.getString("standby1"))) {
            parameterQuery.put("standby1", bundle.getString("standby1"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby2"))) {
            parameterQuery.put("standby2", bundle.getString("standby2"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby3"))) {
            parameterQuery.put("standby3", bundle.getString("standby3"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby4"))) {
            parameterQuery.put("standby4", bundle.getString("standby4"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby5"))) {
            parameterQuery.put("standby5", bundle.getString("standby5"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby6"))) {
            parameterQuery.put("standby6", bundle.getString("standby6"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby7"))) {
            parameterQuery.put("standby7", bundle.getString("standby7"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby8"))) {
            parameterQuery.put("standby8", bundle.getString("standby8"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby9"))) {
            parameterQuery.put("standby9", bundle.getString("standby9"));
        }
        if (!TextUtils.isEmpty(bundle.getString("standby10"))) {
            parameterQuery.put("standby10", bundle.getString("standby10"));
        }

        // The sign is computed before it is put into the map, so the signature covers every other
        // parameter but not itself.
        String sign = SignUtil.generateSign(parameterQuery, key);
        parameterQuery.put("sign", sign);

        // The progress dialog opens before the request, and both callbacks dismiss it first thing.
        showDialog();
        OkHttpUtils.postString()
                .content(JsonUtil.toJson(parameterQuery))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(businessURL)
                .build()
                .execute(new StringCallback() {
                    // A network failure only logs; the page stays open with the current
                    // resultIntent, and the user can retry with the repeat button or leave.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        LoggerUtil.e("api/v1/trade/query Exception = >> " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();

                        LoggerUtil.e("订单结果查询 = >> " + response);

                        ResulQueryBean resQueryBean = JsonUtil.fromJson(response, ResulQueryBean.class);

                        // A response that does not parse into the bean finishes with the
                        // network-error message and the outTradeNo.
                        if (resQueryBean == null) {
                            Bundle bundle = new Bundle();
                            if (extras != null) {
                                bundle.putString("outTradeNo", extras.getString("outTradeNo"));
                            }
                            setResultAndFinish("1", "2", getString(R.string.msg_net_error), bundle);
                            return;
                        }

                        // Any exception thrown while handling a parsed response finishes the page
                        // with the JSON-error message instead of crashing.
                        try {

                            // Only rspCode "0000" leads to a displayed result; any other code
                            // finishes with the server's rspMsg.
                            if (TextUtils.equals("0000", resQueryBean.getRspCode())) {

                                String payState = resQueryBean.getPayState();
                                // The server amount goes through AmountFormatter.toYuan once, and
                                // the same string is shown on screen and returned as "amount".
                                String amount = AmountFormatter.toYuan(resQueryBean.getAmount());
                                resultIntent = new Intent();
                                // payState "1" counts as paid. An empty item list uses the
                                // single-order layout showing tradeNo; otherwise render shows one
                                // row per business item.
                                if (TextUtils.equals("1", payState)) {
                                    List<ResulQueryBean> orderItems = resQueryBean.getOrderItems();
                                    // 普通订单
                                    if (CollectionUtil.isEmpty(orderItems)) {
                                        // Single orders show success image 0 and state text 0,
                                        // with the amount prefixed by "¥ ", which hides the anchor
                                        // text in setResultImgStateMsg.
                                        bizTypesLayout.setVisibility(View.GONE);
                                        orderDescView.setText("交易单号");
                                        setResultImgStateMsg(0, 0, "¥ " + amount, false, resQueryBean.getCompany(), resQueryBean.getTradeNo(), resQueryBean.getPayTime());
                                    } else {
                                        // 合并支付单业综小票样式显示
                                        orderDescView.setText("业条单号");
                                        bizTypesLayout.setVisibility(View.VISIBLE);
                                        render(resQueryBean, resQueryBean.getCompany());
                                    }
                                    resultIntent.putExtra("pay_code", "0");
                                    resultIntent.putExtra("pay_message", PayStatusHelper.describeOrderStatus(payState));
                                    resultIntent.putExtra("payState", payState);
                                } else if (TextUtils.equals("0", payState)) {
                                    // When codeType is "0", a pending state is reported with
                                    // pay_code "0" and a fixed message; any other codeType reports
                                    // pay_code "1".
                                    if (TextUtils.equals("0", codeType)) {
                                        setResultImgStateMsg(2, 3, "返回结果成功，请重新查询订单", true, extras.getString("company"), resQueryBean.getTradeNo(), resQueryBean.getPayTime());
                                        resultIntent.putExtra("pay_code", "0");
                                        resultIntent.putExtra("pay_message", "返回结果成功，请重新查询订单");
                                        resultIntent.putExtra("payState", payState);
                                    } else {
                                        setResultImgStateMsg(2, 3, "结果确认中...", true, extras.getString("company"), resQueryBean.getTradeNo(), resQueryBean.getPayTime());
                                        resultIntent.putExtra("pay_code", "1");
                                        resultIntent.putExtra("pay_message", PayStatusHelper.describeOrderStatus(payState));
                                        resultIntent.putExtra("payState", payState);
                                    }
                                } else {
                                    // Any other payState counts as failure: image 1, state text 1,
                                    // the repeat button hidden, and pay_code "1".
                                    setResultImgStateMsg(1, 1, PayStatusHelper.describeOrderStatus(payState), false, extras.getString("company"), resQueryBean.getTradeNo(), resQueryBean.getPayTime());
                                    resultIntent.putExtra("payState", payState);
                                    resultIntent.putExtra("pay_code", "1");
                                    resultIntent.putExtra("pay_message", PayStatusHelper.describeOrderStatus(payState));
                                }
                                // These extras are written for every payState, after the
                                // branch-specific ones; channel here is the launch channel, not
                                // the fixed provisional value.
                                resultIntent.putExtra("amount", amount);
                                resultIntent.putExtra("tradeNo", resQueryBean.getTradeNo());
                                resultIntent.putExtra("outTradeNo", resQueryBean.getOutTradeNo());
                                resultIntent.putExtra("merchantId", resQueryBean.getMerchantId());
                                // agentNo comes from the launch extras, since the response does
                                // not supply it here.
                                resultIntent.putExtra("agentNo", extras.getString("agentNo"));
                                resultIntent.putExtra("channel", channel);
                            } else {
                                Bundle bundle = new Bundle();
                                if (extras != null) {
                                    bundle.putString("outTradeNo", extras.getString("outTradeNo"));
                                }
                                String rspMsg = resQueryBean.getRspMsg();
                                setResultAndFinish("1", "2", rspMsg, bundle);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Bundle bundle = new Bundle();
                            if (extras != null) {
                                bundle.putString("outTradeNo", extras.getString("outTradeNo"));
                            }
                            setResultAndFinish("1", "2", getString(R.string.msg_json_error), bundle);
                        }

                    }
                });
    }

    // 业务合并单样式
    private void render(ResulQueryBean resQueryBean, String company) {
        // Merged orders are reached only when payState is "1", so index 0 always selects the
        // success image and "支付成功".
        int pos = 0;


        resultImage.setImageResource(array_result_img[pos]);
        resultState.setText(array_result_state[pos]);
        String amount = AmountFormatter.toYuan(resQueryBean.getAmount());

        if (!amount.contains("¥")) {
            resultMsg.setTextColor(getResources().getColor(R.color.money_color));
            anchorView.setVisibility(View.VISIBLE);
        } else {
            resultMsg.setTextColor(getResources().getColor(R.color.money_color));
            anchorView.setVisibility(View.GONE);
        }

        resultMsg.setText(amount);
        // The repeat button is hidden because a paid order needs no further query.
        repeatButton.setVisibility(View.GONE);

        shopNameView.setVisibility(TextUtils.isEmpty(company) ? View.GONE : View.VISIBLE);
        shopNameView.setText(company);

        // This layout shows outTradeNo as the order number, whereas the single-order layout shows
        // tradeNo.
        orderNoView.setText(resQueryBean.getOutTradeNo());
        orderTimeView.setVisibility(TextUtils.isEmpty(resQueryBean.getPayTime()) ? View.GONE : View.VISIBLE);
        orderTimeView.setText(resQueryBean.getPayTime());

        List<ResulQueryBean> orderItems = resQueryBean.getOrderItems();
        // Old rows are removed first, so running the query again does not duplicate the item list.
        bizTypesLayout.removeAllViews();
        bizTypesLayout.setVisibility(View.VISIBLE);

        // Each item inflates one row holding its business-code description and its own amount in
        // yuan; the sum of the rows is not checked against the total.
        for (ResulQueryBean item : orderItems) {
            View inflateView = LayoutInflater.from(this).inflate(R.layout.juhe_pay_sdk_item_pay_result, null);
            TextView bizTypeTv = inflateView.findViewById(R.id.tv_biz_code);
            TextView bizAmtTv = inflateView.findViewById(R.id.tv_pay_amt);
            bizTypeTv.setText(PayStateConstants.BizCode.getBizCodePayTypeDesc(item.getBizCode()));
            bizAmtTv.setText(AmountFormatter.toYuan(item.getAmount()));
            bizTypesLayout.addView(inflateView);

        }
    }


    /**
     * 销毁当前页面并传递结果
     *
     * @param intent 传递的数据
     */
    private void finishWithResult(Intent intent) {
        // The caller receives outTradeNo from the launch extras in a nested bundle under "extras",
        // alongside whatever resultIntent already holds.
        Bundle bundle = new Bundle();
        if (extras != null) {
            bundle.putString("outTradeNo", extras.getString("outTradeNo"));
        }
        intent.putExtra("extras", bundle);
        // Every path through this method returns RESULT_OK; failures go through setResultAndFinish
        // instead.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (resultIntent != null) {
            finishWithResult(resultIntent);
        } else {
            Bundle bundle = new Bundle();
            if (extras != null) {
                bundle.putString("outTradeNo", extras.getString("outTradeNo"));
            }
            setResultAndFinish("1", "2", "result no data", bundle);
        }
    }

    /**
     * Runs the query again with the original launch extras, so the same parameters are signed
     * afresh and a new resultIntent replaces the old one.
     */
    private final class RepeatClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // extras is non-null here, because initData finishes the page whenever extras is null.
            queryOrder(extras);
        }
    }

    /**
     * 设置页面状态
     *
     * @param flag    图片的数组下标
     * @param index   文字的数组下标
     * @param def_msg 默认提示消息
     * @param isShow  是否显示重新查询按钮
     * @param company //主体名称
     * @param orderId //订单号
     * @param orderTime //订单时间
     */
    private void setResultImgStateMsg(int flag, int index, String def_msg, boolean isShow, String company,
                                      String orderId, String orderTime) {

        // flag must be 0 to 2 and index 0 to 3, the lengths of the two arrays; callers pass (0,0)
        // for paid, (2,3) for pending and (1,1) for failed.
        resultImage.setImageResource(array_result_img[flag]);
        resultState.setText(array_result_state[index]);

        // The anchor text appears only when the message is not a money amount. For example, "¥
        // 12.00" hides it, while "结果确认中..." shows it.
        if (!def_msg.contains("¥")) {
            resultMsg.setTextColor(getResources().getColor(R.color.money_color));
            anchorView.setVisibility(View.VISIBLE);
        } else {
            resultMsg.setTextColor(getResources().getColor(R.color.money_color));
            anchorView.setVisibility(View.GONE);
        }

        resultMsg.setText(def_msg);

        if (isShow) {
            repeatButton.setVisibility(View.VISIBLE);
        } else {
            repeatButton.setVisibility(View.GONE);
        }
        //设置主体
        shopNameView.setVisibility(TextUtils.isEmpty(company) ? View.GONE : View.VISIBLE);
        shopNameView.setText(company);


        //设置订单号
        orderNoView.setText(orderId);

        //设置订单时间
        orderTimeView.setVisibility(TextUtils.isEmpty(orderTime) ? View.GONE : View.VISIBLE);
        orderTimeView.setText(orderTime);

    }

    /**
     * 网络切换回调接口
     *
     * @param type 网络类型
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int type) {
        // Types 1, 2 and 3 close the network dialog, and any other type, including 5, shows it.
        if (type == 1 || type == 2 || type == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }
}
