/*
 * Settings screen where a group manager picks one of four join options and, for the question
 * option, types a question and answer. onClick records the tapped row in selectPos, marks only
 * that row selected, and shows the question panel only for position 2. The confirm button checks
 * that both fields are filled when position 2 is chosen, showing a short tip if not; otherwise it
 * finishes the activity.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telneria.xinyou.uikit.databinding.XyImJoinGroupStyleBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class JoinGroupStyleActivity extends QMUIFragmentActivity implements View.OnClickListener {

    private XyImJoinGroupStyleBinding vb;
    private XyLeftBackWithPreviousPageBinding vbLeft;
    private XyRightBtnConfirmBinding vbRight;
    /**
     * 0 for clAllNo, 1 for clNeedVeriffy, 2 for clNeedQustion, 3 for clNoLimit; it starts at 0
     * although no row is marked selected until one is tapped.
     */
    private int selectPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyImJoinGroupStyleBinding.inflate(getLayoutInflater());
        vbLeft = XyLeftBackWithPreviousPageBinding.bind(vb.titleBar.getLeftCustomView());
        vbRight = XyRightBtnConfirmBinding.bind(vb.titleBar.getRightCustomView());
        setContentView(vb.getRoot());
        init();
    }

    private void init() {
        initListener();
        initData();
    }

    private void initListener() {
        vbLeft.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vbRight.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the question option is checked; positions 0, 1 and 3 close the page
                // straight away.
                if (selectPos == 2) {
                    //验证题目模式设置
                    String qText = vb.edtQustion.getText().toString();
                    String aText = vb.edtAnswer.getText().toString();
                    if (TextUtils.isEmpty(qText) || TextUtils.isEmpty(aText)) {
                        Dialog tipDialog = new QMUITipDialog.Builder(JoinGroupStyleActivity.this)
                                .setIconType(3)
                                .setTipWord("请输入问题与答案")
                                .create();
                        tipDialog.show();
                        // The tip closes itself after two seconds; the isDestroyed check skips
                        // dismissing if the page has already been destroyed by then.
                        Observable.timer(2, TimeUnit.SECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        if (!isDestroyed()) tipDialog.dismiss();
                                    }
                                });
                        // Returning keeps the page open so the missing question or answer can be
                        // filled in.
                        return;
                    }
                }
                finish();
            }
        });
    }

    private void initData() {
        // The previous-page label is fixed to "管理群" rather than read from the intent.
        vbLeft.previousPageText.setText("管理群");
        vb.titleBar.getCenterTextView().setText("加群方式");
    }

    @Override
    public void onClick(View v) {
        // The question panel is hidden on every click and re-shown only for the question row, so
        // switching rows hides it while the typed text stays in the fields; a click from any other
        // view only hides the panel and leaves selectPos unchanged.
        vb.llQustion.setVisibility(View.GONE);
        if (v == vb.clAllNo) {
            selectPos = 0;
            vb.clAllNo.setSelected(true);
            vb.clNeedQustion.setSelected(false);
            vb.clNeedVeriffy.setSelected(false);
            vb.clNoLimit.setSelected(false);
        } else if (v == vb.clNeedVeriffy) {
            selectPos = 1;
            vb.clAllNo.setSelected(false);
            vb.clNeedQustion.setSelected(false);
            vb.clNeedVeriffy.setSelected(true);
            vb.clNoLimit.setSelected(false);
        } else if (v == vb.clNeedQustion) {
            selectPos = 2;
            vb.llQustion.setVisibility(View.VISIBLE);
            vb.clAllNo.setSelected(false);
            vb.clNeedQustion.setSelected(true);
            vb.clNeedVeriffy.setSelected(false);
            vb.clNoLimit.setSelected(false);
        } else if (v == vb.clNoLimit) {
            selectPos = 3;
            vb.clAllNo.setSelected(false);
            vb.clNeedQustion.setSelected(false);
            vb.clNeedVeriffy.setSelected(false);
            vb.clNoLimit.setSelected(true);
        }

    }
}
