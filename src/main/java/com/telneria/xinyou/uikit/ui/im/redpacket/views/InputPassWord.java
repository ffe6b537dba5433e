/*
 * Hosts a password display and a twelve-key keypad from one inflated layout and turns keypad taps
 * into edits of the display. Grid positions match the order of the keypad's model list: position 9
 * is the blank key, 11 is delete, and every other position carries a digit.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.telneria.xinyou.uikit.R;

/**
 * 类描述： 自定义键盘
 */

public class InputPassWord extends FrameLayout {
    private PwdTextView mPswView;
    private InputPassWordKeybord mInputPassWordKeybord;
    private GridView mGridView;

    public InputPassWord(Context context) {
        this(context, null);
    }

    public InputPassWord(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InputPassWord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initEvent();
    }

    /**
     * initEvent() depends on this running first, since mGridView is only known after the layout is
     * inflated and the keypad is found.
     */
    private void initView(Context context) {
        inflate(context, R.layout.xy_red_confirm_pay_dialog, this);
        mPswView = findViewById(R.id.pswView);
        mInputPassWordKeybord = findViewById(R.id.inputPassWordKeybord);
        mGridView = mInputPassWordKeybord.getGridView();
    }

    private void initEvent() {
        mGridView.setOnItemClickListener((parent, view, position, id) -> {

                // Position 9 holds the empty key, so a tap there changes nothing.
                if (position==9) {
                    return;
                }
                if (position == 11) {
                    mPswView.minusCurrPsw();
                } else {
                    // The tapped position indexes straight into the keypad's list, so the grid
                    // order and list order must stay the same.
                    mPswView.addCurrPsw(mInputPassWordKeybord.getListDatas().get(position).getKey());
                }
        });
    }
}
