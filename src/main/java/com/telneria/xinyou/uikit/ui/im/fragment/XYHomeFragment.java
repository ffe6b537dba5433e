package com.telneria.xinyou.uikit.ui.im.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusPluginRegistry;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityMainBinding;
import com.telneria.xinyou.uikit.databinding.XyHomeMorePopupBinding;
import com.telneria.xinyou.uikit.ui.XYCreateGroupSettingActivity;
import com.telneria.xinyou.uikit.ui.XYSearchActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.HomePagerAdapter;
import com.telneria.xinyou.uikit.ui.im.collect.XYCollectActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.friend.XYAddFriendActivity;
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.XyImBusinessCallback;
import com.telneria.xinyou.uikit.ui.im.scan.control.ScanCapture;
import com.telneria.xinyou.uikit.ui.im.scan.ui.ScanCaptureActivity;
import com.telneria.xinyou.uikit.ui.im.select.F2FCreateGroupActivity;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyoulib.BusConfig;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.common.bean.Contact;


/**
 * The IM tab of the main screen: messages, work and contacts in a pager, search, and the "+" menu.
 * The unread counts of the message and work lists are summed and handed to the host's callback.
 */
public class XYHomeFragment extends XYBaseFragment {
    /**
     * The activity that hosts the IM home; screens that finish a flow close everything above it.
     */
    public static Class<?> clz;

    static {
        BusPluginRegistry.registerBus(XYHomeFragment.class, "EVENT_ALL_MESSAGE_CONVERSATION_UNREAD_COUNT", BusConfig.EVENT_ALL_MESSAGE_CONVERSATION_UNREAD_COUNT, false, BusUtils.ThreadMode.MAIN);
        BusPluginRegistry.registerBus(XYHomeFragment.class, "EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT", BusConfig.EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT, false, BusUtils.ThreadMode.MAIN);
        BusPluginRegistry.registerBus(XYHomeFragment.class, "EVENT_LOG_OUT", BusConfig.EVENT_LOG_OUT, true, BusUtils.ThreadMode.MAIN);
    }

    XyActivityMainBinding mBinding;
    private XyImBusinessCallback mImBusinessCallback;
    private HomePagerAdapter mPagerAdapter;
    private QMUIPopup menuPopUp;
    private int msgUnreadCount;
    private int workUnreadCount;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        clz = context.getClass();
    }

    @Override
    protected View onCreateView() {
        mBinding = XyActivityMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void processLogic() {
        mPagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        mBinding.contentViewPager.setAdapter(mPagerAdapter);
        mBinding.contentViewPager.setOffscreenPageLimit(2);
        mBinding.tabSegment.setupWithViewPager(mBinding.contentViewPager);
        // Without an IM token the page can do nothing: show the error view and let the user ask for a ticket.
        showError(TextUtils.isEmpty(XYGlobalVariables.share().obtainAccessToken()));
    }

    @Override
    protected void setListener() {
        BusUtils.register(this);
        mBinding.search.setOnClickListener(v -> ActivityUtils.startActivity(XYSearchActivity.class));
        mBinding.homeMore.setOnClickListener(this::showMoreMenu);
        mBinding.btnRefresh.setOnClickListener(v -> {
            if (mImBusinessCallback != null) {
                mImBusinessCallback.refreshImOnClick();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a scanned code opens what it names (a group QR code: the join page)
        ScanCapture.routeScanResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    private void showError(boolean error) {
        mBinding.rlError.setVisibility(error ? View.VISIBLE : View.GONE);
        mBinding.contentViewPager.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    private void showMoreMenu(View anchor) {
        XyHomeMorePopupBinding binding = XyHomeMorePopupBinding.inflate(getLayoutInflater());
        binding.rightText.setText("发起群聊");
        binding.rightText2.setText("添加朋友");
        binding.rightText3.setText("扫一扫");
        binding.rightText4.setText("面对面建群");
        binding.rightText5.setText("我的收藏");
        binding.pop1.setOnClickListener(v -> {
            menuPopUp.dismiss();
            SelectHelper.getInstance().setType(SELECT_TYPE.CREATE_CHATGROUP)
                    .setLastTitle("消息")
                    .setCallback((self, source, target) -> {
                        if (target != null && !target.isEmpty()) {
                            Contact mySelf = new Contact();
                            mySelf.setContactId(XYGlobalVariables.share().obtainUserInfo().getUserId());
                            mySelf.setName(XYGlobalVariables.share().obtainUserInfo().getUserName());
                            mySelf.setAvatar(XYGlobalVariables.share().obtainUserInfo().getAvatar());
                            target.add(0, mySelf);
                            XYCreateGroupSettingActivity.Companion.activityStart(self, target);
                        }
                        self.finish();
                    }).lanuch(getContext());
        });
        binding.pop2.setOnClickListener(v -> {
            menuPopUp.dismiss();
            ActivityUtils.startActivity(XYAddFriendActivity.class);
        });
        binding.pop3.setOnClickListener(v -> {
            menuPopUp.dismiss();
            startActivityForResult(new Intent(getContext(), ScanCaptureActivity.class), ScanCapture.SCAN_REQUEST_CODE);
        });
        binding.pop4.setOnClickListener(v -> {
            menuPopUp.dismiss();
            ActivityUtils.startActivity(F2FCreateGroupActivity.class);
        });
        binding.pop5.setOnClickListener(v -> {
            menuPopUp.dismiss();
            ActivityUtils.startActivity(XYCollectActivity.class);
        });
        menuPopUp = QMUIPopups.popup(new ContextThemeWrapper(getContext(), R.style.xy_ConversationPopDialogStyle),
                ConvertUtils.dp2px(150))
                .view(binding.getRoot())
                .arrow(true)
                .shadow(true)
                .radius(6)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .show(anchor);
    }

    /**
     * Trades a fresh IM ticket from the host for a token and starts the IM core again.
     */
    public void refreshTicket2Im(String ticket) {
        RouteCreator.obtainTicket2Token(ticket, new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String accessToken) {
                XYGlobalVariables.share().saveAccessToken(accessToken);
                if (TextUtils.isEmpty(accessToken)) {
                    showError(true);
                    return;
                }
                XYInitializeProcessManager.getInstance().init();
                showError(false);
            }

            @Override
            public void error(String errorMessage) {
                XYGlobalVariables.share().saveAccessToken("");
                showError(true);
            }
        });
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_ALL_MESSAGE_CONVERSATION_UNREAD_COUNT, threadMode = BusUtils.ThreadMode.MAIN)
    public void EVENT_ALL_MESSAGE_CONVERSATION_UNREAD_COUNT(int count) {
        msgUnreadCount = count;
        notifyUnreadCount();
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT, threadMode = BusUtils.ThreadMode.MAIN)
    public void EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT(int count) {
        workUnreadCount = count;
        notifyUnreadCount();
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_LOG_OUT, sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void EVENT_LOG_OUT() {
        BusUtils.removeSticky(BusConfig.EVENT_LOG_OUT);
        if (mImBusinessCallback != null) {
            mImBusinessCallback.logout();
        }
    }

    private void notifyUnreadCount() {
        if (mImBusinessCallback != null) {
            mImBusinessCallback.msgNeverReadCounts(msgUnreadCount + workUnreadCount);
        }
    }

    public static class Builder {
        private XyImBusinessCallback imBusinessCallback;

        public Builder imBusinessCallback(XyImBusinessCallback callback) {
            imBusinessCallback = callback;
            return this;
        }

        public XYHomeFragment create() {
            XYHomeFragment fragment = new XYHomeFragment();
            fragment.mImBusinessCallback = imBusinessCallback;
            return fragment;
        }
    }
}
