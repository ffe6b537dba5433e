package com.norravia.trtc.mvp.contract;

import com.norravia.trtc.http.bean.request.BaseRequest;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;

/**
 * Describe: 主界面的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface MainContract {


    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     *
     * @param <T> 请求的Request实体
     */
    interface Model<T extends BaseRequest> {

        /**
         * 根据Sn号加入会议
         *
         * @param t 请求实体的泛型
         *          {@link com.norravia.trtc.http.bean.request.JoinMeetRequest}
         */

        void joinMeet(JoinMeetRequest t);

        /**
         * 根据Url加入会议
         *
         * @param request 请求实体的泛型
         *                {@link com.norravia.trtc.http.bean.request.JoinMeetRequest}
         */

        void joinMeetWithUrl(JoinMeetRequest request);

        /**
         * 会议列表查询接口
         *
         * @param request 请求主体
         * @param page    页码
         */
        void listMeet(T request, int page);

        /**
         * 切换设备并重连
         *
         * @param data 会议信息
         */
        void switchDevice(JoinMeetResponse data);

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
         * @param response response替换后的实体这里是{@link MainContract.View}
         * @see MainContract
         */
        void handlerResult(BaseResponse<JoinMeetResponse> response);

        /**
         * 返回使用 Url加入会议的请求结果
         *
         * @param response response替换后的实体这里是{@link MainContract.View}
         * @see MainContract
         */
        void handlerJoinMeetWithUrlResult(BaseResponse<JoinMeetResponse> response);

        /**
         * 会议列表数据显示结果
         * @param response 返回结果
         * @param page 页码
         */
        void handlerResult(com.norravia.trtc.http.bean.response.BaseListResponse<T> response, int page);

        /**
         * 切换设备
         *
         * @param data 会议数据
         */
        void handlerSwitchDeviceResult(JoinMeetResponse data);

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
         * 请求会议列表接口
         *
         * @param request 体
         * @param page    页码
         */
        void requestListMeet(T request, int page);

        /**
         * 接收会议列表数据
         *
         * @param o    返回结果
         * @param page 页码
         */
        void responseResult(BaseListResponse o, int page);

        /**
         * 接收加入会议请求的结果
         *
         * @param response JSON体系加入会议结果的返回
         */
        void responseJoinMeetResult(BaseResponse<JoinMeetResponse> response);

        /**
         * 接收使用Url加入会议请求的结果
         *
         * @param response JSON体系加入会议结果的返回
         */
        void responseJoinmeetWithUrl(BaseResponse<JoinMeetResponse> response);

        /**
         * Fixed to JoinMeetRequest whatever T is bound to; only requestListMeet uses T. Here
         * BaseListResponse is the interface's type parameter, so responseResult takes whatever it
         * is bound to, while BaseResponse in the join methods is the imported class.
         */
        void requestJoinMeet(JoinMeetRequest request);

        /**
         * Takes the same request type as requestJoinMeet.
         */
        void requestJoinMeetWithUrl(JoinMeetRequest request);

        /**
         * Takes a JoinMeetResponse rather than a request entity.
         */
        void requestSwitchDevice(JoinMeetResponse data);

        /**
         * Receives a bare JoinMeetResponse, matching View.handlerSwitchDeviceResult.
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
