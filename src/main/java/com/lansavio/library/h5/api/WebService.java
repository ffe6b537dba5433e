/*
 * Declares the Retrofit requests the H5 library makes, each returning an RxJava Observable whose
 * payload is wrapped in BaseBean. Image uploads go either to the fixed upload path from HostUrl,
 * with a folder query, or to a URL the caller passes in. Ticket requests are form-encoded posts to
 * a caller-supplied URL that also carry an Authorization header.
 */
package com.lansavio.library.h5.api;

import com.lansavio.base.http.BaseBean;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.h5.ui.bean.ImageUploadBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebService {

    /**
     * Each Part in the list becomes one section of the multipart body, and folder is appended to
     * the fixed path as a query string.
     */
    @Multipart
    @POST(HostUrl.URL_OSS_IMAGE_UPDATE)
    Observable<BaseBean<ImageUploadBean>> updateOssImage(@Part List<MultipartBody.Part> parts,
                                                         @Query("folder") String folder);


    @POST
    @FormUrlEncoded
    Observable<BaseBean<TicketBean>> getTicket(@Url String url,
                                               @Header(value = "Authorization") String authorization,
                                               @Field(value = "companyId") String companyId,
                                               @Field(value = "target") String target,
                                               @Field(value = "userId") String userId,
                                               @Field(value = "code") String code);



    /**
     * 文件上传接口：
     * @param url      动态url
     */
    @POST
    @Multipart
    Observable<BaseBean<ImageUploadBean>> uploadImagePingAn(@Url String url,
                                                            @Part List<MultipartBody.Part> imageMap);

}
