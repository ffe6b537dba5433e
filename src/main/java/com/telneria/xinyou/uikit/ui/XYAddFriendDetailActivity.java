/*
 * Sends a friend request, with a typed verification message, to the user id passed in the "id"
 * extra. The top bar's right text acts as the send button and is enabled only while the trimmed
 * input is non-empty. While there is text, a clear icon sits at the end of the field and a tap on
 * it empties the field. On success a centered toast appears and the screen closes; on failure a
 * toast appears and the screen stays open.
 */
package com.telneria.xinyou.uikit.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityAddFriendDetailBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutToastBinding;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;

public class XYAddFriendDetailActivity extends BaseActivity {
    private XyActivityAddFriendDetailBinding binding;
    /**
     * Latest trimmed input; null until the first edit, which the send click treats as empty.
     */
    private String verify;
    /**
     * Set in processLogic from the "id" extra and sent as the request's target.
     */
    private String friendUid;

    @Override
    protected void initView() {
        initTopBar();
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // Hides the previous-page label; the whole left custom view still acts as back.
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        //设置QMUITopBar返回事件
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        //QMUITopBar右侧文字初始不可用
        View rightCustomView = binding.titleBar.getRightCustomView();
        TextView rightText = rightCustomView.findViewById(R.id.textView);
        // Disabled until text is typed, so an empty request cannot be sent.
        rightText.setEnabled(false);
    }

    @Override
    protected void processLogic() {
        friendUid = getIntent().getStringExtra("id");
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityAddFriendDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        binding.etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  hi " becomes "hi" and whitespace-only input counts as empty:
                // sending is disabled and the clear icon and its touch listener are removed.
                verify = s.toString().trim();
                if (TextUtils.isEmpty(verify)) {
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setEnabled(false);
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setClickable(false);

                    binding.etVerify.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    binding.etVerify.setOnTouchListener(null);
                } else {
                    // Each non-empty edit re-enables sending and reinstalls the clear icon.
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setEnabled(true);
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setClickable(true);

                    showClear();
                }
            }
        });
        binding.titleBar.getRightCustomView().findViewById(R.id.textView).setOnClickListener(v -> {
            // Checked again so a click can never send an empty message.
            if (!TextUtils.isEmpty(verify)) {
                XYIMContactsManager.getInstance().addFriends(friendUid, verify, new OnResponseCallback() {
                    @Override
                    public void success(Object data) {
                        XyLayoutToastBinding inflate = XyLayoutToastBinding.inflate(getLayoutInflater());
                        inflate.textView.setText("发送成功");
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(inflate.getRoot());
                        // Closes only on success; on error the text stays so the user can retry.
                        finish();
                    }

                    @Override
                    public void error(int errCode, String errMsg) {
                        ToastUtils.showShort("发送失败,请稍后再试");
                    }
                });
            }

        });

    }

    /**
     * Sets the clear icon as the end drawable and replaces the field's touch listener each time it
     * is called.
     */
    private void showClear() {
        Drawable right = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        binding.etVerify.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        binding.etVerify.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when x is at least width minus icon
                    // width minus end padding, e.g. 1000 - 48 - 24 = 928.
                    if (event.getX() >= (binding.etVerify.getWidth() - binding.etVerify.getCompoundDrawables()[2].getBounds().width() - binding.etVerify.getPaddingEnd())) {
                        // Clearing fires the text watcher with empty text, which removes the icon
                        // and this listener; returning true consumes the release.
                        binding.etVerify.setText("");
                        return true;
                    }
                }
                // Other touches return false so normal text editing still works.
                return false;
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {
    }
}
