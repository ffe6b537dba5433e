/*
 * Runs the route login exchange: createRouteTicket requests a ticket for the current company, and
 * obtainTicket2Token trades a ticket for an access token. Both post JSON through the same API
 * service, run on the io scheduler and report through RouteCreatorListener on the main thread. A
 * token exchange also updates shared state before the listener runs. It saves the returned user
 * info, reduced to one company or to an empty list, and the business index in XYGlobalVariables,
 * then the platform manager switches its user. Empty results reach the listener as success(null).
 */
package com.telneria.xinyoulib.common.api;

import android.text.TextUtils;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.common.bean.TokenRes;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.Company;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取路由token
 */
public class RouteCreator {
    /**
     * The body holds only the ticket; the response carries the token together with user, company
     * and business index data.
     */
    public static void obtainTicket2Token(String ticket,RouteCreatorListener routeCreatorListener) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("ticket", ticket);

        JSONObject jsonObject = new JSONObject(postMap);
        XYRetrofitApi.getXYApiService()
                .getTicket2Token(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TokenRes>() {
                    @Override
                    public void doSuccess(TokenRes tokenRes) {
                        if (routeCreatorListener != null) {
                            if (tokenRes!=null){
                                // With a company id, the user's company list becomes that single
                                // company; without one it is set to an empty list. Either way, the
                                // list inside the response's userInfo is replaced. userInfo is
                                // used without a null check, so the response must include it.
                                if (!TextUtils.isEmpty(tokenRes.companyId)){
                                    Company company = new Company();
                                    company.setCompId(tokenRes.companyId);
                                    company.setCompName(tokenRes.companyName);
                                    List<Company> list = new ArrayList<>();
                                    list.add(company);
                                    tokenRes.userInfo.setCompanys(list);
                                }else {
                                    tokenRes.userInfo.setCompanys(new ArrayList<>());
                                }
                                // All shared state is saved before switchComUserOpenId runs, and
                                // before the listener is called.
                                XYGlobalVariables.share().saveXwlUserInfo(tokenRes.userInfo);
                                // A missing business index is stored as -1; otherwise the string
                                // is parsed, so "11" gives 11. A non-numeric value makes
                                // Integer.valueOf throw NumberFormatException.
                                int index = TextUtils.isEmpty(tokenRes.businessIndex)?-1:Integer.valueOf(tokenRes.businessIndex).intValue();
                                XYGlobalVariables.share().saveBusinessIndex(index);
                                PlatformManager.getInstance().switchComUserOpenId();
                            }
                            // Shared state was already updated above, even when the access token
                            // turns out empty and success(null) is reported.
                            if (tokenRes!=null&&!TextUtils.isEmpty(tokenRes.access_token)){
                                routeCreatorListener.success(tokenRes.access_token);
                            }else {
                                routeCreatorListener.success(null);
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (routeCreatorListener != null) {
                            routeCreatorListener.error(e.message);
                        }
                    }
                });
    }

    /**
     * Uses the client id stored in XYGlobalVariables as bClientId.
     */
    public static void createRouteMidTicket(RouteCreatorListener listener) {
        createRouteTicket(XYGlobalVariables.share().obtainClientId(),listener);
    }

    /**
     * The company id comes from the shared user info and channel is fixed to "im".
     * ApiParamsCreator already builds the envelope, so the map is posted as is.
     */
    public static void createRouteTicket(String bClientId, RouteCreatorListener routeCreatorListener) {
        HashMap contentMap = ApiParamsCreator.obtainRouteTicketParams(bClientId,
                XYGlobalVariables.share().obtainUserInfo().getCompanyId(),"im");
        JSONObject jsonObject = new JSONObject(contentMap);
        XYRetrofitApi.getXYApiService()
                .getTicket(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>() {
                    @Override
                    public void doSuccess(TicketRes ticketRes) {
                        if (routeCreatorListener != null) {
                            if (ticketRes!=null&&!TextUtils.isEmpty(ticketRes.getTicket())){
                                routeCreatorListener.success(ticketRes.getTicket());
                            }else {
                                routeCreatorListener.success(null);
                            }

                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (routeCreatorListener != null) {
                            routeCreatorListener.error(e.message);
                        }
                    }
                });
    }

    /**
     * success receives a ticket from createRouteTicket and an access token from
     * obtainTicket2Token; null means the server returned none.
     */
    public interface RouteCreatorListener {
        void success(String accessToken);
        void error(String error);
    }
}
