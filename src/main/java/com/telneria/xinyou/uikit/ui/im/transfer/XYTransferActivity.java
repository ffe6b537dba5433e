/*
 * Runs a money transfer to one recipient whose details come from a TransferParam in the launching
 * intent. Tapping the transfer button validates the entered amount and then asks RedH5Route for an
 * electronic ticket. The ticket is handed to FuliRedEnvelopeHelper's password flow. When a result
 * with request code 4104 and RESULT_OK brings back a FuliPwdBean, the transfer request is posted
 * through RedSendViewModel. Both network replies return through the CommonResponse callbacks, told
 * apart by the type codes ElectronicTicket and TransferSendType. The binding set in getLayoutView,
 * and the money, param and bean fields, are shared across these steps.
 */
package com.telneria.xinyou.uikit.ui.im.transfer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityTransferBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutTransferDialogTipBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.collect.popup.QMUIPopups;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.transfer.bean.TransferParam;
import com.telneria.xinyou.uikit.ui.im.transfer.helper.InputManagerHelper;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XYTransferActivity extends BaseActivity
        implements View.OnTouchListener, CommonResponse {


    private XyActivityTransferBinding binding;
    private Drawable clearDrawable;
    private double money;
    /**
     * Inclusive upper limit for one transfer: an amount of exactly 10000 passes the
     * strictly-greater check, while 10000.01 opens the over-limit popup. It is static and not
     * final, so every instance shares it.
     */
    private static int MAX_VALUE = 10000;
    private TransferParam param;
    private LoadingDialog mLoadingDialog;
    /**
     * Type code passed to getElectronicTicket; onTypeResponse matches it to recognise the ticket
     * reply.
     */
    public static final int ElectronicTicket = 0;
    /**
     * Kept from the password result so that onDataFailException can reopen the password flow with
     * the same bean.
     */
    private FuliPwdBean bean;

    /**
     * Type code passed to transferSend; onTypeResponse matches it to recognise the transfer reply.
     */
    private final int TransferSendType = 30;

    @Override
    protected void initView() {
        initTopBar();
        initEditText();


        // Scales the clear icon to a 17dp square in pixels, so that its width is what onTouch
        // subtracts to find the tap zone.
        int height = ConvertUtils.dp2px(17);
        Bitmap bitmapOrg = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.xy_tranfer_qingkong);
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOrg, height, height, true);
        clearDrawable = new BitmapDrawable(getResources(), bitmap);
        clearDrawable.setBounds(0, 0, 17, 17);
        fixKeyBroad();
    }

    private void initTopBar() {
        binding.titleBar.getLeftCustomView().findViewById(
                R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        AppCompatImageView leftView = binding.titleBar.getLeftCustomView().findViewById(R.id.btn_back);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) leftView.getLayoutParams();
        lp.leftMargin = ConvertUtils.dp2px(8);
        leftView.requestLayout();
    }

    private void initEditText() {
        binding.etComments.setFilters(new InputFilter[]{new CommentInputFilter()});
    }


    /**
     * Hides the soft keyboard first so that it does not cover the full-screen tip. Both a
     * blank-area tap and the confirm button only dismiss the popup.
     */
    private void showPopup(String msg, String btnText, View root) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        XyLayoutTransferDialogTipBinding popViewBean = XyLayoutTransferDialogTipBinding.inflate(getLayoutInflater());

        popViewBean.tvTip.setText(msg);
        popViewBean.btnConfirm.setText(btnText);
        // Tips longer than 25 characters are left-aligned instead of keeping the layout's default
        // gravity.
        if (msg.length() > 25) {
            popViewBean.tvTip.setGravity(Gravity.LEFT);
        }

        QMUIFullScreenPopup popup = QMUIPopups.fullScreenPopup(root.getContext())
                .addView(popViewBean.getRoot())
                .dimAmount(0.5f)
                .closeBtn(false)
                .onBlankClick(pop -> {
                    pop.dismiss();
                });
        popViewBean.btnConfirm.setOnClickListener(v -> {
            popup.dismiss();
        });
        popup.show(root);
    }


    private void fixKeyBroad() {

        InputManagerHelper.attachToActivity(this)
                .bind(binding.layoutKeyboard, binding.btnTransfer)
                .offset(10);
    }


    @Override
    protected void processLogic() {
        initData();
    }

    private void initData() {
        // The launching intent must carry a TransferParam under "TransferParams", because the next
        // line dereferences it without a null check.
        param = getIntent().getParcelableExtra("TransferParams");
        AvatarUtil.loadChatAvatar(param.getToHead(), param.getToName(),
                binding.singleHeadPic, binding.ivHead);

        binding.tvName.setText(param.getToName());
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityTransferBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {


        // Validation order: an empty field shows a toast. The literal "0." is rejected before
        // parsing. Any amount above MAX_VALUE, or any amount at or below zero (for example "0"),
        // opens a popup. Only an amount in (0, 10000] requests the ticket. The parsed value is
        // stored in money for later use in onTypeResponse.
        RxViewUtils.clicks(this, binding.btnTransfer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                    if (TextUtils.isEmpty(binding.etMoney.getMoney())) {
                        ToastUtils.showShort("金额不能为空");
                    } else {
                        if (binding.etMoney.getMoney().equals("0.")) {
                            ToastUtils.showShort("不符合要求");
                            return;
                        }
                        money = Double.parseDouble(binding.etMoney.getMoney());
                        if (Double.compare(money, MAX_VALUE) > 0) {
                            showPopup(StringUtils.getString(R.string.xy_transfer_over_one_money,(double)MAX_VALUE),"确定",view);
                        } else if (Double.compare(money, 0) <= 0) {
                            showPopup("输入金额有误","确定",view);
                        } else {
                            RedH5Route.getInstance().getElectronicTicket(ElectronicTicket, this);
                        }
                    }

                });

        // Shows the clear icon and attaches the touch handler only while the trimmed comment is
        // non-empty. Text made only of spaces counts as empty, so it has no icon and no handler.
        binding.etComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // Removing the touch listener together with the drawable matters, because
                    // onTouch reads drawable index 2 and assumes that it exists.
                    binding.etComments.setCompoundDrawablesRelative(null, null, null, null);
                    binding.etComments.setOnTouchListener(null);
                } else {

                    binding.etComments.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            clearDrawable,
                            null);

                    binding.etComments.setOnTouchListener(XYTransferActivity.this);
                }

            }
        });

    }


    @Override
    protected void releaseOnDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The intent data is read without a null check. The bean is saved in a field before
        // sending, and the loading dialog stays up until one of the CommonResponse callbacks
        // dismisses it.
        if (requestCode == 4104 && resultCode == Activity.RESULT_OK) {
            bean = data.getParcelableExtra(FuliPwdBean.class.getSimpleName());
            wapShowDialog();
            sendTransfer(bean);

        }
    }

    private void wapShowDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance(this);
        }
        mLoadingDialog.show();
    }

    private void wapDismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }


    /**
     * The local map shadows the field named param, so recipient data is read through this.param.
     * The amount is parsed again from the input field rather than taken from money, and the
     * comment is sent untrimmed.
     */
    private void sendTransfer(FuliPwdBean bean) {
        Map<String, Object> param = new HashMap<>();
        param.put("password", bean.getPassword());
        param.put("encryptType", bean.getEncryptType());
        param.put("plugRandomKey", bean.getPlugRandomKey());
        param.put("busType", this.param.getBusType());
        param.put("amount", Double.parseDouble(binding.etMoney.getMoney()));
        param.put("content", binding.etComments.getText().toString());
        param.put("receiverId", this.param.getToId());
        RedSendViewModel.transferSend(TransferSendType, param, bean, this);
    }

    // Clears the comment when the trailing clear icon is tapped
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Handles only the finger-up event. A tap counts as on the clear icon when its x lies
        // inside the icon's width at the right edge: a 300px field with a 51px icon clears on x >
        // 249. Returning true consumes that tap; otherwise false lets the EditText handle the
        // touch normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (motionEvent.getX() >
                    binding.etComments.getWidth() - binding.etComments.getCompoundDrawables()[2].getBounds()
                            .width()) {
                binding.etComments.setText("");
                return true;
            }
        }
        return false;
    }


    @Override
    public void onTypeResponse(int type, @Nullable Object data) {
        // The dismiss runs for every reply type, so the loading dialog never outlives a response.
        wapDismissDialog();
        if (type == ElectronicTicket) {
            // The reply data is cast to the ticket String. The amount is passed as the double's
            // string form, so 12.5 becomes "12.5".
            FuliRedEnvelopeHelper.getInstance().open(this, (String) data, String.valueOf(money), "转账");
        } else if (type == TransferSendType) {
            try {
                ToastUtils.showShort("转账成功");
                finish();
            } catch (Exception e) {
                ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail));
            }
        }
    }


    @Override
    public void onDataFailException(int type, @Nullable ApiException e) {
        wapDismissDialog();

        // e is dereferenced without a null check. Error codes 30008 and 10500 reopen the password
        // flow with the saved bean, using modes 3 and 1 respectively. Any other code shows its
        // message in a ToastDialog.
        switch (e.errorCode) {
            case 30008:
                FuliRedEnvelopeHelper.getInstance().openByToken(this, bean, 3, e.message);
                break;
            case 10500:
                FuliRedEnvelopeHelper.getInstance().openByToken(this, bean, 1, e.message);
                break;
            default:
                ToastDialog.newInstance(this).setContentText(e.message).showDialog();
                break;
        }
    }

    // Rejects input once the comment is too long, and any emoji or special symbols
    static class CommentInputFilter implements InputFilter {
        /**
         * A single character from any of these classes anywhere in the inserted text rejects the
         * whole insertion.
         */
        Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|[`~!@#$%^&*+=|{}':;',\\\\[\\\\].<>/?~@#\uffe5%\u2026\u2026&*\u2014\u2014+|{}\u3010\u3011\u2018]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2,
                                   int i3) {
            // The spanned argument holds the current field content. Once it exceeds 24 characters,
            // every insertion is dropped. One paste can still push past that limit, because only
            // the existing length is checked. A deletion also returns "", which still removes the
            // selected range.
            String hint = spanned.toString();
            if (hint.length() > 24) {
                return "";
            }
            Matcher emMatcher = emoji.matcher(charSequence);
            if (emMatcher.find()) {
                return "";
            }
            // Returning null accepts the inserted text unchanged.
            return null;
        }
    }

}
