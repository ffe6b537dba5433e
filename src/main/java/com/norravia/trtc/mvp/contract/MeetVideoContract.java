package com.norravia.trtc.mvp.contract;

import com.norravia.trtc.http.bean.request.BaseRequest;
import com.norravia.trtc.http.bean.request.DeleteVideoRequest;
import com.norravia.trtc.http.bean.request.MeetVideoRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.DeleteVideoResponse;
import com.norravia.trtc.http.bean.response.MeetVideoResponse;

/**
 * Describe: 会议视频界面的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface MeetVideoContract {

    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     *
     * @param <T> 请求的Request实体
     */
    interface Model<T extends BaseRequest> {

        /**
         * 会议视频列表查询接口
         *
         * @param request 请求主体
         *                {@link com.norravia.trtc.http.bean.request.MeetVideoRequest}
         */
        void meetVideo(MeetVideoRequest request);

        /**
         * Takes DeleteVideoRequest directly, not the type parameter T.
         */
        void videoDelete(DeleteVideoRequest request);
    }

    /**
     * View层 负责数据处理结果的显示
     *
     * @param <T> Response的实体类
     * @see MeetVideoResponse
     */
    interface View<T> {

        /**
         * 会议视频列表数据显示结果
         *
         * @param response 返回结果
         */
        void handlerResult(com.norravia.trtc.http.bean.response.BaseListResponse<MeetVideoResponse> response);

        /**
         * 回显删除录制文件结果
         *
         * @param response
         */
        void handlerDelete(BaseResponse<DeleteVideoResponse> response);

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
     * @param <T>                Request类型的实体 {@link BaseRequest}
     * @param <BaseListResponse> Response的基类 {@link com.norravia.trtc.http.bean.response.BaseListResponse}
     */
    interface Presenter<T extends BaseRequest, BaseListResponse> {

        /**
         * 请求会议视频列表接口
         *
         * @param request 请求体
         *                {@link MeetVideoRequest}
         */
        void requestMeetVideo(MeetVideoRequest request);

        /**
         * 接收会议视频列表数据
         *
         * @param o 返回结果
         */
        void responseMeetVideoResult(BaseListResponse o);

        /**
         * Uses the same request type as Model.videoDelete.
         */
        void requestDeleteVideo(DeleteVideoRequest request);

        /**
         * Uses the imported BaseResponse class, while responseMeetVideoResult's BaseListResponse
         * is the interface's type parameter and accepts whatever it is bound to.
         */
        void responseDeleteVideoResult(BaseResponse<DeleteVideoResponse> response);

        /**
         * 错误提示
         *
         * @param msg 提示字符串
         */
        void onError(int code, String msg);
    }
}
