/*
 * Shows a group's avatar, name and member count to a user who arrives from a group card or a
 * scanned QR code, then lets them join or enter it. initData reads the "mode" extra and fetches
 * the group through XYIMGroupManager, by team id or by QR payload. Each success callback stores
 * the result in groupInfo and sets the tip, the reason field and the enter button from membership,
 * a company check for groupType 3, and joinMode. The enter button then opens the chat for members
 * or calls applyJoinGroup, which branches on the same joinMode. The answer screen reports back
 * through answerLauncher, whose result can close this page.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImJoinGroupApplyBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.ScanQrCodeGroupInfoRes;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.platform.h5.pulgin.cameralibrary.util.LogUtil;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

/**
 * 加入群申请
 */
public class JoinGroupApplyActivity extends QMUIFragmentActivity {
    /**
     * Root layout binding; vbLeft below wraps only the title bar's left custom view, giving access
     * to its back button and previous-page label.
     */
    private XyImJoinGroupApplyBinding vb;
    private XyLeftBackWithPreviousPageBinding vbLeft;


    /**
     * Null until a fetch succeeds; written by either success callback and read by the enter button
     * and applyJoinGroup.
     */
    private ScanQrCodeGroupInfoRes groupInfo;

    //答题页面返回结果码100时关闭当前页
    private final ActivityResultLauncher<Intent> answerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only result code 100 closes this page; any other code, including a plain
                    // back from the answer screen, leaves it open so the user can try again.
                    if (result.getResultCode() == 100) {
                        finish();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyImJoinGroupApplyBinding.inflate(getLayoutInflater());
        // The title bar's left view is bound as its own layout, so its back button and label work
        // like fields of the main binding.
        vbLeft = XyLeftBackWithPreviousPageBinding.bind(vb.titleBar.getLeftCustomView());
        setContentView(vb.getRoot());
        // initListener runs before initData, so the error callbacks' replacement listener on
        // tvEnter is the one left in place when a fetch fails.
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
        vb.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Membership is checked first, so a member is taken to the chat whatever the
                // group's joinMode is.
                if (groupInfo.isJoinedGroup) {
                    //已经是群成员了
                    GroupInfo info = new GroupInfo();
                    info.name = groupInfo.name;
                    info.headinfo = groupInfo.headinfo;
                    info.teamId = groupInfo.teamId;
                    info.groupType = groupInfo.groupType;
                    info.companyId = groupInfo.companyId;
                    // The five copied fields are what the GroupInfo passed to the conversation
                    // manager carries; the page then opens ChatActivity and finishes, so back from
                    // the chat skips this screen.
                    XYConversation conversation = XYIMConversationManager.getInstance().getC2GroupConversation(info);
                    ChatActivity.go2Activity(JoinGroupApplyActivity.this, conversation);
                    finish();
                    return;
                }

                // Non-members go through applyJoinGroup, which picks answer screen, reason request
                // or direct request by joinMode.
                applyJoinGroup();

            }
        });
    }

    private void initData() {
        // The previous page's title is shown beside the back arrow; an absent or empty extra hides
        // the label.
        String lastTitle = getIntent().getStringExtra("lastTitle");
        if (!TextUtils.isEmpty(lastTitle)) {
            vbLeft.previousPageText.setVisibility(View.VISIBLE);
            vbLeft.previousPageText.setText(lastTitle);
        } else {
            vbLeft.previousPageText.setVisibility(View.GONE);
        }
        vb.titleBar.getCenterTextView().setText("加入群聊");
        //加群方式
        int mode = getIntent().getIntExtra("mode", -1);
        // mode defaults to -1 when the extra is absent; any value other than CARD (1) or QRCode
        // (2) makes no request, so groupInfo stays null and only the title is set.
        if (mode == JoinGroupMode.CARD) {
            //名片加群
            String teamId = getIntent().getStringExtra("groupId");
            // The "groupId" extra is used as the team id for the lookup.
            getGroupInfoById(teamId);
        } else if (mode == JoinGroupMode.QRCode) {
            String qrCodeInfo = getIntent().getStringExtra("qrCodeInfo");
            //扫码加群
            getGroupInfoByQrCode(qrCodeInfo);
        }
    }

    /**
     * 通过扫码加群
     */
    private void getGroupInfoByQrCode(String qrCodeInfo) {
        // An empty payload gets a toast and no request, leaving groupInfo null.
        if (TextUtils.isEmpty(qrCodeInfo)) {
            ToastUtils.showShort("获取群信息失败！");
            return;
        }

        XYIMGroupManager.getInstance().getScanQrCodeGroupInfo(qrCodeInfo, new OnResponseCallback<ScanQrCodeGroupInfoRes>() {
            @Override
            public void success(ScanQrCodeGroupInfoRes res) {
                // A null result returns without touching the layout, so it stays as inflated.
                if (res == null) {
                    return;
                }
                groupInfo = res;
                // An empty headinfo falls back to the default group icon; the card path hands
                // headinfo to Glide without this check.
                if (TextUtils.isEmpty(groupInfo.headinfo)) {
                    vb.imvAvatar.setImageResource(R.drawable.xy_group_default_icon);
                } else {
                    GlideUtils.with(JoinGroupApplyActivity.this).displayImage(groupInfo.headinfo, vb.imvAvatar);
                }
                // The name is followed by the member count, e.g. name "Team" with memberNum 12
                // shows "Team （共12人）"; SpanUtils applies setForegroundColor to the last appended
                // part, so only the count is grey.
                vb.tvGroupName.setText(SpanUtils.with(vb.tvGroupName).append(res.name).append(" （共" + res.memberNum + "人）").setForegroundColor(Color.parseColor("#B4B8BE")).create());

                // Members get a visible tip and a "进入群聊" button; the enter click then opens the
                // chat rather than applying.
                if (groupInfo.isJoinedGroup) {
                    //已经是群成员了
                    vb.tvTips.setVisibility(View.VISIBLE);
                    vb.tvTips.setText("你已经是群成员了");
                    vb.edtTips.setVisibility(View.INVISIBLE);
                    vb.vLine.setVisibility(View.INVISIBLE);
                    vb.tvEnter.setEnabled(true);
                    vb.tvEnter.setText("进入群聊");
                    return;
                }

                int joinMode = res.joinMode;
                // For groupType 3 the group's companyId must equal the current user's
                // getComUserOpenId value; a null companyId always fails, and the enter button is
                // removed (GONE) so nothing can be sent.
                if (groupInfo.groupType == 3) {
                    String ownerId = XYGlobalVariables.share().obtainUserInfo().getComUserOpenId();
                    String companyId = groupInfo.companyId;
                    if (companyId == null || !companyId.equals(ownerId)) {
                        //内部群，外部人员无法加入
                        vb.tvTips.setVisibility(View.VISIBLE);
                        vb.tvTips.setText("该群为企业内部群,外部人员无法加入");
                        vb.edtTips.setVisibility(View.INVISIBLE);
                        vb.vLine.setVisibility(View.INVISIBLE);
                        vb.tvEnter.setVisibility(View.GONE);
                        return;
                    }
                }
                // Mode 1 needs no reason: tip, field and line are hidden and the button is simply
                // enabled.
                if (joinMode == 1) {
                    vb.tvTips.setVisibility(View.INVISIBLE);
                    //无需申请理由
                    vb.edtTips.setVisibility(View.INVISIBLE);
                    vb.vLine.setVisibility(View.INVISIBLE);
                    vb.tvEnter.setEnabled(true);
                } else if (joinMode == 2) {
                    //需要群主或管理员同意才能入群
                    vb.tvTips.setVisibility(View.VISIBLE);
                    // Mode 2 makes the reason field visible, and applyJoinGroup only reads the
                    // reason when that field is shown, so this is what lets the typed text be
                    // sent.
                    vb.tvTips.setText("需要群主或管理员同意才能入群");
                    //设置申请理由
                    vb.edtTips.setVisibility(View.VISIBLE);
                    vb.edtTips.setHint("填写申请理由（选填）");
                    vb.vLine.setVisibility(View.VISIBLE);
                    vb.tvEnter.setEnabled(true);
                } else if (joinMode == 4) {
                    //跳转加群结果页
                    Intent intent = new Intent(JoinGroupApplyActivity.this, XYJoinGroupResultActivity.class);
                    // Mode 4 opens the result screen with type 4 and closes this page at once,
                    // without enabling the button.
                    intent.putExtra("type", 4);
                    ActivityUtils.startActivity(intent);
                    finish();
                } else if (joinMode == 3) {
                    //答题入群
                    vb.tvTips.setVisibility(View.INVISIBLE);
                    // Mode 3 sets the tip text but keeps it hidden, and relabels the button
                    // "加入该群"; clicking it opens the answer screen. A joinMode outside 1 to 4
                    // changes nothing further.
                    vb.tvTips.setText("需要群主或管理员同意才能入群");
                    //设置申请理由
                    vb.edtTips.setVisibility(View.INVISIBLE);
                    vb.edtTips.setHint("填写申请理由（选填）");
                    vb.vLine.setVisibility(View.VISIBLE);
                    vb.tvEnter.setText("加入该群");
                    vb.tvEnter.setEnabled(true);
                }

            }

            @Override
            public void error(int errorCode, String errorMsg) {
                //扫码加群失败
                vb.llSuccess.setVisibility(View.INVISIBLE);
                // On failure the success panel is swapped for the error panel with the server's
                // message, and the enter button becomes a close button by replacing its listener,
                // so applyJoinGroup can no longer be reached from it.
                vb.llFail.setVisibility(View.VISIBLE);
                vb.tvErrorMessage.setText(errorMsg);
                vb.tvEnter.setText("关闭页面");
                vb.tvEnter.setEnabled(true);
                vb.tvEnter.setOnClickListener(v -> {
                    finish();
                });
                LogUtils.e("获取群信息失败！" + "errorCode = " + errorCode + " errorMsg = " + errorMsg);
            }
        });
    }


    /**
     * 进入加群页面的方式
     */
    public class JoinGroupMode {
        //名片
        public static final int CARD = 1;
        //二维码
        public static final int QRCode = 2;
    }

    /**
     * 通过TeamId获取群聊信息
     */
    private void getGroupInfoById(String groupId) {
        // Same empty-input guard as the scan path, with no request made and groupInfo left null.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort("获取群信息失败");
            return;
        }
        XYIMGroupManager.getInstance().getGroupInfoByGroupId(groupId, new OnResponseCallback<ScanQrCodeGroupInfoRes>() {
            @Override
            public void success(ScanQrCodeGroupInfoRes res) {
                // A null result returns silently, as on the scan path.
                if (res == null) {
                    return;
                }
                groupInfo = res;
                // headinfo goes straight to Glide here, with no default-icon fallback.
                GlideUtils.with(JoinGroupApplyActivity.this).displayImage(groupInfo.headinfo, vb.imvAvatar);
                vb.tvGroupName.setText(SpanUtils.with(vb.tvGroupName).append(res.name).append(" （共" + res.memberNum + "人）").setForegroundColor(Color.parseColor("#B4B8BE")).create());

                if (groupInfo.isJoinedGroup) {
                    //已经是群成员了
                    vb.tvTips.setVisibility(View.VISIBLE);
                    vb.tvTips.setText("你已经是群成员了");
                    vb.edtTips.setVisibility(View.INVISIBLE);
                    vb.vLine.setVisibility(View.INVISIBLE);
                    vb.tvEnter.setEnabled(true);
                    vb.tvEnter.setText("进入群聊");
                    return;
                }

                // This path runs the same groupType 3 company check as the scan path. In mode 3 the
                // tip and the reason field stay hidden, as on the scan path.
                int joinMode = res.joinMode;
                if (groupInfo.groupType == 3) {
                    String ownerId = XYGlobalVariables.share().obtainUserInfo().getComUserOpenId();
                    String companyId = groupInfo.companyId;
                    if (companyId == null || !companyId.equals(ownerId)) {
                        //内部群，外部人员无法加入
                        vb.tvTips.setVisibility(View.VISIBLE);
                        vb.tvTips.setText("该群为企业内部群,外部人员无法加入");
                        vb.edtTips.setVisibility(View.INVISIBLE);
                        vb.vLine.setVisibility(View.INVISIBLE);
                        vb.tvEnter.setVisibility(View.GONE);
                        return;
                    }
                }
                if (joinMode == 1) {
                    vb.tvTips.setVisibility(View.INVISIBLE);
                    //无需申请理由
                    vb.edtTips.setVisibility(View.INVISIBLE);
                    vb.vLine.setVisibility(View.INVISIBLE);
                    vb.tvEnter.setEnabled(true);
                } else if (joinMode == 2) {
                    //需要群主或管理员同意才能入群
                    vb.tvTips.setVisibility(View.VISIBLE);
                    vb.tvTips.setText("需要群主或管理员同意才能入群");
                    //设置申请理由
                    vb.edtTips.setVisibility(View.VISIBLE);
                    vb.edtTips.setHint("填写申请理由（选填）");
                    vb.vLine.setVisibility(View.VISIBLE);
                    vb.tvEnter.setEnabled(true);
                } else if (joinMode == 4) {
                    //跳转加群结果页
                    Intent intent = new Intent(JoinGroupApplyActivity.this, XYJoinGroupResultActivity.class);
                    intent.putExtra("type", 4);
                    ActivityUtils.startActivity(intent);
                    finish();
                } else if (joinMode == 3) {
                    //答题入群
                    vb.tvTips.setVisibility(View.INVISIBLE);
                    vb.tvTips.setText("需要群主或管理员同意才能入群");
                    //设置申请理由
                    vb.edtTips.setVisibility(View.INVISIBLE);
                    vb.edtTips.setHint("填写申请理由（选填）");
                    vb.vLine.setVisibility(View.VISIBLE);
                    // Unlike the scan path, mode 3 here keeps the button's existing text.
                    vb.tvEnter.setEnabled(true);
                }

            }

            @Override
            public void error(int errorCode, String errorMsg) {
                //获取群信息失败
                vb.llSuccess.setVisibility(View.INVISIBLE);
                // Failure handling matches the scan path: error panel, server message, and a
                // button that only closes the page.
                vb.llFail.setVisibility(View.VISIBLE);
                vb.tvErrorMessage.setText(errorMsg);
                vb.tvEnter.setText("关闭页面");
                vb.tvEnter.setEnabled(true);
                vb.tvEnter.setOnClickListener(v -> {
                    finish();
                });
                LogUtils.e("获取群信息失败！" + "errorCode = " + errorCode + " errorMsg = " + errorMsg);
            }
        });
    }


    /**
     * 申请加群
     */
    private void applyJoinGroup() {
        // Guards a click made before any fetch has succeeded.
        if (groupInfo == null) {
            ToastUtils.showShort("申请加群失败！");
            return;
        }
        String reason = null;
        // isShown also checks parent visibility; of the modes this page sets up, only mode 2 shows
        // the field, so for the others reason stays null.
        if (vb.edtTips.isShown()) {
            String title = vb.tvTips.getText().toString();
            reason = vb.edtTips.getText().toString();

        }
        // Mode 3 passes the group's question and team id to the answer screen; its result comes
        // back through answerLauncher, where code 100 closes this page.
        if (groupInfo.joinMode == 3) {
            Intent intent = new Intent(this, XYJoinGroupAnswerActivity.class);
            intent.putExtra("question", groupInfo.question);
            intent.putExtra("teamId", groupInfo.teamId);
            answerLauncher.launch(intent);
        } else if (groupInfo.joinMode == 2) {
            // reason is reassigned above, so the anonymous callback needs this effectively final
            // copy to capture it.
            String finalReason = reason;
            // On success the result screen opens with type 2 and this page closes; on failure the
            // error is logged and toasted and the page stays open for a retry.
            XYIMGroupManager.getInstance().applyJoinGroup(groupInfo.teamId, null, finalReason, new OnResponseCallback() {
                @Override
                public void success(Object data) {
                    //申请群加入成功
                    Intent intent = new Intent(JoinGroupApplyActivity.this, XYJoinGroupResultActivity.class);
                    intent.putExtra("type", 2);
                    ActivityUtils.startActivity(intent);
                    finish();
                }

                @Override
                public void error(int errorCode, String errorMsg) {
                    LogUtil.e("申请加群失败！" + "errorCode = " + errorCode + " errorMsg = " + errorMsg);
                    ToastUtils.showShort("申请失败");
                }
            });
        } else if (groupInfo.joinMode == 1) {
            // Mode 1 sends no reason; success only toasts and closes, without opening a chat or
            // result screen. Other modes, such as 4, do nothing on click.
            XYIMGroupManager.getInstance().applyJoinGroup(groupInfo.teamId, null, null, new OnResponseCallback() {
                @Override
                public void success(Object data) {
                    ToastUtils.showShort("申请成功！");
                    finish();
                }

                @Override
                public void error(int errorCode, String errorMsg) {
                    LogUtil.e("申请加群失败！" + "errorCode = " + errorCode + " errorMsg = " + errorMsg);
                    ToastUtils.showShort("申请失败");
                }
            });
        }


    }
}
