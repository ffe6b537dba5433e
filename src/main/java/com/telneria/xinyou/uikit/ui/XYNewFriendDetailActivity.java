/*
 * Shows one pending friend request, whose contact arrives as the parcelable "contact" extra, and
 * lets the user accept it. getLayoutView assigns the binding that initView, processLogic and
 * initEvents all read, so it has to run before them. processLogic stores the contact in user, and
 * both the agree button and the profile-row click read that field. The screen reuses a
 * conversation-row layout and hides the parts of it that do not apply here. Accepting goes through
 * the contacts manager; on success it returns result code 200 to the caller and closes, and on
 * failure it only shows a toast.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyActivityNewFriendDetailBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutToastBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.bean.Contact;

public class XYNewFriendDetailActivity extends BaseActivity {

    XyActivityNewFriendDetailBinding binding;
    XyLeftBackWithPreviousPageBinding leftBinding;
    private Contact user;

    @Override
    protected void initView() {
        // The title bar's left custom view is bound to the back-button layout so its children can
        // be reached by name. The back button is given an 8 dp left margin, and requestLayout
        // makes the changed params take effect.
        leftBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftBinding.btnBack.getLayoutParams();
        layoutParams.leftMargin = ConvertUtils.dp2px(8.0F);
        leftBinding.btnBack.requestLayout();
        leftBinding.previousPageText.setVisibility(View.GONE);
        // The previous-page label is hidden, so the whole left area acts as a plain back control
        // that closes this screen.
        leftBinding.getRoot().setOnClickListener(v -> {
            finish();
        });
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void processLogic() {
        // The contact is read once here; both click listeners below use this field, so it must be
        // set before either can fire.
        user = getIntent().getParcelableExtra("contact");

        binding.friendInfo.stickTopTag.setVisibility(View.GONE);
        AvatarUtil.loadChatAvatar(user.getAvatar(),user.getName(),binding.friendInfo.avatarText,binding.friendInfo.avatar);
        binding.friendInfo.conversationName.setText(user.getName());
        // The subtitle has the form "department(position)", and each part falls back to a fixed
        // placeholder when empty. For example, department "Sales" with an empty position gives
        // "Sales(" followed by the position placeholder and ")".
        binding.friendInfo.messageDesc.setText(String.format("%s(%s)", TextUtils.isEmpty(user.getDepartmentName()) ? "暂无部门" : user.getDepartmentName(), TextUtils.isEmpty(user.getPositionName()) ? "暂无岗位" : user.getPositionName()));
        binding.tvVerifyInfo.setText(user.getVerifyInfo());

        // These row elements belong to the conversation-list use of this layout and are hidden for
        // a single request.
        binding.friendInfo.groupTag.setVisibility(View.GONE);
        binding.friendInfo.mentioned.setVisibility(View.GONE);
        binding.friendInfo.time.setVisibility(View.GONE);
        binding.friendInfo.doNotDisturb.setVisibility(View.GONE);
        binding.friendInfo.divideLine.setVisibility(View.GONE);
        binding.friendInfo.unreadMsgNumber.setVisibility(View.GONE);

        binding.btnAgree.setOnClickListener(v -> {
            // The request is accepted by getId, while the profile click below passes getContactId,
            // so the two ids are kept apart.
            XYIMContactsManager.getInstance().acceptFriends(user.getId(), new OnResponseCallback() {
                @Override
                public void success(Object data) {
                    // This local binding shadows the activity's binding field; it inflates a
                    // custom toast layout, which is shown centered on screen.
                    XyLayoutToastBinding binding = XyLayoutToastBinding.inflate(getLayoutInflater());
                    binding.textView.setText("添加成功");
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(binding.getRoot());
                    Intent intent = new Intent(XYNewFriendDetailActivity.this, XYNewFriendActivity.class);
                    intent.putExtra("agree", "agree");
                    // The caller sees result code 200 together with the "agree" extra, so anything
                    // checking the result relies on both.
                    setResult(200, intent);
                    finish();
                }

                @Override
                public void error(int code, String error) {
                    // On failure the screen stays open, so the user can tap agree again.
                    ToastUtils.showShort("添加失败,请稍后再试");
                }
            });
        });
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityNewFriendDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected void initEvents() {
        // Tapping the contact row opens UserInfoActivity, passing the contact id as "toId".
        binding.friendInfo.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("toId",user.getContactId());
            ActivityUtils.startActivity(intent);
        });
    }
}
