/*
 * Wraps an EditText and a clear icon inflated from a layout, and opens the soft keyboard as soon
 * as it is built. Every text change, including ones made by the view itself, goes through
 * showFitTypeMoney. That method toggles the clear icon and, when the text is too long, writes back
 * a shortened value. The limits are static fields, so all instances share them, and a setter call
 * takes effect on the next edit.
 */
package com.telneria.xinyou.uikit.ui.im.transfer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount input with a clear icon; each edit is trimmed to at most MaximumFractionDigits decimals,
 * and a run of more than MaximumIntegerDigits plain digits is cut back.
 */
public class MoneyEditText extends LinearLayoutCompat implements View.OnClickListener {

    private EditText etMoney;
    private ImageView ivClear;

    private View view;
    public static final double MAX_VALUE = 10000;
    /**
     * Read on each call of getDitDecimalMoney as both the minimum and maximum decimals, so its
     * result always has exactly this many places.
     */
    public static int MaximumFractionDigits = 2;
    public static int MaximumIntegerDigits = 5;

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before initListener, because initListener uses the views that initView
        // looks up.
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        view = inflate(context, R.layout.xy_layout_transfer_money_edit_text, this);
        etMoney = view.findViewById(R.id.et_amount);
        ivClear = view.findViewById(R.id.iv_clear);
        KeyboardUtils.showSoftInput(etMoney);
    }

    private void initListener() {
        ivClear.setOnClickListener(this);
        // Each emission, including those caused by setText in showFitTypeMoney and by the clear
        // icon, runs the check again.
        RxViewUtils.textChanges(etMoney).subscribe(charSequence -> showFitTypeMoney());

    }

    private void showFitTypeMoney() {
        String money = etMoney.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the field is
            // empty.
            ivClear.setVisibility(View.INVISIBLE);
        }
        try {
            String regx = "\\d*\\.\\d{3,}";//匹配三位及以上小数
            // More than MaximumIntegerDigits digits with no decimal point; kept to the first
            // MaximumIntegerDigits characters, so "123456" becomes "12345".
            String regx2 = "^\\d{" + (MaximumIntegerDigits + 1) + ",}$";
            String mult = null;
            // Example with two decimals: "12.349" matches, is parsed and floored to "12.34". The
            // pattern itself always looks for three or more decimals.
            if (money.matches(regx)) {
                mult = getDitDecimalMoney(Double.valueOf(money));
            }
            // The two patterns never both match, since the first needs a point and the second
            // allows none, so at most one rewrite happens per change.
            if (money.matches(regx2)) {
                mult = money.substring(0, MaximumIntegerDigits);
            }
            if (!TextUtils.isEmpty(mult)) {
                // The caret is read before setText moves it, then clamped to the new length so
                // setSelection stays in range; caret 6 in "123456" becomes 5 in "12345".
                int index = etMoney.getSelectionStart();
                // This fires the change stream again. With two decimals the rewritten value
                // matches neither pattern, so that pass only updates the icon.
                etMoney.setText(mult);
                etMoney.setSelection(Math.min(index, mult.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置小数的有效位数
    private String getDitDecimalMoney(Double money) {
        DecimalFormat ddf1 = new DecimalFormat();
        ddf1.setMinimumFractionDigits(MaximumFractionDigits);
        ddf1.setMaximumFractionDigits(MaximumFractionDigits);
        // A grouping size of zero keeps thousands separators out, and US symbols keep the point as
        // decimal separator, so a result such as "12345.67" is digits and a point only.
        ddf1.setGroupingSize(0);
        ddf1.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        //小数位按 MaximumFractionDigits 保留，多余部分向下舍去
        ddf1.setRoundingMode(RoundingMode.FLOOR);
        return ddf1.format(money);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires the change stream, which hides the icon; v is not checked
        // because this listener is set only on the clear icon.
        etMoney.setText("");
    }

    //获取输入的金额
    public String getMoney() {
        return etMoney.getText().toString().trim();
    }

    /**
     * Static, so this changes every instance; the plain-digit pattern in showFitTypeMoney reads
     * this value.
     */
    public static void setMaximumIntegerDigits(int MaximumIntegerDigits) {
        MoneyEditText.MaximumIntegerDigits = MaximumIntegerDigits;
    }

    public static void setMaximumFractionDigits(int MaximumFractionDigits) {
        MoneyEditText.MaximumFractionDigits = MaximumFractionDigits;
    }

}
