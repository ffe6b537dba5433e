/*
 * Shows one request to join a group, read from the launching Intent's "AuditGroupMember" and
 * "position" extras, and lets the user approve or refuse it. Approving calls
 * agreeOrRefuseJoinGroup with status 1 and returns result code 10. Refusing opens
 * XYDisagreeGroupApplyActivity with request code 200; its result code 300 hides the buttons and
 * updates the local status. Leaving through the title-bar back view or the Back key returns result
 * code 20 with the current status and position, so the caller can update the row at that position.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyActivityApplyGroupDetailBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;

import java.util.Date;
import java.util.Locale;

/**
 * desc   : 群申请详情界面
 */
public class XYApplyGroupDetailActivity extends BaseActivity {

    private XyActivityApplyGroupDetailBinding binding;
    /**
     * Binding for the title bar's custom left view, attached in initTopBar.
     */
    private XyLeftBackWithPreviousPageBinding leftBinding;
    /**
     * List position handed in by the caller, passed back unchanged in every result Intent; -1 when
     * the extra is absent.
     */
    private int position;
    private AuditGroupMember member;
    /**
     * Latest known status of the request, first copied from member and then overwritten by the
     * refusal screen's result, so the back navigation reports the current value.
     */
    private int status;

    @Override
    protected void initView() {
        initTopBar();
    }

    private void initTopBar() {
        leftBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        leftBinding.previousPageText.setVisibility(View.GONE);
        // Routes the title-bar back tap through the same result path as the hardware Back key.
        leftBinding.getRoot().setOnClickListener(v -> goBack2NoticeActivity());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", -1);
        member = (AuditGroupMember) intent.getSerializableExtra("AuditGroupMember");
        try {
            binding.tvName.setText(member.applyUname);
            binding.tvApplyContent.setText(member.groupName);
            binding.tvVerifyContent.setText(member.applyReason);
            binding.tvSource.setText(member.sourceEnum);
            // Formats the creation time once; the same string decides the today check and is shown
            // as-is for other days.
            String timeString = TimeUtils.millis2String(member.createTime);
            if (TimeUtils.isToday(timeString)) {
                Date date = TimeUtils.millis2Date(member.createTime);
                String s = DateFormat.getTimeFormat(this).format(date);
                // Only with a 12-hour clock and a Chinese default locale, two spaces go after the
                // first two characters, so a string like "ab3:05" is shown as "ab  3:05"; the
                // length check keeps substring from failing on shorter strings.
                if (!DateFormat.is24HourFormat(this) && "zh".equals(Locale.getDefault().getLanguage()) && s.length() > 2) {
                    binding.tvTime.setText(s.substring(0, 2) + "  " + s.substring(2));
                } else {
                    binding.tvTime.setText(s);
                }
            } else {
                binding.tvTime.setText(timeString);
            }
            status = member.status;
            // Statuses 1, 2 and 3 hide the action buttons; any other status leaves approve and
            // refuse visible.
            if (member.status == 1 || member.status == 2 || member.status == 3) {
                binding.llBtn.setVisibility(View.GONE);
            } else {
                binding.llBtn.setVisibility(View.VISIBLE);
            }
            AvatarUtil.loadChatAvatar(member.applyUAvatar, member.applyUname, binding.headPic, binding.rivHead);
        } catch (Exception e) {
            Log.e("XYApplyGroupDetail", "failed to show apply detail", e);
            if (member == null) {
                finish();
            }
        }
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityApplyGroupDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 means approve, and no reason text is sent with an approval.
                XYIMGroupManager.getInstance().agreeOrRefuseJoinGroup(member.id, 1, null, new OnResponseCallback<Object>() {
                    @Override
                    public void success(Object o) {
                        Intent intent = new Intent(XYApplyGroupDetailActivity.this, XYGroupNoticeActivity.class);
                        intent.putExtra("id", member.id);
                        intent.putExtra("status", 1);
                        intent.putExtra("position", position);
                        // Result code 10 marks an approval, separate from 20 for plain back
                        // navigation; the caller reads id, status and position from the extras.
                        setResult(10, intent);
                        finish();
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {
                        // On failure the screen stays open with the buttons still visible, so the
                        // user can try again.
                        ToastUtils.showShort(errorMsg);
                    }
                });
            }
        });
        binding.btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole request object travels as the "member" extra; the refusal screen needs
                // its id to call the server.
                Intent intent = new Intent(XYApplyGroupDetailActivity.this, XYDisagreeGroupApplyActivity.class);
                intent.putExtra("member", member);
                ActivityUtils.startActivityForResult(XYApplyGroupDetailActivity.this, intent, 200);
            }
        });
        binding.rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.activityStart(v.getContext(), member.applyUid);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when opening the refusal screen, and 300 is the result code
        // that screen sets after a refusal succeeds.
        if (requestCode == 200 && resultCode == 300) {
            binding.llBtn.setVisibility(View.INVISIBLE);
            // Keeps the refusal's status (2 or 3) so that a later back navigation reports it.
            status = data.getIntExtra("status", -1);
        }
    }

    @Override
    protected void releaseOnDestroy() {
    }

    private void goBack2NoticeActivity() {
        Intent intent = new Intent(this, XYGroupNoticeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("position", position);
        // Result code 20 is set before finish so the caller receives the status and position even
        // when nothing was approved here.
        setResult(20, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are reported through the same result path as the title-bar back view before
        // the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            goBack2NoticeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
