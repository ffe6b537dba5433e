package com.norravia.trtc.mvp.contract;

import com.norravia.trtc.http.bean.request.BaseRequest;

/**
 * Describe: 会议中转界面界面的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface RTCPreCallContract {

    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     *
     * @param <T> 请求的Request实体
     */
    interface Model<T extends BaseRequest> {

        /**
         * 呼叫人员接口
         *
         * @param t
         */

        void joinCall(T t)throws Exception;
    }

    /**
     * View层 负责数据处理结果的显示
     *
     * @param <T> Response的实体类
     */
    interface View<T> {

        /**
         * 返回接口处理的结果
         *
         * @param response response替换后的实体这里是{@link View}
         * @see RTCPreCallContract
         */
        void handlerResult(com.norravia.trtc.http.bean.response.BaseResponse<T> response);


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
     * @param <T>            Request类型的实体 {@link com.norravia.trtc.http.bean.request.BaseRequest}
     * @param <BaseResponse> Response的基类 {@link com.norravia.trtc.http.bean.response.BaseResponse}
     */
    interface Presenter<T extends BaseRequest, BaseResponse> {

        /**
         * 加入呼叫
         *
         * @param t
         */
        void requestJoinCall(T t);

        /**
         * BaseResponse here is the Presenter's type parameter, not the response class. It accepts
         * whatever the implementer binds it to and erases to Object if the Presenter is used raw.
         */
        void responseResult(BaseResponse response);


        /**
         * 错误提示
         *
         * @param msg 提示字符串
         */
        void onError(int code, String msg);
    }
}
