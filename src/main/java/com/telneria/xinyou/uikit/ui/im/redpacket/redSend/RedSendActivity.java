/*
 * Runs the screen for sending a red packet to one person, to a whole group, or to chosen group
 * members. It turns the amount, packet count and recipient inputs into a displayed total, an error
 * tip and a send-button state. Every text change, type switch or recipient pick ends in
 * updateRedPayView, which normalises the amount text, then calls showFitTypeMoney,
 * checkIsShowErrorTip and checkBtnSendRedEnable in that order; the last one reads the tip
 * visibility the one before it set. Sending is a chain: the button asks RedH5Route for an
 * electronic ticket, that response opens FuliRedEnvelopeHelper, and a result with request code
 * 4104 carries the FuliPwdBean that sendRed posts through RedSendViewModel.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redSend;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.RedSendParams;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.RedSendRecordDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.RedEnvelopeRecordActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ImageViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.JsonUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.KeyboardHelper;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.ClearableEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.DecimalEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyFrameLayout;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyRelativeLayout;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.SingleLineFilter;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.GroupMemberItem;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.google.gson.reflect.TypeToken;
import com.platform.http.code.util.Remember;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Implements CommonResponse so the view model and route calls report back through onTypeResponse
 * and onDataFailException, told apart by the integer type constants declared below.
 */
public class RedSendActivity extends BaseActivity implements CommonResponse {

    private TextView mTvRedMoney, mTvSwithType, mTvMoneyTytle, mTvMoneyErrorTip, mTvSwithTypeTip, mTvGroupNum;
    private EditText mEtRedNumber;
    private EasyButton mBtnSendRed, mSpellTip;
    private RadioGroup mRgpRedType;
    private LinearLayout mLlySpellContent, mLlySendSelectContainer;
    private EasyRelativeLayout mRllyRedNumberContetn;
    private RelativeLayout mRllyParent;
    private EasyFrameLayout mRedThemeSelect;
    private TextView mTvThemeHint, mTvUnreceivedHint, mTvUnreceivedHint2;
    private DecimalEditText mEtMoney;
    private ClearableEditText mEtMoneyDetail;

    private TextView mTvRedSendSelect, mTvSelectPersonNum;
    public LoadingDialog mLoadingDialog;
    /**
     * Starts as a normal group packet; initView replaces it from the intent's scene, and the radio
     * group switches it between the two group types.
     */
    private int mRedType = NormalGroupRedType;
    //是否为拼手气红包；代码设置金额文本时不响应变化
    private boolean mIsLuckRed = true, mIsUserText = false;
    private int mGroupNum = MaxRedNum;

    /**
     * Both lists are created only in initData and only for group types, so they stay null on the
     * personal screen; mRedSelectContacts holds the recipients chosen on the exclusive screen.
     */
    private List<GroupMemberItem> mGroupContacts, mRedSelectContacts;
    /**
     * The values of these three type constants are also sent to the server as the "type" parameter
     * in sendRed.
     */
    public static final int NormalGroupRedType = 1, ExclusiveGroupRedType = 2, PersonalRedType = 3;
    /**
     * These request types come back as the type argument of onTypeResponse; ElectronicTicket below
     * is the third such type.
     */
    public static final int GetGroupMemberType = 2, RedSendType = 1;
    public static final int ElectronicTicket = 0;
    /**
     * Kept from the last payment result so onDataFailException can reopen the helper with the same
     * token.
     */
    private FuliPwdBean fuliPwdBean;

    public static final String RedSendH5Parameter = "RedSendH5Parameter";//电子红包的请求Key

    public static final int RedSelectReceiveRequestCode = 11001;//选择红包接收人请求CODE

    public static final int RedSelectThemeRequestCode = 11011;//选择红包主题请求CODE

    /**
     * Shown as the total whenever the amount is empty or cannot be parsed.
     */
    public static String DefaulevealtMoney = "0.00";
    public static Double MinDefaulMoney = 0.01;
    /**
     * Used both as limits in checkIsShowErrorTip and inside the error texts, so changing a value
     * also changes the message shown.
     */
    public static int MaxTotaleMoney = 20000, MaxSingleMoney = 200;// 1单位 = 1元
    public static double MinSingleMoney = 0.01;//1单位 = 1元
    public static int MaxRedNum = 300, MaxShowRedSend = 3;//一次最大使用的红包个数 和 UI一次展示的红包个数
    /**
     * Used by updateRedPayView to cut an integer part longer than six digits and by
     * getFitDecimalMoney to fix exactly two decimals.
     */
    public static int MaxmumIntegerDigits = 6, MaximumFractionDigits = 2;//amount最多可以输入几位输入金额

    /**
     * Indexed by mSelectRedThemePosition, so any stored or returned theme index must stay within 0
     * to 8.
     */
    private String[] mSelectRedThemeHint = {"普通红包", "吉祥如意", "福气临门", "花好月圆", "年年有鱼", "福星高照", "恭喜发财", "财源广进", "金玉满堂"};
    //选中的红包主题
    private int mSelectRedThemePosition = 0;

    private int mBusType;//业务类型
    private int mScene;//业务场景
    private String mFid;//红包发送人ID
    private String mRedSendToID;//红包发送到群ID 或 个人ID

    @Override
    protected int getContentLayoutId() {
        return R.layout.xy_im_activity_red_send;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears any member list left in the view model by an earlier instance before this one
        // claims it with a new id.
        releaseRedSend();
        // The static mId and the per-instance mInstanceId both get the same UUID; onDestroy
        // compares the instance copy with the view model's id, so an older screen being destroyed
        // does not release the list owned by a newer one.
        mId = UUID.randomUUID().toString();
        mInstanceId = mId;
        RedSendViewModel.setId(mId);
        mLoadingDialog = LoadingDialog.newInstance(this);
        mRgpRedType = findViewById(R.id.rgp_red_type);
        mTvMoneyErrorTip = findViewById(R.id.tv_money_error_tip);
        mEtMoney = findViewById(R.id.et_money);
        mEtMoney.requestFocus();
        mTvRedMoney = findViewById(R.id.tv_red_money);
        mLlySpellContent = findViewById(R.id.lly_spell_content);
        mSpellTip = findViewById(R.id.tv_spell_tip);
        mTvMoneyTytle = findViewById(R.id.tv_money_tytle);
        mTvSwithTypeTip = findViewById(R.id.tv_swith_type_tip);
        mTvSwithType = findViewById(R.id.tv_swith_type);
        mRllyRedNumberContetn = findViewById(R.id.rlly_red_number_contetn);
        mEtRedNumber = findViewById(R.id.et_red_number);
        mTvGroupNum = findViewById(R.id.tv_group_num);
        mBtnSendRed = findViewById(R.id.btn_send_red);
        mTvRedSendSelect = findViewById(R.id.tv_red_send_select);//选择红包接收人
        mLlySendSelectContainer = findViewById(R.id.lly_send_select_container);//展示选中的成员头像
        mTvSelectPersonNum = findViewById(R.id.tv_select_person_num);//选中的总人数
        mEtMoneyDetail = findViewById(R.id.et_money_detail);
        mEtMoneyDetail.setFilters(new InputFilter[]{SingleLineFilter.newlineCharFilter()});
        mRllyParent = findViewById(R.id.rlly_parent);
        // Restores the last chosen theme index from the Remember store under the same key that
        // onActivityResult writes.
        mSelectRedThemePosition = Remember.getInt("SelectRedTheme", 0);
        mRedThemeSelect = findViewById(R.id.redThemeSelect);
        mTvThemeHint = findViewById(R.id.tv_theme_hint);
        mTvThemeHint.setText(mSelectRedThemeHint[mSelectRedThemePosition]);
        mTvUnreceivedHint = findViewById(R.id.tv_unreceived_hint);
        mTvUnreceivedHint2 = findViewById(R.id.tv_unreceived_hint2);

        // The parameters extra is required; its scene decides the screen type, with scene 1 giving
        // a personal packet and any other value a normal group packet.
        RedSendParams redSendParams = getIntent().getParcelableExtra(RedSendH5Parameter);
        mBusType = redSendParams.getBusType();
        mScene = redSendParams.getScene();
        mRedType = mScene == 1 ? PersonalRedType : NormalGroupRedType;
        mFid = redSendParams.getFid();
        mRedSendToID = redSendParams.getToId();

        // Must run after mRedType is set, since every visibility below is derived from it.
        updateRedTypeView();
    }

    /**
     * Sets the visibility of each section from mRedType. A personal packet hides the type radio,
     * recipient picker, mode switch and count row. A normal group packet shows the count row,
     * group size and theme picker. An exclusive packet shows the recipient picker instead of the
     * count row and hides the theme picker.
     */
    private void updateRedTypeView() {
        if (mRedType == PersonalRedType) {
            // The personal screen always works as a single fixed amount, so the random-split block
            // is hidden and the fixed-amount title is shown.
            mLlySpellContent.setVisibility(View.GONE);
            mTvMoneyTytle.setVisibility(View.VISIBLE);
        }
        mRgpRedType.setVisibility(mRedType == PersonalRedType ? View.GONE : View.VISIBLE);//切换红包类型：普通红包 和 定向红包
        findViewById(R.id.rlly_select_content).setVisibility(mRedType == PersonalRedType || mRedType == NormalGroupRedType ? View.GONE : View.VISIBLE);
        findViewById(R.id.lly_swith_type_contetn).setVisibility(mRedType == PersonalRedType ? View.GONE : View.VISIBLE);

        // The count row appears only for the normal group type; the group size label copies its
        // visibility on the next line.
        mRllyRedNumberContetn.setVisibility(mRedType == PersonalRedType || mRedType != NormalGroupRedType ? View.GONE : View.VISIBLE);
        mTvGroupNum.setVisibility(mRllyRedNumberContetn.getVisibility());
        mRedThemeSelect.setVisibility(mRedType == NormalGroupRedType || mRedType == PersonalRedType ? View.VISIBLE : View.GONE);

        mTvUnreceivedHint.setVisibility(mRedType == NormalGroupRedType ? View.GONE : View.VISIBLE);
        mTvUnreceivedHint2.setVisibility(mRedType == NormalGroupRedType ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Group members are fetched only for group packets; the reply arrives in onTypeResponse as
        // GetGroupMemberType.
        if (mRedType != PersonalRedType) {
            mGroupContacts = new ArrayList<>();
            mRedSelectContacts = new ArrayList<>();
            RedSendViewModel.getGroupMember(GetGroupMemberType, mRedSendToID, this);
        }
    }

    @Override
    protected void initEventListener() {
        setClickListeners(new int[]{R.id.xy_im_btn_back, R.id.tv_swith_type, R.id.iv_help, R.id.rlly_parent, R.id.redThemeSelect});

        mRgpRedType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than normal_red counts as the exclusive type; the layout is
                // rebuilt before the amounts so that checks which read view visibility see the new
                // state.
                mRedType = R.id.normal_red == checkedId ? NormalGroupRedType : ExclusiveGroupRedType;
                updateRedTypeView();
                updateRedPayView();
            }
        });

        // Edits to either the amount or the count field recompute the total, the tip and the
        // button, unless the change came from the code's own rewrite flagged by mIsUserText.
        Observable.merge(RxViewUtils.textChanges(mEtMoney), RxViewUtils.textChanges(mEtRedNumber))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) throws Exception {
                        if (mIsUserText) {//如果是代码设置 String 不予响应变化
                            mIsUserText = false;
                        } else {
                            updateRedPayView();
                        }
                    }
                });

        RxViewUtils.clickWithCheck(this, mBtnSendRed)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        // The loading dialog stays up until onTypeResponse or onDataFailException
                        // dismisses it.
                        wapShowDialog();
                        // Step one of sending: the ticket reply comes back as ElectronicTicket and
                        // opens the payment helper.
                        RedH5Route.getInstance().getElectronicTicket(ElectronicTicket, RedSendActivity.this);
                    }
                });

        // Either the "choose recipients" text or the avatar strip opens the picker; throttleFirst
        // keeps only the first click in each second, so a double tap opens one picker.
        Observable.merge(RxViewUtils.clicksWithCustom(this, R.id.tv_red_send_select),
                RxViewUtils.clicksWithCustom(this, R.id.lly_send_select_container))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                Intent intent = new Intent(RedSendActivity.this, RedReceiveSelectActivity.class);
                // The picker receives the sender id and the group id, and returns its choice with
                // result code 11002.
                intent.putExtra("mRedSendSelfID", mFid);
                intent.putExtra("mRedSendToID", mRedSendToID);
                startActivityForResult(intent, RedSelectReceiveRequestCode);
            }
        });

        findViewById(R.id.scroll_red_contetn).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    hideKeyboard();
                }
                // Returning false leaves the touch to the scroll view, so hiding the keyboard on
                // finger-up does not stop scrolling.
                return false;
            }
        });
    }

    /**
     * Normalises the amount text, then refreshes the shown total, the error tip and the send
     * button. Any parse failure lands in the catch, which shows 0.00 and disables sending.
     */
    private void updateRedPayView() {
        String oriMoney = mEtMoney.getText().toString();//原始的金额（输入框） ，不会跟随类型变化
        // With no amount, the button is disabled and the total is reset; if a count is present, a
        // reset call to checkIsShowErrorTip clears amount-based tips, but the over-count tip can
        // still appear.
        if (TextUtils.isEmpty(oriMoney)) {
            if (!TextUtils.isEmpty(mEtRedNumber.getText())) {
                checkIsShowErrorTip(true, MinDefaulMoney, MinDefaulMoney);//随着红包个数的修改而变化时，金额为空，将错误提示也要去掉
            }
            mTvRedMoney.setText(DefaulevealtMoney);
            mBtnSendRed.setEnabled(false);
        } else {
            String modityStr = null;
            try {
                // More than two decimals are floored to two, so "1.239" becomes "1.23"; seven or
                // more digits with no point are cut to six, so "1234567" becomes "123456".
                if (oriMoney.matches("\\d*\\.\\d{3,}"))
                    modityStr = getFitDecimalMoney(Double.valueOf(oriMoney));
                if (oriMoney.matches("^\\d{7,}$")) {
                    modityStr = oriMoney.substring(0, MaxmumIntegerDigits);
                }
                if (!TextUtils.isEmpty(modityStr)) {
                    // Set before setText so the text-change listener skips the event this rewrite
                    // fires; the cursor is clamped so it cannot pass the end of the shorter text.
                    mIsUserText = true;
                    int selectStart = Math.min(mEtMoney.getSelectionStart(), modityStr.length());
                    mEtMoney.setText(modityStr);
                    mEtMoney.setSelection(selectStart);
                }
                // Reads the field again rather than oriMoney, so any truncated value is what gets
                // validated.
                Double oritotalMoney = Double.valueOf(mEtMoney.getText().toString());//原始总金额 ， 非修复金额 和  随机分摊修复金额
                Double fitTypeTotalMoney = showFitTypeMoney(oritotalMoney);
                // The tip must be updated before checkBtnSendRedEnable, which enables the button
                // only when the tip is INVISIBLE.
                checkIsShowErrorTip(false, fitTypeTotalMoney, oritotalMoney);
                checkBtnSendRedEnable(fitTypeTotalMoney);
            } catch (Exception e) {
                mTvRedMoney.setText(DefaulevealtMoney);
                mBtnSendRed.setEnabled(false);
            }
        }
    }

    /**
     * Works out the total actually charged and writes it to mTvRedMoney. In random mode the field
     * already is the total; in fixed mode it is multiplied by the packet count or by the number of
     * chosen recipients, so 2.5 for 4 packets gives 10.00.
     */
    private Double showFitTypeMoney(Double oriMoney) {
        Double showMoney;
        switch (mRedType) {
            case NormalGroupRedType:// 长图展示对应的金额  长图展示对应的群成员人数
                String redNumStr = mEtRedNumber.getText().toString();
                if (TextUtils.isEmpty(redNumStr)) {
                    showMoney = oriMoney;
                } else {
                    showMoney = mIsLuckRed ? oriMoney : oriMoney * Integer.parseInt(redNumStr);
                }
                break;
            case ExclusiveGroupRedType:// A群某些成员长图
                // Only multiplies by the recipient count when the avatar strip is showing and the
                // list is non-empty; otherwise the raw field value is used.
                boolean isNoNormal = mLlySendSelectContainer.getVisibility() == View.VISIBLE;
                boolean notSelected = mRedSelectContacts == null || mRedSelectContacts.isEmpty();
                if (isNoNormal && !notSelected) {
                    showMoney = mIsLuckRed ? oriMoney : oriMoney * mRedSelectContacts.size();
                } else {
                    showMoney = oriMoney;
                }
                break;
            default:
                showMoney = oriMoney;
                break;
        }
        // "#.00" writes 0.5 as ".50" and 0 as ".00"; the next line adds a leading zero for values
        // below 1, giving "0.50" and "0.00", while 12.5 becomes "12.50".
        String showStr = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(showMoney).replaceAll("^(0+)", "");
        if (showStr.contains(".") && showMoney < 1) showStr = "0" + showStr;
        mTvRedMoney.setText(showStr);//长图展示最终的总金额
        return showMoney;
    }

    /**
     * Chooses one tip text from the total cap, the per-packet cap, the per-packet minimum and the
     * packet-count cap. With isReset true, the amount rules are skipped and only the count cap can
     * raise a tip.
     */
    private void checkIsShowErrorTip(boolean isReset, Double showTotalMoney, Double oriItemMoney) {
        // True only for a non-reset call in random mode whose total is over MaxTotaleMoney; the
        // next flag is true only for a non-reset call in fixed mode whose per-packet amount is
        // over MaxSingleMoney.
        boolean gtTotalMax = (!isReset && mIsLuckRed) && (mIsLuckRed && !(showTotalMoney <= MaxTotaleMoney));
        boolean gtSignNax = (!isReset && !mIsLuckRed) && (mIsLuckRed || !(oriItemMoney <= MaxSingleMoney));

        boolean isTotalAmountBool = !gtTotalMax;//检查总金额是否不超过最大值
        boolean isSignNaxBool = !gtSignNax;//检查单金额是否超过最大值

        boolean isOverRedNum = false;//是否超过一次最大使用的红包个数

        boolean compare2Min = true;

        switch (mRedType) {
            case PersonalRedType://单个红包只校验单个金额上限
                // A personal packet has one recipient, so its total is checked only against the
                // per-packet cap.
                isTotalAmountBool = true;
                isSignNaxBool = showTotalMoney <= MaxSingleMoney;
                compare2Min = true;//不校验最小值
                break;
            case NormalGroupRedType:
                String redNumStrx = mEtRedNumber.getText().toString();
                if (!TextUtils.isEmpty(redNumStrx)) {
                    int redNum = Integer.parseInt(redNumStrx);
                    // The count cap is checked even on a reset call, so typing 301 packets with an
                    // empty amount still shows the count tip.
                    isOverRedNum = redNum > MaxRedNum;
                    if (!isReset) {
                        if (!mIsLuckRed) {
                            // In fixed mode the field is the per-packet amount, so the total cap
                            // is checked on amount times count, for example 100 x 300 = 30000 over
                            // 20000.
                            isTotalAmountBool = (oriItemMoney * redNum) <= MaxTotaleMoney;
                            compare2Min = oriItemMoney >= MinSingleMoney;
                        }
                        if (mIsLuckRed) {
                            // In random mode the per-packet rules apply to the average, for
                            // example a total of 1000 over 3 packets gives 333.333333, which is
                            // over the 200 cap. A count of 0 makes wapDivide throw, which
                            // updateRedPayView's catch turns into 0.00 and a disabled button.
                            Double average = wapDivide(showTotalMoney, redNum);
                            isSignNaxBool = average <= MaxSingleMoney;
                            compare2Min = average >= MinSingleMoney;
                        }
                    }
                }
                break;
            case ExclusiveGroupRedType:
                boolean notSelected = mRedSelectContacts == null || mRedSelectContacts.isEmpty();
                if (!notSelected) {
                    // Same rules as the normal group case, with the number of chosen recipients
                    // taking the place of the typed count.
                    isOverRedNum = mRedSelectContacts.size() > MaxRedNum;
                    if (!isReset) {
                        if (!mIsLuckRed) {
                            isTotalAmountBool = (oriItemMoney * mRedSelectContacts.size()) <= MaxTotaleMoney;
                            compare2Min = oriItemMoney >= MinSingleMoney;
                        }
                        if (mIsLuckRed) {
                            Double average = wapDivide(showTotalMoney, mRedSelectContacts.size());
                            isSignNaxBool = average <= MaxSingleMoney;
                            compare2Min = average >= MinSingleMoney;
                        }
                    }
                }
                break;
        }

        String errorStr = "";
        // The first failed rule in the order total, per-packet maximum, per-packet minimum gives
        // the text; the count-cap message then overrides any of them.
        if (isTotalAmountBool == false) errorStr = "单次支付总额不可超过" + String.valueOf(MaxTotaleMoney) + "元";
        else if (isSignNaxBool == false) errorStr = "单个红包金额不可超过" + String.valueOf(MaxSingleMoney) + "元";
        else if (compare2Min == false) errorStr = "单个红包金额不可低于" + String.valueOf(MinSingleMoney) + "元";
        if (isOverRedNum) errorStr = "一次最多可发" + MaxRedNum + "个红包";

        if (!TextUtils.isEmpty(errorStr)) {
            mTvMoneyErrorTip.setText(errorStr);
            mTvMoneyErrorTip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE is what checkBtnSendRedEnable tests for "no error".
            mTvMoneyErrorTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Enables sending only when the total is at least 0.01 and no tip is showing. Group types also
     * need a count, or a visible non-empty recipient list.
     */
    private void checkBtnSendRedEnable(Double showTotalMoney) {
        boolean isOverDefaultmin = showTotalMoney >= MinDefaulMoney;
        boolean checkIsError = mTvMoneyErrorTip.getVisibility() == View.INVISIBLE;
        switch (mRedType) {
            case ExclusiveGroupRedType:// A群某些成员长图
                boolean isNoNormal = mLlySendSelectContainer.getVisibility() == View.VISIBLE;
                // True when at least one recipient has been chosen, despite its name.
                boolean notSelected = mRedSelectContacts != null && !mRedSelectContacts.isEmpty();
                mBtnSendRed.setEnabled(isOverDefaultmin && checkIsError && isNoNormal && notSelected);
                break;
            case NormalGroupRedType:// 长图展示对应的金额  长图展示对应的群成员人数
                String redNumStr = mEtRedNumber.getText().toString();
                boolean noNumberStr = TextUtils.isEmpty(redNumStr);
                mBtnSendRed.setEnabled(isOverDefaultmin && checkIsError && !noNumberStr);
                break;
            case PersonalRedType://长图显示单个红包的红包 定义同群里面的单个红包的效果
                mBtnSendRed.setEnabled(isOverDefaultmin && checkIsError);
                break;
        }
    }

    /**
     * Converts the field's meaning after mIsLuckRed has been flipped. Switching to random mode
     * multiplies the per-packet amount into a total, for example 2.00 x 5 gives "10.00". Switching
     * to fixed mode divides the total, with the result floored, so 10 / 3 gives "3.33".
     */
    private void redMoneyFitSwithType() {//切换拼手气的时候，红包金额使用不同的方式处理
        String oriMoney = mEtMoney.getText().toString();//原始的金额（输入框） ，不会跟随类型变化
        if (TextUtils.isEmpty(oriMoney)) return;
        Double oritotalMoney = Double.parseDouble(oriMoney);//原始总金额
        switch (mRedType) {
            case NormalGroupRedType:// 长图展示对应的金额  长图展示对应的群成员人数
                String redNumStr = mEtRedNumber.getText().toString();
                if (TextUtils.isEmpty(redNumStr)) {
                    // mIsUserText is not set for these rewrites, so each one goes through the
                    // change listener and recomputes the total, tip and button.
                    mEtMoney.setText(oriMoney);
                } else {
                    int redNum = Integer.parseInt(redNumStr);
                    Double fitRedNumTotalMoney = mIsLuckRed ? oritotalMoney * redNum : oritotalMoney / redNum;
                    mEtMoney.setText(getFitDecimalMoney(fitRedNumTotalMoney));
                }
                break;
            case ExclusiveGroupRedType:// A群某些成员长图
                boolean isNoNormal = mLlySendSelectContainer.getVisibility() == View.VISIBLE;
                boolean notSelected = mRedSelectContacts == null || mRedSelectContacts.isEmpty();
                if (isNoNormal && !notSelected) {
                    Double fitRedNumTotalMoney = mIsLuckRed ? oritotalMoney * mRedSelectContacts.size() : oritotalMoney / mRedSelectContacts.size();
                    mEtMoney.setText(getFitDecimalMoney(fitRedNumTotalMoney));
                } else {
                    mEtMoney.setText(oriMoney);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onClick(View v, int id) {
        if (id == R.id.tv_swith_type) {
            hideKeyboard();
            // The flag is toggled first because redMoneyFitSwithType reads the new mode to decide
            // whether to multiply or divide.
            mIsLuckRed = !mIsLuckRed;
            mLlySpellContent.setVisibility(mIsLuckRed ? View.VISIBLE : View.GONE);
            mTvMoneyTytle.setVisibility(mIsLuckRed ? View.GONE : View.VISIBLE);
            mTvSwithTypeTip.setText(mIsLuckRed ? "当前为拼手气，" : "当前为固定金额，");
            mTvSwithType.setText(mIsLuckRed ? "改为固定金额方式" : "改为拼手气方式");
            redMoneyFitSwithType();
        } else if (id == R.id.iv_help) {
            RedSendRecordDialog.newInstance(this)
                    .setReceiveRecordBtnListener(new OnBtnConfirmListener() {
                        @Override
                        public void onClick(CommonBusinessDialog dialog) {
                            Intent intent = new Intent(RedSendActivity.this, RedEnvelopeRecordActivity.class);
                            // Tab 0 opens the received records and tab 1 the sent records in the
                            // same activity.
                            intent.putExtra("TabIndex", 0);
                            startActivity(intent);
                            dialog.dismissDialog();
                        }
                    }).setSentRecordBtnListener(new OnBtnConfirmListener() {
                @Override
                public void onClick(CommonBusinessDialog dialog) {
                    Intent intent = new Intent(RedSendActivity.this, RedEnvelopeRecordActivity.class);
                    intent.putExtra("TabIndex", 1);
                    startActivity(intent);
                    dialog.dismissDialog();
                }
            }).showDialog();
        } else if (id == R.id.rlly_parent) {
            hideKeyboard();
        } else if (id == R.id.redThemeSelect) {//红包主题选择红包封面
            Intent intent = new Intent(RedSendActivity.this, RedSelectThemeActivity.class);
            // The theme screen answers with result code 11012 and the chosen index under
            // "SelectRedTheme".
            startActivityForResult(intent, RedSelectThemeRequestCode);
        }
    }

    private void hideKeyboard() {
        if (KeyboardHelper.isKeyboardVisible(RedSendActivity.this)) {
            KeyboardHelper.hideKeyboard(mRllyParent);
        }
    }

    @Override
    public void onTypeResponse(int type, Object object) {
        wapDismissDialog();
        switch (type) {
            case GetGroupMemberType:
                mGroupContacts.clear();
                // Replaces the member list rather than appending; sendRed later sends every
                // member's id for a normal group packet.
                List<GroupMemberItem> itemList = (List<GroupMemberItem>) object;
                mTvGroupNum.setText("本群" + itemList.size() + "人");
                mGroupContacts.addAll(itemList);
                break;
            case ElectronicTicket:
                // Opens payment with the ticket and the shown total text, so the amount the user
                // confirms is the formatted total from showFitTypeMoney.
                FuliRedEnvelopeHelper.getInstance().open(this, (String) object, mTvRedMoney.getText().toString());
                break;
            case RedSendType:
                // A successful send closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void onDataFailException(int type, ApiException apiException) {
        wapDismissDialog();
        try {
            switch (apiException.errorCode) {
                case 30008:
                    // These two error codes reopen the helper from the stored fuliPwdBean with
                    // mode 3 and mode 1 and pass the server message; any other code shows its
                    // message in a dialog. Anything thrown while doing this falls back to a
                    // generic failure toast.
                    FuliRedEnvelopeHelper.getInstance().openByToken(this, fuliPwdBean, 3, apiException.message);
                    break;
                case 6000109:
                    FuliRedEnvelopeHelper.getInstance().openByToken(this, fuliPwdBean, 1, apiException.message);
                    break;
                default:
                    ToastDialog.newInstance(this)
                            .setContentText(apiException.message)
                            .showDialog();
                    break;
            }
        } catch (Exception e) {
            ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
        }
    }

    private void wapShowDialog() {
        // Creates the dialog again if it is missing, so this can be called even if the field was
        // cleared.
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog.newInstance(this);
        mLoadingDialog.show();
    }

    private void wapDismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under request code 4104 carries the FuliPwdBean; it is kept for error
        // retries and passed to sendRed with the loading dialog shown.
        if (requestCode == 4104 && resultCode == RESULT_OK) {
            FuliPwdBean mFuliPwdBean = data.getParcelableExtra(FuliPwdBean.class.getSimpleName());
            this.fuliPwdBean = mFuliPwdBean;
            wapShowDialog();
            sendRed(mFuliPwdBean);
        } else if (requestCode == RedSelectReceiveRequestCode && resultCode == 11002) {
            try {
                if (mRedSelectContacts != null) mRedSelectContacts.clear();
                // The picker returns its choice as a JSON list under "SelectPersons"; the finally
                // block redraws the strip even when parsing fails.
                mRedSelectContacts.addAll(JsonUtils.parseJson2Obj(data.getStringExtra("SelectPersons"), new TypeToken<List<GroupMemberItem>>() {
                }));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                boolean notSelected = mRedSelectContacts == null || mRedSelectContacts.isEmpty();
                if (notSelected) {
                    mTvRedSendSelect.setVisibility(View.VISIBLE);//选择红包接收人
                    mLlySendSelectContainer.setVisibility(View.GONE);
                } else {
                    int redNum = mRedSelectContacts.size();
                    int redChildNum = Math.min(redNum, MaxShowRedSend);// UI一次展示的红包个数
                    // All three avatar slots are hidden first, then the first min(count, 3) are
                    // filled, so a shorter new list leaves no stale avatars.
                    for (int i = 0; i < MaxShowRedSend; i++) {
                        mLlySendSelectContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                    for (int i = 0; i < redChildNum; i++) {
                        View child = mLlySendSelectContainer.getChildAt(i);
                        child.setVisibility(View.VISIBLE);
                        if (child instanceof FrameLayout) {
                            FrameLayout frameLayout = (FrameLayout) child;
                            GroupMemberItem item = mRedSelectContacts.get(i);
                            // Each slot is a FrameLayout whose first child is the avatar image and
                            // whose second is a text badge used when there is no avatar.
                            ImageView imageView = (ImageView) frameLayout.getChildAt(0);
                            EasyButton buttonView = (EasyButton) frameLayout.getChildAt(1);

                            buttonView.setVisibility(TextUtils.isEmpty(item.getAvatar()) ? View.VISIBLE : View.INVISIBLE);
                            imageView.setVisibility(TextUtils.isEmpty(item.getAvatar()) ? View.INVISIBLE : View.VISIBLE);
                            if (TextUtils.isEmpty(item.getAvatar())) {
                                String nickName = item.getUserName();
                                if (!TextUtils.isEmpty(nickName)) {
                                    // The badge shows at most the last two characters of the user
                                    // name, so "abcd" shows "cd" and a one-character name is shown
                                    // whole.
                                    int max = Math.max(0, nickName.length() - 2);
                                    nickName = nickName.substring(max);
                                    buttonView.setText(nickName);
                                }
                            } else {
                                ImageViewUtils.getTransactionImage(imageView.getContext(), item.getAvatar(), imageView);
                            }
                        }
                    }
                    mTvSelectPersonNum.setText(mRedSelectContacts.size() + "人");
                    mTvRedSendSelect.setVisibility(View.GONE);//选择红包接收人
                    mLlySendSelectContainer.setVisibility(View.VISIBLE);
                }
                // The recipient count changes fixed-mode totals and the per-packet checks, so the
                // pay view is recalculated after every pick.
                updateRedPayView();
            }
        } else if (requestCode == RedSelectThemeRequestCode && resultCode == 11012) {
            // The theme index is written to Remember so the next screen opened starts with it.
            mSelectRedThemePosition = data.getIntExtra("SelectRedTheme", 0);
            mTvThemeHint.setText(mSelectRedThemeHint[mSelectRedThemePosition]);
            Remember.putInt("SelectRedTheme", mSelectRedThemePosition);
        }
    }

    /**
     * Builds the send request from the screen state and the payment result, and posts it as
     * RedSendType, whose success finishes the screen.
     */
    private void sendRed(FuliPwdBean fuliPwdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("busType", mBusType);// 业务类型
        params.put("scene", mScene);//业务场景
        params.put("toId", mRedSendToID);//群ID 或者个人ID
        params.put("type", mRedType);
        // Personal packets always go as fixed amount (1); group packets send 2 in random mode.
        params.put("receiveWay", mRedType == PersonalRedType || !mIsLuckRed ? 1 : 2);//类型：1：固定金额 2：拼手气
        // An empty greeting falls back to the field's hint text.
        params.put("greetings", TextUtils.isEmpty(mEtMoneyDetail.getText()) ? mEtMoneyDetail.getHint().toString() : mEtMoneyDetail.getText().toString());
        params.put("url", "");
        // The total is parsed back from the displayed text, so it is the two-decimal figure shown
        // to the user.
        params.put("totalAmount", Double.parseDouble(mTvRedMoney.getText().toString()));

        switch (mRedType) {
            case PersonalRedType://单个红包
                // The theme is sent only for personal and normal group packets, matching the
                // screens where the theme picker is visible.
                params.put("redCoverTheme", mSelectRedThemePosition);
                params.put("quantity", 1);// 红包个数
                params.put("singleAmount", Double.parseDouble(mTvRedMoney.getText().toString()));// 单个金额
                params.put("userIds", new String[]{mRedSendToID});
                break;
            case ExclusiveGroupRedType://A群某些成员长图
                params.put("quantity", mRedSelectContacts.size());// 红包个数
                // singleAmount is sent only in fixed mode, where the amount field holds the
                // per-packet value.
                if (!mIsLuckRed)
                    params.put("singleAmount", Double.valueOf(mEtMoney.getText().toString()));// 单个金额，拼手气不传
                List<String> redChilds = new ArrayList<>();
                for (GroupMemberItem item : mRedSelectContacts) {
                    redChilds.add(item.getUserId());
                }
                params.put("userIds", redChilds.toArray());//红包接收人ID
                break;
            case NormalGroupRedType://长图展示对应的金额  长图展示对应的群成员人数
                params.put("redCoverTheme", mSelectRedThemePosition);
                // The count field must hold an integer here; the send button is only enabled when
                // it is non-empty.
                int redNum = Integer.parseInt(mEtRedNumber.getText().toString());
                params.put("quantity", redNum);// 红包个数
                if (redNum > 0 && !mIsLuckRed)
                    params.put("singleAmount", Double.valueOf(mEtMoney.getText().toString()));// 单个金额，拼手气不传
                List<String> redChildUserIds = new ArrayList<>();
                // A normal group packet lists every fetched group member as a possible receiver,
                // not a chosen subset.
                for (GroupMemberItem item : mGroupContacts) {
                    redChildUserIds.add(item.getUserId());
                }
                params.put("userIds", redChildUserIds.toArray());//红包接收人ID
                break;
        }
        // The password and account fields come from the payment result delivered to
        // onActivityResult.
        params.put("password", fuliPwdBean.getPassword());
        params.put("encryptType", fuliPwdBean.getEncryptType());
        params.put("plugRandomKey", fuliPwdBean.getPlugRandomKey());
        params.put("acctCode", fuliPwdBean.getAcctCode());
        params.put("acctType", fuliPwdBean.getAcctType());
        RedSendViewModel.redSend(RedSendType, params, fuliPwdBean, this);
    }

    /**
     * Always prints exactly two decimals, rounding toward negative infinity with a dot separator,
     * so 12.345 gives "12.34" and 5 gives "5.00".
     */
    private String getFitDecimalMoney(Double originalMoney) {//小数保留最多两位
        DecimalFormat bf = new DecimalFormat();
        bf.setMinimumFractionDigits(MaximumFractionDigits);
        bf.setMaximumFractionDigits(MaximumFractionDigits);
        bf.setGroupingSize(0);
        bf.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        bf.setRoundingMode(RoundingMode.FLOOR);  //舍去其实位
        return bf.format(originalMoney);
    }


    /**
     * Divides through BigDecimal built from each value's decimal string, so binary double error
     * does not leak into the result; the quotient is rounded half-up to six places. A divisor of 0
     * throws ArithmeticException.
     */
    public double wapDivide(double aDouble, double divisor) {
        BigDecimal wapDouble = new BigDecimal(Double.toString(aDouble));
        BigDecimal wapDivisor = new BigDecimal(Double.toString(divisor));
        double resultValue = wapDouble.divide(wapDivisor, 6, BigDecimal.ROUND_HALF_UP).doubleValue();
        return resultValue;
    }

    public static String mId;
    private String mInstanceId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared member list only if the view model still holds this instance's id; a
        // newer screen that has replaced the id keeps its list.
        if (TextUtils.equals(mInstanceId, RedSendViewModel.getId())) releaseRedSend();
    }

    /**
     * Static so initView can clear a list left by an earlier instance; a failure here is printed
     * and does not stop the caller.
     */
    public static void releaseRedSend() {//释放资源
        try {
            RedSendViewModel.recycleGroupMemberList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
