/*
 * Collects a reason for refusing a join-group request and sends it. The checkbox selects status 3
 * instead of 2. On success the status goes back under result code 300, the code
 * XYApplyGroupDetailActivity checks after opening this screen with request code 200. The request
 * itself comes from the "member" extra.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyActivityDisagreeGroupApplyBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;

/**
 * desc   : 不同意加群申请
 */
public class XYDisagreeGroupApplyActivity extends BaseActivity {
    private XyActivityDisagreeGroupApplyBinding binding;
    private XyLeftBackWithPreviousPageBinding leftBinding;
    private AuditGroupMember member;
    /**
     * Mirrors the checkbox state; each click toggles it and writes it back to the box.
     */
    private boolean isCheck = false;//单选框是否选中

    @Override
    protected void initView() {
        initTopBar();
    }

    private void initTopBar() {
        leftBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        leftBinding.previousPageText.setVisibility(View.GONE);
        // Closing here sets no result, so the caller keeps its buttons and status.
        leftBinding.getRoot().setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        // Read once; the send handler uses its id when calling the server.
        member = (AuditGroupMember) intent.getSerializableExtra("member");
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityDisagreeGroupApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        binding.etCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the reason contains text other than whitespace, so a
                // reason of only spaces cannot be sent.
                if (s.toString().trim().isEmpty()) {
                    binding.btnSend.setEnabled(false);
                    binding.btnSend.setClickable(false);
                } else {
                    binding.btnSend.setEnabled(true);
                    binding.btnSend.setClickable(true);
                }
                // The counter shows the untrimmed length against a limit of 30, so "  ab" shows
                // 4/30 while still enabling send.
                binding.tvTextLength.setText(String.format("%d/30", s.length()));
            }
        });
        binding.cbSelectState.setOnClickListener(v -> {
            isCheck = !isCheck;
            // Forces the box to match isCheck, keeping the toggle in this field and the box's own
            // state in step.
            binding.cbSelectState.setChecked(isCheck);
        });
        binding.btnSend.setOnClickListener(v -> {
            int status;
            // A checked box sends status 3 and an unchecked box sends status 2; the caller
            // receives the same value back.
            if (binding.cbSelectState.isChecked()) {
                status = 3;
            } else {
                status = 2;
            }
            // The reason is sent as typed, without trimming.
            XYIMGroupManager.getInstance().agreeOrRefuseJoinGroup(member.id, status, binding.etCause.getText().toString(), new OnResponseCallback<Object>() {
                @Override
                public void success(Object o) {
                    Intent intent = new Intent();
                    intent.putExtra("status", status);
                    // Result code 300 with the status tells the caller that the refusal succeeded.
                    setResult(300, intent);
                    finish();
                }

                @Override
                public void error(int errorCode, String errorMsg) {
                    // On failure the screen stays open with the typed reason, so the user can send
                    // again.
                    ToastUtils.showShort(errorMsg);
                }
            });
        });
    }

    @Override
    protected void releaseOnDestroy() {
    }
}
