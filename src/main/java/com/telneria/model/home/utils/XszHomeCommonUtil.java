/*
 * Static helpers for the home module. Most of them build an H5 page URL on HttpConfig.BASE_URL,
 * wrap it in a DynamicsAppSample and open a web activity; one of them first fetches a ticket that
 * the URL must carry. Others show or collapse a card view and test whether a context is the main
 * activity. isMealNeedUploadImg chains three steps: a server check, an optional photo dialog, then
 * an upload whose file address is returned through the callback.
 */
package com.telneria.model.home.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszCheckNeedUploadImgRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszOSSUploadRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.bean.response.XszOSSUploadBean;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.otherbusiness.GetTicketUtils;
import com.telneria.lib.common.module_base.otherbusiness.XszBusinessClientIdAndUrl;
import com.telneria.lib.common.module_base.ui.webview.BuriedH5WebActivity;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.view.XszBottomPhotographDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.home.callback.IOnMealUpLoadImgCallback;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XszHomeCommonUtil {
    /**
     * 通用获取消息详情并跳转页面
     * newsId 消息id
     * title 跳转页面顶部栏的标题
     */
    public static void toInfoDetailPage(String newsId, String title){
        GetTicketUtils.getInstance().request(XszBusinessClientIdAndUrl.CLIENTID_XSZ, new GetTicketUtils.CallBack() {
            @Override
            public void onSuccess(String message, XszGetTicketResponseBean ticketBean) {
                // The ticket is fetched first because the detail URL carries it. newsId and ticket
                // are inserted as given, without URL encoding.
                String url = String.format(HttpConfig.BASE_URL + "galaxy-h5/article-detail?newsId=%s&ticket=%s&fromXQC=true", newsId, ticketBean.ticket);

                DynamicsAppSample sample = new DynamicsAppSample.Builder()
                        .setUrl(url)
                        .setTitle(title)
                        .setArticleTitle(title)
                        .builder();
                BuriedH5WebActivity.start(sample, 1);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLocalToast(message);
            }
        });


    }

    /**
     * 跳转账单详情
     * orderCode 账单编号
     * tradeFlowType 分类
     */

    public static void jumpBillOrderDetail(Map<String, String> ext) {
        StringBuilder url = new StringBuilder();
        // Map values are appended unencoded, and a missing key appends the text null. Example:
        // tradeFlowType 3 and orderCode A1 give ...detail-notes?tradeFlowType=3&orderCode=A1.
        url.append("tradeFlowType=").append(ext.get("tradeFlowType")).append("&orderCode=").append(ext.get("orderCode"));// 可以跳转页面详情的参数
        String realUrl = HttpConfig.BASE_URL + "galaxy-h5/notes/detail-notes?" + url;
        DynamicsAppSample sample = new DynamicsAppSample.Builder().setUrl(realUrl).setTitle("账单详情").builder();
        H5WebActivity.start(sample, 2);
    }


    /**
     * 通用消费跳转
     */
    public static <T>void jumpFlowWater(String pageCode,T data){
        DynamicsAppSample sample = getFlowWater(pageCode,data);
        // getFlowWater leaves the title unset, so it is filled here before the page opens.
        sample.setTitle("账单详情");
        H5WebActivity.start(sample, 2);
    }

    /**
     * Builds a bill-list page URL from the page code plus every field declared directly on data's
     * runtime class, added as name=value pairs. data must be non-null.
     */
    public static <T> DynamicsAppSample getFlowWater(String pageCode, T data) {
        DynamicsAppSample sample = new DynamicsAppSample();
        StringBuilder url = new StringBuilder();
        url.append(HttpConfig.BASE_URL);
        // A non-numeric page code is replaced by a fixed page code.
        if (StringUtils.isNumeric(pageCode)) {
            url.append("galaxy-h5/bill/bill-list-desc?pageCode=" + pageCode);
        } else {
            url.append("galaxy-h5/bill/bill-list-desc?pageCode=10099");
        }

        try {
            // When the class has no id field, NoSuchFieldException is caught and printed and the
            // method goes on. The loop below makes id accessible in any case.
            Field filed0 = data.getClass().getDeclaredField("id");
            if (filed0 != null) {
                filed0.setAccessible(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getDeclaredFields omits inherited fields, includes private and static ones, and gives no
        // guaranteed order. Example: fields name="a b" and amount=5 with page code 12 give
        // ...pageCode=12&name=a+b&amount=5. A null value gives name= with nothing after it.
        Field[] fields = data.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // The name and the equals sign are appended before the value is read, so a read
                // that throws still leaves name= with an empty value.
                url.append("&").append(field.getName()).append("=");
                Object obj = field.get(data);
                url.append(obj != null ? URLEncoder.encode(String.valueOf(obj), "utf-8") : "");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        sample.setUrl(url.toString());
        return sample;
    }


    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws. When shown, the
     * view is visible with an 8dp top margin converted to pixels, full width and content height.
     * When hidden, it is gone with zero size and zero margin. The params object is edited in place
     * and is not set back on the view.
     */
    public static void isShowCard(View view, boolean showCard) {
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (showCard) {
            view.setVisibility(View.VISIBLE);
            margin.topMargin = DensityUtils.dpTopx(view.getContext(), 8);
            margin.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            margin.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            view.setVisibility(View.GONE);
            margin.topMargin = 0;
            margin.height = 0;
            margin.width = 0;
        }
    }

    /**
     * 判断是否当前在首页界面
     */
    public static boolean isHomePage(Context context) {
        if (context == null) {
            return false;
        }
        String currClass = context.getClass().getName();
        // Matches by the end of the class name, so the context must be the activity itself. An
        // application or wrapped context returns false, and any class whose name ends that way
        // returns true.
        return (currClass.endsWith("XszMainActivity"));
    }

    /**
     * Asks the server whether a meal photo is required. If the reply data is exactly the text
     * true, a photo dialog opens and the first image taken or selected is uploaded. The callback
     * then gets true and the uploaded file address. Otherwise the callback gets false and an empty
     * string. Every failure only shows a toast and never reaches the callback.
     */
    public static void isMealNeedUploadImg(Context context,IOnMealUpLoadImgCallback mealUpLoadImgCallback){

        XszCheckNeedUploadImgRequestBean xszCheckNeedUploadImgRequestBean = new XszCheckNeedUploadImgRequestBean();
        xszCheckNeedUploadImgRequestBean.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        xszCheckNeedUploadImgRequestBean.requestUrl = HttpConfig.RequestUrl.checkNeedUploadImg();
        xszCheckNeedUploadImgRequestBean.access_token = RunMemoryCache.getInstance().getAccessToken();
        // The access token is sent in both token fields.
        xszCheckNeedUploadImgRequestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        RetrofitClientManager.getInstance().request(xszCheckNeedUploadImgRequestBean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean response) {
                // Any data other than exactly true, including True, counts as not needed.
                boolean isNeed = TextUtils.equals("true", response.getData().toString());
                if (isNeed) {
                    XszBottomPhotographDialog photographDialog = new XszBottomPhotographDialog(context);
                    photographDialog.setOnBottomResultCallbackListener(new XszBottomPhotographDialog.OnBottomResultCallbackListener() {
                        @Override
                        public void onPhotoResult(List<LocalMedia> result) {
                            photographDialog.dismiss();
                            ToastUtils.showLocalToast("上传文件中，请稍微...");
                            List<String> fileList = new ArrayList<>();
                            // Only the first result's compressed path is uploaded, so result must
                            // hold at least one item.
                            fileList.add(result.get(0).getCompressPath());
                            XszOSSUploadRequestBean xszOSSUploadRequestBean = new XszOSSUploadRequestBean();
                            xszOSSUploadRequestBean.requestUrl = HttpConfig.RequestUrl.ossFileUpload();
                            xszOSSUploadRequestBean.fileList = fileList;
                            xszOSSUploadRequestBean.access_token = RunMemoryCache.getInstance().getAccessToken();
                            xszOSSUploadRequestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
                            RetrofitClientManager.getInstance().request(xszOSSUploadRequestBean, new IHttpCallBack() {
                                @Override
                                public void success(ResponseBean imgUploadRes) {
                                    // The upload reply data is parsed into XszOSSUploadBean, and
                                    // its whole file address is passed to the callback.
                                    XszOSSUploadBean imgUpload = JsonUitls.toModel(imgUploadRes.getData().toString(), XszOSSUploadBean.class);
                                    if (mealUpLoadImgCallback != null) {
                                        mealUpLoadImgCallback.onMealState(true, imgUpload.getWholeFileAddr());
                                    }
                                }

                                @Override
                                public void failed(ResponseBean response) {
                                    ToastUtils.showLocalToast(response.getErrMsg());
                                }
                            });
                        }

                        @Override
                        public void onImageSelectResult(List<LocalMedia> result) {
                            // Same upload path as a taken photo, used for a selected image.
                            photographDialog.dismiss();
                            ToastUtils.showLocalToast("上传文件中，请稍候...");
                            List<String> fileList = new ArrayList<>();
                            fileList.add(result.get(0).getCompressPath());
                            XszOSSUploadRequestBean xszOSSUploadRequestBean = new XszOSSUploadRequestBean();
                            xszOSSUploadRequestBean.requestUrl = HttpConfig.RequestUrl.ossFileUpload();
                            xszOSSUploadRequestBean.fileList = fileList;
                            xszOSSUploadRequestBean.access_token = RunMemoryCache.getInstance().getAccessToken();
                            xszOSSUploadRequestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
                            RetrofitClientManager.getInstance().request(xszOSSUploadRequestBean, new IHttpCallBack() {
                                @Override
                                public void success(ResponseBean imgUploadRes) {
                                    XszOSSUploadBean imgUpload = JsonUitls.toModel(imgUploadRes.getData().toString(), XszOSSUploadBean.class);
                                    if (mealUpLoadImgCallback != null) {
                                        mealUpLoadImgCallback.onMealState(true, imgUpload.getWholeFileAddr());
                                    }
                                }

                                @Override
                                public void failed(ResponseBean response) {
                                    ToastUtils.showLocalToast(response.getErrMsg());
                                }
                            });
                        }
                    });
                    photographDialog.show();
                } else {
                    if (mealUpLoadImgCallback != null) {
                        mealUpLoadImgCallback.onMealState(false, "");
                    }
                }
            }

            @Override
            public void failed(ResponseBean response) {
                ToastUtils.showLocalToast(response.getErrMsg());
            }
        });

    }




}
