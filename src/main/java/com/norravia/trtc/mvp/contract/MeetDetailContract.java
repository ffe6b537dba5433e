package com.norravia.trtc.mvp.contract;

import com.norravia.trtc.http.bean.request.BaseRequest;

/**
 * Describe: 会议详情界面的的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface MeetDetailContract {

    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     *
     * @param <T> 请求的Request实体
     */
    interface Model<T extends BaseRequest> {

        /**
         * 修改会议录制权限
         *
         * @param t 请求实体的泛型
         */

        void setMeetRecordAuthority(T t);

        /**
         * 会议详情查询接口
         *
         * @param t    请求主体
         * @param page 页码
         */
        void getMeetDetail(T t, int page);

    }

    /**
     * View层 负责数据处理结果的显示
     *
     * @param <T> Response的实体类
     */
    interface View<T> {

        /**
         * 返回修改会议录制权限的结果
         *
         * @param response response替换后的实体这里是{@link MeetDetailContract.View}
         * @see MeetDetailContract
         */
        void handlerChangeRecordAutorityResult(com.norravia.trtc.http.bean.response.BaseListResponse<T> response);

        /**
         * 会议详情数据显示结果
         *
         * @param response 返回结果
         * @param page     页码
         */
        void handlerResult(com.norravia.trtc.http.bean.response.BaseListResponse<T> response, int page);

        /**
         * 错误提示
         *
         * @param errorCode 错误码
         * @param msg       错误信息
         */
        void error(int errorCode, String msg);
    }

    /**
     * Presenter层 衔接Model层与View层
     *
     * @param <T>                Request类型的实体 {@link com.norravia.trtc.http.bean.request.BaseRequest}
     * @param <BaseListResponse> Response的基类 {@link com.norravia.trtc.http.bean.response.BaseListResponse}
     */
    interface Presenter<T extends BaseRequest, BaseListResponse> {

        /**
         * 请求会议详情接口
         *
         * @param t    请求体
         * @param page 页码
         */
        void requestMeetDetail(T t, int page);

        /**
         * 接收会议详情数据
         *
         * @param o    返回结果
         * @param page 页码
         */
        void responseResult(BaseListResponse o, int page);

        /**
         * 修改会议录制权限
         *
         * @param t t
         */
        void requestMeetRecordAuthority(T t);

        /**
         * 接收修改会议录制权限结果
         *
         * @param o o
         */
        void responseChangeRecordAutorityResult(BaseListResponse o);

        /**
         * 错误提示
         *
         * @param msg 提示字符串
         */
        void onError(int code, String msg);
    }
}
