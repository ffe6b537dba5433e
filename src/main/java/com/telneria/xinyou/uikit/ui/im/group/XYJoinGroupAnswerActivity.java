/*
 * Lets the user answer a group's entry question and send a join request with that answer. The
 * question and the group id arrive as the "question" and "teamId" intent extras and are read in
 * processLogic. initEvents enables the title bar's send button only while the trimmed answer is
 * non-empty, and a click sends the request through XYIMGroupManager. The activity finishes with
 * result 100 after a successful request, or with 101 when left through the title bar or the back
 * key. initView, processLogic and initEvents all read binding, so getLayoutView must inflate it
 * before them.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityJoinGroupAnswerBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;

import io.reactivex.functions.Consumer;

public class XYJoinGroupAnswerActivity extends BaseActivity {

    private XyActivityJoinGroupAnswerBinding binding;
    /**
     * Read from the "teamId" extra and passed unchanged to applyJoinGroup, so it is null if the
     * extra is missing.
     */
    private String teamId;
    /**
     * Found in initView and used by both subscriptions in initEvents, so initView has to run
     * before initEvents.
     */
    private TextView tvSend;

    @Override
    protected void initView() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        TextView tvLeftTitle = binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text);
        tvLeftTitle.setText("入群申请");
        binding.titleBar.getLeftCustomView().setOnClickListener(view -> {
            // Uses the same code 101 that onBackPressed sets, so both ways of leaving report
            // alike; only a successful request reports 100.
            setResult(101);
            finish();
        });
        tvSend = binding.titleBar.getRightCustomView().findViewById(R.id.textView);
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        String question = intent.getStringExtra("question");
        teamId = intent.getStringExtra("teamId");
        // A missing extra is concatenated as the text "null" after the prefix.
        binding.tvQuestion.setText("问：" + question);
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityJoinGroupAnswerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        RxViewUtils.textChanges(binding.etAnswer).subscribe(text -> {
            String content = text.toString().trim();
            // The text is trimmed first, so an answer of only spaces, such as "   ", becomes ""
            // and keeps the button disabled.
            if(TextUtils.isEmpty(content)){
                tvSend.setEnabled(false);
            }else {
                tvSend.setEnabled(true);
            }
        });
        RxViewUtils.clicks(this, tvSend).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Sends the raw, untrimmed text; trimming only decides whether the button is
                // enabled.
                XYIMGroupManager.getInstance().applyJoinGroup(teamId, binding.etAnswer.getText().toString(), null, new OnResponseCallback(){

                    @Override
                    public void success(Object result) {
                        ToastUtils.showShort("申请成功！");
                        setResult(100);
                        finish();
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {
                        LogUtils.e("申请加群失败！errorCode = " + errorCode + " errorMsg = " + errorMsg);
                        // Only this exact error message shows a toast; every other failure is just
                        // logged and the screen stays open.
                        if("答案错误".equals(errorMsg)){
                            ToastUtils.showShort("答案错误");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result must be set before the activity finishes, otherwise it is not delivered
        setResult(101);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void releaseOnDestroy() {

    }
}
