/*
 * Runs a cashier screen for one order: payment info arrives in the launching intent, its
 * comma-separated channel list becomes a selectable list of pay-way rows, and the pay button hands
 * the chosen row to SlPayUtil.requestPay with this activity as the result listener. Request
 * results come back through onReqSucceeded/onReqFailed, mostly as Messages to resultHandler, while
 * results sent as the "com.obrenex.slSdk.payresult" broadcast only set fields and are shown on the
 * next onResume. payState, payType and errorMsg are shared by the receiver, the handler, the
 * callbacks and the exit paths: an empty payState means no result yet, and "1", "2" and "10"
 * select the success, failure and cancelled result screens. Every exit finishes with RESULT_OK and
 * puts payState and related extras in the returned intent.
 */
package com.obrenex.slSdk.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.base.dialog.CircleProgressDialog;
import com.obrenex.slSdk.base.dialog.ConfirmDialog;
import com.obrenex.slSdk.base.view.SlExpandableTextView;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.enmu.SlPayWaysEnum;
import com.obrenex.slSdk.model.SlAliRespModel;
import com.obrenex.slSdk.model.SlPaymentInfoModel;
import com.obrenex.slSdk.pay.adapter.SlPayWaysAdapter;
import com.obrenex.slSdk.pay.listener.SlPayReqListener;
import com.obrenex.slSdk.pay.listener.SlPayWayListener;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.SlStatusBarUtils;
import com.obrenex.slSdk.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own adapter listener (row selection), request listener (pay results) and click
 * listener for every clickable view, so all user and network events arrive in the methods of this
 * one class.
 */
public class SlPaymentActivity extends Activity implements SlPayWayListener, SlPayReqListener,View.OnClickListener {
    //跟布局
    public View backgroundLayout;
    public ImageView backgroundImage;

    //选择支付方式界面view
    public View cashView;
    public View payWaysLayout;
    public View payWaysLine;
    public View cashBodyLayout;

    //支付结果界面view
    public View resultView;


    //选择支付方式界面
    //顶部标题view
    public TextView backButton;
    public TextView titleView;
    //支付信息view
    public TextView moneyView;
    public TextView orderMoneyView;
    public SlExpandableTextView bodyExpandView;
    public TextView cashBodyView;
    //支付方式标题
    public TextView payWaysView;
    //支付方式列表list
    public RecyclerView payWaysList;
    //支付按钮
    public TextView goPayButton;

    //支付结果界面view
    //图标，状态
    public ImageView resultIcon;
    public TextView resultTitle;
    public TextView resultMessage;

    //底部按钮
    public Button repayButton;
    public TextView scanOrderView;

    public String orderInfo = null;
    /**
     * Holds the same payWays list instance that refreshPayWays mutates in place, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    public SlPayWaysAdapter payWaysAdapter = null;
    /**
     * Never reassigned, only cleared and refilled, so the adapter's reference stays valid.
     */
    public List<SlPaymentInfoModel> payWays = new ArrayList<>();
    /**
     * Index into payWays used by the pay button; starts at 0 to match the first row, which
     * refreshPayWays marks selected, and is changed only by onWaySelected.
     */
    public Integer selectedIndex = 0;
    /**
     * Template copied into each pay-way row; it may be null when the intent lacks it, which
     * refreshPayWays and the return methods check for.
     */
    public SlPaymentInfoModel paymentInfo = null;

    //数据提交进度条
    public CircleProgressDialog progressDialog = null;

    /**
     * The four codes are final fields with constant initializers, which makes them constant
     * expressions usable as case labels in resultHandler; dropping final would break that switch.
     */
    public final int codeSuccess = 0x00;
    public final int codeFailed = -0x01;
    public final int codeCancelled = -0x03;
    public final int codeError = -0x02;

    public SlPayBroadcastReceiver payReceiver = null;
    //支付状态
    public String payState = "";
    //支付方式
    public String payType = "";
    //错误信息
    public String errorMsg = "";

    /**
     * Asked when leaving before any result exists; its left button exits through returnResult, its
     * right button just closes the dialog.
     */
    public ConfirmDialog confirmDialog = null;

    /**
     * The order matters: the layout must be set before initViews looks up views, and initViews
     * must create cashView and the adapter before refreshPayWays uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slsdk_payment_activity);

        try {
            //状态栏透明
            SlStatusBarUtils.setTranslucent(this);

            // If the intent has no extras, bundle is null and the resulting exception is caught at
            // the end of the method, so views, list and receiver are then not set up.
            Bundle bundle = getIntent().getExtras();
            paymentInfo = (SlPaymentInfoModel) bundle.getSerializable("slPaymentInfo");
            orderInfo = bundle.getString("orderInfo");
            SlLogUtil.i("onCreate isBlackStyle: " + SlHttpConfig.getInstance().isBlackStyle());

            //初始化控件
            initViews();
            //刷新支付方式
            refreshPayWays();

            //注册微信支付广播
            payReceiver = new SlPayBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            // The action must match the one the sender uses; onReceive checks it again.
            filter.addAction("com.obrenex.slSdk.payresult");
            // From API 33 a runtime-registered receiver is given an export flag;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(payReceiver, filter);
            }

        } catch (Exception e) {
            // Any setup failure is only printed; the activity stays open with whatever was set up
            // before the throw.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // payReceiver stays null when onCreate failed before creating it, and then there is
        // nothing to unregister.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SlLogUtil.e("onResume");
        // The broadcast receiver only records payState, so this is where a result delivered while
        // the activity was in the background becomes visible once the user returns.
        if (!TextUtils.isEmpty(payState)) {
            showPayResult();
        }
    }

    //控件初始化
    private void initViews() {
        //跟布局
        backgroundLayout = findViewById(R.id.slsdk_payment_bg_ll);
        backgroundImage = findViewById(R.id.slsdk_payment_bg_img);

        cashView = findViewById(R.id.slsdk_payment_cash);
        resultView = findViewById(R.id.slsdk_payment_result);

        //顶部导航
        backButton = findViewById(R.id.slsdk_top_back);
        // Every click listener is this activity; onClick tells the views apart by id.
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.slsdk_top_title);

        //订单信息
        orderMoneyView = findViewById(R.id.payment_cash_order_money);
        moneyView = findViewById(R.id.payment_cash_money_tv);
        cashBodyLayout = findViewById(R.id.slsdk_payment_cash_body_rl);
        bodyExpandView = findViewById(R.id.slsdk_payment_cash_ev);
        cashBodyView = findViewById(R.id.payment_cash_body_tv);

        //支付按钮
        goPayButton = findViewById(R.id.payment_cash_go_pay);
        goPayButton.setOnClickListener(this);

        //支付方式列表
        payWaysLayout = findViewById(R.id.slsdk_payment_cash_ways_ll);
        payWaysView = findViewById(R.id.slsdk_payment_ways_tv);
        payWaysLine = findViewById(R.id.slsdk_payment_ways_line);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        payWaysList = findViewById(R.id.payment_cash_pay_ways);
        payWaysList.setLayoutManager(layoutManager);
        // The style flag is read once here, and this activity is passed as the SlPayWayListener
        // that receives row selections.
        payWaysAdapter = new SlPayWaysAdapter(SlPaymentActivity.this, SlHttpConfig.getInstance().isBlackStyle(), payWays, this);
        payWaysList.setAdapter(payWaysAdapter);


        //支付结果
        resultIcon = findViewById(R.id.slsdk_pay_result_icon);
        resultTitle = findViewById(R.id.slsdk_pay_result_tv);
        resultMessage = findViewById(R.id.slsdk_pay_result_msg);

        //支付结果界面底部按钮
        repayButton = findViewById(R.id.slsdk_repay_btn);
        repayButton.setOnClickListener(this);
        scanOrderView = findViewById(R.id.slsdk_scan_order);
        scanOrderView.setOnClickListener(this);

        //进度条弹框
        progressDialog = CircleProgressDialog.create(this, "数据请求中...", false, this);
        //确认dialog
        confirmDialog = new ConfirmDialog(this, false);
        // Dismisses first, then returnResult finishes the activity with the current payState, or
        // "10" when none is set.
        confirmDialog.setLeftClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(ConfirmDialog dg) {
                if (dg.isShowing()) {
                    dg.dismiss();
                }
                returnResult();
            }
        });
        // Only closes the dialog, leaving the user on the cashier view.
        confirmDialog.setRightClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(ConfirmDialog dg) {
                if (dg.isShowing()) {
                    dg.dismiss();
                }

            }
        });
        //UI样式修改
        applyUiStyle();
    }

    //刷新支付方式数据
    private void refreshPayWays() {
        // Always starts from the cashier view with the result view hidden.
        cashView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);

        if (payWays.size() > 0) {
            payWays.clear();
        }

        // A null paymentInfo gives an empty channel list, so the list ends up empty and the pay
        // button shows the no-payment-info toast.
        String channelType = paymentInfo != null ? paymentInfo.getChannelType() : "";

        if (!TextUtils.isEmpty(channelType) && paymentInfo != null) {
            bodyExpandView.setText(paymentInfo.getBody());
            orderMoneyView.setText("¥ " + paymentInfo.getAmount());
            // Spaces are removed before splitting, so "A, B" becomes "A,B" and then ["A","B"]; an
            // empty entry such as in "A,,B" survives the split but is skipped by the check below.
            String[] channels = channelType.replaceAll(" ", "").split(",");
            // Counts accepted channels only, so the first accepted one is selected even if earlier
            // entries were rejected: for "X,B,A" with X unknown, B is selected.
            Integer selectIndex = 0;
            for (int i = 0; i < channels.length; i++) {
                String channel = channels[i];

                // Only the three known pay ways become rows; repeats are not filtered, so "A,A"
                // yields two identical rows.
                if (!TextUtils.isEmpty(channel) && (TextUtils.equals(SlPayWaysEnum.SL_PAY_WX.getPayWay(), channel)
                        || TextUtils.equals(SlPayWaysEnum.SL_PAY_ALI.getPayWay(), channel)
                        || TextUtils.equals(SlPayWaysEnum.SL_PAY.getPayWay(), channel))) {
                    // Each row is a copy of the order info that differs only in channelType,
                    // trackType, type and the selected flag, so the request gets the full order
                    // data for the chosen channel.
                    SlPaymentInfoModel model = new SlPaymentInfoModel();
                    model.setBaseUrl(paymentInfo.getBaseUrl());
                    model.setAmount(paymentInfo.getAmount());
                    model.setTrackType(SlPayWaysEnum.getSlPayCode(channel));
                    model.setBody(paymentInfo.getBody());
                    model.setChannelNo(paymentInfo.getChannelNo());
                    model.setNotifyUrl(paymentInfo.getNotifyUrl());
                    model.setServiceLine(paymentInfo.getServiceLine());
                    model.setUniqueMark(paymentInfo.getUniqueMark());
                    model.setChannelType(channel);
                    model.setToken(paymentInfo.getToken());
                    model.setRequestUrl(paymentInfo.getRequestUrl());
                    model.setMethod(paymentInfo.getMethod());
                    model.setGiftCardAmount(paymentInfo.getGiftCardAmount());
                    model.setShareCardAmount(paymentInfo.getShareCardAmount());
                    if (TextUtils.equals(SlPayWaysEnum.SL_PAY.getPayWay(), channel)) {
                        model.setType("3");
                    } else if (TextUtils.equals(SlPayWaysEnum.SL_PAY_WX.getPayWay(), channel)) {
                        model.setType("1");
                    } else if (TextUtils.equals(SlPayWaysEnum.SL_PAY_ALI.getPayWay(), channel)) {
                        model.setType("2");
                    }
                    // Only the first accepted row starts selected, matching the initial
                    // selectedIndex of 0.
                    if (selectIndex == 0) {
                        model.setSelected(true);
                    } else {
                        model.setSelected(false);
                    }
                    payWays.add(model);
                    selectIndex++;
                }

            }
        }

        // Called even when nothing was added, so an empty list clears any rows already shown.
        payWaysAdapter.notifyDataSetChanged();
    }

    //修改ui
    private void applyUiStyle() {
        SlLogUtil.i("changeUIStyle isBlackStyle: " + SlHttpConfig.getInstance().isBlackStyle());
        // Holds a color resource id, not a color; each use below resolves it with getColor. Every
        // style choice in this method picks between a dark and a light resource by the same flag.
        int textColor = SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_ABA9B3 : R.color.c_white;

        //状态栏
        SlStatusBarUtils.setColorNoTranslucent(SlPaymentActivity.this,
                getResources().getColor(SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_300593 : R.color.c_827CFF));

        //跟布局
        backgroundLayout.setBackgroundColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_1e1b2b : R.color.c_fff5f5f5));
        backgroundImage.setImageDrawable(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                R.mipmap.slsdk_black_payment_cash_bg : R.mipmap.slsdk_payment_cash_bg));

        //顶部导航
        backButton.setTextColor(getResources().getColor(textColor));
        titleView.setTextColor(getResources().getColor(textColor));

        //订单信息
        orderMoneyView.setTextColor(getResources().getColor(textColor));
        moneyView.setTextColor(getResources().getColor(textColor));

        cashBodyLayout.setBackground(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                R.drawable.slsdk_black_pay_bg : R.drawable.slsdk_pay_bg));

        cashBodyView.setTextColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_ABA9B3 : R.color.c_black));

        bodyExpandView.setTextColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_6D697A : R.color.c_666666));

        //收银台支付方式
        payWaysLayout.setBackground(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                R.drawable.slsdk_black_pay_bg : R.drawable.slsdk_pay_bg));

        payWaysView.setTextColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_ABA9B3 : R.color.c_black));

        payWaysLine.setBackgroundColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle() ?
                R.color.c_343240 : R.color.c_EEEEEE));

        //支付按钮
        goPayButton.setBackground(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                R.drawable.slsdk_black_pay_btn_bg : R.drawable.slsdk_pay_btn_bg));

    }

    @Override
    public void onWaySelected(int position) {
        SlLogUtil.i("onChange position = " + position);
        // Only stores the position; the pay button reads it later to pick the row to send.
        this.selectedIndex = position;
    }

    @Override
    public void onWayDetailSelected(int position, String way) {
    }

    @Override
    public void onReqSucceeded(String payWay, Object obj) {
        // Closes the progress dialog shown by the pay button before handling the result.
        onCancel(null);

        if (payWay != null) {
            if (TextUtils.equals(SlPayWaysEnum.SL_PAY.getPayWay(), payWay)) {

                // Outside SDK pay mode the raw result is passed straight to the registered
                // callback listener, if any, and the activity finishes below.
                if (!SlHttpConfig.getInstance().isSdkPay()) {
                    if (SlPayUtil.getInstance().getCallBackListener() != null) {
                        SlPayUtil.getInstance().getCallBackListener().onCallbackSuccess(1017, obj);
                    }
                } else {
                    // In SDK pay mode the result is unwrapped three times: obj is parsed into a
                    // map, its "data" value is parsed again, and that map's "data" value is parsed
                    // once more into the parameters for startPayByParams.
                    Map<String, String> respResult = StringUtils.fmtStrToMap(String.valueOf(obj));

                    if (respResult != null) {
                        String jsonData = respResult.get("data");
                        if (TextUtils.isEmpty(jsonData)) {
                            // Returns without finishing, so the cashier stays open with the
                            // progress dialog already closed.
                            return;
                        }
                        Map<String, String> jsonResult = StringUtils.fmtStrToMap(String.valueOf(jsonData));
                        if (jsonResult != null) {
                            // Posted through runOnUiThread so startPayByParams runs on the main
                            // thread whatever thread delivered this callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SlPayUtil.getInstance().startPayByParams(SlPaymentActivity.this,
                                            StringUtils.fmtStrToMap(jsonResult.get("data")));
                                }
                            });
                        }
                    }
                }

                // Reached whether or not the parsing above produced parameters, so this branch
                // always closes the cashier unless the early return was taken.
                finish();

            } else if (TextUtils.equals(SlPayWaysEnum.SL_PAY_ALI.getPayWay(), payWay)) {
                SlLogUtil.e("shangli ali pay ");

                // This branch expects a map holding "resultStatus" and "result"; any other object
                // type leaves the screen unchanged.
                if (obj instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) obj;

                    String resultInfo = "aliPay error:" + map.get("resultStatus") + "-" + map.get("result");
                    SlLogUtil.i("ali pay info: " + resultInfo);

                    // The message is bound to resultHandler, so its handling runs on that
                    // handler's thread after this method returns.
                    Message aliPayMsg = resultHandler.obtainMessage();

                    String result = map.get("result").toString();
                    if (!TextUtils.isEmpty(result)) {
                        // A non-empty result is parsed as JSON; the response code "10000" counts
                        // as success and anything else as failure with the response's own message.
                        SlAliRespModel resp = new Gson().fromJson(result, SlAliRespModel.class);

                        if (resp != null) {
                            if (TextUtils.equals(resp.getAlipay_trade_app_pay_response().getCode(), "10000")) {
                                aliPayMsg.what = codeSuccess;
                                aliPayMsg.obj = "支付成功";

                                // payState is set here before sending, so the handler and any
                                // later onResume both see the outcome.
                                payState = "1";

                            } else {
                                aliPayMsg.what = codeFailed;
                                aliPayMsg.obj = resp.getAlipay_trade_app_pay_response().getMsg();

                                payState = "2";
                            }
                        }
                    } else {
                        // With no result body, status "6001" is treated as a cancel (payState
                        // "10") and every other status as a failure (payState "2").
                        if (map.get("resultStatus").equals("6001")) {
                            aliPayMsg.what = codeCancelled;
                            aliPayMsg.obj = "取消失败";

                            payState = "10";

                        } else {
                            aliPayMsg.what = codeFailed;
                            aliPayMsg.obj = "支付失败";

                            payState = "2";
                        }
                    }


                    resultHandler.sendMessage(aliPayMsg);
                }

            } else if (TextUtils.equals(SlPayWaysEnum.SL_PAY_WX.getPayWay(), payWay)) {
            }
        }
    }


    @Override
    public void onReqFailed(String obj) {
        // A failed request only closes the progress dialog and shows the text as a toast via
        // codeError; payState is not touched, so the user stays on the cashier view and can try
        // again.
        onCancel(null);

        Message resultMsg = resultHandler.obtainMessage();
        resultMsg.what = codeError;
        resultMsg.obj = obj;
        resultHandler.sendMessage(resultMsg);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This activity is passed to CircleProgressDialog.create and is also called with null from
        // the request callbacks; in both cases it only closes the progress dialog if showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Built for every click but filled only by the two result-screen buttons.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (view.getId() == R.id.slsdk_top_back) {

            // Before any result the user is asked to confirm leaving; once a result exists, back
            // exits at once through returnErrorResult.
            if (TextUtils.isEmpty(payState)) {
                if (confirmDialog != null) {
                    // The dialog is restyled before each show, so it follows the current style
                    // flag.
                    confirmDialog.setContentBackground(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle()
                            ? R.drawable.slsdk_shape_black_corner_14dp : R.drawable.slsdk_shape_white_corner_14dp));
                    confirmDialog.setTitleText("支付提示");
                    confirmDialog.setContentText("您的订单尚未完成支付，确定放弃支付吗？");
                    confirmDialog.setLeftText("确定离开");
                    confirmDialog.setRightText("继续支付");
                    confirmDialog.setTitleColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle()
                            ? R.color.c_ABA9B3 : R.color.c_black));
                    confirmDialog.setContentTextColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle()
                            ? R.color.c_ABA9B3 : R.color.c_333333));
                    confirmDialog.setLeftTextColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle()
                            ? R.color.c_575367 : R.color.grgray));
                    confirmDialog.setRightTextColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle()
                            ? R.color.c_435DFC : R.color.c_007AFF));
                    confirmDialog.setDividerColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle()
                            ? R.color.c_10white : R.color.c_CFCDCD));
                    confirmDialog.show();
                }
            } else {
                returnErrorResult();
            }

        } else if (view.getId() == R.id.slsdk_repay_btn) {

            // Returns payState and payType unchanged; the caller decides what a repay means, since
            // this activity just finishes.
            bundle.putString("payState", payState);
            bundle.putString("payType", payType);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        } else if (view.getId() == R.id.slsdk_scan_order) {

            // An empty payState is reported as "10", the same value used for a cancel.
            bundle.putString("payState", TextUtils.isEmpty(payState) ? "10" : payState);
            bundle.putString("payType", payType);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        } else if (view.getId() == R.id.payment_cash_go_pay) {
            // Guards against an empty list and a stale index: with 2 rows and selectedIndex 2 the
            // size check fails and the no-payment-info toast is shown.
            if (payWays != null && payWays.size() > 0 && payWays.size() > selectedIndex) {
                // Rows built by refreshPayWays always have a non-empty channel, because empty
                // entries are skipped there.
                if (!TextUtils.isEmpty(payWays.get(selectedIndex).getChannelType())) {
                    if (progressDialog != null) {
                        // Shown before the request; closed in onReqSucceeded or onReqFailed
                        // through onCancel.
                        progressDialog.show();
                    }
                    // Sends the chosen row with this activity as the SlPayReqListener that gets
                    // the outcome.
                    SlPayUtil.getInstance().requestPay(this, payWays.get(selectedIndex), this);
                } else {
                    Toast.makeText(this, "请选择支付方式!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "无支付信息！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //退出
    private void returnResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // An empty payState is reported as "10"; the channel extra is set only when paymentInfo
        // exists, while the amount falls back to "0".
        bundle.putString("payState", TextUtils.isEmpty(payState) ? "10" : payState);

        if (paymentInfo != null) {
            bundle.putString("amount", paymentInfo.getAmount());
            bundle.putString("channel", paymentInfo.getChannelNo());
        } else {
            bundle.putString("amount", "0");
        }
        if (paymentInfo != null) {
            bundle.putString("amount", paymentInfo.getAmount());
            bundle.putString("channel", paymentInfo.getChannelNo());
        } else {
            bundle.putString("amount", "0");
        }

        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    //退出
    private void returnErrorResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // Sends payState as it is, since this path is taken only when a result already exists,
        // together with the last errorMsg.
        bundle.putString("payState", payState);
        bundle.putString("error_msg", errorMsg);

        if (paymentInfo != null) {
            bundle.putString("amount", paymentInfo.getAmount());
            bundle.putString("channel", paymentInfo.getChannelNo());
        } else {
            bundle.putString("amount", "0");
        }
        if (paymentInfo != null) {
            bundle.putString("amount", paymentInfo.getAmount());
            bundle.putString("channel", paymentInfo.getChannelNo());
        } else {
            bundle.putString("amount", "0");
        }

        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    //微信支付通知广播
    public class SlPayBroadcastReceiver extends BroadcastReceiver {
        /**
         * Private, so only code inside this activity can create the receiver.
         */
        private SlPayBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Records the "status" extra as payState and marks the type "weixin" but updates no
            // views; onResume shows the result when the user comes back.
            if (TextUtils.equals(intent.getAction(), "com.obrenex.slSdk.payresult")) {
                Bundle bundle = intent.getExtras();
                payState = bundle.getString("status");
                payType = "weixin";
            }
        }
    }

    //支付结果通知
    public Handler resultHandler = new Handler() {
        // The no-argument Handler binds to the thread that builds the activity, the main thread,
        // so the view changes below are allowed here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // payState was already set to "10" by the sender; this case only fills payType and
                // errorMsg before showing the result.
                case codeCancelled:
                    payType = "ali";
                    errorMsg = String.valueOf(msg.obj);
                    showPayResult();
                    break;
                // Errors only show a toast and leave the cashier view in place.
                case codeError:
                    Toast.makeText(SlPaymentActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                    break;
                case codeFailed:
                    errorMsg = String.valueOf(msg.obj);
                    payType = "ali";
                    showPayResult();
                    break;
                // Sets payState to "1" again, so this case shows the success screen even when the
                // sender left payState untouched.
                case codeSuccess:
                    payState = "1";
                    errorMsg = "支付成功";
                    payType = "ali";
                    showPayResult();
                    break;
            }
        }
    };

    //显示支付结果
    private void showPayResult() {
        SlLogUtil.i("initPayResultData");

        // Swaps to the result view; used both by onResume and by resultHandler.
        cashView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        updateResultViews();
    }

    //修改支付结果ui
    private void updateResultViews() {
        // Styles the result view each time, then fills it by payState; a value other than "1", "2"
        // or "10" leaves the title, message and icon as the layout defines them.
        int textColor = SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_ABA9B3 : R.color.c_white;

        resultTitle.setTextColor(getResources().getColor(textColor));
        resultMessage.setTextColor(getResources().getColor(textColor));

        repayButton.setBackground(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                R.drawable.slsdk_black_pay_btn_bg : R.drawable.slsdk_pay_btn_bg));

        scanOrderView.setTextColor(getResources().getColor(SlHttpConfig.getInstance().isBlackStyle() ? R.color.c_435DFC : R.color.c_7682FD));

        if (TextUtils.equals(payState, "1")) {
            // INVISIBLE keeps the space of the hidden repay button, so the other button does not
            // move.
            repayButton.setVisibility(View.INVISIBLE);
            scanOrderView.setVisibility(View.VISIBLE);
            resultTitle.setText("支付成功");
            resultMessage.setVisibility(View.INVISIBLE);

            resultIcon.setImageDrawable(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                    R.mipmap.slsdk_black_pay_success : R.mipmap.slsdk_pay_success));

        } else if (TextUtils.equals(payState, "2")) {
            repayButton.setVisibility(View.VISIBLE);
            scanOrderView.setVisibility(View.VISIBLE);
            resultMessage.setVisibility(View.VISIBLE);

            resultTitle.setText("支付失败");
            resultMessage.setText("支付失败");
            resultIcon.setImageDrawable(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                    R.mipmap.slsdk_black_pay_fail : R.mipmap.slsdk_pay_fail));

        } else if (TextUtils.equals(payState, "10")) {
            // Cancel uses the failure icon and title and differs from "2" only in its message
            // text.
            repayButton.setVisibility(View.VISIBLE);
            scanOrderView.setVisibility(View.VISIBLE);
            resultMessage.setVisibility(View.VISIBLE);

            resultTitle.setText("支付失败");
            resultMessage.setText("支付失败！操作已经取消");

            resultIcon.setImageDrawable(getResources().getDrawable(SlHttpConfig.getInstance().isBlackStyle() ?
                    R.mipmap.slsdk_black_pay_fail : R.mipmap.slsdk_pay_fail));

        }
    }
}
