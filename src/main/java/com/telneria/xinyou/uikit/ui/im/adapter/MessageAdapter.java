/*
 * Shows a chat conversation as a multi-type list: each XYIMMessage row is drawn by a
 * BaseMsgProvider picked from a table keyed by message type, and rows with an unknown type fall
 * back to the text provider, which then shows a not-supported placeholder. The constructor fills
 * that table, registers which child views report clicks and long clicks, and preloads images.
 * Child clicks are routed by view id: some are handled here (bus events, loading a jielong before
 * opening it, restarting a call), and the rest go to the MessageListItemClickListener. Tapping an
 * image builds a preview list from every image row and image reply in the adapter and opens it at
 * the tapped row. Multi-select mode is a flag pushed into every provider, while the checked state
 * is stored on the messages themselves.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.interfaces.MessageListItemClickListener;
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongActivity;
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongType;
import com.telneria.xinyou.uikit.ui.im.provider.AnnoucementProvider;
import com.telneria.xinyou.uikit.ui.im.provider.ApprovalProvider;
import com.telneria.xinyou.uikit.ui.im.provider.BaseMsgProvider;
import com.telneria.xinyou.uikit.ui.im.provider.BusinessCardProvider;
import com.telneria.xinyou.uikit.ui.im.provider.CommonProvider;
import com.telneria.xinyou.uikit.ui.im.provider.DailyReportProvider;
import com.telneria.xinyou.uikit.ui.im.provider.FileCloundProvider;
import com.telneria.xinyou.uikit.ui.im.provider.FileDirProvider;
import com.telneria.xinyou.uikit.ui.im.provider.FileProvider;
import com.telneria.xinyou.uikit.ui.im.provider.GroupInvitationProvider;
import com.telneria.xinyou.uikit.ui.im.provider.ImgProvider;
import com.telneria.xinyou.uikit.ui.im.provider.JielongProvider;
import com.telneria.xinyou.uikit.ui.im.provider.LinkProvider;
import com.telneria.xinyou.uikit.ui.im.provider.LocationProvider;
import com.telneria.xinyou.uikit.ui.im.provider.MallProvider;
import com.telneria.xinyou.uikit.ui.im.provider.MergeMessageProvider;
import com.telneria.xinyou.uikit.ui.im.provider.PhoneStateProvider;
import com.telneria.xinyou.uikit.ui.im.provider.RedPacketProvider;
import com.telneria.xinyou.uikit.ui.im.provider.RedPacketTipProvider;
import com.telneria.xinyou.uikit.ui.im.provider.ReferencedTextProvider;
import com.telneria.xinyou.uikit.ui.im.provider.RewardProvider;
import com.telneria.xinyou.uikit.ui.im.provider.SystemInfoProvider;
import com.telneria.xinyou.uikit.ui.im.provider.TransferProvider;
import com.telneria.xinyou.uikit.ui.im.provider.TxtProvider;
import com.telneria.xinyou.uikit.ui.im.provider.VideoMeetingProvider;
import com.telneria.xinyou.uikit.ui.im.provider.VideoProvider;
import com.telneria.xinyou.uikit.ui.im.provider.VoiceProvider;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.LinkUtil;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.XYMessageType;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseProviderMultiAdapter<XYIMMessage> implements UpFetchModule {
    /**
     * Hosting activity, used to show and hide the loading dialog, to start activities, and, when
     * it is a ChatActivity, to reset the panel and reopen calls.
     */
    private BaseActivity context;
    /**
     * Keys are XYIMMessage.Type hashCode values. getItemType looks up xyimMessage.getItemType()
     * here, so a row finds its provider only when that value equals one of these keys. A put with
     * a key that is already present replaces the earlier provider.
     */
    private final SparseArray<BaseMsgProvider> baseMsgProviders = new SparseArray<>();
    /**
     * Set through setChatItemClickListener. The item-click and child-click handlers check it for
     * null before using it; the two long-click handlers call it directly.
     */
    private MessageListItemClickListener chatItemClickListener;
    //是否展示复选框
    private boolean showMultiSelectionMode;
    /**
     * Copied into the chosen provider on every getItemType call, so a change is seen by rows typed
     * after it.
     */
    boolean isMergeDetail = false;
    /**
     * Reused buffer. getCheckedList clears and refills this same list, so a list returned earlier
     * changes when it is called again.
     */
    List<XYIMMessage> checkedList = new ArrayList<>();


    public MessageListItemClickListener getChatItemClickListener() {
        return chatItemClickListener;
    }

    /**
     * The order matters: providers must exist before any row is typed. preloadImages only sees
     * rows already in getData() at this point; rows added later are not preloaded here.
     */
    public MessageAdapter(BaseActivity activity) {
        context = activity;
        initProviders();
        bindListeners();
        preloadImages();
    }

    /**
     * 是否展示复选框
     */
    public boolean showMultiSelectionMode() {
        return showMultiSelectionMode;
    }

    /**
     * For each row whose UI type is IMAGE, the payload is cast to XYImageMessage and its remote
     * URL is handed to Glide's preload, so the bitmap may already be cached when the row binds.
     */
    private void preloadImages() {
        for (XYIMMessage chatMessage : getData()) {
            if (chatMessage.getUiType() == XYIMMessage.Type.IMAGE) {
                XYImageMessage xyImageMessage = (XYImageMessage) chatMessage.getMessage().getXyMessage();
                GlideUtils.with().preload(xyImageMessage.getUrl());
            }
        }
    }

    /**
     * Adds nothing; binding is done by the base adapter and the provider chosen in getItemType.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * The base adapter only reports child clicks and long clicks for view ids registered here, so
     * a new clickable view in a provider layout needs its id added to one of these lists.
     */
    private void bindListeners() {


        // Every id in this list ends up in the child-click handler below; ids that no branch there
        // matches fall through to onBubbleClick.
        addChildClickViewIds(
                R.id.qrll_like_click_area,
                R.id.iv_userhead,
                R.id.ic_pic,
                R.id.msg_read_state,
                R.id.msg_read_state1,
                R.id.text,
                R.id.bubble_container,
                R.id.support_emoji_text,
                R.id.file_stop_upload,
                R.id.msg_fail,
                R.id.tv_join,
                R.id.actoin_recall);
        // Long clicks are only registered for the avatar, image, text and bubble views; other
        // views give no long-click callback.
        addChildLongClickViewIds(
                R.id.ic_pic,
                R.id.text,
                R.id.iv_userhead,
                R.id.bubble_container,
                R.id.support_emoji_text);

        //item点击
        setOnItemClickListener((adapter, view, position) -> {
            // A plain row tap goes to the listener if one is set; resetting the chat panel does
            // not depend on the listener.
            if (chatItemClickListener != null) {
                chatItemClickListener.onItemClick(getItem(position), view);
            }
            // resetPanel exists only on ChatActivity, so in other hosts a row tap does nothing
            // more.
            if (context instanceof ChatActivity) {
                ((ChatActivity) context).resetPanel();
            }
        });

        //item长按:这个点击完全复用气泡长按
        setOnItemLongClickListener((adapter, view, position) -> {
            // A long press on the whole row is treated the same as a long press on its bubble,
            // with the row's own view passed as the anchor.
            chatItemClickListener.onBubbleLongClick(getItem(position), view);
            return true;
        });

        //消息长按
        setOnItemChildLongClickListener((adapter, view, position) -> {
            // The avatar gets its own callback without a view; every other registered long-click
            // id goes to the bubble callback with the pressed view.
            if (view.getId() == R.id.iv_userhead) {
                chatItemClickListener.onUserAvatarLongClick(getItem(position));
            } else {
                chatItemClickListener.onBubbleLongClick(getItem(position), view);
            }
            return true;
        });

        //消息点击
        setOnItemChildClickListener((adapter, view, position) -> {

            // Despite its name, this holds the id of the clicked child view, which is what every
            // branch below compares.
            int viewType = view.getId();
            XYIMMessage xyimMessage = getItem(position);
            // Both read-state ids publish the message on the bus under a fixed tag and return
            // before the listener check, so they work even when no listener is set.
            if (viewType == R.id.msg_read_state1 || viewType == R.id.msg_read_state) {
                BusUtils.post("群已读点击事件", xyimMessage);
                return;
            }
            // The join button on a jielong card loads the jielong from the server before opening
            // it; see goToJieLongDetail.
            if (viewType == R.id.tv_join) {
                goToJieLongDetail(xyimMessage);
                return;
            }
            // The failure icon also goes through the bus rather than the listener, so resending is
            // handled by whoever subscribes to that tag.
            if (viewType == R.id.msg_fail) {
                //消息重发
                BusUtils.post("消息重发", xyimMessage);
                return;
            }
            // The recall button reopens a call chosen by subType: 102 to 104 opens a voice call, 2
            // to 4 opens a video call. For example, subType 103 calls openVoiceCall, 3 calls
            // openVideoCall, and 50 does nothing. The branch always returns, so the listener never
            // sees this id.
            if (viewType == R.id.actoin_recall) {
                if (context instanceof ChatActivity) {
                    if (xyimMessage.getMessage().getSubType() >= 102 && xyimMessage.getMessage().getSubType() <= 104) {
                        ((ChatActivity) context).openVoiceCall();
                    } else if (xyimMessage.getMessage().getSubType() >= 2 && xyimMessage.getMessage().getSubType() <= 4) {
                        ((ChatActivity) context).openVideoCall();
                    }
                }
                return;
            }
            // All remaining ids depend on the listener; with none set, a click on them is dropped.
            if (chatItemClickListener != null) {
                //点击头像
                if (viewType == R.id.iv_userhead) {
                    // The avatar callback gets only the message's fid, not the whole message.
                    String fid = xyimMessage.getMessage().getFid();
                    chatItemClickListener.onUserAvatarClick(fid);
                    return;
                }
                //点击图片
                if (viewType == R.id.ic_pic) {
                    // Image taps open the in-app preview instead of the listener's bubble
                    // callback.
                    goToShowImageListAndSelectCurrentItem(xyimMessage, view);
                    return;
                }

                if (viewType == R.id.file_stop_upload) {
                    // The cancel button passes its adapter position along with the message.
                    chatItemClickListener.onFileUploadCancel(xyimMessage, view, position);
                    return;
                }
                // Anything not matched above, such as text, bubble, emoji text or the like area,
                // counts as a bubble click.
                chatItemClickListener.onBubbleClick(getItem(position), view);
            }
        });
    }

    /**
     * 跳转接龙详情
     */
    private void goToJieLongDetail(XYIMMessage xyimMessage) {
        // Assumes the tapped row's payload is an XYJieLongMessage; only its id is sent, turned
        // into a string by concatenation.
        String id = ((XYJieLongMessage) xyimMessage.getMessage().getXyMessage()).getId();
        // The dialog is shown before the request, and both the success and error callbacks hide it
        // again.
        context.showLoadingDialog();
        // The request runs on the IO scheduler, and the result is delivered on the main thread,
        // where starting an activity and showing toasts is done.
        XYRetrofitApi.getXYApiService().getJieLongById("" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<XYJieLongMessage>() {
                    @Override
                    public void doSuccess(XYJieLongMessage data) {
                        context.hideLoadingDialog();
                        // The fetched jielong, not the one stored in the message, is passed to the
                        // editor, opened in ADD mode.
                        Intent intent = new Intent(context, JieLongActivity.class);
                        intent.putExtra("jieLongData", data);
                        intent.putExtra("jieLongType", JieLongType.ADD.name());
                        // The target comes from the current conversation held by the manager, not
                        // from the message. It is sent as toId for one-to-one chats and as groupId
                        // otherwise.
                        String conversationId = XYIMConversationManager.getInstance().getCurConversation().getToId();
                        if (XYIMConversationManager.getInstance().getCurConversation().isC2CConversation()) {
                            intent.putExtra("toId", conversationId);
                        } else {
                            intent.putExtra("groupId", conversationId);
                        }
                        intent.putExtra("scene", xyimMessage.getMessage().getScene());
                        intent.putExtra("toName", XYIMConversationManager.getInstance().getCurConversation().getConversationName());
                        context.startActivity(intent);
                    }

                    @Override
                    public void doError(ApiException e) {
                        context.hideLoadingDialog();
                        ToastUtils.showShort("网络错误,请重试");
                    }

                });
    }


    /**
     * Scans every row in adapter order and collects each displayable image, either a plain image
     * or a reply whose body is an image, into one preview list. The tapped row's position in that
     * list becomes the starting page. If the tapped row is not collected, a toast is shown
     * instead.
     */
    private void goToShowImageListAndSelectCurrentItem(XYIMMessage xyimMessage, View view) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // Set only when the tapped message itself is added, which is what decides between opening
        // the preview and showing a toast.
        boolean hasCurMsgInList = false;
        int curIndex = 0;
        // Counts only the images actually added, so index minus one is always the position of the
        // last added entry.
        int index = 0;
        // Compared by reference below, so the match needs the very same object held by the adapter
        // data.
        XYChatMessage currentXYChatMessage = xyimMessage.getMessage();

        for (XYIMMessage data : getData()) {
            XYChatMessage xyChatMessage = data.getMessage();
            Object messageInstance = xyChatMessage.getXyMessage();
            // Rows with no parsed payload cannot be images and are skipped before any cast.
            if (messageInstance == null)continue;
            XYFileMessage xyFileMessage = null;

            if (data.getType() == XYIMMessage.Type.REFERENCE) {
                XYReplyMessage xyReplyMessage = (XYReplyMessage) messageInstance;
                // A reply counts only when its subType is 2; its body is then cast to
                // XYImageMessage and handled like a plain image.
                if (xyReplyMessage != null && xyReplyMessage.getSubType() != null && xyReplyMessage.getSubType() == 2) {
                    xyFileMessage = (XYImageMessage) xyReplyMessage.getBody();
                }
            }

            // The instanceof check keeps a mismatched IMAGE row from being cast.
            if (data.getType() == XYIMMessage.Type.IMAGE && messageInstance instanceof XYFileMessage) {
                xyFileMessage = (XYFileMessage) messageInstance;
            }

            if (xyFileMessage != null) {
                String fileName = xyFileMessage.getFilename();
                // A missing name becomes "unKnown", which fails the extension test below, so such
                // a file is only shown when its row is the meme type.
                if (fileName == null) {
                    fileName = "unKnown";
                } else {
                    fileName = fileName.toLowerCase();
                }
                String url = xyFileMessage.getUrl();
                String localUrl = xyFileMessage.getLocalUrl();
                // The extension check is lowercase and skips files that are not images. A row
                // whose own msgType is 1020 is not subject to the check.
                if (!(fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".jpeg") || fileName.endsWith(".webp") || fileName.endsWith(".gif"))
                        && xyChatMessage.getMsgType() != XYMessageType.CustomMeMeMessageType) {
                    continue;
                }

                // An entry needs either a local path or a non-empty URL. Note that a non-null
                // local path is enough here even if the file has been removed; that case is
                // handled by the file check below.
                if ((localUrl != null || (url != null && url.length() > 0))) {
                    // 只统计真正加入预览列表的图片，保证下标与列表一致
                    index++;
                    ImageInfo imageInfo = new ImageInfo();
                    // The message id is carried as the forward id so the preview can refer back to
                    // the message.
                    imageInfo.setForwardID(String.valueOf(xyChatMessage.getMsid()));
                    // When the local file still exists, it is used for both the full image and the
                    // thumbnail, and no network URL is used.
                    if (FileUtils.isFileExists(localUrl)) {
                        imageInfo.setOriginUrl(localUrl);
                        imageInfo.setThumbnailUrl(localUrl);
                    } else {
                        // File size in bytes is turned into kilobytes, rounded to the nearest
                        // whole number. For example, 614400 bytes gives 600, which is over 500, so
                        // the thumbnail gets the resize query; 512000 bytes gives 500.5, truncated
                        // to 500, which is not over 500, so the plain URL is used.
                        int imgSize = (int) (xyFileMessage.getFilesize() / 1024.0 + 0.5);
                        imageInfo.setThumbnailUrl(imgSize > 500 ? url + "?x-oss-process=image/resize,w_600,h_600/quality,Q_80" : url);
                        imageInfo.setOriginUrl(url);
                    }

                    imageInfoList.add(imageInfo);
                    // The tapped message's index is recorded only when its own entry is added, so
                    // a tapped image that was skipped leaves hasCurMsgInList false.
                    if (xyChatMessage == currentXYChatMessage) {
                        // index was already incremented for this entry, hence the minus one; for
                        // example, the third image added gives curIndex 2.
                        curIndex = index - 1;
                        hasCurMsgInList = true;
                    }

                }
            }
        }

        // Happens when the tapped row was filtered out by the extension test or had neither a
        // local path nor a URL.
        if (!hasCurMsgInList) {
            ToastUtils.showShort("无法显示该图片");
            return;
        }

        // The preview gets the full list and starts at the tapped image; downloads are saved under
        // the app's image directory.
        ImagePreview
                .getInstance()
                .setContext(getContext())
                .setImageInfoList(imageInfoList)
                .setIndex(curIndex)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setFolderName(XYFileUtils.getAppImgDir().getPath())
                .setZoomTransitionDuration(300)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setErrorPlaceHolder(R.drawable.xy_load_failed)
                .start();
    }

    /**
     * Builds the type-to-provider table. Later puts replace earlier ones with the same key:
     * APPROVAL, REPORT, MALL and LINK end up with the second, fresh instances, and REWARD ends up
     * with a CommonProvider instead of the RewardProvider. Only providers still in the table are
     * reached by getItemType and goForSelectItemListMode.
     */
    private void initProviders() {
        ImgProvider imgProvider = new ImgProvider();
        VideoProvider videoProvider = new VideoProvider();
        TxtProvider txtProvider = new TxtProvider();
        ReferencedTextProvider referencedTextProvider = new ReferencedTextProvider();
        BusinessCardProvider businessCardProvider = new BusinessCardProvider();
        FileCloundProvider fileCloundProvider = new FileCloundProvider();
        FileDirProvider fileDirProvider = new FileDirProvider();
        FileProvider fileProvider = new FileProvider();
        ApprovalProvider approvalProvider = new ApprovalProvider();
        MallProvider mallProvider = new MallProvider();
        DailyReportProvider dailyReportProvider = new DailyReportProvider();
        RewardProvider rewardProvider = new RewardProvider();
        AnnoucementProvider annoucementProvider = new AnnoucementProvider();
        LinkProvider linkProvider = new LinkProvider();
        LocationProvider locationProvider = new LocationProvider();
        GroupInvitationProvider groupInvitationProvider = new GroupInvitationProvider();
        SystemInfoProvider systemInfoProvider = new SystemInfoProvider();
        VoiceProvider voiceProvider = new VoiceProvider();
        MergeMessageProvider mergeMessageProvider = new MergeMessageProvider();
        RedPacketProvider redPacketProvider = new RedPacketProvider();
        RedPacketTipProvider redPacketTipProvider = new RedPacketTipProvider();
        PhoneStateProvider phoneStateProvider = new PhoneStateProvider();
        JielongProvider jielongProvider = new JielongProvider();
        TransferProvider transferProvider = new TransferProvider();

        // Each entry is keyed by the type's hashCode, matching how getItemType looks providers up.
        baseMsgProviders.put(XYIMMessage.Type.TRANSFER.hashCode(), transferProvider);
        baseMsgProviders.put(XYIMMessage.Type.JIELONG.hashCode(), jielongProvider);
        baseMsgProviders.put(XYIMMessage.Type.IMAGE.hashCode(), imgProvider);
        baseMsgProviders.put(XYIMMessage.Type.VIDEO.hashCode(), videoProvider);
        baseMsgProviders.put(XYIMMessage.Type.TXT.hashCode(), txtProvider);
        baseMsgProviders.put(XYIMMessage.Type.REFERENCE.hashCode(), referencedTextProvider);
        baseMsgProviders.put(XYIMMessage.Type.BUSINESS_CARD.hashCode(), businessCardProvider);
        baseMsgProviders.put(XYIMMessage.Type.FILE_CLOUND.hashCode(), fileCloundProvider);
        baseMsgProviders.put(XYIMMessage.Type.FILE_DIR.hashCode(), fileDirProvider);
        baseMsgProviders.put(XYIMMessage.Type.FILE.hashCode(), fileProvider);
        baseMsgProviders.put(XYIMMessage.Type.APPROVAL.hashCode(), approvalProvider);
        baseMsgProviders.put(XYIMMessage.Type.MALL.hashCode(), mallProvider);
        baseMsgProviders.put(XYIMMessage.Type.REPORT.hashCode(), dailyReportProvider);
        baseMsgProviders.put(XYIMMessage.Type.REWARD.hashCode(), rewardProvider);
        baseMsgProviders.put(XYIMMessage.Type.ANNOUCEMENT.hashCode(), annoucementProvider);
        baseMsgProviders.put(XYIMMessage.Type.LINK.hashCode(), linkProvider);
        baseMsgProviders.put(XYIMMessage.Type.LOCATION.hashCode(), locationProvider);
        baseMsgProviders.put(XYIMMessage.Type.GROUP_INVITATION.hashCode(), groupInvitationProvider);
        // Group adverts share the announcement provider object, so both types get the same
        // provider instance, the same view type, and the same checkbox and merge flags.
        baseMsgProviders.put(XYIMMessage.Type.GROUP_ADVERT.hashCode(), annoucementProvider);
        baseMsgProviders.put(XYIMMessage.Type.SYSTEM_INFO.hashCode(), systemInfoProvider);
        baseMsgProviders.put(XYIMMessage.Type.VOICE.hashCode(), voiceProvider);
        baseMsgProviders.put(XYIMMessage.Type.MERGE_MESSAGE.hashCode(), mergeMessageProvider);
        baseMsgProviders.put(XYIMMessage.Type.RED_PACKET.hashCode(), redPacketProvider);
        baseMsgProviders.put(XYIMMessage.Type.RED_PACKET_TIPS.hashCode(), redPacketTipProvider);
        baseMsgProviders.put(XYIMMessage.Type.PHONE_STATE.hashCode(), phoneStateProvider);
        //审批消息类型
        baseMsgProviders.put(XYIMMessage.Type.APPROVAL.hashCode(), new ApprovalProvider());
        //日报消息类型
        baseMsgProviders.put(XYIMMessage.Type.REPORT.hashCode(), new DailyReportProvider());
        //商品分享
        baseMsgProviders.put(XYIMMessage.Type.MALL.hashCode(), new MallProvider());
        //链接
        baseMsgProviders.put(XYIMMessage.Type.LINK.hashCode(), new LinkProvider());
        //音视频会议
        baseMsgProviders.put(XYIMMessage.Type.VIDEO_MEETING.hashCode(), new VideoMeetingProvider());
        //修改意见
        baseMsgProviders.put(XYIMMessage.Type.UPDATE_COMMENT.hashCode(), new CommonProvider(R.drawable.xy_ic_work_shenpi, "修改意见"));
        //OA办公
        baseMsgProviders.put(XYIMMessage.Type.OA.hashCode(), new CommonProvider(R.drawable.xy_ic_work_shenpi, "OA办公"));
        //收支分类
        baseMsgProviders.put(XYIMMessage.Type.PAY.hashCode(), new CommonProvider(R.drawable.xy_ic_work_fenlei, "收支分类"));
        //薪差旅
        baseMsgProviders.put(XYIMMessage.Type.TRADE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_chalv, "薪差旅"));
        //薪宴请
        baseMsgProviders.put(XYIMMessage.Type.FETE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_yanqing, "薪宴请"));
        //电子钱包
        baseMsgProviders.put(XYIMMessage.Type.WALLET.hashCode(), new CommonProvider(R.drawable.xy_ic_work_qianbao, "电子钱包"));
        //群通知
        baseMsgProviders.put(XYIMMessage.Type.GROUP_NOTICE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_group_tongzhi, "群通知"));
        //公务用车
        baseMsgProviders.put(XYIMMessage.Type.USE_CAR.hashCode(), new CommonProvider(R.drawable.xy_ic_work_che, "公务用车"));
        //薪企服
        baseMsgProviders.put(XYIMMessage.Type.COMPANY_SERVE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_qifu, "薪企服"));
        //薪征途
        baseMsgProviders.put(XYIMMessage.Type.JOURNEY.hashCode(), new CommonProvider(R.drawable.xy_ic_work_zhengtu, "薪征途"));
        //薪孵化
        baseMsgProviders.put(XYIMMessage.Type.HATCH.hashCode(), new CommonProvider(R.drawable.xy_ic_work_fuhua, "薪孵化"));
        //公告
        baseMsgProviders.put(XYIMMessage.Type.NOTICE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_gonggao, "公告"));
        //薪结算
        baseMsgProviders.put(XYIMMessage.Type.SETTLEMENT.hashCode(), new CommonProvider(R.drawable.xy_ic_work_jiesuan, "薪结算"));
        //新的好友
        baseMsgProviders.put(XYIMMessage.Type.NEW_FRIEND.hashCode(), new CommonProvider(R.drawable.xy_ic_work_haoyou, "新的好友"));
        //薪白条
        baseMsgProviders.put(XYIMMessage.Type.BAI_TIAO.hashCode(), new CommonProvider(R.drawable.xy_ic_work_baitiao, "薪白条"));
        //薪信用
        baseMsgProviders.put(XYIMMessage.Type.CREDIT.hashCode(), new CommonProvider(R.drawable.xy_ic_work_xinyong, "薪信用"));
        //打赏
        baseMsgProviders.put(XYIMMessage.Type.REWARD.hashCode(), new CommonProvider("打赏"));
        //薪发放
        baseMsgProviders.put(XYIMMessage.Type.GRANT.hashCode(), new CommonProvider("薪发放"));
        //薪公章
        baseMsgProviders.put(XYIMMessage.Type.OFFICIAL_SEAL.hashCode(), new CommonProvider("薪公章"));
        //赋力企业红包
        baseMsgProviders.put(XYIMMessage.Type.FULI_RED_PACKET.hashCode(), new CommonProvider("赋力企业红包"));
        //商城优惠券
        baseMsgProviders.put(XYIMMessage.Type.MALL_COUPON.hashCode(), new CommonProvider("商城优惠券"));
        //薪快递
        baseMsgProviders.put(XYIMMessage.Type.EXPRESS.hashCode(), new CommonProvider(R.drawable.xy_ic_work_kuaidi, "薪快递"));
        //薪邮箱
        baseMsgProviders.put(XYIMMessage.Type.EMAIL.hashCode(), new CommonProvider(R.drawable.xy_ic_work_youxiang, "薪邮箱"));
        //薪报销
        baseMsgProviders.put(XYIMMessage.Type.BAOXIAO.hashCode(), new CommonProvider(R.drawable.xy_ic_chat_baoxiao, "薪报销"));

        //薪智购
        baseMsgProviders.put(XYIMMessage.Type.ZHIGOU.hashCode(), new CommonProvider(R.drawable.xy_ic_chat_zhigou, "薪智购"));

    }

    /**
     * Stored here and only passed to a provider when getItemType next runs for a row.
     */
    public void setMergeDetail(boolean mergeDetail) {
        isMergeDetail = mergeDetail;
    }

    //设置多选模式
    public void goForSelectItemListMode(boolean showMulti) {
        // Pushes the flag into every provider in the table. Turning the mode off also unchecks
        // every message. Both directions empty checkedList and post the new mode on the bus. No
        // notify call is made in this method.
        showMultiSelectionMode = showMulti;
        int count = baseMsgProviders.size();
        BaseMsgProvider messageProvider;
        // valueAt walks the table by index, so each distinct key's provider gets the flag, and a
        // shared instance such as the announcement provider just gets it twice.
        for (int i = 0; i < count; i++) {
            messageProvider = baseMsgProviders.valueAt(i);
            messageProvider.setShowCheckBox(showMultiSelectionMode);
        }
        // Check marks are stored on the messages, so they would survive leaving the mode unless
        // cleared here.
        if (!showMultiSelectionMode) {
            //true->false,全部消息选择状态置否
            for (XYIMMessage data : getData()) {
                if (data.isChecked()) {
                    data.setChecked(false);
                }
            }
        }
        checkedList.clear();//false->true,false->false都需要清空
        BusUtils.post("多选模式切换事件", showMulti);
    }

    //获取勾选列表
    public List<XYIMMessage> getCheckedList() {
        // Rebuilds the result from each message's own checked flag, in adapter order, rather than
        // tracking selections as they happen.
        checkedList.clear();
        for (XYIMMessage data : getData()) {
            if (data.isChecked()) {
                checkedList.add(data);
            }
        }
        return checkedList;
    }

    @Override
    protected int getDefItemCount() {
        return super.getDefItemCount();
    }

    /**
     * Replaces any earlier listener; the click handlers read this field each time they fire, so a
     * change takes effect on the next click.
     */
    public void setChatItemClickListener(MessageListItemClickListener chatItemClickListener) {
        this.chatItemClickListener = chatItemClickListener;
    }

    @Override
    protected int getItemType(List<? extends XYIMMessage> data, int position) {
        XYIMMessage xyimMessage = getData().get(position);
        int viewType = xyimMessage.getItemType();
        BaseMsgProvider msgProvider = baseMsgProviders.get(viewType);
        // An unknown type reuses the shared TxtProvider and switches it to the not-supported text.
        // Because that instance is shared, the flag is switched back off whenever a real text row
        // is typed.
        if (msgProvider == null) {
            // 使用Txt的处理类
            msgProvider = baseMsgProviders.get(XYIMMessage.Type.TXT.hashCode());
            // 设置成未知类型 这样显示出来就是此版本暂不支持此类消息
            ((TxtProvider) msgProvider).setDefaultNotSupportMsg(true);
        } else if (msgProvider instanceof TxtProvider) {
            ((TxtProvider) msgProvider).setDefaultNotSupportMsg(false);
        }
        // The provider is a single shared object, so the merge flag and message set here apply to
        // the row being typed right now.
        msgProvider.setMergeDetail(isMergeDetail);
        msgProvider.setMsg(getItem(position));
        // Registered on each call, so the base adapter can find the provider for the view type
        // returned below.
        addItemProvider(msgProvider);
        return msgProvider.getItemViewType();
    }

    // region 卡片事件
    public void linkUrlOpened(String url) {
        LinkUtil.linkTo(context, url);
    }
    // endregion

}
