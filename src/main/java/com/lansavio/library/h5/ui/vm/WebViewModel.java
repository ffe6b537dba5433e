/*
 * View model for the web screen. It exchanges company credentials for a ticket and uploads local
 * images as multipart requests. getTicket fills a missing company id and user from the ticket held
 * by TokenHelper, calls a fixed path under the given base URL, and reports the outcome to the
 * attached WebDisplay. Both upload methods build the same file part from a local path and send the
 * response to the caller's RxCallback, not to the view. The second upload method first reads
 * upload credentials and a target URL from a JSON message and adds them as form fields.
 */
package com.lansavio.library.h5.ui.vm;

import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.http.TokenHelper;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.FileUtil;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.library.h5.api.WebService;
import com.lansavio.library.h5.ui.bean.ImageUploadBean;
import com.lansavio.library.h5.ui.bean.ImageUploadTokenBean;
import com.lansavio.library.h5.ui.utils.WebUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述: WebViewModel
 */
public class WebViewModel extends BaseViewModel<WebDisplay> {

    /**
     * 获取ticket
     *
     * @param apiUrl           H5地址
     * @param env              环境
     * @param cpsCompanyId     公司id
     * @param cpsCompanySecret 密钥
     * @param cpsCompanyUser   公司用户
     */
    public void getTicket(String apiUrl, String env, String cpsCompanyId, String cpsCompanySecret,
                          String cpsCompanyUser) {
        // The stored ticket is only a fallback: non-empty arguments win, and with no stored ticket
        // any empty arguments are sent as they are.
        TicketBean ticketBean = TokenHelper.getInstance().getTicketBean();
        if (CheckEmptyUtil.isEmpty(cpsCompanyId) && ticketBean != null) {
            // A stored ticket without extend data gives an empty company id rather than null.
            if (ticketBean.getExtendData() == null) {
                cpsCompanyId = "";
            } else {
                cpsCompanyId = ticketBean.getExtendData().getCompanyId();
            }
        }
        if (CheckEmptyUtil.isEmpty(cpsCompanyUser) && ticketBean != null) {
            cpsCompanyUser = ticketBean.getUserId();
        }
        apiUrl = CheckEmptyUtil.isEmpty(apiUrl) ? "" : apiUrl;
        apiUrl += "api-middle/api-platform/createTicket";
        RetrofitClient.getAPIService(WebService.class)
                .getTicket(apiUrl, env, cpsCompanyId, cpsCompanySecret, cpsCompanyUser, "")
                .compose(new NetworkTransformer<TicketBean>(this) {
                })
                .subscribe(new RxCallback<TicketBean>(this) {
                    @Override
                    public void onSuccess(TicketBean bean) {
                        // The view may be detached by the time the response arrives, so both
                        // callbacks check getView before reporting.
                        if (getView() != null) {
                            getView().onGetTicketResult(true, bean);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // The base handling runs first. The view then receives false and a null
                        // ticket, so onGetTicketResult must not assume a bean on failure.
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().onGetTicketResult(false, null);
                        }
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param pictureUrl 图片路径
     */
    public void uploadImage(String pictureUrl, RxCallback<ImageUploadBean> rxCallback) {
        // An empty path returns without a request, and the callback is never invoked.
        if (CheckEmptyUtil.isEmpty(pictureUrl)) {
            return;
        }
        final int maxFileNameLength = 20;
        List<MultipartBody.Part> picParts = new ArrayList<>();
        // fileName
        String fileName = FileUtil.getFileName(pictureUrl, "jpg");
        // A null name, or one longer than 20 characters, is replaced by the current time in
        // milliseconds plus the extension, with "jpg" passed as the fallback extension.
        if (fileName == null || fileName.length() > maxFileNameLength) {
            fileName = System.currentTimeMillis() + "." + FileUtil.getFileExtensionName(pictureUrl, "jpg");
        }
        File file = new File(pictureUrl);
        // The media type comes from the extension, e.g. "photo.png" gives "image/png". OkHttp
        // reads the file only when the request body is written.
        picParts.add(
                MultipartBody.Part.createFormData(
                        "file",
                        fileName,
                        RequestBody.create(
                                MediaType.parse("image/" + FileUtil.getFileExtensionName(pictureUrl, "jpg")),
                                file
                        ))
        );
        RetrofitClient.getAPIService(WebService.class)
                .updateOssImage(picParts, "image")
                .compose(new NetworkTransformer<ImageUploadBean>(this) {
                })
                .subscribe(rxCallback);
    }

    /**
     * 平安上传图片
     *
     * @param pictureUrl 图片路径
     * @param msg        消息
     * @param rxCallback RxJava
     */
    public void uploadImageForPingAn(String pictureUrl, String msg, RxCallback<ImageUploadBean> rxCallback) {
        // Both the path and the message are required. If either is missing, or the checks below
        // fail, the method returns and never calls the callback.
        if (CheckEmptyUtil.isEmpty(pictureUrl) || CheckEmptyUtil.isEmpty(msg)) {
            return;
        }
        // Only the "data" member of msg is parsed into the token bean.
        ImageUploadTokenBean imageUploadTokenBean = JsonUtils.getInstance()
                .parseObject(JsonUtils.getInstance().getString(msg, "data"),
                        ImageUploadTokenBean.class);
        // The wefile URL must start with "http" because it becomes the request target directly.
        if (imageUploadTokenBean == null || !WebUtils.isHttpUrl(imageUploadTokenBean.getWefileUrl())) {
            return;
        }
        List<MultipartBody.Part> picParts = new ArrayList<>();
        // fileName
        String fileName = FileUtil.getFileName(pictureUrl, "jpg");
        if (fileName == null || fileName.length() > 20) {
            fileName = System.currentTimeMillis() + "." + FileUtil.getFileExtensionName(pictureUrl, "jpg");
        }
        File file = new File(pictureUrl);
        picParts.add(
                MultipartBody.Part.createFormData(
                        "file",
                        fileName,
                        RequestBody.create(
                                MediaType.parse("image/" + FileUtil.getFileExtensionName(pictureUrl, "jpg")),
                                file
                        ))
        );
        // These fields follow the file part. "fileName" repeats the name used in the file part,
        // including a generated one.
        picParts.add(MultipartBody.Part.createFormData("project", imageUploadTokenBean.getProject()));
        picParts.add(MultipartBody.Part.createFormData("expiredTime", imageUploadTokenBean.getExpiredTime()));
        picParts.add(MultipartBody.Part.createFormData("uuid", imageUploadTokenBean.getUuid()));
        picParts.add(MultipartBody.Part.createFormData("weFileToken", imageUploadTokenBean.getWefileToken()));
        picParts.add(MultipartBody.Part.createFormData("fileName", fileName));
        RetrofitClient.getAPIService(WebService.class)
                .uploadImagePingAn(imageUploadTokenBean.getWefileUrl(), picParts)
                .compose(new NetworkTransformer<ImageUploadBean>(this) {
                })
                .subscribe(rxCallback);
    }
}
