/*
 * Runs a full-width tip dialog where the user either taps one of five preset amount buttons or
 * switches to a free-entry amount field, and shows the chosen amount in mTvAwardMoney.
 * getCustomCommonDialog builds the dialog, sets mAPPActivity and only then calls initView and
 * initEventListener, which look up views and wire clicks, text changes and keyboard events. Typed
 * input is cut to at most three integer digits and two decimals and is formatted for display. The
 * send button is enabled only while the shown amount lies between MinDefaulMoney and
 * MaxDefaulMoney inclusive. Callers read the result through getAwardSendMoney and getAwardContent.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.KeyboardHelper;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.DecimalEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyLinearLayout;

import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AwardSendDialog extends CommonBusinessDialog<AwardSendDialog> {
    /**
     * Sentinel for mDefaulEtMoneyId meaning no preset button is selected; passing it to
     * setSelectedID also switches the dialog to custom entry.
     */
    public static final int    InvalidateSeletedId      = -1;
    private              Activity mAPPActivity;
    /**
     * 打赏弹窗之默认选择金额
     */
    private              int   mDefaulEtMoneyId        = InvalidateSeletedId;
    /**
     * Used by getFitDecimalMoney as both the minimum and the maximum fraction digits, so its
     * output always has exactly this many decimals; as a public static it is shared by every
     * instance.
     */
    public static        int   MaximumFractionDigits   = 2;
    /**
     * Number of leading digits kept by showFitTypeMoney when the input is four or more digits with
     * no decimal point, e.g. "1234" becomes "123".
     */
    public static        int   MaxmumIntegerDigits     = 3;
    private TextView mTvAwardMoney;
    private EasyEditText              mEtMoneyDetail;
    private TextView                  mBtnAwardMoney5;
    private Button                    mBtnAwardSend;
    private DecimalEditText           mEtMoney;
    private EasyLinearLayout          mEtMoneyParent;

    /**
     * Private, so instances are made only through newInstance.
     */
    private AwardSendDialog(Context context) {
        super(context);
    }

    /*以下是外部可自定义设置的属性*/
    public static String DefaulEvealtMoneyHint = "汇报不错，给点鼓励！";
    /**
     * Shown in mTvAwardMoney whenever there is no usable amount; checkBtnSendRedEnable parses this
     * text, so it must stay a valid double, and "0.00" keeps the send button disabled because 0 is
     * below MinDefaulMoney.
     */
    public static String DefaulevealtMoney     = "0.00";
    /**
     * Inclusive bounds that checkBtnSendRedEnable compares against the shown amount.
     */
    public static int    MaxDefaulMoney        = 200;
    public static int    MinDefaulMoney        = 1;

    public static AwardSendDialog newInstance(Context context) {
        return new AwardSendDialog(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // mCommonDialog is assigned before initView and initEventListener run, because both read
        // views and attach listeners after build; tapping the lly_award_send area only hides the
        // keyboard.
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth()
                .animateFormRight()
                .animateQuitToLeft()
                .setContentView(R.layout.xy_award_send_dialog)
                .setOnClickListener(R.id.award_send_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.lly_award_send, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard();
                    }
                })
                .build();
        // The cast requires the context to be an Activity, or a ClassCastException is thrown; it
        // must be set before initEventListener, which passes it to RxViewUtils and KeyboardHelper.
        mAPPActivity = (Activity) context;
        initView();
        initEventListener();
        return mCommonDialog;
    }

    @Override
    protected void onRecycleDialog() {

    }

    private void initView() {
        mDefaulEtMoneyId = InvalidateSeletedId;

        mTvAwardMoney = (TextView) getView(R.id.tv_award_money);
        mEtMoneyDetail = (EasyEditText) getView(R.id.et_money_detail);
        // Moves the cursor to the end of any text already in the message field.
        if (!TextUtils.isEmpty(mEtMoneyDetail.getText())) {
            mEtMoneyDetail.setSelection(mEtMoneyDetail.getText().length());
        }
        mBtnAwardMoney5 = (TextView) getView(R.id.btn_award_money5);
        mEtMoneyParent = (EasyLinearLayout) getView(R.id.et_money_parent);
        mEtMoney = (DecimalEditText) getView(R.id.et_money);
        mBtnAwardSend = (Button) getView(R.id.btn_award_send);

    }

    private void initEventListener() {
        // Each edit of the custom field re-derives the shown amount and the button state, but only
        // while the custom row is visible, so a chosen preset amount is not overwritten.
        // showFitTypeMoney may call setText on this field, which fires this listener again; the
        // second pass trims nothing more, because its text then has exactly two decimals or at
        // most three digits.
        RxViewUtils.textChanges(mEtMoney).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (mEtMoneyParent.getVisibility() == View.VISIBLE) {
                    showFitTypeMoney();
                    checkBtnSendRedEnable();
                }
            }
        });

        // The first character of each button label is dropped and the rest is shown as the amount,
        // so a label such as "¥5" shows "5"; a label with no characters would make substring(1)
        // throw, and a non-numeric remainder would make checkBtnSendRedEnable throw.
        int[] btnIds = new int[]{R.id.btn_award_money0, R.id.btn_award_money1, R.id.btn_award_money2, R.id.btn_award_money3, R.id.btn_award_money4};
        for (int i = 0; i < btnIds.length; i++) {
            // Final copies so the anonymous listener can capture the id and the view.
            final int btnID = btnIds[i];
            final TextView sendBtnView = (TextView) getView(btnID);
            sendBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedID(btnID);
                    CharSequence text = sendBtnView.getText();
                    String inSeletedBtnMoney = text.toString().substring(1).trim();
                    mTvAwardMoney.setText(inSeletedBtnMoney);
                    checkBtnSendRedEnable();
                }
            });
        }

        // The sixth button clears any preset selection; setSelectedID(InvalidateSeletedId) then
        // hides this button and reveals the input row.
        RxViewUtils.clicks(mAPPActivity, mBtnAwardMoney5).subscribe(new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                setSelectedID(InvalidateSeletedId);
            }
        });

        // When the keyboard closes, the typed amount is rewritten with exactly two decimals,
        // rounded down: "3.456" becomes "3.45" and "7" becomes "7.00". The setText fires the
        // textChanges listener, which refreshes the shown amount.
        KeyboardHelper.setVisibilityEventListener(mAPPActivity, new KeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean isOpen, int heightDiff) {
                if (!isOpen) {//关闭键盘时对大于2位小数的进行转整处理
                    String iuputMoney = mEtMoney.getText().toString();
                    if (!TextUtils.isEmpty(iuputMoney)) {
                        try {
                            // Double.valueOf throws NumberFormatException for text such as ".";
                            // that case is caught.
                            String fitDecimalMoney = getFitDecimalMoney(Double.valueOf(iuputMoney));
                            mEtMoney.setText(fitDecimalMoney);
                            mEtMoney.setSelection(fitDecimalMoney.length());
                        } catch (NumberFormatException e) {
                            // Input that is not a number is left as it is.
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 复位弹窗数据
     */
    public void resetDialog() {
        // Views are needed here, so this may be called only after getCustomCommonDialog has run.
        mDefaulEtMoneyId = InvalidateSeletedId;

        mTvAwardMoney.setText(DefaulevealtMoney);
        mEtMoneyDetail.setText(DefaulEvealtMoneyHint);
        mEtMoneyDetail.setSelection(mEtMoneyDetail.getText().length());

        // Preset buttons are deselected directly rather than through setSelectedID, which would
        // open custom entry when given the sentinel.
        for (int btnId : new int[]{R.id.btn_award_money0, R.id.btn_award_money1, R.id.btn_award_money2, R.id.btn_award_money3, R.id.btn_award_money4}) {
            getView(btnId).setSelected(false);
        }

        mBtnAwardMoney5.setVisibility(View.VISIBLE);
        // The row is hidden before the field is cleared, so the textChanges listener fired by
        // setText("") skips recomputing and raises no toast.
        mEtMoneyParent.setVisibility(View.GONE);
        mEtMoney.setText("");
        // Disabled directly instead of through checkBtnSendRedEnable, which would show a toast.
        mBtnAwardSend.setEnabled(false);
    }

    /**
     * 弹窗消失监听事件
     */
    public AwardSendDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mCommonDialog.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * 打赏发送点击事件监听,可由业务层定义打赏成功后的吐司或弹窗
     */
    public AwardSendDialog setOnAwardSendListener(final OnBtnConfirmListener sureOnClickListener) {
        // With a null listener, send just dismisses; otherwise dismissing is left to the listener.
        // This uses mCommonDialog, so the dialog must already be built.
        mCommonDialog.setOnclickListener(R.id.btn_award_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOnClickListener != null) {
                    sureOnClickListener.onClick(AwardSendDialog.this);
                } else {
                    dismissDialog();
                }
            }
        });
        return this;
    }

    public String getAwardSendMoney() {
        // Returns the shown amount, e.g. "12.50" from custom entry or the label remainder of a
        // preset.
        return mTvAwardMoney.getText().toString().trim();
    }

    public String getAwardContent() {
        return mEtMoneyDetail.getText().toString();
    }

    /**
     * Deselects the previous preset and records the new id. A preset id hides the custom row and
     * the keyboard; the sentinel shows the row, focuses it, opens the keyboard and recomputes the
     * amount from any text already typed there.
     */
    private void setSelectedID(int selectedID) {
        if (mDefaulEtMoneyId != InvalidateSeletedId) {
            getView(mDefaulEtMoneyId).setSelected(false);
        }

        mDefaulEtMoneyId = selectedID;
        if (selectedID != InvalidateSeletedId) {
            getView(selectedID).setSelected(true);
            mBtnAwardMoney5.setVisibility(View.VISIBLE);
            mEtMoneyParent.setVisibility(View.GONE);
            hideKeyboard();
        } else {
            mBtnAwardMoney5.setVisibility(View.GONE);
            mEtMoneyParent.setVisibility(View.VISIBLE);
            mEtMoney.requestFocus();
            showKeyboard();
            showFitTypeMoney();
            checkBtnSendRedEnable();
        }
    }

    /**
     * 弹出键盘
     */
    private void showKeyboard() {
        boolean keyboardVisible = KeyboardHelper.isKeyboardVisible(mAPPActivity);
        if (!keyboardVisible) {
            KeyboardHelper.showKeyboard(mEtMoney, false);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        boolean keyboardVisible = KeyboardHelper.isKeyboardVisible(mAPPActivity);
        if (keyboardVisible) {
            KeyboardHelper.hideKeyboard(mEtMoneyParent);
        }
    }

    /**
     * 设置键盘输入金额整数位最多三位，两位小数
     */
    private void showFitTypeMoney() {
        // Empty input resets the shown amount to DefaulevealtMoney without touching the field.
        String awardMoney = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(awardMoney)) {
            mTvAwardMoney.setText(DefaulevealtMoney);
            return;
        }
        String fitMoney = null;

        try {
            // Three or more decimals are floored to two, e.g. "1.239" becomes "1.23"; both
            // patterns cannot match the same text.
            if (awardMoney.matches("\\d*\\.\\d{3,}")) {
                fitMoney = getFitDecimalMoney(Double.valueOf(awardMoney));
            }
            if (awardMoney.matches("^\\d{4,}$")) {
                fitMoney = awardMoney.substring(0, MaxmumIntegerDigits);
            }
            if (!TextUtils.isEmpty(fitMoney)) {
                // Keeps the cursor near where it was, clamped to the shorter text.
                int selectionStart = mEtMoney.getSelectionStart();
                mEtMoney.setText(fitMoney);
                mEtMoney.setSelection(Math.min(selectionStart, fitMoney.length()));
            }
            Double dMoney = Double.parseDouble(mEtMoney.getText().toString());
            // "#.00" prints no zero before the point for values below 1 and may keep leading zeros
            // from input, so leading zeros are stripped and one "0" is added back below 1: 0.5
            // gives ".50" then "0.50", 0 gives "0.00", and "007" gives "7.00".
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            String showMoney = df.format(dMoney).replaceAll("^(0+)", "");
            if (showMoney.contains(".") && dMoney < 1) {
                showMoney = "0" + showMoney;
            }
            mTvAwardMoney.setText(showMoney);
        } catch (Exception e) {
            mTvAwardMoney.setText(DefaulevealtMoney);
        }
    }

    /**
     * 是否可以发起打赏
     */
    private void checkBtnSendRedEnable() {
        // Parses the shown text, so it must always be a number; the default "0.00" gives 0 and
        // disables the button.
        Double showedMoney = Double.parseDouble(mTvAwardMoney.getText().toString());
        boolean inDefaulMoney = showedMoney <= MaxDefaulMoney;
        boolean overMinDefaulMoney = showedMoney >= MinDefaulMoney;
        mBtnAwardSend.setEnabled(overMinDefaulMoney && inDefaulMoney);
        if (!mBtnAwardSend.isEnabled()) {
            String msg = "";
            // With no preset and the custom row hidden the user is asked to choose an amount;
            // above the maximum the limit is named; otherwise, such as a custom amount below the
            // minimum, msg stays an empty string and that is passed to ToastUtils.show.
            if (mDefaulEtMoneyId == InvalidateSeletedId && mEtMoneyParent.getVisibility() != View.VISIBLE) {
                msg = "请先选择或自定义打赏金额";
            } else if (!inDefaulMoney) {
                msg = "单个打赏金额不可超过" + MaxDefaulMoney + "元";
            }
            ToastUtils.show(msg);
        } else {
            ToastUtils.cancelToast();
        }
    }

    /**
     * 格式化输出金额的位数
     */
    private String getFitDecimalMoney(Double money) {
        // FLOOR rounds toward negative infinity, so for non-negative amounts extra decimals are
        // cut: 199.999 gives "199.99" and 5 gives "5.00". A grouping size of 0 inserts no grouping
        // separators, and US symbols make the decimal separator a dot on any device locale, so
        // Double.parseDouble can read the result back.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMinimumFractionDigits(MaximumFractionDigits);
        decimalFormat.setMaximumFractionDigits(MaximumFractionDigits);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);

        return decimalFormat.format(money);
    }

}
