package com.norravia.trtc.mvp.contract;

import com.norravia.trtc.http.bean.request.BaseRequest;
import com.norravia.trtc.http.bean.request.ExistPasswordRequest;
import com.norravia.trtc.http.bean.response.ExistPasswordResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;

/**
 * Describe: 加入会议的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface JoinMeetContract {

    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     *
     * @param <T> 请求的Request实体继承BaseRequest
     */
    interface Model<T extends BaseRequest> {

        /**
         * 加入会议 @see com.norravia.trtc.http.bean.request.JoinMeetRequest
         *
         * @param t 请求实体的泛型
         */
        void joinMeet(T t) throws Exception;

        /**
         * Takes ExistPasswordRequest directly rather than T, and unlike joinMeet declares no
         * checked exception.
         */
        void existPassword(ExistPasswordRequest exist);

        /**
         * Takes a JoinMeetResponse rather than a request entity.
         */
        void switchDevice(JoinMeetResponse data);
    }

    /**
     * View层 负责数据处理结果的显示
     *
     * @param <T> Response的实体类
     * @see com.norravia.trtc.http.bean.response.JoinMeetResponse
     */
    interface View<T> {

        /**
         * 返回接口处理的结果
         *
         * @param response response替换后的实体这里是{@link JoinMeetContract#View}
         * @see JoinMeetContract
         */
        void handlerResult(com.norravia.trtc.http.bean.response.BaseResponse<T> response);

        /**
         * Receives the bare ExistPasswordResponse, not wrapped in BaseResponse the way
         * handlerResult's argument is.
         */
        void handlerExistPasswordResult(ExistPasswordResponse result);

        /**
         * Receives a bare T, not BaseResponse<T>.
         */
        void handlerSwitchDeviceResult(T data);

        /**
         * 错误提示
         *
         * @param errorCode  错误码
         * @param msg 错误信息
         */
        void error(int errorCode, String msg);
    }

    /**
     * Presenter层 衔接Model层与View层
     *
     * @param <T>            Request类型的实体 {@link com.norravia.trtc.http.bean.request.BaseRequest}
     * @param <BaseResponse> Response的基类 {@link com.norravia.trtc.http.bean.response.BaseResponse}
     */
    interface Presenter<T extends BaseRequest, BaseResponse> {

        /**
         * 加入会议接口
         *
         * @param t 加入会议的实体类
         */
        void requestJoinMeet(T t);

        /**
         * In this interface BaseResponse names a type parameter, so responseResult accepts
         * whatever an implementer binds it to and erases to Object when used raw.
         */
        void requestExistPassword(ExistPasswordRequest exist);

        void requestSwitchDevice(JoinMeetResponse data);

        /**
         * 接收加入会议请求的结果
         *
         * @param data JSON体系加入会议结果的返回
         */
        void responseResult(BaseResponse data);

        void responseExistPasswrodResult(ExistPasswordResponse result);

        /**
         * Receives the bare JoinMeetResponse, matching the type passed to requestSwitchDevice.
         */
        void responseSwitchDevice(JoinMeetResponse data);

        /**
         * 错误提示
         *
         * @param msg 提示字符串
         */
        void onError(int code, String msg);
    }
}
