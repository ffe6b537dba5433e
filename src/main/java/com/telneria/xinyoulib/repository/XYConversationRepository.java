package com.telneria.xinyoulib.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.ConversationInfo;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.GroupCreateData;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.db.entity.update.ConversationAlreadyReadField;
import com.telneria.xinyoulib.db.entity.update.ConversationField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupHeadField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupTitleField;
import com.telneria.xinyoulib.db.entity.update.ConversationJoinGroupField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgNotDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUpdateGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUserShowField;
import com.telneria.xinyoulib.db.entity.update.DeleteConversationField;
import com.telneria.xinyoulib.db.entity.update.DisturbConversationField;
import com.telneria.xinyoulib.db.entity.update.TopConversationField;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.entity.User;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XYConversationRepository {

    private interface SceneType {
        // 文件助手
        int FILE_HELPER = 3;
        int SYSTEM = 4;
    }

    public static boolean isNotifyImBadge = false;

    private interface IntType {
        int ZERO = 0;
    }

    private XYAdvancedConversationListener mXYAdvancedConversationListener;
    private static CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private void addDisposable(Disposable disposable) {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void removeDisposable(Disposable disposable) {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.remove(disposable);
        }
    }

    public static void clearDisposable() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
    }

    private static class SingletonHolder {
        public static XYConversationRepository INSTANCE = new XYConversationRepository();
    }

    public static XYConversationRepository getInstance() {
        if (null == XYConversationRepository.SingletonHolder.INSTANCE) {
            XYConversationRepository.SingletonHolder.INSTANCE = new XYConversationRepository();
        }
        return XYConversationRepository.SingletonHolder.INSTANCE;
    }

    private XYConversationRepository() {
    }

    public XYConversation obtainConversation(String to_id) {
        return XinYouDatabase.getInstance().xyConversationDao().obtainConversation(to_id);
    }

    public boolean insert(XYConversation conversation) {
        long insert = XinYouDatabase.getInstance().xyConversationDao().insert(conversation);
        return insert > 0;
    }

    public boolean insert(List<XYConversation> conversationList) {
        List<Long> insert = XinYouDatabase.getInstance().xyConversationDao().insert(conversationList);
        return insert != null && insert.size() > 0;
    }

    public boolean updateConversationField(ConversationField conversationField) {
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateConversationField(conversationField);
        return resultCount > 0;
    }

    public void updateConversationGroupDeleteField(ConversationGroupDeleteField conversationGroupDeleteField) {
        XinYouDatabase.getInstance().xyConversationDao().updateConversationGroupDeleteField(conversationGroupDeleteField);
    }

    // 更新单个群聊的 group_delete 字段
    public void updateConversationSingleGroupDeleteField(ConversationUpdateGroupDeleteField conversationUpdateGroupDeleteField) {
        XinYouDatabase.getInstance().xyConversationDao().updateConversationSingleGroupDeleteField(conversationUpdateGroupDeleteField);
    }

    public void updateConversationGroupHeadField(ConversationGroupHeadField conversationGroupHeadField) {
        XinYouDatabase.getInstance().xyConversationDao().updateConversationGroupHeadField(conversationGroupHeadField);
    }

    public void updateConversationGroupTitleField(ConversationGroupTitleField conversationGroupTitleField) {
        XinYouDatabase.getInstance().xyConversationDao().updateConversationGroupTitleField(conversationGroupTitleField);
    }

    public boolean updateConversationLastReadMsgField(ConversationLastReadMsgField fieldBean) {
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateConversationLastReadMsgField(fieldBean);
        return resultCount > 0;
    }

    public boolean updateConversationAlreadyReadField(ConversationAlreadyReadField conversationAlreadyReadField) {
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateConversationAlreadyReadField(conversationAlreadyReadField);
        return resultCount > 0;
    }

    public boolean updateConversationLastMsgField(ConversationLastMsgField conversationLastMsgField) {
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateConversationLastMsgField(conversationLastMsgField);
        return resultCount > 0;
    }

    public boolean updateConversationLastReadMsgNotDeleteField(ConversationLastReadMsgNotDeleteField fieldBean) {
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateConversationLastReadMsgNotDeleteField(fieldBean);
        return resultCount > 0;
    }

    public boolean deleteConversation(XYConversation mInfo) {
        boolean resultKey = false;
        if (mInfo == null) {
            return resultKey;
        }
        DeleteConversationField fieldBean = new DeleteConversationField(
                mInfo.getToId(),
                mInfo.getLastMsid()
        );
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateDeleteConversationField(fieldBean);
        if (resultCount > 0) {
            resultKey = true;
        }
        return resultKey;
    }

    public boolean updateConversationJoinGroupField(ConversationJoinGroupField conversationJoinGroupField) {
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateConversationJoinGroupField(conversationJoinGroupField);
        return resultCount > 0;
    }

    public boolean updateConversationUserShowField(ConversationUserShowField conversationUserShowField) {
        int resultCount = XinYouDatabase
                .getInstance()
                .xyConversationDao()
                .updateConversationUserShowField(conversationUserShowField);
        return resultCount > 0;
    }

    public void createGroupConversation(final Context context, final String groupName,
                                        final int groupType, final List<Contact> choiceGroupMemberList,
                                        final OnResponseCallback<Object> onResponseCallback) {
        createGroupHeadUrl(context, choiceGroupMemberList, new OnResponseCallback<String>() {
            @Override
            public void success(String headUrl) {
                dispatchCreateGroupConversation(
                        headUrl,
                        groupType,
                        choiceGroupMemberList,
                        groupName,
                        onResponseCallback
                );
            }

            @Override
            public void error(int errorCode, String errorMsg) {

            }
        });
    }

    public void send2FindSameCompany(String rootCompanyId, List<String> userId,
                                     final OnResponseCallback<Boolean> onResponseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rootCompanyId", rootCompanyId);
        params.put("userIds", userId);
        String json = GsonUtils.toJson(params);
        XYRetrofitApi
                .getXYApiService()
                .allSameCompany(OkHttpHelper.getJsonRequestBody(json)) // 创建一个被观察者
                .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new BusinessSingleObserver<Boolean>() {
                    @Override
                    public void doSuccess(Boolean mConversation) {
                        onResponseCallback.success(mConversation);
                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        onResponseCallback.error(1, mApiException.getMessage());
                    }
                });

    }

    private void dispatchCreateGroupConversation(
            final String headInfo,
            final int groupType,
            final List<Contact> choiceGroupMemberList,
            final String groupName,
            final OnResponseCallback<Object> onResponseCallback
    ) {
        GroupCreateData mGroupCreateData = new GroupCreateData();
        User user = XYGlobalVariables.share().obtainUserInfo();
        mGroupCreateData.userId = user.getUserId();
        mGroupCreateData.userName = user.getUserName();
        // 群成员
        List<GroupCreateData.GroupMembers> groupMembersList = new ArrayList<>();
        for (Contact contact : choiceGroupMemberList) {
            if (TextUtils.isEmpty(contact.getContactId())) {
                continue;
            }
            GroupCreateData.GroupMembers groupMember = new GroupCreateData.GroupMembers();
            groupMember.userId = contact.getContactId();
            groupMember.userName = contact.getName();
            groupMember.phone = contact.getPhoneNumber();
            groupMember.positionName = contact.getPositionName();
            groupMembersList.add(groupMember);
        }
        mGroupCreateData.groupMembers = groupMembersList;
        // 群信息
        GroupCreateData.Group group = new GroupCreateData.Group();
        group.name = groupName;
        group.headinfo = headInfo;
        group.groupType = groupType;
        group.companyId = user.getComUserOpenId();
        mGroupCreateData.group = group;
        String json = com.telneria.xinyoulib.common.utils.GsonUtils.toJson(mGroupCreateData);
        XYRetrofitApi
                .getXYApiService()
                .createGroupConversation(OkHttpHelper.getJsonRequestBody(json)) // 创建一个被观察者
                .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object t) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(t);
                        }
                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(mApiException.errorCode, mApiException.message);
                        }
                    }
                });
    }

    public void createGroupHeadUrl(Context context, List<Contact> choiceGroupMemberList, final OnResponseCallback<String> onResponseCallback) {
        if (choiceGroupMemberList == null || choiceGroupMemberList.isEmpty()) {
            return;
        }
        final int avatarSize = SizeUtils.dp2px(200);
        final int space = SizeUtils.dp2px(8);
        final int bound = SizeUtils.dp2px(6);
        final int textSize = SizeUtils.dp2px(26);
        int availableCount = choiceGroupMemberList.size();
        List<Pair<String, String>> tempPairList = new ArrayList<>();
        for (int i = 0; i < availableCount; i++) {
            if (i > 3) {
                break;
            }
            Contact contact = choiceGroupMemberList.get(i);
            tempPairList.add(Pair.create(contact.getAvatar(), contact.getName()));
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                Bitmap bitmap = HeadUtil.createGroupHead(
                        context,
                        avatarSize,
                        avatarSize,
                        tempPairList,
                        space,
                        bound,
                        textSize
                );
                String doodleImgPath = XYFileUtils.getDoodleImgPath();
                boolean saveBitmapSuccess = ImageUtils.save(bitmap, doodleImgPath, Bitmap.CompressFormat.JPEG, true);
                return saveBitmapSuccess ? doodleImgPath : null;
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort("生成群头像失败！");
                    return;
                }
                XYOssService.share().uploadDataCleanLocalFile(result, new XYOssService.OssServiceResponseListener() {
                    @Override
                    public void onSuccess(String url, String fileId) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(url);
                        }
                    }

                    @Override
                    public void onError() {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(-1, "上传群头像失败");
                        }
                    }

                    @Override
                    public void onProgress(long myPutSizeLong, long totalSizeLong) {

                    }
                });
            }
        });
    }

    public boolean updateConversationTopField(TopConversationField topConversationField) {
        int resultCount = XinYouDatabase.getInstance().xyConversationDao().updateConversationTopField(topConversationField);
        return resultCount > 0;
    }

    public void conversationSetTop(XYConversation conversation, final OnResponseCallback<XYConversation> onResponseCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("toId", conversation.getToId());
        params.put("top", conversation.getTop());
        params.put("scene", conversation.getScene());

        String json = com.telneria.xinyoulib.common.utils.GsonUtils.toJson(params);

        XYRetrofitApi.getXYApiService().conversationSetTop(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new BusinessSingleObserver<XYConversation>() {
                    @Override
                    public void doSuccess(XYConversation mConversation) {
                        // 获取原来的会话
                        XYConversation currentConversation = obtainConversation(mConversation.getToId());
                        String msgDesc = currentConversation == null ? "" : currentConversation.getContent();
                        TopConversationField topConversationField = new TopConversationField(
                                mConversation.getToId(),
                                mConversation.getTop(),
                                msgDesc
                        );

                        XinYouDatabase
                                .getInstance()
                                .xyConversationDao()
                                .updateConversationTopField(topConversationField);
                        if (onResponseCallback != null) {
                            onResponseCallback.success(mConversation);
                        }
                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(mApiException.errorCode, mApiException.message);
                        }
                    }
                });

    }

    public boolean updateDisturbConversationField(DisturbConversationField disturbConversationField) {
        int resultCount = XinYouDatabase.getInstance().xyConversationDao().updateDisturbConversationField(disturbConversationField);
        return resultCount > 0;
    }

    public void disturbConversation(XYConversation conversation, final OnResponseCallback onResponseCallback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("toId", conversation.getToId());
        params.put("disturb", conversation.getDisturb());
        params.put("scene", conversation.getScene());

        String json = com.telneria.xinyoulib.common.utils.GsonUtils.toJson(params);

        XYRetrofitApi
                .getXYApiService()
                .disturbConversation(OkHttpHelper.getJsonRequestBody(json)) // 创建一个被观察者
                .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new BusinessSingleObserver<XYConversation>() {
                    @Override
                    public void doSuccess(XYConversation mConversation) {
                        DisturbConversationField disturbConversationField
                                = new DisturbConversationField(
                                mConversation.getToId(),
                                mConversation.getDisturb()
                        );

                        XinYouDatabase
                                .getInstance()
                                .xyConversationDao()
                                .updateDisturbConversationField(disturbConversationField);
                        if (onResponseCallback != null) {
                            onResponseCallback.success(mConversation);
                        }
                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(mApiException.errorCode, mApiException.message);
                        }
                    }
                });
    }

    public void conversationAlreadyRead(final XYConversation conversation, final OnResponseCallback<XYConversation> onResponseCallback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<XYConversation>() {
            @Override
            public XYConversation doInBackground() throws Throwable {
                XYConversation tempConversation = obtainConversation(conversation.getToId());
                if (tempConversation != null) {
                    ConversationAlreadyReadField field = new ConversationAlreadyReadField();
                    field.to_id = tempConversation.getToId();
                    field.last_read_msid = tempConversation.getLastMsid();
                    field.unreadCount = IntType.ZERO;
                    field.at_myself = IntType.ZERO;
                    field.deleted = IntType.ZERO;
                    field.transfer_tips = IntType.ZERO;
                    field.group_advert_tips = IntType.ZERO;
                    tempConversation.setUnreadCount(IntType.ZERO);
                    tempConversation.setAtMySelf(IntType.ZERO);
                    tempConversation.setTransferTips(IntType.ZERO);
                    tempConversation.setGroupAdvertTips(IntType.ZERO);
                    tempConversation.setDeleted(IntType.ZERO);
                    updateConversationAlreadyReadField(field);
                }
                return tempConversation;
            }

            @Override
            public void onSuccess(XYConversation result) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(result);
                }
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("toId", conversation.getToId());
        params.put("scene", conversation.getScene());

        String json = com.telneria.xinyoulib.common.utils.GsonUtils.toJson(params);
        XYRetrofitApi
                .getXYApiService()
                .conversationAlreadyRead(OkHttpHelper.getJsonRequestBody(json)) // 创建一个被观察者
                .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object objectsBaseRes) {

                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(mApiException.errorCode, mApiException.message);
                        }
                    }
                });

    }

    /**
     * 统计所有消息会话的未读数
     */
    public int calculateAllMessageConversationUnreadCount(List<XYConversation> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        String currentUid = XYGlobalVariables.share().obtainUserInfo().getUserId();
        int totalUnreadCount = 0;
        for (XYConversation mConversation : list) {
            long lastMsid = mConversation.getLastMsid();
            long lastReadMsid = mConversation.getLastReadMsid();
            boolean isCountable = lastMsid > lastReadMsid
                    && !mConversation.isOpenDisturb()
                    && mConversation.getGroupDelete() == IntType.ZERO
                    && !mConversation.getToId().equals(currentUid);
            // 这两个系统会话无论状态如何都计入未读数
            boolean isSystemConversation = "system-id-20190000016".equals(mConversation.getToId())
                    || "system-id-20190000010".equals(mConversation.getToId());
            if (!isCountable && !isSystemConversation) {
                continue;
            }
            totalUnreadCount += mConversation.getUnreadCount();
        }
        return totalUnreadCount;
    }

    public void obtainConversationDatas(OnResponseCallback<List<XYConversation>> callback) {
        obtainLocalConversationNotCalUnreadList(callback);
        Long conversationCount = XinYouDatabase.getInstance().xyConversationDao().count();
        if (conversationCount == 0) {
            initFetchConversationList(callback);
        }
    }

    /**
     * 初次加载获会话列表
     */
    public void initFetchConversationList(OnResponseCallback<List<XYConversation>> callback) {
        fetchConversationList(false, callback);
    }

    /**
     * 增量获取会话列表
     */
    public void incrementalFetchConversationList(OnResponseCallback<List<XYConversation>> callback) {
        fetchConversationList(true, callback);
    }

    /**
     * 获取会话列表
     */
    public void fetchConversationList(boolean isIncremental, OnResponseCallback<List<XYConversation>> mOnResponseCallback) {
        long[] fetchConversationTimeRecord = XYRecordOperationRepository.getInstance().obtainLastFetchConversationTimeRecord();
        long updateTime = fetchConversationTimeRecord[0];
        long sessionUpdateTime = fetchConversationTimeRecord[1];
        Map<String, Object> params = new HashMap<>();
        params.put("updateTime", updateTime);
        params.put("sessionUpdateTime", sessionUpdateTime);
        String json = com.telneria.xinyoulib.common.utils.GsonUtils.toJson(params);

        final List[] tempConversationDatas = {null};

        XYRetrofitApi.getXYApiService().getConversation(OkHttpHelper.getJsonRequestBody(json))
                .flatMap(new Function<BaseRes<List<XYConversation>>, Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>>() {
                    @Override
                    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> apply(BaseRes<List<XYConversation>> listBaseRes) throws Exception {
                        Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> resultSingle = new Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<GroupChatHeadsData.ChatHead>>> observer) {
                                observer.onSuccess(null);
                            }
                        };
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            tempConversationDatas[0] = listBaseRes.getData();
                            resultSingle = XYUserAvatarRepository
                                    .getInstance()
                                    .obtainConversationAvatarResultSingle(tempConversationDatas[0]);
                        }
                        return resultSingle;
                    }
                })
                .flatMap(new Function<BaseRes<List<GroupChatHeadsData.ChatHead>>, Single<BaseRes<List<XYConversation>>>>() {
                    @Override
                    public Single<BaseRes<List<XYConversation>>> apply(BaseRes<List<GroupChatHeadsData.ChatHead>> avatarResult) throws Exception {
                        List<XYConversation> conversations = (null == tempConversationDatas[0] ? new ArrayList<>() : tempConversationDatas[0]);
                        Map<String, XYUserAvatar> avatarArrayMap = new HashMap<>();
                        if (avatarResult != null && avatarResult.isSuccess()) {
                            List<GroupChatHeadsData.ChatHead> avatarList = avatarResult.getData();
                            avatarArrayMap = XYUserAvatarRepository
                                    .getInstance()
                                    .convert2AvatarMap(avatarList);
                        }
                        // 获取到的数据先存进数据库
                        saveConversation2DB(conversations, avatarArrayMap);
                        // 再从数据库取出所有会话
                        List<XYConversation> resultList = XinYouDatabase.getInstance().xyConversationDao().obtainMessageConversation();
                        return new Single<BaseRes<List<XYConversation>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<XYConversation>>> observer) {
                                BaseRes<List<XYConversation>> resultSuccess = new BaseRes<>();
                                resultSuccess.setCode(BaseRes.SUCCESS_CODE);
                                resultSuccess.setData(resultList);
                                observer.onSuccess(resultSuccess);
                            }
                        };
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<XYConversation>>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void doSuccess(List<XYConversation> t) {
                        removeDisposable(disposable);
                        if (mOnResponseCallback != null) {
                            mOnResponseCallback.success(t);
                        }
                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        removeDisposable(disposable);
                        obtainLocalConversationNotCalUnreadList(new OnResponseCallback<List<XYConversation>>() {
                            @Override
                            public void success(List<XYConversation> data) {
                                mOnResponseCallback.success(data);
                            }

                            @Override
                            public void error(int errorCode, String errorMsg) {

                            }
                        });
                    }
                });
    }

    /**
     * 从消息表刷新会话列表的最后一条消息
     */
    public void refreshLastMsg4ConversationList(OnResponseCallback<Map<String, XYConversation>> onResponseCallback) {
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Map<String, XYConversation>>() {

            @Override
            public Map<String, XYConversation> doInBackground() {
                List<XYConversation> list = XinYouDatabase.getInstance().xyConversationDao().obtainMessageConversation();
                Map<String, XYConversation> mXYConversationMap = new HashMap<>();
                if (list != null && !list.isEmpty()) {
                    for (XYConversation conversation : list) {
                        XYChatMessage message = XYMessageRepository.getInstance().obtainConversationLastMsgDesc(conversation.getToId(), conversation.getScene());
                        if (message != null) {
                            String msgDesc = XYMessageRepository.getInstance().obtainMsgDescribe(message);
                            conversation.setLastMsid(message.getMsid());
                            conversation.setContent(msgDesc);
                            conversation.setMsgTimeStr(message.getCreateTime());
                        }
                        mXYConversationMap.put(conversation.getToId(), conversation);
                    }
                    insert(list);
                }
                return mXYConversationMap;
            }

            @Override
            public void onSuccess(Map<String, XYConversation> result) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(result);
                }
            }
        });
    }

    /**
     * 获取本地会话列表
     */
    public void obtainLocalConversationNotCalUnreadList(OnResponseCallback<List<XYConversation>> onLocalConversationCallback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<XYConversation>>() {

            @Override
            public List<XYConversation> doInBackground() {
                List<XYConversation> list = XinYouDatabase.getInstance().xyConversationDao().obtainMessageConversation();
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }

            @Override
            public void onSuccess(List<XYConversation> result) {
                if (onLocalConversationCallback != null) {
                    onLocalConversationCallback.success(result);
                }
            }
        });
    }

    private void calculateConversationUnReadCount(List<XYConversation> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        User user = XYGlobalVariables.share().obtainUserInfo();
        String currentUid = user.getUserId();
        for (XYConversation mConversation : list) {
            String toId = mConversation.getToId();
            // 获取消息同步标志位时间戳
            long lastReadMsid = mConversation.getLastReadMsid();
            // 获取消息最后标志位时间戳
            long lastMsid = mConversation.getLastMsid();
            boolean hasNewMsg = lastMsid > lastReadMsid;
            boolean isNotSelfConversation = !mConversation.getToId().equals(currentUid);
            if (mConversation.isC2CConversation()
                    && hasNewMsg
                    && mConversation.getGroupDelete() == IntType.ZERO
                    && isNotSelfConversation) {
                // 单聊
                int currentConversationUnReadCount = (int) XinYouDatabase.getInstance()
                        .xyChatMessageDao()
                        .calculateC2CUnreadCount2Conversation(
                                currentUid,
                                lastReadMsid,
                                lastMsid,
                                toId
                        ).longValue();
                mConversation.setUnreadCount(currentConversationUnReadCount);
                List<XYChatMessage> tempTransferMessageList = XinYouDatabase.getInstance().xyChatMessageDao()
                        .obtainTransferTipsMessage(
                                toId,
                                currentUid,
                                lastReadMsid
                        );
                mConversation.setTransferTips(tempTransferMessageList != null && !tempTransferMessageList.isEmpty() ? 1 : 0);
            } else if (mConversation.isC2GroupConversation()
                    && hasNewMsg
                    && mConversation.getGroupDelete() == IntType.ZERO) {
                long longDefaultCount = XinYouDatabase.getInstance().xyChatMessageDao()
                        .calculateC2GroupUnreadCount2Conversation(
                                toId,
                                currentUid,
                                lastReadMsid,
                                lastMsid
                        );

                List<XYChatMessage> tempAtMySelfMessageList = XinYouDatabase
                        .getInstance()
                        .xyChatMessageDao()
                        .findC2GroupAtMySelfMessage(
                                toId,
                                currentUid,
                                lastReadMsid,
                                lastMsid
                        );
                List<XYChatMessage> tempAdvertTipsMessageList = XinYouDatabase
                        .getInstance()
                        .xyChatMessageDao()
                        .obtainGroupAdvertTipsMessage(
                                toId,
                                currentUid,
                                lastReadMsid
                        );

                int tempDefaultVal = tempAdvertTipsMessageList != null && !tempAdvertTipsMessageList.isEmpty() ? 1 : 0;

                mConversation.setUnreadCount((int) longDefaultCount);
                mConversation.setAtMySelf(tempAtMySelfMessageList != null && !tempAtMySelfMessageList.isEmpty() ? 1 : 0);
                mConversation.setGroupAdvertTips(tempDefaultVal);
            }
        }
    }

    private void saveConversation2DB(List<XYConversation> conversationList,
                                     Map<String, XYUserAvatar> avatarArrayMap) {
        int availableCount = conversationList.size();

        User user = XYGlobalVariables.share().obtainUserInfo();
        String currentUid = user.getUserId();
        long maxUpdateTime = 0;
        long sessionUpdateTime = 0;
        for (int i = 0; i < availableCount; i++) {

            XYConversation item = conversationList.get(i);
            boolean isC2CConversation = item.isC2CConversation();
            String sid = item.getSid();
            int scene = item.getScene();
            // 场景 3、4 的会话以 sid 作为 to_id
            if (SceneType.FILE_HELPER == scene || SceneType.SYSTEM == scene) {
                item.setToId(sid);
            }
            String toId = item.getToId();

            XYUserAvatar avatar = avatarArrayMap.get(toId);
            if (isC2CConversation && avatar != null) {
                item.setToHeadPic(avatar.getAvatar());
            }

            long updateTime = item.getUpdateTime();
            long userOperatorTime = item.getSessionUpdateTime();
            // 记录最后的更新时间戳
            if (i != 0) {
                if (updateTime > maxUpdateTime) {
                    maxUpdateTime = updateTime;
                }
                if (userOperatorTime > sessionUpdateTime) {
                    sessionUpdateTime = userOperatorTime;
                }
            } else {
                maxUpdateTime = updateTime;
                sessionUpdateTime = userOperatorTime;
            }

            // 获取消息同步标志位时间戳
            long lastReadMsid = item.getLastReadMsid();
            // 获取消息最后标志位时间戳
            long lastMsid = item.getLastMsid();
            // 是否有新消息
            boolean hasNewMsg = lastMsid > lastReadMsid;
            boolean isNotSelfConversation = !item.getToId().equals(currentUid);
            if (item.isC2CConversation()
                    && hasNewMsg
                    && item.getGroupDelete() == IntType.ZERO
                    && isNotSelfConversation) {
                // 单聊
                int currentConversationUnReadCount = (int) XinYouDatabase.getInstance()
                        .xyChatMessageDao()
                        .calculateC2CUnreadCount2Conversation(
                                currentUid,
                                lastReadMsid,
                                lastMsid,
                                toId
                        ).longValue();
                item.setUnreadCount(currentConversationUnReadCount);
            } else if (item.isC2GroupConversation()
                    && hasNewMsg
                    && item.getGroupDelete() == IntType.ZERO) {
                long longDefaultCount = XinYouDatabase.getInstance()
                        .xyChatMessageDao()
                        .calculateC2GroupUnreadCount2Conversation(
                                toId,
                                currentUid,
                                lastReadMsid,
                                lastMsid
                        );
                item.setUnreadCount((int) longDefaultCount);
            }
        }
        insert(conversationList);
        saveLastFetchConversationRecord(maxUpdateTime, sessionUpdateTime);
    }

    private void saveLastFetchConversationRecord(long updateTime, long sessionUpdateTime) {
        long[] record = XYRecordOperationRepository.getInstance().obtainLastFetchConversationTimeRecord();

        long oldUpdateTime = record[0];
        long oldSessionUpdateTime = record[1];
        if (updateTime <= oldUpdateTime) {
            updateTime = oldUpdateTime;
        }
        if (sessionUpdateTime <= oldSessionUpdateTime) {
            sessionUpdateTime = oldSessionUpdateTime;
        }

        XYRecordOperationRepository.getInstance()
                .saveLastFetchConversationRecord(updateTime, sessionUpdateTime);
    }

    public void getC2GroupConversationInfo(String mUserId, final OnResponseCallback<List<Contact>> onResponseCallback) {
        final ConversationInfo[] tempConversationInfo = {null};

        XYRetrofitApi
                .getXYApiService()
                .getC2GroupConversationInfo(mUserId) // 创建一个被观察者
                .flatMap(new Function<BaseRes<ConversationInfo>, Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>>() {
                    @Override
                    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> apply(BaseRes<ConversationInfo> conversationInfoBaseRes) throws Exception {

                        Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> result = new Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<GroupChatHeadsData.ChatHead>>> observer) {
                                observer.onSuccess(null);
                            }
                        };
                        if (conversationInfoBaseRes != null
                                && conversationInfoBaseRes.isSuccess()
                                && conversationInfoBaseRes.getData() != null) {
                            if (conversationInfoBaseRes.getData().getGroupMemberList() == null
                                    || conversationInfoBaseRes.getData().getGroupMemberList().isEmpty()) {
                                return result;
                            }
                            tempConversationInfo[0] = conversationInfoBaseRes.getData();
                            List<Contact> groupMemberList = conversationInfoBaseRes.getData().getGroupMemberList();
                            result = XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(groupMemberList);
                        }
                        return result;
                    }
                })
                .flatMap(new Function<BaseRes<List<GroupChatHeadsData.ChatHead>>, Single<BaseRes<ConversationInfo>>>() {
                    @Override
                    public Single<BaseRes<ConversationInfo>> apply(BaseRes<List<GroupChatHeadsData.ChatHead>> result) throws Exception {
                        ConversationInfo conversationInfo = (tempConversationInfo[0] == null ? new ConversationInfo() : tempConversationInfo[0]);
                        Map<String, XYUserAvatar> avatarArrayMap = new HashMap<>();
                        if (result != null && result.isSuccess()) {
                            List<GroupChatHeadsData.ChatHead> avatarList = result.getData();

                            avatarArrayMap = XYUserAvatarRepository
                                    .getInstance()
                                    .convert2AvatarMap(avatarList);
                        }
                        // 为群成员填充头像

                        if (conversationInfo.getGroupMemberList() != null && !conversationInfo.getGroupMemberList().isEmpty()) {
                            for (Contact contact : conversationInfo.getGroupMemberList()) {
                                XYUserAvatar avatar = avatarArrayMap.get(contact.getContactId());
                                if (avatar != null) {
                                    contact.setAvatar(avatar.getAvatar());
                                }
                            }
                        } else {
                            conversationInfo.setGroupMemberList(new ArrayList<Contact>());
                        }

                        ConversationInfo finalConversationInfo = conversationInfo;
                        return new Single<BaseRes<ConversationInfo>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<ConversationInfo>> observer) {
                                BaseRes<ConversationInfo> resultSuccess = new BaseRes<>();
                                resultSuccess.setCode(BaseRes.SUCCESS_CODE);
                                resultSuccess.setData(finalConversationInfo);
                                observer.onSuccess(resultSuccess);
                            }
                        };
                    }
                })
                .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new BusinessSingleObserver<ConversationInfo>() {
                    @Override
                    public void doSuccess(ConversationInfo t) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(t.getGroupMemberList());
                        }
                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(mApiException.errorCode, mApiException.message);
                        }
                    }
                });
    }

    public boolean deleteGroupSession(XYConversation mConversation, final OnResponseCallback onResponseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", mConversation.getToId());
        String json = com.telneria.xinyoulib.common.utils.GsonUtils.toJson(params);
        XYRetrofitApi
                .getXYApiService()
                .deleteSession(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object t) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(t);
                        }
                    }

                    @Override
                    public void doError(ApiException mApiException) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(mApiException.errorCode, mApiException.message);
                        }
                    }
                });
        boolean deleteResult = delete(mConversation);
        return deleteResult;
    }

    public boolean deleteWorkConversation(XYConversation conversation) {
        boolean deleteResult = delete(conversation);
        return deleteResult;
    }

    public void notifyImBadge(int mUnreadMsgCount) {
        try {
            if (!isNotifyImBadge) {
                isNotifyImBadge = true;
                String currentUserId = XYGlobalVariables.share().obtainUserInfo().getUserId();
                final Map<String, Object> params = new HashMap<>();
                params.put("userId", currentUserId);
                params.put("count", mUnreadMsgCount);
                params.put("type", 2);

                String json = com.telneria.xinyoulib.common.utils.GsonUtils.toJson(params);

                XYRetrofitApi
                        .getXYApiService()
                        .notifyImBadge(OkHttpHelper.getJsonRequestBody(json)) // 创建一个被观察者
                        .subscribeOn(Schedulers.io()) // 选择在 I/O 线程执行网络请求
                        .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                        .subscribe(new BusinessSingleObserver<Object>() {
                            @Override
                            public void doSuccess(Object t) {
                            }

                            @Override
                            public void doError(ApiException mApiException) {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Single<BaseRes<List<XYConversation>>> searchFunctionConversation(String content,
                                                                            final OnResponseCallback<List<XYConversation>> callback) {
        return XinYouDatabase.getInstance().xyConversationDao().searchFunctionConversation(content)
                .map(new Function<List<XYConversation>, BaseRes<List<XYConversation>>>() {
                    @Override
                    public BaseRes<List<XYConversation>> apply(List<XYConversation> xyConversations) throws Exception {
                        List<XYConversation> resultList = new ArrayList<>();
                        XYConversation fileConversation = obtainConversation("system-id-20190000019");
                        if (fileConversation == null) {
                            fileConversation = XYConversation.createFunctionConversation(
                                    SceneType.FILE_HELPER,
                                    "system-id-20190000019",
                                    "文件小助手",
                                    System.currentTimeMillis(),
                                    "",
                                    0L);
                            resultList.add(fileConversation);
                            insert(fileConversation);
                        } else {
                            resultList.addAll(xyConversations);
                        }
                        BaseRes<List<XYConversation>> res = new BaseRes<>();
                        res.setCode(BaseRes.SUCCESS_CODE);
                        res.setData(resultList);
                        return res;
                    }
                });
    }

    public List<XYConversation> obtainRecentContactList() {
        return XinYouDatabase.getInstance().xyConversationDao().obtainRecentContactList();
    }

    public List<XYConversation> obtainRecentConversationList() {
        return XinYouDatabase.getInstance().xyConversationDao().obtainRecentConversation();
    }

    public Single<BaseRes<List<XYConversation>>> obtainRecentContactListByKeyword(String searchContent) {
        return XinYouDatabase.getInstance().xyConversationDao().obtainRecentContactListByKeyword(searchContent)
                .flatMap(new Function<List<XYConversation>, Single<BaseRes<List<XYConversation>>>>() {
                    @Override
                    public Single<BaseRes<List<XYConversation>>> apply(List<XYConversation> xyConversations) throws Exception {
                        List<XYConversation> resultConversationList = new ArrayList<>();
                        if (xyConversations != null && !xyConversations.isEmpty()) {
                            resultConversationList.addAll(xyConversations);
                        }
                        return new Single<BaseRes<List<XYConversation>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<XYConversation>>> observer) {
                                BaseRes<List<XYConversation>> result = new BaseRes<>();
                                result.setCode(BaseRes.SUCCESS_CODE);
                                result.setData(resultConversationList);
                                observer.onSuccess(result);
                            }
                        };
                    }
                });
    }

    public Single<BaseRes<List<XYConversation>>> obtainRecentGroupListByKeyword(String searchContent) {
        return XinYouDatabase.getInstance().xyConversationDao().obtainRecentGroupListByKeyword(searchContent)
                .flatMap(xyConversations -> {
                    List<XYConversation> resultList = new ArrayList<>();
                    if (xyConversations != null && !xyConversations.isEmpty()) {
                        resultList.addAll(xyConversations);
                    }
                    return new Single<BaseRes<List<XYConversation>>>() {
                        @Override
                        protected void subscribeActual(SingleObserver<? super BaseRes<List<XYConversation>>> observer) {
                            BaseRes<List<XYConversation>> result = new BaseRes<>();
                            result.setCode(BaseRes.SUCCESS_CODE);
                            result.setData(resultList);
                            observer.onSuccess(result);
                        }
                    };
                });
    }

    public List<XYConversation> obtainAllConversationList() {
        return XinYouDatabase.getInstance().xyConversationDao().obtainRecentConversationAll();
    }

    public void setXYAdvancedConversationListener(XYAdvancedConversationListener mXYAdvancedConversationListener) {
        this.mXYAdvancedConversationListener = mXYAdvancedConversationListener;
    }

    public boolean delete(XYConversation mInfo) {
        int resultCount = XinYouDatabase.getInstance().xyConversationDao().delete(mInfo);
        return resultCount > 0;
    }

    public void dispatchUiConversation(List<XYConversation> conversationList) {
        if (null != mXYAdvancedConversationListener) {
            mXYAdvancedConversationListener.onRecvNewConversations(conversationList);
        }
    }

    public static void releaseRepository() {
        SingletonHolder.INSTANCE = null;
        isNotifyImBadge = false;
    }
}
