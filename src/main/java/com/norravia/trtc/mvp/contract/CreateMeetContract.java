package com.norravia.trtc.mvp.contract;

import com.norravia.trtc.http.bean.request.BaseRequest;

/**
 * Describe: 创建会议的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface CreateMeetContract {

    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     *
     * @param <T> 请求的Request实体继承BaseRequest
     */
    interface Model<T extends BaseRequest> {

        /**
         * 创建会议接口
         *
         * @param t 请求实体的泛型
         */
        void createMeet(T t);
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
         * @param response response替换后的实体这里是{@link CreateMeetContract#View}
         * @see CreateMeetContract
         */
        void handlerResult(com.norravia.trtc.http.bean.response.BaseResponse<T> response);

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
         * 创建会议入口
         *
         * @param t 创建会议的实体类
         */
        void requestCreateMeet(T t);

        /**
         * 接收创建会议请求的结果
         *
         * @param data JSON体系创建会议结果的返回
         */
        void responseResult(BaseResponse data);

        /**
         * 错误提示
         *
         * @param msg 提示字符串
         */
        void onError(int code, String msg);
    }
}
