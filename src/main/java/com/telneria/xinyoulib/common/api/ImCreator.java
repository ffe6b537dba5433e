/*
 * Requests an IM ticket from the server and reports it through ImCreatorListener. createImTicket
 * builds the flat parameter map with channel "xwl" and wraps it in a bClientId/data envelope using
 * the shared client id. It posts the result as JSON and delivers the answer on the main thread.
 * createFreeTicket posts a map built by the caller the same way. A response with no ticket is
 * reported as success(null), so callers must handle a null ticket as well as error().
 */
package com.telneria.xinyoulib.common.api;

import android.text.TextUtils;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取im票据
 */
public class ImCreator {


    /**
     * Callback for ticket requests; results arrive through an observer on the Android main thread.
     */
    public interface ImCreatorListener {
        void success(String ticket);
        void error(String error);
    }

    /**
     * Uses business index "11" with the given company; the phone number is sent as null.
     */
    public static void createXwlImTicket(String companyId,String companyName,
                                         ImCreatorListener listener) {
       createImTicket("11",companyId,companyName,null,listener);
    }

    /**
     * Same business index "11" with no company details, so those parameters are null.
     */
    public static void createXwlImTicket(ImCreatorListener listener) {
        createImTicket("11",null,null,null,listener);
    }
    /**
     * Group chat tickets use business index "998".
     */
    public static void createGroupChatTicket(ImCreatorListener listener) {
        createImTicket("998",null,null,null,listener);
    }
    public static void createImTicket(String businessIndex, String companyId, String companyName, String phoneNumber,
                                      ImCreatorListener imCreatorListener) {

        HashMap contentMap = ApiParamsCreator.obtainImTicketParams("xwl", businessIndex, companyId, companyName,
                phoneNumber);
        // The envelope takes the client id held in XYGlobalVariables at call time, the same
        // bClientId/data shape that ApiParamsCreator builds for route tickets.
        HashMap postMap = new HashMap();
        postMap.put("bClientId", XYGlobalVariables.share().obtainClientId());
        postMap.put("data", contentMap);
        JSONObject jsonObject = new JSONObject(postMap);
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the listener may update UI directly.
        XYRetrofitApi.getXYApiService()
                .getTicket(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>() {
                    @Override
                    public void doSuccess(TicketRes ticketRes) {

                        // With a null listener the request still runs and its result is dropped.
                        if (imCreatorListener != null) {
                            if (ticketRes!=null&&!TextUtils.isEmpty(ticketRes.getTicket())){
                                imCreatorListener.success(ticketRes.getTicket());
                            }else {
                                // A missing response or an empty ticket is reported as
                                // success(null), not as an error.
                                imCreatorListener.success(null);
                            }

                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (imCreatorListener != null) {
                            // Only the ApiException message reaches the listener.
                            imCreatorListener.error(e.message);
                        }
                    }
                });
    }

    /**
     * Posts the caller's map unchanged as the JSON body. Unlike createImTicket, no envelope is
     * added here, so the map must already have the bClientId/data shape the ticket endpoint
     * expects, such as one from ApiParamsCreator.obtainCommonTicketParams.
     */
    public static void createFreeTicket(HashMap map,ImCreatorListener imCreatorListener){

        JSONObject jsonObject = new JSONObject(map);


        XYRetrofitApi.getXYApiService()
                .getTicket(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>() {
                    @Override
                    public void doSuccess(TicketRes ticketRes) {

                        if (imCreatorListener != null) {
                            if (ticketRes!=null&&!TextUtils.isEmpty(ticketRes.getTicket())){
                                imCreatorListener.success(ticketRes.getTicket());
                            }else {
                                imCreatorListener.success(null);
                            }

                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (imCreatorListener != null) {
                            imCreatorListener.error(e.message);
                        }
                    }
                });

    }
}
