/*
 * Acts as the data layer between the local chat-message database, the messaging HTTP API and the
 * chat screens. It pages messages out of the database on background threads, turns each stored row
 * into a display message and returns results through callbacks on the main thread. That conversion
 * parses the JSON body by message type, derives status and direction, reads avatars from the local
 * avatar store, sets time headers, and in most variants starts a remote avatar refresh. Server
 * calls cover deleting, single and group read receipts, and image like counts; the results are
 * written to the database and changed messages are pushed to the single registered listener on the
 * main thread. The shared state is a replaceable singleton instance and a static disposable
 * container; releaseRepository drops the instance, so the next getInstance builds a fresh one with
 * no listener.
 */
package com.telneria.xinyoulib.repository;

import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.R;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.XYMessageType;
import com.telneria.xinyoulib.chat.bean.XYAudioVideoCallMessage;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.chat.bean.XYEmojiMessage;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYGroupAdvertMessage;
import com.telneria.xinyoulib.chat.bean.XYGroupInvitateMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;
import com.telneria.xinyoulib.chat.bean.XYLocationMessage;
import com.telneria.xinyoulib.chat.bean.XYMergeMessage;
import com.telneria.xinyoulib.chat.bean.XYNotFriendMessage;
import com.telneria.xinyoulib.chat.bean.XYRedPacketMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.chat.bean.XYTransferMessage;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.chat.manager.XYCollectLogsManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupMsgReadRes;
import com.telneria.xinyoulib.common.bean.GroupRead;
import com.telneria.xinyoulib.common.bean.WithdrawMsgRemoteExt;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.telneria.xinyoulib.db.entity.update.ConversationUserShowField;
import com.telneria.xinyoulib.db.entity.update.GroupMessageReadField;
import com.telneria.xinyoulib.db.entity.update.InvisibleMessageField;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.db.entity.update.MessageSingleReadField;
import com.telneria.xinyoulib.db.entity.update.MessageStatus;
import com.telneria.xinyoulib.db.entity.update.UpdateBodyAndStausMsgField;
import com.telneria.xinyoulib.db.entity.update.WithdrawMessageField;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息列表仓库类
 */
public class XYMessageRepository {

    /**
     * Minimum gap, in minutes, between two neighbouring entries for the earlier-indexed entry to
     * show a time header. The loops test margin >= TIME_SHOW_MIN, so a gap of exactly 10 minutes
     * still shows the time.
     */
    public static final int TIME_SHOW_MIN = 10;

    /**
     * Static, so it outlives releaseRepository and is shared by every instance. In this class only
     * getGroupMsgRead registers its in-flight request here, so clearDisposable cancels that
     * request if it is still running.
     */
    private static CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Returns the holder's instance and builds a new one only if releaseRepository has nulled it.
     * The holder creates the first instance when the nested class is first loaded, so the null
     * branch runs only after a release.
     */
    public static XYMessageRepository getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYMessageRepository();
        }
        return SingletonHolder.INSTANCE;
    }

    private XYMessageRepository() {
    }

    /**
     * Keeps the instance in a mutable static field so that releaseRepository can drop it and
     * getInstance can replace it.
     */
    private static class SingletonHolder {
        public static XYMessageRepository INSTANCE = new XYMessageRepository();
    }

    /**
     * Registers a subscription so clearDisposable can cancel it. Pair each add with
     * removeDisposable on completion so finished requests do not build up in the shared container.
     */
    private void addDisposable(Disposable disposable) {
        if (mCompositeDisposable != null) {  //用于解绑
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * CompositeDisposable.remove also disposes the subscription, which has no effect once the
     * request has already delivered its result.
     */
    private void removeDisposable(Disposable disposable) {
        if (mCompositeDisposable != null) {  //用于解绑
            mCompositeDisposable.remove(disposable);
        }
    }

    /**
     * clear() disposes every tracked subscription but keeps the container usable for later adds,
     * unlike dispose(). A cancelled getGroupMsgRead request then delivers neither success nor
     * error.
     */
    public static void clearDisposable() {
        if (mCompositeDisposable != null) {  //用于解绑
            mCompositeDisposable.clear();
        }
    }

    //---------------------------------聊天界面获取数据------------------------------------------------------

    /**
     * 异步获取点对点消息数据
     *
     * @param pageNum  第n页
     * @param pageSize 每页的条数
     */
    public void obtainAsynC2CMsgDatas(final int pageNum, final int pageSize, final String userId, final String toId, final OnResponseCallback<List<XYIMMessage>> onResponseCallback, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {

        // Runs the page query on the io scheduler and delivers on the main thread. The offset is
        // (pageNum - 1) * pageSize, so pageNum must start at 1. Example: pageNum 1 with size 20
        // reads rows 0–19, and pageNum 3 reads rows 40–59.
        Observable.create((ObservableOnSubscribe<List<XYIMMessage>>) emitter -> {
            //查询 limit start,size; start = (pageNum - 1)*pageSize; size = pageSize;
            List<XYChatMessage> xyChatMessages = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2CMsgDatas((pageNum - 1) * pageSize, pageSize, userId, toId);
            // true makes convertMessageDatas turn any message still INPROGRESS into FAIL, in
            // memory only. userAvatarCallback is passed to the remote avatar refresh that starts
            // at the end of the conversion, so it fires after this list is delivered.
            emitter.onNext(convertMessageDatas(true, xyChatMessages, userAvatarCallback));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<XYIMMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<XYIMMessage> xyimMessages) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(xyimMessages);
                }
            }

            // Any exception from the create block, whether from the database or from conversion,
            // arrives here. It is reported with code -1 and the throwable's message, which may be
            // null.
            @Override
            public void onError(Throwable e) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(-1, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 异步获取文件助手消息列表数据
     *
     * @param pageNum  第n页
     * @param pageSize 每页的条数
     */
    public void obtainFileHelperConversationMsgList(final int pageNum, final int pageSize, final String conversationId, final String userId, final OnResponseCallback<List<XYIMMessage>> onResponseCallback, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {

        // Uses the same paging rule as the one-to-one loader. Rows come from the
        // system-conversation query keyed by conversationId and are converted as file-helper
        // messages.
        Observable.create((ObservableOnSubscribe<List<XYIMMessage>>) emitter -> {
            //查询 limit start,size; start = (pageNum - 1)*pageSize; size = pageSize;
            List<XYChatMessage> xyChatMessages = XinYouDatabase.getInstance().xyChatMessageDao().obtainSystemConversationMsgList((pageNum - 1) * pageSize, pageSize, conversationId, userId);
            // File-helper conversion does not flip statuses and starts no remote avatar fetch.
            // Every entry gets the current user's cached avatar.
            emitter.onNext(convertFileHelperMessageDatas(xyChatMessages, userAvatarCallback));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<XYIMMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<XYIMMessage> xyimMessages) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(xyimMessages);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(-1, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 异步获取系统消息消息列表数据
     *
     * @param pageNum  第n页
     * @param pageSize 每页的条数
     */
    public void obtainWorkMessageMsgList(final String systemConversationId, final int pageNum, final int pageSize, final OnResponseCallback<List<XYChatMessage>> onResponseCallback) {

        // A null or empty conversation id returns at once without calling the callback, so a
        // caller waiting on it gets no answer.
        if (TextUtils.isEmpty(systemConversationId)) {
            return;
        }

        // Querying and parsing run on an io thread, and ThreadUtils delivers onSuccess on the main
        // thread. Only success is forwarded, so an exception thrown from doInBackground reaches no
        // callback of this method.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<XYChatMessage>>() {
            @Override
            public List<XYChatMessage> doInBackground() throws Throwable {
                //查询 limit start,size; start = (pageNum - 1)*pageSize; size = pageSize;
                String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
                // Rows are filtered by both the system conversation id and the current user id,
                // with the same (pageNum - 1) * pageSize offset as the other page loaders.
                List<XYChatMessage> xyChatMessages = XinYouDatabase.getInstance().xyChatMessageDao().obtainWorkMessageMsgList(systemConversationId, userId, (pageNum - 1) * pageSize, pageSize);
                // Declared outside the loop but reassigned in every iteration by the parse or by
                // the catch, so the finally block attaches the value produced for the current row.
                XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                for (XYChatMessage xyChatMessage : xyChatMessages) {
                    String body = xyChatMessage.getBody();
                    try {
                        // Each body is parsed as a share card. A parse failure, or any exception
                        // in the extra-content step below, is caught and replaced with an empty
                        // card, so one bad row does not fail the whole page.
                        xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                        }.getType());
                        // For messages from these two sender ids, freeParam.content is added as an
                        // extra contents row. A null fid or a missing freeParam throws inside the
                        // try, and the row ends up with an empty card.
                        if (xyChatMessage.getFid().equals("system-id-20190000018") || xyChatMessage.getFid().equals("system-id-20190000017")) {
                            String mark = xyShareCardMessage.getFreeParam().content;
                            Map<String, String> map = new HashMap<>();
                            // The row uses an empty-string key, so the value sits as a single
                            // keyless entry beside any rows parsed from the body.
                            map.put("", mark);
                            // Creates the contents list when the body had none; otherwise the new
                            // row goes after the rows parsed from the body.
                            if (xyShareCardMessage.getContents() == null) {
                                List<Map<String, String>> mapList = new ArrayList<>();
                                mapList.add(map);
                                xyShareCardMessage.setContents(mapList);
                            } else {
                                xyShareCardMessage.getContents().add(map);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        xyShareCardMessage = new XYShareCardMessage();
                    } finally {
                        // Runs for every row, after either the try or the catch, so each returned
                        // entity carries its card object alongside the raw body.
                        xyChatMessage.setXyMessage(xyShareCardMessage);
                    }
                }
                return xyChatMessages;
            }

            @Override
            public void onSuccess(List<XYChatMessage> result) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(result);
                }
            }
        });
    }

    /**
     * 异步获取群组消息数据
     *
     * @param pageNum  第n页
     * @param pageSize 每页的条数
     */
    public void obtainsAsynC2GroupMsgData(final int pageNum, final int pageSize, final String conversationId, final OnResponseCallback<List<XYIMMessage>> onResponseCallback, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {

        // Group paging with the same offset rule. The current user id is read on the io thread and
        // passed with conversationId to the group page query.
        Observable.create((ObservableOnSubscribe<List<XYIMMessage>>) emitter -> {
            //查询 limit start,size; start = (pageNum - 1)*pageSize; size = pageSize;
            final String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
            // The argument order differs from the one-to-one query: the conversation id comes
            // before the user id here.
            List<XYChatMessage> xyChatMessages = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2GroupMsgDatas((pageNum - 1) * pageSize, pageSize, conversationId, userId);
            emitter.onNext(convertMessageDatas(true, xyChatMessages, userAvatarCallback));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<XYIMMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<XYIMMessage> xyimMessages) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(xyimMessages);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(-1, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取消息
     */
    public XYChatMessage obtainXYChatMessage(Long msid) {
        // This and the pass-through methods below call the DAO directly on the caller's thread and
        // never switch threads themselves.
        return XinYouDatabase.getInstance().xyChatMessageDao().obtainXYChatMessage(msid);
    }

    /**
     * 获取消息拉取最新一条更新时间戳的消息
     */
    public XYChatMessage obtainLastUpdateTimeMessage() {
        // Returns whatever row the DAO selects as the latest by update time; the sync code can
        // read its update time as a starting point.
        return XinYouDatabase.getInstance().xyChatMessageDao().obtainLastUpdateTimeMessage();
    }

    /**
     * 获取消息集合
     */
    public List<XYChatMessage> obtainXYChatMessageList(Set<Long> msids) {
        // Looks up all the given msids in one DAO call.
        return XinYouDatabase.getInstance().xyChatMessageDao().obtainXYChatMessageList(msids);
    }

    /**
     * 插入一条消息到本地
     */
    public boolean insert(XYChatMessage xyChatMessage) {
        // True when the DAO reports a row id above zero for the inserted row.
        return XinYouDatabase.getInstance().xyChatMessageDao().insert(xyChatMessage) > 0;
    }

    /**
     * 插入消息集合到本地
     */
    public boolean insert(List<XYChatMessage> xyChatMessages) {
        // True when the DAO returns at least one row id; it does not check that every message in
        // the list was inserted.
        List<Long> list = XinYouDatabase.getInstance().xyChatMessageDao().insert(xyChatMessages);
        return list != null && list.size() > 0;
    }

    /**
     * 更新单个消息对象字段
     */
    public void updateMessageField(MessageField messageField) {
        // Writes synchronously and reports no result; the same holds for the other update wrappers
        // that follow.
        XinYouDatabase.getInstance().xyChatMessageDao().updateMessageField(messageField);
    }

    /**
     * 更新消息对象字段集合
     */
    public void updateMessageFields(List<MessageField> messageFieldList) {
        XinYouDatabase.getInstance().xyChatMessageDao().updateMessageFields(messageFieldList);
    }

    /**
     * 更新消息对象状态
     */
    public void updateMessageStatus(MessageStatus messageStatus) {
        XinYouDatabase.getInstance().xyChatMessageDao().updateMessageStatus(messageStatus);
    }

    /**
     * 更新消息对象状态
     */
    public void updateMessageStatus(List<MessageStatus> messageStatuses) {
        XinYouDatabase.getInstance().xyChatMessageDao().updateMessageStatus(messageStatuses);
    }

    /**
     * 更新撤回消息
     */
    public void updateWithdrawMessage(WithdrawMessageField withdrawMessageField) {
        // Applies the withdraw fields in one synchronous DAO update; display text for withdrawals
        // is built later, during conversion.
        XinYouDatabase.getInstance().xyChatMessageDao().updateWithdrawMessage(withdrawMessageField);
    }

    /**
     * 更新消息是否已读状态
     */
    public void updateMessageReadStatus(List<MessageSingleReadField> messageFieldLit) {
        // Batch update of single-chat read flags; getSingleReadByMsidList calls it from its
        // io-thread map step.
        XinYouDatabase.getInstance().xyChatMessageDao().updateMessageReadStatus(messageFieldLit);
    }

    /**
     * 更新群消息是否已读状态
     */
    public void updateGroupMessageReadStatus(List<GroupMessageReadField> messageFieldLit) {
        XinYouDatabase.getInstance().xyChatMessageDao().updateGroupMessageReadStatus(messageFieldLit);
    }

    public void updateBodyAndStatusMsgField(UpdateBodyAndStausMsgField updateBodyAndStausMsgField) {
        XinYouDatabase.getInstance().xyChatMessageDao().updateBodyAndStatusMsgField(updateBodyAndStausMsgField);
    }

    public long count() {
        // Total row count from the DAO, computed on the caller's thread.
        return XinYouDatabase.getInstance().xyChatMessageDao().count();
    }

    //---------------------------------分页消息查询处理逻辑------------------------------------------------------

    public int obtainC2CPageNumWhichTargetMsid(long targetMsid, int pageSize, String userId, String toId) {
        //查询当前msid在总数据结果的Index
        Integer indexOfTargetMsid = XinYouDatabase.getInstance().xyChatMessageDao().countC2CGreaterThanTargetMsid(targetMsid, userId, toId);
        // The count is treated as the target's zero-based index, and integer division turns it
        // into a zero-based page. Example: index 45 with pageSize 20 gives 45 / 20 = 2, and +1
        // gives page 3. That page's offset, (3 - 1) * 20 = 40, covers rows 40–59.
        int pageNumWhichTargetMsid = indexOfTargetMsid / pageSize;
        return pageNumWhichTargetMsid + 1;
    }

    /**
     * Group counterpart of the page lookup: the same index / pageSize + 1 rule, with toId passed
     * before userId to match the DAO.
     */
    public int obtainC2GroupPageNumWhichTargetMsid(long targetMsid, int pageSize, String toId, String userId) {
        //查询当前msid在总数据结果的Index
        Integer indexOfTargetMsid = XinYouDatabase.getInstance().xyChatMessageDao().countC2GroupGreaterThanTargetMsid(targetMsid, toId, userId);
        int pageNumWhichTargetMsid = indexOfTargetMsid / pageSize;
        return pageNumWhichTargetMsid + 1;
    }

    /**
     * Feeds obtainConversationLastMsgDesc, which uses only the first element.
     */
    private List<XYChatMessage> obtainLastC2CMsgDatas(String userId, String toId) {
        return XinYouDatabase.getInstance().xyChatMessageDao().obtainLastC2CMsgDatas(userId, toId);
    }

    private List<XYChatMessage> obtainLastC2GroupMsgDatas(String toId, String userId) {
        return XinYouDatabase.getInstance().xyChatMessageDao().obtainLastC2GroupMsgDatas(toId, userId);
    }

    /**
     * Returns the first row of the matching "last message" query, not a description string.
     * conversationType 1 selects the one-to-one query and 2 the group query. Any other value, or
     * an empty result, yields null.
     */
    public XYChatMessage obtainConversationLastMsgDesc(String conversationId, int conversationType) {
        final String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        List<XYChatMessage> datas = new ArrayList<>();
        if (conversationType == 1) {
            datas.addAll(obtainLastC2CMsgDatas(userId, conversationId));
        } else if (conversationType == 2) {
            datas.addAll(obtainLastC2GroupMsgDatas(conversationId, userId));
        }
        if (!datas.isEmpty()) {
            return datas.get(0);
        }
        return null;
    }

    /**
     * 消息记录查询文字记录
     */
    public void searchC2CMsgTextRecordList(final int pageNum, final int pageSize, final String keyword, final String fid, final String toId, OnResponseCallback<List<XYChatMessage>> onResponseCallback) {
        // Computed once before the task is queued. Example: pageNum 2 with pageSize 30 gives
        // offset 30.
        final int limitStart = (pageNum - 1) * pageSize;
        // Runs the text search on ThreadUtils' cpu pool and forwards only success to the callback.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<XYChatMessage>>() {
            @Override
            public List<XYChatMessage> doInBackground() throws Throwable {
                return XinYouDatabase.getInstance().xyChatMessageDao().searchC2CMsgTextRecordList(limitStart, pageSize, keyword, fid, toId);
            }

            @Override
            public void onSuccess(List<XYChatMessage> result) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(result);
                }
            }
        });
    }

    /**
     * 消息记录查询点对点多媒体记录
     */
    public void searchC2CMsgMultiMediaMsgRecordList(final int pageNum, final int pageSize, final int type,
                                                    final int sub_type, final String fid, final String toId,
                                                    OnResponseCallback<List<XYChatMessage>> onResponseCallback) {
        // Same offset rule. type and sub_type go straight to the DAO to choose which media
        // messages match.
        final int limitStart = (pageNum - 1) * pageSize;
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<XYChatMessage>>() {
            @Override
            public List<XYChatMessage> doInBackground() throws Throwable {
                return XinYouDatabase.getInstance().xyChatMessageDao().searchC2CMsgMultiMediaMsgRecordList(limitStart, pageSize, type, sub_type, fid, toId);
            }

            @Override
            public void onSuccess(List<XYChatMessage> result) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(result);
                }
            }
        });
    }

    /**
     * 全局搜索包含关键字的消息记录
     */
    public Single<BaseRes<List<XYSearchMsgRecord>>> searchGroupContainKeyword(String keyword) {
        // Queries matching records with the keyword and 20, then enriches them in flatMap. It
        // collects each distinct to_id, replaces the body of type 103 records with the filename
        // from their JSON, and fills to_head_pic and to_name from locally stored avatars. The list
        // is then wrapped in a success BaseRes. flatMap runs on the thread where the DAO Single
        // emits, so the avatar lookup runs there too.
        return XinYouDatabase.getInstance().xyChatMessageDao().searchGroupContainKeyword(keyword, 20).flatMap(new Function<List<XYSearchMsgRecord>, Single<BaseRes<List<XYSearchMsgRecord>>>>() {
            @Override
            public Single<BaseRes<List<XYSearchMsgRecord>>> apply(List<XYSearchMsgRecord> xySearchMsgRecords) throws Exception {

                // A set, so each to_id is looked up once even when many records share it.
                Set<String> set = new HashSet<>();
                if (xySearchMsgRecords != null && !xySearchMsgRecords.isEmpty()) {
                    for (int i = 0; i < xySearchMsgRecords.size(); i++) {
                        if (!set.contains(xySearchMsgRecords.get(i).getTo_id())) {
                            set.add(xySearchMsgRecords.get(i).getTo_id());
                        }
                        // type is stored as text and parsed here. A non-numeric value throws
                        // NumberFormatException, which flatMap turns into an error on the returned
                        // Single. Only a non-empty filename replaces the body.
                        if (Integer.parseInt(xySearchMsgRecords.get(i).getType()) == 103) {
                            XYFileMessage xyFileMessage = GsonUtils.fromJson(xySearchMsgRecords.get(i).getBody(), new TypeToken<XYFileMessage>() {
                            }.getType());
                            if (xyFileMessage != null && !TextUtils.isEmpty(xyFileMessage.getFilename())) {
                                xySearchMsgRecords.get(i).setBody(xyFileMessage.getFilename());
                            }
                        }
                    }
                    // One batched local lookup for all ids. Records whose id has no stored avatar
                    // keep their original to_head_pic and to_name.
                    Map<String, XYUserAvatar> xyuserAvatarMap = XYUserAvatarRepository.getInstance().obtainXYUserAvatarDatasByUserIds(set);
                    for (int j = 0; j < xySearchMsgRecords.size(); j++) {
                        String toId = xySearchMsgRecords.get(j).getTo_id();
                        if (xyuserAvatarMap.get(toId) != null) {
                            xySearchMsgRecords.get(j).setTo_head_pic(xyuserAvatarMap.get(toId).getAvatar());
                            xySearchMsgRecords.get(j).setTo_name(xyuserAvatarMap.get(toId).getUserName());
                        }
                    }
                }
                // Wraps the enriched list in a Single that emits synchronously to each subscriber
                // with code SUCCESS_CODE.
                return new Single<BaseRes<List<XYSearchMsgRecord>>>() {
                    @Override
                    protected void subscribeActual(SingleObserver<? super BaseRes<List<XYSearchMsgRecord>>> observer) {
                        BaseRes<List<XYSearchMsgRecord>> baseRes = new BaseRes<>();
                        baseRes.setCode(BaseRes.SUCCESS_CODE);
                        baseRes.setData(xySearchMsgRecords);
                        observer.onSuccess(baseRes);
                    }
                };
            }
        });
    }


    /**
     * 查询聊天消息中大于某一时间戳的第一条消息
     *
     * @return msid，没有时为-1
     */
    public long obtainC2CGreaterThanTargetTimeMsg(String conversationId, long updateTime) {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        // Requests one row (offset 0, size 1) from the messages newer than updateTime for this
        // user and conversation. Returns its msid, or -1 when there is none.
        List<XYChatMessage> list = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2CGreaterThanTargetTimeMsg(0, 1, userId, conversationId, updateTime);
        if (list != null && !list.isEmpty()) {
            return list.get(0).getMsid();
        }
        return -1;
    }

    //--------------------------------删除消息逻辑处理----------------------------

    /**
     * 删除消息.
     */
    public void deleteMessage(String conversationId, List<XYIMMessage> deleteMsidList, OnResponseCallback<String> onResponseCallback) {
        // Null or empty input returns without calling the callback.
        if (TextUtils.isEmpty(conversationId) || deleteMsidList == null || deleteMsidList.isEmpty()) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {

                // Builds one update row per message holding its msid and a new invisible JSON
                // array. Nothing is deleted from the table here; only each row's invisible column
                // is rewritten.
                List<InvisibleMessageField> list = new ArrayList<>();

                final String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
                List<Long> msidList = new ArrayList<>();

                for (XYIMMessage xyimMessage : deleteMsidList) {

                    InvisibleMessageField invisibleMessageField = new InvisibleMessageField();

                    XYChatMessage xyChatMessage = xyimMessage.getMessage();
                    String invisible = xyChatMessage.getInvisible();
                    Long msid = xyChatMessage.getMsid();

                    List<String> invisibleList;
                    // invisible is a JSON array of user ids. Null, empty or "[]" starts a fresh
                    // list, and anything else is parsed. Example: ["u1"] for current user u2
                    // becomes ["u1","u2"]. The id is appended without checking whether it is
                    // already present.
                    if (TextUtils.isEmpty(invisible) || "[]".equals(invisible)) {
                        invisibleList = new ArrayList<>();
                    } else {
                        invisibleList = GsonUtils.fromJson(invisible, new TypeToken<List<String>>() {
                        }.getType());
                    }

                    invisibleList.add(userId);

                    invisibleMessageField.msid = msid;
                    invisibleMessageField.invisible = GsonUtils.toJson(invisibleList);
                    list.add(invisibleMessageField);

                    // msidList keeps the order of deleteMsidList and is sent to the server
                    // unchanged.
                    msidList.add(msid);
                }

                // The order matters: deleteMsgNotify2Sever looks up the conversation's current
                // first row to decide isLastMsg, so that lookup runs on the rows as they were
                // before this update. The server request is asynchronous, so this call returns
                // before the server answers.
                deleteMsgNotify2Sever(conversationId, msidList);

                // Reports success when at least one row changed. With 0, onSuccess receives false
                // and no callback is made.
                int updateCount = XinYouDatabase.getInstance().xyChatMessageDao().updateInvisibleMessageFieldList(list);
                return updateCount > 0;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Only a true result reaches the caller; zero-row updates and exceptions produce
                // no callback.
                if (result) {
                    if (onResponseCallback != null) {
                        onResponseCallback.success("success");
                    }
                }
            }
        });

    }

    /**
     * Tells the server which messages were deleted and whether the conversation's first row is
     * among them. If it is and the server accepts, the conversation's preview text is rebuilt from
     * the row that is first now. Returns early when the conversation is not stored locally.
     */
    private void deleteMsgNotify2Sever(String conversationId, List<Long> msidList) {
        XYConversation conversationDb = XYConversationRepository.getInstance().obtainConversation(conversationId);
        if (conversationDb == null) {
            return;
        }
        final String curUserId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        String toId = conversationDb.getToId();
        List<XYChatMessage> datas = null;
        // Reuses the chat screen's page query with offset 0 and size 1, so datas holds at most one
        // row. A conversation of none of these three kinds leaves datas null.
        if (conversationDb.isC2CConversation()) {
            datas = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2CMsgDatas(0, 1, curUserId, toId);
        } else if (conversationDb.isC2GroupConversation()) {
            datas = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2GroupMsgDatas(0, 1, toId, curUserId);
        } else if (conversationDb.isFileHelper()) {
            datas = XinYouDatabase.getInstance().xyChatMessageDao().obtainSystemConversationMsgList(0, 1, conversationId, curUserId);
        }
        XYChatMessage xyChatMessage = datas == null || datas.isEmpty() ? null : datas.get(0);
        // With no row, 0L is used, so isLastMsg is true only if msidList itself contains 0.
        Long lastMsid = xyChatMessage == null ? 0L : xyChatMessage.getMsid();
        if (conversationDb != null) {
            // Example: if the first row has msid 900, deleting [880, 900] gives isLastMsg true and
            // deleting [880] gives false.
            final boolean isLastMsg = msidList.contains(lastMsid);
            // The JSON request body has the keys scene, toId, msidList and isLastMsg, with
            // msidList sent as an array of numbers.
            Map<String, Object> map = new HashMap<>();
            map.put("scene", conversationDb.getScene());
            map.put("toId", conversationDb.getToId());
            map.put("msidList", msidList);
            map.put("isLastMsg", isLastMsg);

            String postBody = GsonUtils.toJson(map);
            XYRetrofitApi.getXYApiService()
                    .deleteMessage(OkHttpHelper.getJsonRequestBody(postBody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BusinessSingleObserver<Object>() {
                        @Override
                        public void doSuccess(Object data) {
                            // Runs on the main thread after the server accepts. Nothing is
                            // refreshed when isLastMsg is false.
                            if (isLastMsg) {
                                //更新会话信息
                                List<XYChatMessage> datas = null;
                                // Re-queries the first row after the server reply, so the
                                // description comes from whichever row is first at that moment.
                                if (conversationDb.isC2CConversation()) {
                                    datas = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2CMsgDatas(0, 1, curUserId, toId);
                                } else if (conversationDb.isC2GroupConversation()) {
                                    datas = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2GroupMsgDatas(0, 1, toId, curUserId);
                                } else if (conversationDb.isFileHelper()) {
                                    datas = XinYouDatabase.getInstance().xyChatMessageDao().obtainSystemConversationMsgList(0, 1, conversationId, curUserId);
                                }
                                // The conversation's message time is set to now, not to the
                                // remaining message's time.
                                final String currentTime = TimeUtils.getNowString();
                                String describeContent = "";
                                if (datas != null && !datas.isEmpty()) {
                                    XYChatMessage xyChatMessage = datas.get(0);
                                    describeContent = obtainMsgDescribe(xyChatMessage);
                                }
                                ConversationUserShowField conversationUserShowField = new ConversationUserShowField();
                                conversationUserShowField.to_id = toId;
                                conversationUserShowField.user_msg_time = currentTime;
                                conversationUserShowField.user_show = describeContent;
                                // user_show gets the new description, even when it is empty.
                                // content falls back to the conversation's stored content when no
                                // message remains, so the preview text is not blanked.
                                conversationUserShowField.content = TextUtils.isEmpty(describeContent) ? conversationDb.getContent() : describeContent;
                                XYConversationRepository.getInstance().updateConversationUserShowField(conversationUserShowField);
                            }
                        }

                        @Override
                        public void doError(ApiException e) {
                            // Server errors are only printed; the local invisible update in
                            // deleteMessage does not depend on this result.
                            System.out.println("" + e.message);
                        }
                    });
        }
    }

    /**
     * 获取@所有的群聊天未读人员信息
     */
    public void obtainAtAllUnreadContactList(String conversationId, final List<Contact> readList, final OnResponseCallback<List<Contact>> onResponseCallback) {
        // A null readList returns with no callback.
        if (readList == null) {
            return;
        }
        // Fetches the group's members and removes the readers and the current user, leaving the
        // members still to read.
        XYConversationRepository.getInstance().getC2GroupConversationInfo(conversationId, new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> contacts) {
                // Only contactId is set, so remove(oneselfContact) matches a member only if
                // Contact.equals compares ids. removeAll with readList depends on the same equals.
                Contact oneselfContact = new Contact();
                oneselfContact.setContactId(XYGlobalVariables.share().obtainUserInfo().getUserId());
                // A null member list becomes empty, so the caller receives an empty list rather
                // than null.
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                contacts.removeAll(readList);
                contacts.remove(oneselfContact);
                // Copied into a new ArrayList, so the caller gets a list separate from the one the
                // group lookup supplied.
                ArrayList<Contact> lastDatas = new ArrayList<>(contacts);
                if (onResponseCallback != null) {
                    onResponseCallback.success(lastDatas);
                }
            }

            @Override
            public void error(int code, String error) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(code, error);
                }
            }
        });
    }

    /**
     * 删除某一条fid未确认的消息
     */
    public boolean deleteUnconfirmedMessage(String fid) {
        // True when at least one unconfirmed row for this fid was deleted.
        int deleteCount = XinYouDatabase.getInstance().xyChatMessageDao().deleteUnconfirmedMessage(fid);
        return deleteCount > 0;
    }

    //------------------------记录拉取全量消息逻辑处理-----------------------------------------------------

    /**
     * 保存消息最新一条更新时间戳.
     */
    public boolean saveLastFetchUpdateTimeMessage(List<XYChatMessage> data) {
        // Stores the largest updateTime in the batch as the fetch checkpoint. Null or empty data
        // stores nothing and returns false.
        if (data != null && !data.isEmpty()) {
            Long lastRecordTime = obtainMessageUpdateTime2MsgList(data);
            return XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(lastRecordTime);
        }
        return false;
    }

    /**
     * 从消息列表数据中获取拉取全量的最新一条消息更新时间戳
     */
    public Long obtainMessageUpdateTime2MsgList(List<XYChatMessage> data) {
        // Returns the largest updateTime through Collections.max; times 100, 350 and 220 give 350.
        // Null or empty input gives null.
        if (data != null && !data.isEmpty()) {
            List<Long> timeNums = new ArrayList<>();
            for (XYChatMessage xyChatMessage : data) {
                timeNums.add(xyChatMessage.getUpdateTime());
            }
            return Collections.max(timeNums);
        }
        return null;
    }

    /**
     * Group-read counterpart: the largest GroupRead updateTime, or null for a null or empty list.
     * getGroupMsgRead uses it to move its stored checkpoint forward.
     */
    private Long obtainGroupReadMessageUpdateTime(List<GroupRead> data) {
        if (data != null && !data.isEmpty()) {
            List<Long> timeNums = new ArrayList<>();
            for (GroupRead groupRead : data) {
                timeNums.add(groupRead.getUpdateTime());
            }
            return Collections.max(timeNums);
        }
        return null;
    }
    //--------------------------记录首次拉取全量消息逻辑处理--------------------------------

    /**
     * 保存首次消息拉取的基数
     */
    public void saveMessageDatas(List<XYChatMessage> xyChatMessages) {
        // Null or empty input returns before a transaction is opened, so obtainPartSqlStr never
        // sees an empty list from here.
        if (xyChatMessages == null || xyChatMessages.isEmpty()) {
            return;
        }
        // The delete and the batch insert share one transaction on the writable database. Either
        // both take effect, or an exception rolls both back.
        SupportSQLiteDatabase db = XinYouDatabase.getInstance().getOpenHelper().getWritableDatabase();
        db.beginTransaction();  //手动加入事务
        try {
            for (XYChatMessage xyChatMessage : xyChatMessages) {
                // Every message is marked MSG_SUCCESS before insertion; this changes the caller's
                // objects too.
                xyChatMessage.setXyMsgResult(XYChatMessage.MSG_SUCCESS);
            }
            //优先将批量数据拉取的的数据中失败的数据处理删除
            db.execSQL("DELETE FROM xy_chat_message_table where mid in " +
                    obtainPartSqlStr(xyChatMessages) + " and xy_msg_result != 10200");
            // Runs after the delete, so a local row with the same mid whose xy_msg_result was not
            // 10200 is replaced by the fetched copy. Rows already at 10200 are left to the DAO
            // insert's conflict handling.
            insert(xyChatMessages);

            // Must come before endTransaction for the writes to commit. An exception skips it, so
            // endTransaction rolls everything back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Failures are logged with the batch size and the message and are not rethrown, so the
            // caller cannot tell that the save failed.
            XYCollectLogsManager.collectErrorLogs("saveMessageDatas size" + xyChatMessages.size() + "失败信息: " + e.getMessage());
        } finally {
            db.endTransaction();  //手动结束事务
        }
    }

    /**
     * Builds a parenthesized, comma-separated list of quoted mids for the IN clause, doubling any
     * single quote inside a mid. Example: mids 12 and a'b give ('12','a''b'). A null mid is
     * written as the text 'null'.
     */
    private String obtainPartSqlStr(List<XYChatMessage> xyChatMessages) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");
        for (XYChatMessage xyChatMessage : xyChatMessages) {
            stringBuilder.append("'");
            //单引号在SQL字符串中需写成两个单引号
            stringBuilder.append(String.valueOf(xyChatMessage.getMid()).replace("'", "''"));
            stringBuilder.append("'");
            stringBuilder.append(",");
        }
        // Removes the trailing comma. With an empty list this would remove the opening parenthesis
        // instead, but saveMessageDatas returns before calling it in that case.
        stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Posts the JSON array text as-is. Returned messages are converted with status flipping off
     * and no avatar callback; server errors are forwarded with the server's code and message.
     */
    public void getMessagesByIds(String jsonArrayStr, final OnResponseCallback<List<XYIMMessage>> onResponseCallback) {
        XYRetrofitApi.getXYApiService().getMsgsByIds(OkHttpHelper.getJsonRequestBody(jsonArrayStr)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<List<XYChatMessage>>() {
            @Override
            public void doSuccess(List<XYChatMessage> data) {
                if (onResponseCallback != null) {
                    // This conversion, including the local avatar lookups, runs on the main thread
                    // because observeOn switched threads before doSuccess.
                    onResponseCallback.success(convertMessageDatas(data, null));
                }
            }

            @Override
            public void doError(ApiException e) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(e.errorCode, e.message);
                }
            }
        });
    }


    //--------------------------------消息实体类特殊逻辑处理-----------------------------------------------

    /**
     * 将结果集数据消息转换
     */
    public List<XYIMMessage> convertMessageDatas(List<XYChatMessage> xyChatMessages, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {
        // Defaults isTurnStatus to false, so in-progress messages keep their INPROGRESS status.
        return convertMessageDatas(false, xyChatMessages, userAvatarCallback);
    }

    /**
     * 将结果集数据消息转换
     */
    public List<XYIMMessage> convertMessageDatas(boolean isTurnStatus, List<XYChatMessage> xyChatMessages, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {
        // Works in two passes. The first parses every row and gathers user ids so avatars can be
        // read in one batch. The second applies avatars, time headers and status changes. Null or
        // empty input returns an empty list without touching the avatar repository.
        List<XYIMMessage> results = new ArrayList<>();
        HashSet<String> userIds = new HashSet<>();  //收集用户id
        Map<Long, XYIMMessage> messageUpdateRefresh = new HashMap<>();
        if (xyChatMessages != null && !xyChatMessages.isEmpty()) {
            XYIMMessage tempIMMessage;
            for (XYChatMessage xyChatMessage : xyChatMessages) {
                tempIMMessage = new XYIMMessage();
                // Fills xyMessage, which collectUserId below reads for business cards, so it has
                // to run before that call.
                convertMessageTypeAndAtMsgListLogic(xyChatMessage, tempIMMessage);  //具体消息类型转换
                tempIMMessage.setMessage(xyChatMessage);
                tempIMMessage.setStatus(obtainMsgStatus(xyChatMessage));  //状态转换
                // isSelf decides the bubble side: SEND for the current user's messages, RECEIVE
                // otherwise.
                tempIMMessage.setDirect(xyChatMessage.isSelf() ? XYIMMessage.Direct.SEND : XYIMMessage.Direct.RECEIVE);  //方向转换
                results.add(tempIMMessage);  //处理结果集数据
                // Adds the sender id and, for business-card messages, the id of the card's user.
                collectUserId(userIds, xyChatMessage);
            }
            //根据userIds批量获取头像集合
            int startTimeIndex = 0;
            // margin is the start entry's time minus the current entry's time, in whole minutes.
            long margin;
            // Reads only locally stored avatars. Ids without one get no head picture now and
            // depend on the fetch started after the loop.
            Map<String, XYUserAvatar> userAvatarMap = XYUserAvatarRepository.getInstance().obtainXYUserAvatarDatasByUserIds(userIds);
            int resultSize = results.size();
            XYIMMessage currentMsgData = null;
            XYIMMessage currentStartMsgData = null;
            XYUserAvatar xyUserAvatar = null;
            // startTimeIndex trails i by one (it is 0 on the first pass), so each step sets the
            // time flag of entry i-1 by comparing it with entry i. Example: i-1 at 10:30 and i at
            // 10:15 give margin 15 ≥ 10, so i-1 shows its time; 10:30 and 10:25 give 5, so it does
            // not. A single entry is compared with itself and set to false. With more entries, the
            // last one's flag is not set by this loop.
            for (int i = 0; i < resultSize; i++) {
                currentMsgData = results.get(i);
                currentStartMsgData = results.get(startTimeIndex);
                // getTimeSpan with a 60 000 ms unit returns current minus start, truncated to
                // whole minutes. Negating it gives start minus current, so a 9 minute 59 second
                // gap counts as 9.
                margin = -TimeUtils.getTimeSpan(currentMsgData.getTime(), currentStartMsgData.getTime(), 1000 * 60);//时间段差值list[dataIndex] - list[startTimeIndex]小于0
                currentStartMsgData.setTimeShow(margin >= TIME_SHOW_MIN);  //超出TIME_SHOW_MIN分钟之前时间显示
                Long msid = currentMsgData.getMessage().getMsid();
                // The avatar is keyed by sender id (fid); a missing entry leaves headPic unset.
                xyUserAvatar = userAvatarMap.get(currentMsgData.getMessage().getFid());
                if (xyUserAvatar != null) {
                    currentMsgData.setHeadPic(xyUserAvatar.getAvatar());
                }
                Object objMsg = currentMsgData.getMessage().getXyMessage();
                // Business cards also show the avatar of the card's user from the same batch map.
                // The cast relies on convertMessageTypeAndAtMsgListLogic having stored an
                // XYCardMessage for this type.
                if (objMsg != null && currentMsgData.getMessage().getMsgType() == XYMessageType.CardMessageType) {
                    XYCardMessage xyCardMessage = (XYCardMessage) objMsg;
                    xyUserAvatar = userAvatarMap.get(xyCardMessage.getUserId());
                    if (xyUserAvatar != null) {
                        xyCardMessage.setAvatar(xyUserAvatar.getAvatar());
                    }
                }
                messageUpdateRefresh.put(msid, currentMsgData);  //收集messageUpdateRefresh
                // With isTurnStatus, a message still INPROGRESS is shown as FAIL. Only the
                // in-memory entity and display message change; nothing is written to the database
                // here.
                if (isTurnStatus && currentMsgData.getStatus() == XYIMMessage.Status.INPROGRESS) {  //最后将未发送和发送中的消息变成发送失败
                    // Image and video messages also have their upload flag and sizes cleared, so
                    // no upload progress is shown for them.
                    boolean isFileMessage = currentMsgData.getMessage().getMsgType() == XYMessageType.ImageMessageType || currentMsgData.getMessage().getMsgType() == XYMessageType.VideoMessageType;
                    if (isFileMessage) {
                        XYFileMessage xyFileMessage = (XYFileMessage) currentMsgData.getMessage().getXyMessage();
                        xyFileMessage.setUploading(false);
                        xyFileMessage.setCurrentSize(null);
                        xyFileMessage.setTotalSize(null);
                    }
                    currentMsgData.getMessage().setXyMsgResult(XYChatMessage.MSG_FAIL);
                    currentMsgData.setStatus(XYIMMessage.Status.FAIL);
                }
                // Moves the comparison start to the current entry for the next pass.
                startTimeIndex = i;
            }
            // Starts the remote refresh for all collected ids, passing userAvatarCallback so
            // updated avatars can be reported after this method has returned.
            XYUserAvatarRepository.getInstance().fetchUserAvatarDatas(userIds, userAvatarCallback);  //批量拉取userId远程接口以及入库
        }
        return results;
    }

    /**
     * 将消息记录数据消息结果集转换
     */
    private List<XYIMMessage> convertRecordMessageDatas(List<XYChatMessage> xyChatMessages, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {
        // Same two-pass conversion as convertMessageDatas, but every row is marked read in memory
        // and statuses are never flipped.
        List<XYIMMessage> results = new ArrayList<>();
        HashSet<String> userIds = new HashSet<>();  //收集用户id
        Map<Long, XYIMMessage> messageUpdateRefresh = new HashMap<>();
        if (xyChatMessages != null && !xyChatMessages.isEmpty()) {
            XYIMMessage tempIMMessage;
            for (XYChatMessage xyChatMessage : xyChatMessages) {
                // Marks the entity read before conversion; the change stays in memory and is not
                // saved.
                xyChatMessage.setMessageRead(1);  //消息记录已读
                tempIMMessage = new XYIMMessage();
                convertMessageTypeAndAtMsgListLogic(xyChatMessage, tempIMMessage);  //具体消息类型转换
                tempIMMessage.setMessage(xyChatMessage);
                tempIMMessage.setStatus(obtainMsgStatus(xyChatMessage));  //状态转换
                tempIMMessage.setDirect(xyChatMessage.isSelf() ? XYIMMessage.Direct.SEND : XYIMMessage.Direct.RECEIVE);  //方向转换
                results.add(tempIMMessage);  //处理结果集数据
                collectUserId(userIds, xyChatMessage);
            }
            //根据userIds批量获取头像集合
            int startTimeIndex = 0;
            long margin;
            Map<String, XYUserAvatar> userAvatarMap = XYUserAvatarRepository.getInstance().obtainXYUserAvatarDatasByUserIds(userIds);
            int resultSize = results.size();
            XYIMMessage currentMsgData = null;
            XYIMMessage currentStartMsgData = null;
            XYUserAvatar xyUserAvatar = null;
            for (int i = 0; i < resultSize; i++) {
                currentMsgData = results.get(i);
                currentStartMsgData = results.get(startTimeIndex);
                margin = -TimeUtils.getTimeSpan(currentMsgData.getTime(), currentStartMsgData.getTime(), 1000 * 60);//时间段差值list[dataIndex] - list[startTimeIndex]小于0
                currentStartMsgData.setTimeShow(margin >= TIME_SHOW_MIN);  //超出TIME_SHOW_MIN分钟之前时间显示
                Long msid = currentMsgData.getMessage().getMsid();
                xyUserAvatar = userAvatarMap.get(currentMsgData.getMessage().getFid());
                if (xyUserAvatar != null) {
                    currentMsgData.setHeadPic(xyUserAvatar.getAvatar());
                }
                Object objMsg = currentMsgData.getMessage().getXyMessage();
                if (objMsg != null && currentMsgData.getMessage().getMsgType() == XYMessageType.CardMessageType) {
                    XYCardMessage xyCardMessage = (XYCardMessage) objMsg;
                    xyUserAvatar = userAvatarMap.get(xyCardMessage.getUserId());
                    if (xyUserAvatar != null) {
                        xyCardMessage.setAvatar(xyUserAvatar.getAvatar());
                    }
                }
                messageUpdateRefresh.put(msid, currentMsgData);  //收集messageUpdateRefresh
                // Same trailing-index time-header rule as in convertMessageDatas.
                startTimeIndex = i;
            }
            XYUserAvatarRepository.getInstance().fetchUserAvatarDatas(userIds, userAvatarCallback);  //批量拉取userId远程接口以及入库
        }
        return results;
    }


    /**
     * 将文件助手消息结果集数据消息转换
     */
    private List<XYIMMessage> convertFileHelperMessageDatas(List<XYChatMessage> xyChatMessages, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {
        // Rewrites file-helper rows as the current user's own messages. Sender id and name are
        // replaced, direction is always SEND, and each entry uses the current user's cached
        // avatar, or "" when none is stored.
        List<XYIMMessage> results = new ArrayList<>();
        final XYUserAvatarRepository xyUserAvatarRepository = XYUserAvatarRepository.getInstance();
        XYUserAvatar xyUserAvatar = xyUserAvatarRepository.obtainXYUserAvatar(XYGlobalVariables.share().obtainUserInfo().getUserId());
        final String userMineHeadPic = xyUserAvatar != null ? xyUserAvatar.getAvatar() : "";
        if (xyChatMessages != null && !xyChatMessages.isEmpty()) {
            XYIMMessage tempIMMessage;
            for (XYChatMessage xyChatMessage : xyChatMessages) {
                xyChatMessage.setMessageRead(1);  //消息记录已读
                // Overwrites the sender fields on the entities returned by the query, so anything
                // later holding these entities sees the current user as sender.
                xyChatMessage.setFid(XYGlobalVariables.share().obtainUserInfo().getUserId());
                xyChatMessage.setFname(XYGlobalVariables.share().obtainUserInfo().getUserName());

                tempIMMessage = new XYIMMessage();
                convertMessageTypeAndAtMsgListLogic(xyChatMessage, tempIMMessage);  //具体消息类型转换
                tempIMMessage.setMessage(xyChatMessage);
                tempIMMessage.setStatus(obtainMsgStatus(xyChatMessage));  //状态转换
                tempIMMessage.setDirect(XYIMMessage.Direct.SEND);
                results.add(tempIMMessage);  //处理结果集数据
            }
            int startTimeIndex = 0;
            long margin;
            int resultSize = results.size();
            XYIMMessage currentMsgData = null;
            XYIMMessage currentStartMsgData = null;
            for (int i = 0; i < resultSize; i++) {
                currentMsgData = results.get(i);
                currentStartMsgData = results.get(startTimeIndex);
                margin = -TimeUtils.getTimeSpan(currentMsgData.getTime(), currentStartMsgData.getTime(), 1000 * 60);//时间段差值list[dataIndex] - list[startTimeIndex]小于0
                currentStartMsgData.setTimeShow(margin >= TIME_SHOW_MIN);  //超出TIME_SHOW_MIN分钟之前时间显示
                // Every entry gets the same head picture, so no per-message lookup is needed.
                currentMsgData.setHeadPic(userMineHeadPic);
                startTimeIndex = i;
            }
        }
        return results;
    }


    /**
     * 异步获取单聊targetMsid对应的消息列表
     */
    public void obtainC2CTargetMsidMsgList(long targetMsid, int pageSize, String userId, String toId, final OnResponseCallback<List<XYIMMessage>> onResponseCallback, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {

        // Loads every row from offset 0 through the end of the page that holds targetMsid, in one
        // query, so the target is in the list. Example: a target on page 3 with pageSize 20 loads
        // 60 rows.
        Observable.create((ObservableOnSubscribe<List<XYIMMessage>>) emitter -> {
            int realPageNum = obtainC2CPageNumWhichTargetMsid(targetMsid, pageSize, userId, toId);
            int limit = pageSize * realPageNum;
            List<XYChatMessage> xyChatMessages = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2CMsgDatas(0, limit, userId, toId);
            // Uses the history conversion, so rows are marked read and INPROGRESS messages stay
            // INPROGRESS. The group variant below uses convertMessageDatas(true, …) instead.
            emitter.onNext(convertRecordMessageDatas(xyChatMessages, userAvatarCallback));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<XYIMMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<XYIMMessage> xyimMessages) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(xyimMessages);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(-1, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 异步获取群聊targetMsid对应的消息列表
     */
    public void obtainC2GroupTargetMsidMsgList(long targetMsid, int pageSize, String toId, final OnResponseCallback<List<XYIMMessage>> onResponseCallback, final OnResponseCallback<Map<String, XYUserAvatar>> userAvatarCallback) {

        // Group counterpart: the user id is read on the io thread, the target page comes from the
        // same index / pageSize + 1 rule, and all rows through the end of that page are loaded
        // from offset 0.
        Observable.create((ObservableOnSubscribe<List<XYIMMessage>>) emitter -> {
            final String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
            int realPageNum = obtainC2GroupPageNumWhichTargetMsid(targetMsid, pageSize, toId, userId);
            int limit = pageSize * realPageNum;
            List<XYChatMessage> xyChatMessages = XinYouDatabase.getInstance().xyChatMessageDao().obtainC2GroupMsgDatas(0, limit, toId, userId);
            // Unlike the one-to-one target load, this uses the chat conversion with status
            // flipping, so rows are not marked read.
            emitter.onNext(convertMessageDatas(true, xyChatMessages, userAvatarCallback));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<XYIMMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<XYIMMessage> xyimMessages) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(xyimMessages);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(-1, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public List<Contact> obtainAtsContactList(boolean atAll, String atsJsonStr) {
        return !atAll && !TextUtils.isEmpty(atsJsonStr) ? GsonUtils.fromJson(atsJsonStr, new TypeToken<List<Contact>>() {
        }.getType()) : new ArrayList<>();
    }

    private void convertAtMsgListLogic(XYChatMessage xyChatMessage) {
        boolean atAllMessage = xyChatMessage.isAtAllMessage();

        String atsJsonStr = xyChatMessage.getAts();

        List<Contact> atsList = null;
        List<Contact> readList = null;
        List<Contact> unReadList = null;
        try {
            atsList = obtainAtsContactList(atAllMessage, atsJsonStr);
            String readListJsonStr = xyChatMessage.getReadList();
            if (!TextUtils.isEmpty(readListJsonStr)) {
                readList = GsonUtils.fromJson(readListJsonStr, new TypeToken<List<Contact>>() {
                }.getType());
            }
            // Unread is computed only when there are explicit @ contacts; otherwise it stays null
            // and becomes an empty list in finally.
            if (atsList != null && !atsList.isEmpty()) {
                unReadList = new ArrayList<>();
                if (readList == null) {
                    readList = new ArrayList<>();
                }
                // removeAll changes atsList in place and relies on Contact.equals. That is why
                // finally parses the ats JSON again instead of reusing atsList.
                atsList.removeAll(readList);
                unReadList.addAll(atsList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The fresh parse keeps the readers that removeAll took out of atsList above.
            xyChatMessage.setAtsContactList(obtainAtsContactList(atAllMessage, atsJsonStr));
            xyChatMessage.setReadContactList((readList == null) ? new ArrayList<>() : readList);
            xyChatMessage.setUnReadContactList((unReadList == null) ? new ArrayList<>() : unReadList);
        }
    }

    /**
     * 主动进入聊天界面，获取消息已读状态
     */
    public void obtainSingleReadMsg(List<XYIMMessage> result) {
        // Null or empty input returns with no network request.
        if (result == null || result.isEmpty()) {
            return;
        }

        List<Long> msidList = new ArrayList<>();
        Map<Long, XYIMMessage> imMessageMap = new HashMap<>();

        // Null entries and entries without an entity are skipped.
        for (XYIMMessage xyimMessage : result) {
            if (xyimMessage == null || xyimMessage.getMessage() == null) {
                continue;
            }
            // Only messages not yet marked read are sent. The map lets msids in the reply find
            // their in-memory messages.
            if (!xyimMessage.getMessage().isMessageRead()) {
                long msid = xyimMessage.getMessage().getMsid();
                msidList.add(msid);
                imMessageMap.put(msid, xyimMessage);
            }
        }

        // getSingleReadByMsidList writes the read flags to the database before this callback runs
        // on the main thread. If every message was already read, msidList is empty and no callback
        // happens.
        getSingleReadByMsidList(msidList, new OnResponseCallback<List<Long>>() {
            @Override
            public void success(List<Long> data) {
                // No newly read messages means nothing to redraw.
                if (data == null || data.isEmpty()) {
                    return;
                }

                List<XYIMMessage> list = new ArrayList<>();
                // Msids in the reply that were not part of this request are ignored.
                for (Long msid : data) {
                    XYIMMessage xyimMessage = imMessageMap.get(msid);
                    if (xyimMessage != null) {
                        xyimMessage.getMessage().setMessageRead(1);
                        list.add(xyimMessage);
                    }
                }

                // Sends only the changed messages to the listener as replacements, so their read
                // marks update in place.
                dispatchUiReplaceMessageDatas(list);
            }

            @Override
            public void error(int error, String errorMsg) {

            }
        });
    }

    /**
     * 主动进入聊天界面，获取图片点赞统计
     */
    public void obtainImageListCountMsg(List<XYIMMessage> result) {
        // Collects successfully sent image messages whose atIds equals "like" in any case and asks
        // the server for their like counts. It then writes the updated image bodies to the
        // database and pushes the changed messages to the listener. No request is made when no
        // message qualifies.
        List<Long> msids = new ArrayList<>();
        Map<Long, XYIMMessage> selectList = new HashMap<>();

        List<XYIMMessage> notifyMsgList = new ArrayList<>();
        for (XYIMMessage xyimMessage : result) {
            if (xyimMessage.getStatus() == XYIMMessage.Status.SUCCESS
                    && xyimMessage.getMessage().getMsgType() == XYMessageType.ImageMessageType
                    && !TextUtils.isEmpty(xyimMessage.getMessage().getAtIds())
                    && "like".equalsIgnoreCase(xyimMessage.getMessage().getAtIds())) {
                Long msid = xyimMessage.getMessage().getMsid();
                msids.add(msid);
                selectList.put(msid, xyimMessage);
            }
        }

        if (msids.size() > 0) {
            // Sends the msids as a JSON array of numbers.
            String json = GsonUtils.toJson(msids.toArray());
            XYRetrofitApi.getXYApiService().fetchLikeList(OkHttpHelper.getJsonRequestBody(json)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<Object>() {
                @Override
                public void doSuccess(Object data) {
                    if (data != null) {
                        List<MessageField> messageFieldList = new ArrayList<>();
                        // data.toString() is parsed as a JSON object keyed by msid text, each
                        // value holding integer likeCount and likeBool fields. Example:
                        // {"501":{"likeCount":3,"likeBool":1}} sets message 501 to 3 likes.
                        JsonObject imgObject = GsonUtils.fromJson(data.toString(), JsonObject.class);
                        for (Long msid : msids) {
                            // Msids missing from the reply are skipped and keep their old counts.
                            JsonElement imgElement = imgObject.get("" + msid);
                            if (imgElement != null) {
                                JsonObject currentObject = imgElement.getAsJsonObject();
                                int likeCount = currentObject.get("likeCount").getAsInt();
                                int likeBool = currentObject.get("likeBool").getAsInt();
                                XYIMMessage xyimMessage = selectList.get(msid);
                                XYImageMessage xyImageMessage = (XYImageMessage) xyimMessage.getMessage().getXyMessage();
                                xyImageMessage.setLikeBool(likeBool);
                                xyImageMessage.setLikeCount(likeCount);

                                // The image is serialized again so the stored body and the
                                // in-memory entity both carry the new counts.
                                String imgBody = GsonUtils.toJson(xyImageMessage);
                                xyimMessage.getMessage().setBody(imgBody);

                                MessageField messageField = new MessageField();
                                messageField.msid = msid;
                                messageField.body = imgBody;
                                messageFieldList.add(messageField);

                                notifyMsgList.add(xyimMessage);
                            }
                        }

                        // One batched database write for all updated bodies; it runs on the main
                        // thread because doSuccess runs there.
                        updateMessageFields(messageFieldList);
                        dispatchUiReplaceMessageDatas(notifyMsgList);
                    }
                }

                @Override
                public void doError(ApiException e) {
                    // Errors only show a short toast, and messages keep their previous counts.
                    ToastUtils.showShort("获取点赞数据失败");
                }
            });
        }
    }

    /**
     * userIds is a set, so repeated senders are collected once. Cards add their user's id so that
     * avatar can be shown too.
     */
    private void collectUserId(Set<String> userIds, XYChatMessage xyChatMessage) {
        userIds.add(xyChatMessage.getFid());  //收集userId结果集，方便更新入库用户头像信息
        //特殊业务卡片处理:名片
        if (xyChatMessage.getMsgType() == XYMessageType.CardMessageType) {
            XYCardMessage xyCardMessage = (XYCardMessage) xyChatMessage.getXyMessage();
            if (xyCardMessage != null) {
                userIds.add(xyCardMessage.getUserId());
            }
        }
    }

    /**
     * Maps the stored result code: MSG_SUCCESS gives SUCCESS, MSG_FAIL gives FAIL, and any other
     * value gives INPROGRESS.
     */
    private XYIMMessage.Status obtainMsgStatus(XYChatMessage xyChatMessage) {
        XYIMMessage.Status currentStatus = XYIMMessage.Status.INPROGRESS;//发送中
        if (xyChatMessage.getXyMsgResult() == XYChatMessage.MSG_SUCCESS) {
            currentStatus = XYIMMessage.Status.SUCCESS;
        } else if (xyChatMessage.getXyMsgResult() == XYChatMessage.MSG_FAIL) {
            currentStatus = XYIMMessage.Status.FAIL;
        }
        return currentStatus;
    }

    /**
     * 消息已读
     */

    private void getSingleReadByMsidList(List<Long> msidList, OnResponseCallback<List<Long>> onResponseCallback) {
        // Null or empty input returns without calling onResponseCallback at all.
        if (msidList == null || msidList.isEmpty()) {
            return;
        }
        String json = GsonUtils.toJson(msidList);
        // The map step runs on the io thread, before observeOn, so the read flags are saved there
        // before the main-thread callback receives the same msids.
        XYRetrofitApi.getXYApiService().getSingleReadByMsidList(OkHttpHelper.getJsonRequestBody(json)).map(new Function<BaseRes<List<Long>>, BaseRes<List<Long>>>() {
            @Override
            public BaseRes<List<Long>> apply(BaseRes<List<Long>> listBaseRes) throws Exception {
                // Unsuccessful responses write nothing; BusinessSingleObserver then decides which
                // callback runs.
                if (listBaseRes.isSuccess()) {
                    if (listBaseRes.getData() != null && !listBaseRes.getData().isEmpty()) {
                        List<Long> datas = listBaseRes.getData();
                        List<MessageSingleReadField> messageFieldList = new ArrayList<>();
                        for (Long msid : datas) {
                            MessageSingleReadField messageSingleReadField = new MessageSingleReadField();
                            messageSingleReadField.msid = msid;
                            // Each returned msid is set to message_read = 1; msids not in the
                            // reply are left unchanged.
                            messageSingleReadField.message_read = 1;
                            messageFieldList.add(messageSingleReadField);
                        }
                        updateMessageReadStatus(messageFieldList);
                    }
                }
                // The response passes through unchanged so BusinessSingleObserver can route it to
                // doSuccess or doError.
                return listBaseRes;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<List<Long>>() {
            @Override
            public void doSuccess(List<Long> data) {
                if (onResponseCallback != null) {
                    // A null data list is replaced with an empty one before it reaches the
                    // callback.
                    onResponseCallback.success(data == null ? new ArrayList<>() : data);
                }
            }

            @Override
            public void doError(ApiException e) {
                if (onResponseCallback != null) {
                    onResponseCallback.error(e.errorCode, e.message);
                }
            }
        });
    }

    /**
     * 群消息已读
     */

    public void getGroupMsgRead(OnResponseCallback onResponseCallback) {
        // Resumes from the stored group-read checkpoint, so each call asks only for read changes
        // newer than the last saved time.
        long lastFetchUpdateTime = XYRecordOperationRepository.getInstance().obtainLastGroupMsgReadUpdateTime();
        getGroupMsgRead(lastFetchUpdateTime, onResponseCallback);
    }


    private void getGroupMsgRead(long lastGroupMsgReadTime, OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The request body is {"groupMsgReadTime": lastGroupMsgReadTime}.
        map.put("groupMsgReadTime", lastGroupMsgReadTime);
        String json = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService().getGroupHistoryMsgRead(OkHttpHelper.getJsonRequestBody(json)).map(new Function<BaseRes<GroupMsgReadRes>, BaseRes<GroupMsgReadRes>>() {
            @Override
            public BaseRes<GroupMsgReadRes> apply(BaseRes<GroupMsgReadRes> groupMsgReadResBaseRes) throws Exception {
                // Writes only when the response succeeded and carries a non-empty groupRead list.
                // Each entry updates ats, read list, read count and @ count for its msid.
                if (groupMsgReadResBaseRes != null && groupMsgReadResBaseRes.isSuccess() &&
                        groupMsgReadResBaseRes.getData() != null && groupMsgReadResBaseRes.getData().getGroupRead() != null && !groupMsgReadResBaseRes.getData().getGroupRead().isEmpty()) {
                    List<GroupRead> data = groupMsgReadResBaseRes.getData().getGroupRead();
                    List<GroupMessageReadField> messageFieldList = new ArrayList<>();
                    for (GroupRead groupRead : data) {
                        GroupMessageReadField groupMessageReadField = new GroupMessageReadField();
                        groupMessageReadField.msid = groupRead.getMsid();
                        groupMessageReadField.ats = groupRead.getAts();
                        groupMessageReadField.read_list = groupRead.getReadList();
                        groupMessageReadField.read_count = groupRead.getReadCount();
                        groupMessageReadField.at_count = groupRead.getAtCount();
                        messageFieldList.add(groupMessageReadField);
                    }
                    updateGroupMessageReadStatus(messageFieldList);
                    Long lastGroupMsgReadUpdateTime = obtainGroupReadMessageUpdateTime(data);
                    long groupReadTime = lastGroupMsgReadUpdateTime == null ? 0L : lastGroupMsgReadUpdateTime;
                    // The checkpoint only moves forward. Example: with 1000 stored, a reply
                    // maximum of 1500 saves 1500, while 900 leaves 1000. A null maximum becomes 0
                    // and is saved only if the stored value is negative.
                    if (groupReadTime > XYRecordOperationRepository.getInstance().obtainLastGroupMsgReadUpdateTime()) {
                        XYRecordOperationRepository.getInstance().saveLastGroupMsgReadRecord(groupReadTime);
                    }
                }
                return groupMsgReadResBaseRes;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<GroupMsgReadRes>() {
            // Kept so both the success and error paths can remove this request from the shared
            // container.
            private Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable = d;
                // Registered so clearDisposable can cancel the request while it is in flight.
                addDisposable(mDisposable);
            }

            @Override
            public void doSuccess(GroupMsgReadRes data) {
                removeDisposable(mDisposable);
                if (onResponseCallback != null) {
                    // Success carries an empty string; the updated read state exists only in the
                    // database, where the map step wrote it.
                    onResponseCallback.success("");
                }
            }

            @Override
            public void doError(ApiException e) {
                removeDisposable(mDisposable);
                if (onResponseCallback != null) {
                    onResponseCallback.error(e.errorCode, e.message);
                }
            }
        });
    }


    /**
     * 将IM消息转换
     */
    private void convertMessageTypeAndAtMsgListLogic(XYChatMessage xyChatMessage, XYIMMessage resultMessage) {
        // Decodes the body by msgType, stores the result in the entity's xyMessage and sets the
        // display type on resultMessage, then fills the @ contact lists. Most parse failures are
        // caught and replaced with an empty instance of the expected class, so the row can still
        // be shown.
        int xyMessageType = xyChatMessage.getMsgType();
        String body = xyChatMessage.getBody();
        // Types with no matching case keep NO_TYPE and an unchanged xyMessage.
        XYIMMessage.Type tempXYType = XYIMMessage.Type.NO_TYPE;
        switch (xyMessageType) {
            case XYMessageType.TextMessageType:
                tempXYType = XYIMMessage.Type.TXT;
                // Plain text keeps the raw body as its payload.
                xyChatMessage.setXyMessage(body);
                break;
            case XYMessageType.AddFriendMessageType:
                // The current user's own add-friend message shows a fixed Chinese notice as a
                // system line; the other side's message keeps its body as ordinary text.
                xyChatMessage.setXyMessage(xyChatMessage.isSelf() ? "你已添加对方为好友，现在可以开始聊天了" : xyChatMessage.getBody());
                tempXYType = xyChatMessage.isSelf() ? XYIMMessage.Type.SYSTEM_INFO : XYIMMessage.Type.TXT;
                break;
            // This case and most of the card cases below parse the body as XYShareCardMessage,
            // copy remoteExt into businessUrl and record msgType. An exception yields an empty
            // card with neither field set.
            case XYMessageType.FuliRedPacketMessageType:
                tempXYType = XYIMMessage.Type.FULI_RED_PACKET;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.MallCouponMessageType:
                tempXYType = XYIMMessage.Type.MALL_COUPON;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            // businessUrl is set only when remoteExt is non-empty, so a URL parsed from the body
            // is not overwritten with an empty value.
            case XYMessageType.ZhiGouMessageType:
                tempXYType = XYIMMessage.Type.ZHIGOU;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    if (!TextUtils.isEmpty(xyChatMessage.getRemoteExt())) {
                        xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    }
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.XinBaoXiaoMessageType:
                tempXYType = XYIMMessage.Type.BAOXIAO;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    if (!TextUtils.isEmpty(xyChatMessage.getRemoteExt())) {
                        xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    }
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.FeteMessageType:
                tempXYType = XYIMMessage.Type.FETE;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.WalletMessageType:
                tempXYType = XYIMMessage.Type.WALLET;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            //点赞
            case XYMessageType.LikeMessageType:
                // Like messages are shown as text with the raw body.
                tempXYType = XYIMMessage.Type.TXT;
                xyChatMessage.setXyMessage(body);
                break;
            case XYMessageType.JieLongMessageType:  //接龙
                tempXYType = XYIMMessage.Type.JIELONG;
                try {
                    XYJieLongMessage xyJieLongMessage = GsonUtils.fromJson(body, new TypeToken<XYJieLongMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyJieLongMessage);
                } catch (Exception e) {
                    // The failure is reported to the crash reporter, and the entry gets a message
                    // built from blank strings and an empty list.
                    CrashReport.postCatchedException(e);
                    XYJieLongMessage xyJieLongMessage = new XYJieLongMessage("", "", "", new ArrayList<>(), "", "", "");
                    xyChatMessage.setXyMessage(xyJieLongMessage);
                }
                break;
            // The four red-packet variants share one parse. subType is copied into the packet: 1
            // or 2 selects RED_PACKET, and any other value selects RED_PACKET_TIPS.
            case XYMessageType.NormalRedPacketMessageType: //红包业务处理
            case XYMessageType.ExclusiveRedPacketMessageType:
            case XYMessageType.DrawRedPacketMessageType:
            case XYMessageType.DrawEndRedPacketMessageType:
                XYRedPacketMessage xyRedPacketMessage = GsonUtils.fromJson(body, new TypeToken<XYRedPacketMessage>() {
                }.getType());
                int subType = xyChatMessage.getSubType();
                xyRedPacketMessage.setRedPacketType(subType);
                xyChatMessage.setXyMessage(xyRedPacketMessage);
                boolean showFirstRedPacketDataType = (subType == 1) || (subType == 2);
                tempXYType = showFirstRedPacketDataType ? XYIMMessage.Type.RED_PACKET : XYIMMessage.Type.RED_PACKET_TIPS;
                break;
            // Withdrawn messages show a system line. If remoteExt holds JSON, its body becomes the
            // text put back into body. canEdit is true only for a non-empty text original, and c
            // selects showing the stored body as-is. If remoteExt is not JSON, the raw remoteExt
            // becomes the body.
            case XYMessageType.WithdrawMessageType:  //撤回
                tempXYType = XYIMMessage.Type.SYSTEM_INFO;
                String innerMsgContent = xyChatMessage.getRemoteExt();
                boolean canEdit = false;
                boolean isWithdrawnMessage = false;
                if (GsonUtils.isJson(xyChatMessage.getRemoteExt())) {
                    WithdrawMsgRemoteExt innerWithdrawMsgRemoteExt = GsonUtils.fromJson(xyChatMessage.getRemoteExt(), new TypeToken<WithdrawMsgRemoteExt>() {
                    }.getType());
                    if (innerWithdrawMsgRemoteExt != null) {
                        innerMsgContent = innerWithdrawMsgRemoteExt.body;
                        canEdit = (XYMessageType.TextMessageType == innerWithdrawMsgRemoteExt.getMsgType()) && !TextUtils.isEmpty(innerMsgContent);
                        isWithdrawnMessage = innerWithdrawMsgRemoteExt.c;
                    }
                }
                // Choosing the display text: c true shows the current body. Otherwise the current
                // user's own withdrawal shows the editable or plain self tip, and anyone else's
                // shows the other-user tip with the sender name. This reads getBody before the
                // next line replaces it.
                xyChatMessage.setXyMessage(isWithdrawnMessage ? xyChatMessage.getBody() : xyChatMessage.isSelf() ? StringUtils.getString(canEdit ? R.string.xy_self_withdraw_msg_can_edit_tips : R.string.xy_self_withdraw_msg_tips) : StringUtils.getString(R.string.xy_other_withdraw_msg_tips, xyChatMessage.getFname()));
                // From here on body holds the withdrawn original content, or the raw remoteExt.
                // The withdrawal notice's own text survives only in xyMessage, and only when c was
                // true.
                xyChatMessage.setBody(innerMsgContent);
                break;
            // Call outcomes without a payload get a new call message built from the type and the
            // direction alone.
            case XYMessageType.VideoRefuseMessageType:
            case XYMessageType.VideoBusyMessageType:
            case XYMessageType.VideoUncallMessageType:
            case XYMessageType.VideoCancelMessageType:
            case XYMessageType.VoiceBusyMessageType:
            case XYMessageType.VoiceUncallMessageType:
            case XYMessageType.VoiceCancelMessageType:
            case XYMessageType.VoiceRefuseMessageType:
                tempXYType = XYIMMessage.Type.PHONE_STATE;
                XYAudioVideoCallMessage xyAudioVideoCallMessage = new XYAudioVideoCallMessage();
                xyAudioVideoCallMessage.setMsgType(xyMessageType);
                xyAudioVideoCallMessage.setSelf(xyChatMessage.isSelf());
                xyChatMessage.setXyMessage(xyAudioVideoCallMessage);
                break;
            // Call-duration messages parse their body; a null parse result leaves xyMessage as it
            // was.
            case XYMessageType.VideoCallTimeMessageType:
            case XYMessageType.VoiceCallTimeMessageType:
                tempXYType = XYIMMessage.Type.PHONE_STATE;
                try {
                    XYAudioVideoCallMessage callMessage = GsonUtils.fromJson(body, new TypeToken<XYAudioVideoCallMessage>() {
                    }.getType());
                    if (callMessage != null) {
                        callMessage.setMsgType(xyMessageType);
                        callMessage.setSelf(xyChatMessage.isSelf());
                        xyChatMessage.setXyMessage(callMessage);
                    }
                } catch (Exception e) {
                    XYAudioVideoCallMessage xyAudioVideoCallMessage2 = new XYAudioVideoCallMessage();
                    xyChatMessage.setXyMessage(xyAudioVideoCallMessage2);
                }
                break;
            case XYMessageType.MergeMessageType:
                tempXYType = XYIMMessage.Type.MERGE_MESSAGE;
                try {
                    XYMergeMessage xyMergeMessage = GsonUtils.fromJson(body, new TypeToken<XYMergeMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyMergeMessage);
                } catch (Exception e) {
                    XYMergeMessage xyMergeMessage = new XYMergeMessage();
                    xyChatMessage.setXyMessage(xyMergeMessage);
                }
                break;
            case XYMessageType.GroupNoticeMessageType:
                tempXYType = XYIMMessage.Type.GROUP_NOTICE;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            // Notices only set the display type and leave xyMessage untouched.
            case XYMessageType.NoticeMessageType:
                tempXYType = XYIMMessage.Type.NOTICE;
                break;
            case XYMessageType.UseCarMessageType:
                tempXYType = XYIMMessage.Type.USE_CAR;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.CompanyServeMessageType:
                tempXYType = XYIMMessage.Type.COMPANY_SERVE;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.ApproveMessageType:
                tempXYType = XYIMMessage.Type.APPROVAL;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.DailyMessageType:
                tempXYType = XYIMMessage.Type.REPORT;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.UpdateCommentMessageType:
                tempXYType = XYIMMessage.Type.UPDATE_COMMENT;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.JourneyMessageType:
                tempXYType = XYIMMessage.Type.JOURNEY;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.HatchMessageType:
                tempXYType = XYIMMessage.Type.HATCH;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.GrantMessageType:
                tempXYType = XYIMMessage.Type.GRANT;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.SettlementMessageType:
                tempXYType = XYIMMessage.Type.SETTLEMENT;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.NewFriendMessageType:
                tempXYType = XYIMMessage.Type.NEW_FRIEND;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.BaiTiaoMessageType:
                tempXYType = XYIMMessage.Type.BAI_TIAO;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.CreditMessageType:
                tempXYType = XYIMMessage.Type.CREDIT;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.RewardMessageType:
                tempXYType = XYIMMessage.Type.REWARD;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            // Link and video-meeting cards do not copy remoteExt into businessUrl.
            case XYMessageType.OutShareMessageType:// 外链消息
                tempXYType = XYIMMessage.Type.LINK;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.VideoconferencingMessageType:// 视频会议
                tempXYType = XYIMMessage.Type.VIDEO_MEETING;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.ExpressMessageType:
                tempXYType = XYIMMessage.Type.EXPRESS;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.EmailMessageType:
                tempXYType = XYIMMessage.Type.EMAIL;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.OfficialSealMessageType:
                tempXYType = XYIMMessage.Type.OFFICIAL_SEAL;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.OAMessageType:
                tempXYType = XYIMMessage.Type.OA;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.PayMessageType:
                tempXYType = XYIMMessage.Type.PAY;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.TradeMessageType:
                tempXYType = XYIMMessage.Type.TRADE;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.MallMessageType:
                tempXYType = XYIMMessage.Type.MALL;
                try {
                    XYShareCardMessage xyShareCardMessage = GsonUtils.fromJson(body, new TypeToken<XYShareCardMessage>() {
                    }.getType());
                    xyShareCardMessage.setBusinessUrl(xyChatMessage.getRemoteExt());
                    xyShareCardMessage.setMsgType(xyMessageType);
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                } catch (Exception e) {
                    XYShareCardMessage xyShareCardMessage = new XYShareCardMessage();
                    xyChatMessage.setXyMessage(xyShareCardMessage);
                }
                break;
            case XYMessageType.VoiceMessageType:
                tempXYType = XYIMMessage.Type.VOICE;
                try {
                    XYVoiceMessage xyVoiceMessage = GsonUtils.fromJson(body, new TypeToken<XYVoiceMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyVoiceMessage);
                } catch (Exception e) {
                    XYVoiceMessage xyVoiceMessage = new XYVoiceMessage();
                    xyChatMessage.setXyMessage(xyVoiceMessage);
                }
                break;
            case XYMessageType.MusicMessageType:
                tempXYType = XYIMMessage.Type.MUSIC;
                try {
                    XYFileMessage xyFileMessage = GsonUtils.fromJson(body, new TypeToken<XYFileMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyFileMessage);
                } catch (Exception e) {
                    XYFileMessage xyFileMessage = new XYFileMessage();
                    xyChatMessage.setXyMessage(xyFileMessage);
                }
                break;
            case XYMessageType.VideoMessageType:
                tempXYType = XYIMMessage.Type.VIDEO;
                try {
                    XYFileMessage xyFileMessage = GsonUtils.fromJson(body, new TypeToken<XYFileMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyFileMessage);
                } catch (Exception e) {
                    XYFileMessage xyFileMessage = new XYFileMessage();
                    xyChatMessage.setXyMessage(xyFileMessage);
                }
                break;
            case XYMessageType.FileMessageType:
                tempXYType = XYIMMessage.Type.FILE;
                try {
                    XYFileMessage xyFileMessage = GsonUtils.fromJson(body, new TypeToken<XYFileMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyFileMessage);
                } catch (Exception e) {
                    XYFileMessage xyFileMessage = new XYFileMessage();
                    xyChatMessage.setXyMessage(xyFileMessage);
                }
                break;
            // Custom stickers are parsed and shown as images, the same as pictures.
            case XYMessageType.ImageMessageType:
            case XYMessageType.CustomMeMeMessageType:
                tempXYType = XYIMMessage.Type.IMAGE;
                try {
                    // An escaped double quote (a backslash followed by a quote) is turned into a
                    // single quote before parsing. Example: x\"y becomes x'y, so the escaped quote
                    // no longer interrupts the JSON string value.
                    body = body.replace("\\\"", "'");  //将转义的双引号替换为单引号后再解析
                    XYImageMessage xyImageMessage = GsonUtils.fromJson(body, new TypeToken<XYImageMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyImageMessage);
                } catch (Exception e) {
                    XYImageMessage xyImageMessage = new XYImageMessage();
                    xyChatMessage.setXyMessage(xyImageMessage);
                }
                break;
            // Reply bodies are decoded by obtainReplyMessage according to the quoted message's
            // type.
            case XYMessageType.ReplyMessageType: //引用消息
                xyChatMessage.setXyMessage(obtainReplyMessage(body));
                tempXYType = XYIMMessage.Type.REFERENCE;
                break;
            case XYMessageType.EmojiMessageType:
                tempXYType = XYIMMessage.Type.TXT;
                try {
                    XYEmojiMessage xyEmojiMessage = GsonUtils.fromJson(body, new TypeToken<XYEmojiMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyEmojiMessage);
                } catch (Exception e) {
                    XYEmojiMessage xyEmojiMessage = new XYEmojiMessage();
                    xyChatMessage.setXyMessage(xyEmojiMessage);
                }
                break;
            // Group membership and settings events show their raw body as a system line.
            case XYMessageType.KictOutGroupMessageType:
            case XYMessageType.QuitGroupMessageType:
            case XYMessageType.DissolveGroupMessageType:
            case XYMessageType.InGroupMessageType:
            case XYMessageType.UpdateGroupNameMessageType:
            case XYMessageType.AddAdminMessageType:
            case XYMessageType.DelAdminMessageType:
            case XYMessageType.TransferGroupMessageType:
            case XYMessageType.BannedMessageType:
            case XYMessageType.UnBannedMessageType:
            case XYMessageType.UpdateGroupHeadMessageType:
            case XYMessageType.BatchKictOutGroupMessageType:
                xyChatMessage.setXyMessage(body);
                tempXYType = XYIMMessage.Type.SYSTEM_INFO;
                break;
            // convertMessageDatas and collectUserId cast xyMessage to XYCardMessage for this type;
            // the empty fallback also satisfies that cast.
            case XYMessageType.CardMessageType:
                tempXYType = XYIMMessage.Type.BUSINESS_CARD;
                try {
                    XYCardMessage xyCardMessage = GsonUtils.fromJson(body, new TypeToken<XYCardMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyCardMessage);
                } catch (Exception e) {
                    XYCardMessage xyCardMessage = new XYCardMessage();
                    xyChatMessage.setXyMessage(xyCardMessage);
                }
                break;
            case XYMessageType.NotFriendMessageType:
                tempXYType = XYIMMessage.Type.NOT_FRIEND_MESSAGE;
                try {
                    XYNotFriendMessage xyNotFriendMessage = GsonUtils.fromJson(body, new TypeToken<XYNotFriendMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyNotFriendMessage);
                } catch (Exception e) {
                    XYNotFriendMessage xyNotFriendMessage = new XYNotFriendMessage();
                    xyChatMessage.setXyMessage(xyNotFriendMessage);
                }
                break;
            case XYMessageType.LocationMessageType:
                tempXYType = XYIMMessage.Type.LOCATION;
                try {
                    XYLocationMessage xyLocationMessage = GsonUtils.fromJson(body, new TypeToken<XYLocationMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyLocationMessage);
                } catch (Exception e) {
                    XYLocationMessage xyLocationMessage = new XYLocationMessage();
                    xyChatMessage.setXyMessage(xyLocationMessage);
                }
                break;
            case XYMessageType.GroupAdvertMessageType://群广告
                tempXYType = XYIMMessage.Type.GROUP_ADVERT;
                try {
                    XYGroupAdvertMessage xyGroupAdvertMessage = GsonUtils.fromJson(body, new TypeToken<XYGroupAdvertMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyGroupAdvertMessage);
                } catch (Exception e) {
                    XYGroupAdvertMessage xyGroupAdvertMessage = new XYGroupAdvertMessage();
                    xyChatMessage.setXyMessage(xyGroupAdvertMessage);
                }
                break;
            case XYMessageType.GroupInvitateMessageType:
                tempXYType = XYIMMessage.Type.GROUP_INVITATION;
                try {
                    XYGroupInvitateMessage xyGroupInvitateMessage = GsonUtils.fromJson(body, new TypeToken<XYGroupInvitateMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyGroupInvitateMessage);
                } catch (Exception e) {
                    XYGroupInvitateMessage xyGroupInvitateMessage = new XYGroupInvitateMessage();
                    xyChatMessage.setXyMessage(xyGroupInvitateMessage);
                }
                break;
            case XYMessageType.TransferMessageType: //转账
                tempXYType = XYIMMessage.Type.TRANSFER;
                try {
                    XYTransferMessage xyTransferMessage = GsonUtils.fromJson(body, new TypeToken<XYTransferMessage>() {
                    }.getType());
                    xyChatMessage.setXyMessage(xyTransferMessage);
                } catch (Exception e) {
                    XYTransferMessage xyTransferMessage = new XYTransferMessage();
                    xyChatMessage.setXyMessage(xyTransferMessage);
                }
                break;
            default:
                break;
        }
        // The display type is set even when the switch fell through to default.
        resultMessage.setType(tempXYType);
        // The @ lists are filled after the payload is set, whatever the message type.
        convertAtMsgListLogic(xyChatMessage);
    }

    /**
     * Decodes a reply in two steps. An untyped parse reads the quoted message's msgType, then the
     * body is parsed again with the matching generic type so the nested body becomes the right
     * class. Unknown types and failures inside the switch return an empty XYReplyMessage.
     */
    private XYReplyMessage obtainReplyMessage(String body) {
        XYReplyMessage results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage>() {
        }.getType());
        int msgType = results.getMsgType();
        try {
            switch (msgType) {
                case XYMessageType.ImageMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYImageMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.VoiceMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYVoiceMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.FileMessageType:
                case XYMessageType.VideoMessageType:
                case XYMessageType.MusicMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYFileMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.MergeMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYMergeMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.EmojiMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYEmojiMessage>>() {
                    }.getType());
                    break;
                // Text-like quoted types keep the nested body as a String.
                case XYMessageType.TextMessageType:
                case XYMessageType.ReplyMessageType:
                case XYMessageType.AddFriendMessageType:
                case XYMessageType.LikeMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<String>>() {
                    }.getType());
                    break;
                case XYMessageType.CardMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYCardMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.LocationMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYLocationMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.NotFriendMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYNotFriendMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.GroupAdvertMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYGroupAdvertMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.GroupInvitateMessageType:
                    results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYGroupInvitateMessage>>() {
                    }.getType());
                    break;
                case XYMessageType.CustomMeMeMessageType:
                    // If the nested sticker body arrived as a JSON string, it is parsed on its own
                    // into XYImageMessage and put back. Otherwise the whole reply is parsed again
                    // with an image body.
                    if (results.getBody() instanceof String) {
                        XYImageMessage xyImageMessage = GsonUtils.fromJson((String) results.getBody(), new TypeToken<XYImageMessage>() {
                        }.getType());
                        if (results != null) {
                            results.setBody(xyImageMessage);
                        }
                    } else {
                        results = GsonUtils.fromJson(body, new TypeToken<XYReplyMessage<XYImageMessage>>() {
                        }.getType());
                    }
                    break;
                // Any other quoted type gives an empty reply rather than the untyped first parse.
                default:
                    results = new XYReplyMessage();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            results = new XYReplyMessage();
        }
        return results;
    }

    //------------------------------------------分发用户UI界面逻辑处理------------------------------

    private XYAdvancedMsgListener mXYAdvancedMsgListener;

    /**
     * 设置接收消息监听.
     *
     * @param advancedMsgListener 消息监听器
     */
    public void setXYAdvancedMsgListener(XYAdvancedMsgListener advancedMsgListener) {
        // Only one listener is kept: a new one replaces the old, and null stops dispatch.
        this.mXYAdvancedMsgListener = advancedMsgListener;
    }

    /**
     * [接收到新消息也就是有序连续消息] 处理、分发
     */
    public void arrivalNewMessage(List<XYChatMessage> data) {
        // Converts live messages one by one and sends them to the listener as new messages. Null
        // entries are skipped, and a null or empty list sends nothing.
        if (data == null || data.isEmpty()) {
            return;
        }
        List<XYIMMessage> results = new ArrayList<>();
        XYIMMessage tempIMMessage;
        // The current user's avatar is read once per batch for the system-id case below.
        XYUserAvatar xyUserAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(XYGlobalVariables.share().obtainUserInfo().getUserId());
        String userMineHeadPic = xyUserAvatar != null ? xyUserAvatar.getAvatar() : "";
        for (XYChatMessage xyChatMessage : data) {
            if (xyChatMessage == null) {
                continue;
            }
            tempIMMessage = new XYIMMessage();
            convertMessageTypeAndAtMsgListLogic(xyChatMessage, tempIMMessage);  //具体消息类型转换
            tempIMMessage.setMessage(xyChatMessage);
            tempIMMessage.setStatus(obtainMsgStatus(xyChatMessage));  //状态转换
            //增加接收消息和发送消息的判断

            boolean isNotifyTipsConversation = "system-id-20190000019".equals(xyChatMessage.getToId()) || "system-id-20190000019".equals(xyChatMessage.getFid());
            // A function conversation whose toId or fid is system-id-20190000019 is shown from the
            // current user's side, with the current user's avatar.
            boolean isReceiveNotifyType = isNotifyTipsConversation;
            if (xyChatMessage.isFunctionConversation() && isReceiveNotifyType) {  //功能性接收的消息需要是自己的头像展示
                tempIMMessage.setDirect(XYIMMessage.Direct.SEND);
                tempIMMessage.setHeadPic(userMineHeadPic);
                // When the system id is the sender, the sender and receiver fields on the entity
                // are swapped: fid and fname become the current user and the system id moves to
                // toId.
                if ("system-id-20190000019".equals(xyChatMessage.getFid())) {
                    xyChatMessage.setToId(xyChatMessage.getFid());
                    xyChatMessage.setToName(xyChatMessage.getFname());
                    xyChatMessage.setFid(XYGlobalVariables.share().obtainUserInfo().getUserId());
                    xyChatMessage.setFname(XYGlobalVariables.share().obtainUserInfo().getUserName());
                }
            } else {
                // All other messages use isSelf for direction and the sender's locally stored
                // avatar, with one lookup per message.
                tempIMMessage.setDirect(xyChatMessage.isSelf() ? XYIMMessage.Direct.SEND : XYIMMessage.Direct.RECEIVE);  //方向转换

                String userId = xyChatMessage.getFid();
                XYUserAvatar userAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(userId);
                if (userAvatar != null) {
                    tempIMMessage.setHeadPic(userAvatar.getAvatar());
                }
            }
            results.add(tempIMMessage);
        }
        dispatchUiMessageDatas(results);  //实时接收消息的Ui刷新逻辑处理
    }

    /**
     * [替换已有消息] 处理、分发
     */
    public void arrivalReplaceMessage(List<XYChatMessage> data) {
        // Same conversion as arrivalNewMessage, but the results go to onReplaceMessage so the
        // listener updates existing entries instead of appending.
        if (data == null || data.isEmpty()) {
            return;
        }
        List<XYIMMessage> results = new ArrayList<>();
        XYIMMessage tempIMMessage;
        XYUserAvatar xyUserAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(XYGlobalVariables.share().obtainUserInfo().getUserId());
        String userMineHeadPic = xyUserAvatar != null ? xyUserAvatar.getAvatar() : "";
        for (XYChatMessage xyChatMessage : data) {
            if (xyChatMessage == null) {
                continue;
            }
            tempIMMessage = new XYIMMessage();
            convertMessageTypeAndAtMsgListLogic(xyChatMessage, tempIMMessage);  //具体消息类型转换
            tempIMMessage.setMessage(xyChatMessage);
            tempIMMessage.setStatus(obtainMsgStatus(xyChatMessage));  //状态转换
            //增加接收消息和发送消息的判断

            boolean isNotifyTipsConversation = "system-id-20190000019".equals(xyChatMessage.getToId()) || "system-id-20190000019".equals(xyChatMessage.getFid());
            boolean isReceiveNotifyType = isNotifyTipsConversation;
            if (xyChatMessage.isFunctionConversation() && isReceiveNotifyType) {  //功能性接收的消息需要是自己的头像展示
                tempIMMessage.setDirect(XYIMMessage.Direct.SEND);
                tempIMMessage.setHeadPic(userMineHeadPic);
                if ("system-id-20190000019".equals(xyChatMessage.getFid())) {
                    xyChatMessage.setToId(xyChatMessage.getFid());
                    xyChatMessage.setToName(xyChatMessage.getFname());
                    xyChatMessage.setFid(XYGlobalVariables.share().obtainUserInfo().getUserId());
                    xyChatMessage.setFname(XYGlobalVariables.share().obtainUserInfo().getUserName());
                }
            } else {
                tempIMMessage.setDirect(xyChatMessage.isSelf() ? XYIMMessage.Direct.SEND : XYIMMessage.Direct.RECEIVE);  //方向转换

                String userId = xyChatMessage.getFid();
                XYUserAvatar userAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(userId);
                if (userAvatar != null) {
                    tempIMMessage.setHeadPic(userAvatar.getAvatar());
                }
            }
            results.add(tempIMMessage);
        }
        dispatchUiReplaceMessageDatas(results);  //实时接收消息的Ui刷新逻辑处理
    }


    /**
     * 在主线程运行
     */
    public void dispatchUiMessageDatas(List<XYIMMessage> data) {
        // Calls the listener directly when already on the main thread, otherwise posts the call.
        // With no listener set, the data is dropped.
        if (mXYAdvancedMsgListener != null) {
            if (ThreadUtils.isMainThread()) {
                mXYAdvancedMsgListener.onRecvNewMessage(data);
            } else {
                // The listener field is read again when the posted task runs, so a listener set in
                // between receives the data.
                ThreadUtils.runOnUiThread(() -> {
                    mXYAdvancedMsgListener.onRecvNewMessage(data);
                });
            }

        }
    }

    /**
     * 在主线程运行
     */
    public void dispatchUiReplaceMessageDatas(List<XYIMMessage> resultDatas) {
        // Same thread handling as dispatchUiMessageDatas, but it calls onReplaceMessage.
        if (mXYAdvancedMsgListener != null) {
            if (ThreadUtils.isMainThread()) {
                mXYAdvancedMsgListener.onReplaceMessage(resultDatas);
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mXYAdvancedMsgListener.onReplaceMessage(resultDatas);
                    }
                });
            }
        }
    }


    /**
     * 对首页会话界面消息内容进行描述
     * <p>
     * (通知、列表展示)
     * <p>
     * 消息类型映射，负责直接展示文本类型
     */
    public String obtainMsgDescribe(XYChatMessage data) {
        // Null yields an empty string.
        if (data == null) {
            return "";
        }
        int msgType = data.getMsgType();
        String prefixName = "";  //区分是系统通知还是个人文本性质消息
        // The sender-name prefix is left off for own messages, file-helper, new-friend,
        // group-notify-tips and one-to-one conversations, withdrawals, and rows whose type is 3.
        // Other cases, such as another member's text in a group, become "A:hi" for a sender named
        // A with body hi.
        boolean isSystemMsgCondition = data.isSelf() || data.isFileHelper() || data.isNewFriendsConversation() || data.isGroupNotfiyTipsConversation() || data.isC2CConversation() || XYMessageType.WithdrawMessageType == data.getMsgType() || 3 == data.getType();
        prefixName = isSystemMsgCondition ? "" : data.getFname() + ":";
        // Types not handled below, such as plain text, keep the raw body as content.
        String content = data.getBody();  //文本内容展示
        switch (msgType) {
            case XYMessageType.ApproveMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_approve);
                break;
            case XYMessageType.DailyMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_daily);
                break;
            case XYMessageType.OAMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_oa);
                break;
            case XYMessageType.TradeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_trade);
                break;
            case XYMessageType.MallMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_mall);//商城
                break;
            case XYMessageType.NormalRedPacketMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_normal_redpacket);
                break;
            case XYMessageType.ExclusiveRedPacketMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_exclusive_redpacket);
                break;
            case XYMessageType.DrawRedPacketMessageType:
            case XYMessageType.DrawEndRedPacketMessageType:
                // Grab and grab-end red packets build a sentence from the body; the other
                // red-packet types use fixed strings.
                content = displayRedPacketTips(data);
                break;
            case XYMessageType.ImageMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_pic);
                break;
            case XYMessageType.FileMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_file);
                break;
            case XYMessageType.MergeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_record);
                break;
            case XYMessageType.VideoMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_video);
                break;
            case XYMessageType.MusicMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_music);
                break;
            case XYMessageType.ReplyMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_reply_message);
                break;
            case XYMessageType.VoiceMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_voice);
                break;
            case XYMessageType.EmojiMessageType:
            case XYMessageType.CustomMeMeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_emoji);
                break;
            case XYMessageType.VideoBusyMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_video_busy);
                break;
            case XYMessageType.VideoUncallMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_video_uncall);
                break;
            case XYMessageType.VideoCancelMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_video_cancel);
                break;
            case XYMessageType.VideoCallTimeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_video_call_time);
                break;
            case XYMessageType.VideoRefuseMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_video_refuse);
                break;
            case XYMessageType.GroupNoticeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_group_notice);
                break;
            case XYMessageType.NoticeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_notice);
                break;
            case XYMessageType.RewardMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_reward);
                break;
            case XYMessageType.OutShareMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_out_share);
                break;
            case XYMessageType.VideoconferencingMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_video_conferencing);
                break;
            case XYMessageType.EmailMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_email);
                break;
            case XYMessageType.ZhiGouMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_zhigou);
                break;
            case XYMessageType.XinBaoXiaoMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_baoxiao);
                break;
            case XYMessageType.CardMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_card);
                break;
            case XYMessageType.LocationMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_location);
                break;
            case XYMessageType.AddFriendMessageType:
                // Mirrors the add-friend text chosen in conversion, so the list preview matches
                // the chat line.
                content = data.isSelf() ? "你已添加对方为好友，现在可以开始聊天了" : data.getBody();
                break;
            case XYMessageType.GroupAdvertMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_group_advert);
                break;
            case XYMessageType.GroupInvitateMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_group_invite);
                break;
            case XYMessageType.LikeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_like);
                break;
            case XYMessageType.JieLongMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_jielong);
                break;
            case XYMessageType.TransferMessageType:
                // Transfers use a fixed Chinese line chosen by isSelf, not a resource string.
                content = data.isSelf() ? "你发起一笔转账" : "你收到一笔转账";
                break;
            case XYMessageType.FuliRedPacketMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_fuli_red_packet);
                break;
            case XYMessageType.MallCouponMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_mall_coupon);
                break;
            case XYMessageType.VoiceBusyMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_voice_busy);
                break;
            case XYMessageType.VoiceUncallMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_voice_uncall);
                break;
            case XYMessageType.VoiceCancelMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_voice_cancel);
                break;
            case XYMessageType.VoiceCallTimeMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_voice_call_time);
                break;
            case XYMessageType.VoiceRefuseMessageType:
                content = StringUtils.getString(R.string.xy_msg_desc_voice_refuse);
                break;
            default:
                break;
        }
        // The prefix is added for every type, so a mapped description in a group reads "A:"
        // followed by the resource text.
        return prefixName + content;
    }

    /**
     * Builds the Chinese line for red-packet grab events from the packet owner's id and name in
     * the body. subType 3 gives "<grabber>领取了<owner>的红包", subType 4 adds that the owner's packets
     * are used up, and any other subType gives an empty string.
     */
    private String displayRedPacketTips(XYChatMessage xyChatMessage) {
        XYRedPacketMessage xyRedPacketMessage = GsonUtils.fromJson(xyChatMessage.getBody(), new TypeToken<XYRedPacketMessage>() {
        }.getType());
        xyRedPacketMessage.setRedPacketType(xyChatMessage.getSubType());
        boolean isSelfMsg = xyChatMessage.isSelf();
        String olderRedPacketUserId = xyRedPacketMessage.getRedPacketUserId();
        String olderRedPacketNickName = xyRedPacketMessage.getRedPacketUserName();
        // The comparison calls equals on the current user's id, so a null owner id simply gives
        // false.
        final boolean isSelfToSendRedPacketMsg = XYGlobalVariables.share().obtainUserInfo().getUserId().equals(olderRedPacketUserId);

        // The grabber is "你" for the current user's own event, otherwise the sender name. The
        // owner is "你" when the current user owns the packet.
        String senderName = isSelfMsg ? "你" : xyChatMessage.getFname();
        String redpacketName = isSelfToSendRedPacketMsg ? "你" : olderRedPacketNickName;

        // When the current user grabbed their own packet, the owner becomes "自己". Example: own
        // event, own packet, subType 3 gives "你领取了自己的红包". Another user B grabbing the current
        // user's packet with subType 4 gives "B领取了你的红包，你的红包已被领完".
        if (isSelfMsg && isSelfToSendRedPacketMsg) {
            redpacketName = "自己";
        }

        if (isSelfToSendRedPacketMsg) {
            olderRedPacketNickName = "你";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (xyRedPacketMessage.getRedPacketType() == 3) {
            stringBuilder.append(senderName);
            stringBuilder.append("领取了");
            stringBuilder.append(redpacketName);
            stringBuilder.append("的红包");
        } else if (xyRedPacketMessage.getRedPacketType() == 4) {
            //红包已被领完时追加提示
            stringBuilder.append(senderName);
            stringBuilder.append("领取了");
            stringBuilder.append(redpacketName);
            stringBuilder.append("的红包，");
            stringBuilder.append(olderRedPacketNickName);
            stringBuilder.append("的红包已被领完");
        }

        return stringBuilder.toString();
    }

    //---------------------释放仓库引用逻辑处理---------------------------

    /**
     * 释放仓库逻辑
     */
    public static void releaseRepository() {
        // Drops the instance so the next getInstance builds a new one. The listener held by the
        // old instance is not carried over, while the static disposable container is kept.
        XYMessageRepository.SingletonHolder.INSTANCE = null;
    }

}
