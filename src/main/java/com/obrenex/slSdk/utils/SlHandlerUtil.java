/*
 * Routes detail requests, carried as a params map, either to an Activity class the host has
 * registered or to the built-in SlH5WebviewActivity web page, and it also shows toasts. The router
 * methods check the map and build a Message. The Message's what picks the screen, and its obj
 * holds a String map of extras. They post it with sendMessage, and handleMessage later turns that
 * map into Intent extras and starts the screen with the stored context. When the Activity for a
 * route was never registered, routeByUrl starts the web view directly with the map's jumpUrl. One
 * shared instance holds the registered classes and the last context given to getInstance. Register
 * the classes before routing.
 */
package com.obrenex.slSdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.model.SLH5DynamicsApp;
import com.obrenex.slSdk.sonic.SlH5WebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class SlHandlerUtil extends Handler {

    public final String logTag = "SLSDK-->Handler";

    /**
     * Message codes that handleMessage switches on; the router methods set one of them as what,
     * and showMsg uses MSG_TOAST.
     */
    public final int MSG_TOAST = 0x0001;
    public final int MSG_GOODS_DETAIL = 0x0002;
    public final int MSG_H5_DYNAMICS = 0x0003;
    public final int MSG_SHOP_DETAIL = 0x0004;
    public final int MSG_DISH_DETAIL = 0x0005;
    public final int MSG_TB_GOODS_DETAIL = 0x0006;

    /**
     * Activity classes registered by the host. A null class makes that route fall back to the H5
     * page in routeByUrl.
     */
    public Class goodsDetailActivity = null;//商品详情
    public Class tbGoodsDetailActivity = null;
    public Class shopDetailActivity = null;//店铺详情

    /**
     * Only stored by setLoginActivity and returned by getLoginActivity in this class.
     */
    public Class loginActivity = null;//登录界面

    /**
     * Replaced on every getInstance call, so it holds the most recent caller's context; showMsg
     * acts only when it is an Activity.
     */
    public Context context = null;

    /**
     * Created on the first getInstance call, so the no-argument Handler constructor binds it to
     * that thread's Looper.
     */
    public static SlHandlerUtil instance = null;

    public SlHandlerUtil() {
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取单例，并更新上下文
     */
    public static SlHandlerUtil getInstance(Context context) {
        // Locking on the class stops two threads from each creating an instance. The context is
        // overwritten on every call, even when the instance already exists.
        synchronized (SlHandlerUtil.class) {
            if (null == instance) {
                instance = new SlHandlerUtil();
            }
            instance.setContext(context);
            return instance;
        }
    }

    public Class getLoginActivity() {
        return loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every case returns early when no context has been set, so the message is dropped without
        // any error.
        switch (msg.what) {
            case MSG_TOAST:
                if (null == context) {
                    return;
                }
                // String.valueOf shows the text "null" when obj is null.
                Toast.makeText(context, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case MSG_GOODS_DETAIL:
                if (null == context) {
                    return;
                }
                Map<String, String> goodsParams = null;
                // Any obj that is not a Map leaves the params null. The cast is unchecked, so each
                // value goes through String.valueOf before it becomes an extra.
                if (null != msg.obj && msg.obj instanceof Map) {
                    goodsParams = (Map<String, String>) msg.obj;
                }
                // routerGoodsActivity sends this code only after checking that goodsDetailActivity
                // is set.
                Intent goodsIntent = new Intent(context, goodsDetailActivity);
                if (null != goodsParams || !goodsParams.isEmpty()) {
                    for (Map.Entry<String, String> entry : goodsParams.entrySet()) {
                        goodsIntent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                context.startActivity(goodsIntent);
                break;
            case MSG_H5_DYNAMICS:
                if (null == context) {
                    return;
                }
                // Opens the web view with mode 1 but without the style and business extras that
                // openH5Page adds.
                if (null != msg.obj && msg.obj instanceof SLH5DynamicsApp) {
                    Intent h5Intent = new Intent(context, SlH5WebviewActivity.class);
                    SLH5DynamicsApp h5Dynamics = (SLH5DynamicsApp) msg.obj;
                    h5Intent.putExtra("param_url", h5Dynamics.getUrl());
                    h5Intent.putExtra("param_title", h5Dynamics.getTitle());
                    h5Intent.putExtra("param_mode", 1);
                    context.startActivity(h5Intent);
                }
                break;
            case MSG_SHOP_DETAIL:
                if (null == context) {
                    return;
                }
                Map<String, String> shopDetailsParams = null;
                if (null != msg.obj && msg.obj instanceof Map) {
                    shopDetailsParams = (Map<String, String>) msg.obj;
                }
                Intent shopIntent = new Intent(context, shopDetailActivity);
                if (null != shopDetailsParams || !shopDetailsParams.isEmpty()) {
                    for (Map.Entry<String, String> entry : shopDetailsParams.entrySet()) {
                        shopIntent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                context.startActivity(shopIntent);
                break;
            case MSG_DISH_DETAIL:
                if (null == context) {
                    return;
                }
                Map<String, String> dishDetailsParams = null;
                if (null != msg.obj && msg.obj instanceof Map) {
                    dishDetailsParams = (Map<String, String>) msg.obj;
                }
                // Dish details open the registered shop detail screen, with params_id and
                // params_channel extras rather than shopId.
                Intent dishIntent = new Intent(context, shopDetailActivity);
                if (null != dishDetailsParams || !dishDetailsParams.isEmpty()) {
                    for (Map.Entry<String, String> entry : dishDetailsParams.entrySet()) {
                        dishIntent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                context.startActivity(dishIntent);
                break;
            case MSG_TB_GOODS_DETAIL:
                if (null == context) {
                    return;
                }
                Map<String, String> goodsParamsTB = null;
                if (null != msg.obj && msg.obj instanceof Map) {
                    goodsParamsTB = (Map<String, String>) msg.obj;
                }
                Intent tbGoodsIntent = new Intent(context, tbGoodsDetailActivity);
                if (null != goodsParamsTB || !goodsParamsTB.isEmpty()) {
                    for (Map.Entry<String, String> entry : goodsParamsTB.entrySet()) {
                        tbGoodsIntent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                context.startActivity(tbGoodsIntent);
                break;
        }
    }

    /**
     * 判断是否设置了对应类型的详情界面，设置了就跳转
     *
     * @param goodsParamsMap 商品详情参数
     * @return 是否已跳转详情界面
     */
    public Boolean isSetDetailActivity(Map<String, Object> goodsParamsMap) {

        // Reads type the same way routerJump does: 0 is goods, 1 is shop and 4 is tb goods. It
        // routes and returns true only when that type's Activity is registered, so false tells the
        // caller to handle the jump itself.
        if (null == goodsParamsMap) {
            return false;
        }

        int type = -1;
        Object objType = goodsParamsMap.get("type");
        // A missing or non-numeric type keeps -1, which matches no branch and returns false. For
        // example, type "1" with shopDetailActivity set calls routerShopActivity and returns true.
        if (null != objType && StringUtils.isNumeric(String.valueOf(objType))) {
            type = Integer.parseInt(String.valueOf(objType));
        }
        if (type == 0) {
            if (null == goodsDetailActivity) {
                return false;
            }
            // jumpUrl is passed as null. The Activity was just checked, so the router does not
            // reach its routeByUrl fallback.
            this.routerGoodsActivity(goodsParamsMap, null);
            return true;
        } else if (type == 1) {
            if (null == shopDetailActivity) {
                return false;
            }
            this.routerShopActivity(goodsParamsMap, null);
            return true;
        } else if (type == 2 || type == 3) {
            // 这两种类型没有详情界面
        } else if (type == 4) {
            if (null == tbGoodsDetailActivity) {
                return false;
            }
            this.routerTbGoodsActivity(goodsParamsMap, null);
            return true;
        }
        return false;

    }


    /**
     * 调转菜品详情路由
     *
     * @param dishParamsMap 菜品详情参数
     */
    public void routerDishActivity(Map<String, Object> dishParamsMap, String jumpUrl) {
        // sendMessage sets this handler as the target, so a plain new Message works the same as
        // obtainMessage here.
        Message msg = new Message();
        // A null or empty map only shows a toast and starts nothing.
        if (null == dishParamsMap || dishParamsMap.isEmpty()) {
            msg.what = MSG_TOAST;
            msg.obj = "调转菜品详情异常，异常信息：必传数据为空！";
            sendMessage(msg);
            return;
        }
        if (null == shopDetailActivity) {//没有设置详情
            this.routeByUrl(msg, dishParamsMap, jumpUrl);
            return;
        }
        // Joining with "" turns a missing key into the text "null", which the check below tests
        // for. For example, {skuId: 12} gives "12" and {} gives "null".
        String dishSkuId = dishParamsMap.get("skuId") + "";
        // channelId is not checked on this route; a missing one is passed on as "null".
        String dishChannel = dishParamsMap.get("channelId") + "";
        if (TextUtils.isEmpty(dishSkuId) || TextUtils.equals(dishSkuId, "null")) {
            msg.what = MSG_TOAST;
            msg.obj = "skuId参数不能为空！";
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("params_id", dishSkuId);
            params.put("params_channel", dishChannel);
            msg.what = MSG_DISH_DETAIL;
            msg.obj = params;
        }
        sendMessage(msg);
    }

    /**
     * 调转商品详情路由
     *
     * @param goodsParamsMap 商品详情参数
     */
    public void routerGoodsActivity(Map<String, Object> goodsParamsMap, String jumpUrl) {
        Message msg = new Message();
        // Same empty-map guard as the other routes, with a goods-specific toast.
        if (null == goodsParamsMap || goodsParamsMap.isEmpty()) {
            msg.what = MSG_TOAST;
            msg.obj = "调转商品详情异常，异常信息：必传数据为空！";
            sendMessage(msg);
            return;
        }
        if (null == goodsDetailActivity) {//没有设置详情
            this.routeByUrl(msg, goodsParamsMap, jumpUrl);
            return;
        }
        String goodsSkuId = goodsParamsMap.get("skuId") + "";
        String goodsChannel = goodsParamsMap.get("channelId") + "";
        // channelId is required first. skuId then falls back to id, so {id: 7, channelId: 2} sends
        // params_sku "7" and params_channel "2".
        if (TextUtils.isEmpty(goodsChannel) || TextUtils.equals(goodsChannel, "null")) {
            msg.what = MSG_TOAST;
            msg.obj = "channel参数不能为空！";
        } else {
            if (TextUtils.isEmpty(goodsSkuId) || TextUtils.equals(goodsSkuId, "null")) {
                goodsSkuId = goodsParamsMap.get("id") + "";
                if (TextUtils.isEmpty(goodsSkuId) || TextUtils.equals(goodsSkuId, "null")) {
                    msg.what = MSG_TOAST;
                    msg.obj = "sku参数不能为空！";
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("params_sku", goodsSkuId);
                    params.put("params_channel", goodsChannel);
                    msg.what = MSG_GOODS_DETAIL;
                    msg.obj = params;
                }
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("params_sku", goodsSkuId);
                params.put("params_channel", goodsChannel);
                msg.what = MSG_GOODS_DETAIL;
                msg.obj = params;
            }
        }
        sendMessage(msg);
    }

    /**
     * 调转H5 路由
     */
    public void routerH5Activity(Map<String, Object> h5Dynamics, String jumpUrl) {
        // Goes straight to the web page. It passes null so routeByUrl creates its own Message in
        // case it needs to show an error toast.
        this.routeByUrl(null, h5Dynamics, jumpUrl);
    }

    /**
     * @param jumpType       跳转类型
     * @param goodsParamsMap 商品或店铺数据
     */
    public void routerJump(Integer jumpType, Map<String, Object> goodsParamsMap, String jumpUrl) {
        // An explicit jumpType wins. Otherwise type is read from the map and defaults to 0 (goods)
        // when it is missing or not numeric; in that case goodsParamsMap must be non-null, because
        // get is called on it directly.
        if (null == jumpType) {
            jumpType = 0;
            Object objType = goodsParamsMap.get("type");
            if (null != objType && StringUtils.isNumeric(String.valueOf(objType))) {
                jumpType = Integer.parseInt(String.valueOf(objType));
            }
        }

        // Any value other than 0, 1 and 2, for example 3 or 4, opens the H5 page rather than a
        // registered screen.
        if (jumpType == 0) {
            this.routerGoodsActivity(goodsParamsMap, jumpUrl);
        } else if (jumpType == 1) {
            this.routerShopActivity(goodsParamsMap, jumpUrl);
        } else if (jumpType == 2) {
            this.routerDishActivity(goodsParamsMap,jumpUrl);
        } else {
            this.routerH5Activity(goodsParamsMap, jumpUrl);
        }
    }

    /**
     * 调转商店详情路由
     *
     * @param shopParamsMap 店铺参数
     */
    public void routerShopActivity(Map<String, Object> shopParamsMap, String jumpUrl) {
        // obtainMessage takes a pooled Message that already targets this handler.
        Message msg = obtainMessage();
        if (null == shopParamsMap || shopParamsMap.isEmpty()) {
            msg.what = MSG_TOAST;
            msg.obj = "调转店铺详情异常，异常信息：必传数据为空！";
            sendMessage(msg);
            return;
        }
        if (null == shopDetailActivity) {//没有设置详情
            this.routeByUrl(msg, shopParamsMap, jumpUrl);
            return;
        }
        // skuId falls back to id, and the chosen value is sent as the single shopId extra. For
        // example, {id: 3} sends shopId "3".
        String shopSkuId = shopParamsMap.get("skuId") + "";
        if (TextUtils.isEmpty(shopSkuId) || TextUtils.equals(shopSkuId, "null")) {
            shopSkuId = shopParamsMap.get("id") + "";
            if (TextUtils.isEmpty(shopSkuId) || TextUtils.equals(shopSkuId, "null")) {
                msg.what = MSG_TOAST;
                msg.obj = "skuId参数不能为空！";
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("shopId", shopSkuId);
                msg.what = MSG_SHOP_DETAIL;
                msg.obj = params;
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("shopId", shopSkuId);
            msg.what = MSG_SHOP_DETAIL;
            msg.obj = params;
        }
        sendMessage(msg);
    }

    /**
     * 调转淘宝商品详情路由
     *
     * @param goodsParamsMap 商品详情参数
     */
    public void routerTbGoodsActivity(Map<String, Object> goodsParamsMap, String jumpUrl) {
        Message msg = new Message();
        // Same empty-map guard as the other routes, with a tb-goods-specific toast.
        if (null == goodsParamsMap || goodsParamsMap.isEmpty()) {
            msg.what = MSG_TOAST;
            msg.obj = "调转淘宝商品详情异常，异常信息：必传数据为空！";
            sendMessage(msg);
            return;
        }
        if (null == tbGoodsDetailActivity) {//没有设置详情
            this.routeByUrl(msg, goodsParamsMap, jumpUrl);
            return;
        }
        String goodsSkuId = goodsParamsMap.get("skuId") + "";
        String goodsChannel = goodsParamsMap.get("channelId") + "";
        String goodsTbSkuId = goodsParamsMap.get("tbId") + "";
        // The checks run in order: tbId, then channelId, then skuId with a fallback to id. The
        // first one missing becomes the toast. For example, {tbId: 5, channelId: 1, id: 9} yields
        // params_sku 9, params_third_sku 5 and params_channel 1.
        if (TextUtils.isEmpty(goodsTbSkuId) || TextUtils.equals(goodsTbSkuId, "null")) {
            msg.what = MSG_TOAST;
            msg.obj = "淘宝tbId参数不能为空！";
        } else {
            if (TextUtils.isEmpty(goodsChannel) || TextUtils.equals(goodsChannel, "null")) {
                msg.what = MSG_TOAST;
                msg.obj = "channel参数不能为空！";
            } else {
                if (TextUtils.isEmpty(goodsSkuId) || TextUtils.equals(goodsSkuId, "null")) {
                    goodsSkuId = goodsParamsMap.get("id") + "";
                    if (TextUtils.isEmpty(goodsSkuId) || TextUtils.equals(goodsSkuId, "null")) {
                        msg.what = MSG_TOAST;
                        msg.obj = "sku参数不能为空！";
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("params_sku", goodsSkuId);
                        params.put("params_third_sku", goodsTbSkuId);
                        params.put("params_channel", goodsChannel);
                        msg.what = MSG_TB_GOODS_DETAIL;
                        msg.obj = params;
                    }
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("params_sku", goodsSkuId);
                    params.put("params_third_sku", goodsTbSkuId);
                    params.put("params_channel", goodsChannel);
                    msg.what = MSG_TB_GOODS_DETAIL;
                    msg.obj = params;
                }
            }
        }
        sendMessage(msg);
    }

    /**
     * 设置商品详情 界面
     */
    public void setGoodsDetailActivity(Class goodsDetailActivity) {
        this.goodsDetailActivity = goodsDetailActivity;
    }

    /**
     * 设置登录界面
     */
    public void setLoginActivity(Class loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * 设置商店详情界面
     */
    public void setShopDetailActivity(Class shopDetailActivity) {
        this.shopDetailActivity = shopDetailActivity;
    }

    /**
     * 设置淘宝商品详情 界面
     */
    public void setTbGoodsDetailActivity(Class tbGoodsDetailActivity) {
        this.tbGoodsDetailActivity = tbGoodsDetailActivity;
    }

    /**
     * 显示toast
     */
    public void showMsg(final String msg) {
        // Needs the stored context to be an Activity, both for runOnUiThread and for the toast;
        // otherwise nothing is shown.
        if (null == context || !(context instanceof Activity)) {
            return;
        }
        // The current thread's name picks the path, and off that thread the Message is built
        // inside runOnUiThread. Both paths end in sendMessage, so the toast itself always appears
        // from handleMessage.
        if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
            Message msgToast = obtainMessage();
            msgToast.what = MSG_TOAST;
            msgToast.obj = msg;
            sendMessage(msgToast);
        } else {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Message msgToast = obtainMessage();
                    msgToast.what = MSG_TOAST;
                    msgToast.obj = msg;
                    sendMessage(msgToast);
                }
            });
        }
    }


    public String[] paramKeys = null;

    /**
     * 根据参数中的 jumpUrl 打开H5页面
     *
     * @param msg            消息对象,如果为空则自动创建
     * @param goodsParamsMap 跳转参数信息
     */
    private void routeByUrl(Message msg, Map<String, Object> goodsParamsMap, String jumpUrl) {
        // Callers pass the Message they already created so an error toast reuses it;
        // routerH5Activity passes null.
        if (null == msg) {
            msg = new Message();
        }
        // The page address comes from the map's jumpUrl key. The jumpUrl argument is only handed
        // to appendParam below.
        String skuUrl = goodsParamsMap.get("jumpUrl") + "";
        if (TextUtils.isEmpty(skuUrl) || TextUtils.equals(skuUrl, "null")) {
            msg.what = MSG_TOAST;
            msg.obj = "调转商品详情异常，异常信息：调转地址为空！";
            sendMessage(msg);
            return;
        }
        Object objTicket = goodsParamsMap.get("ticket");
        Integer ticket = 0;
        if (null != objTicket && StringUtils.isNumeric(String.valueOf(objTicket))) {
            ticket = Integer.parseInt(String.valueOf(objTicket));
        }
        // Only a ticket equal to 1 calls SlHttpConfig.appendParam. An empty result keeps the
        // original URL.
        if (null != objTicket && ticket == 1) {
            SlHttpConfig config = SlHttpConfig.getInstance();
            String ticketUrl = config.appendParam("ticket", jumpUrl, skuUrl);
            if (!TextUtils.isEmpty(ticketUrl)) {
                skuUrl = ticketUrl;
            }
        }

        // type defaults to 0 here, unlike the -1 in isSetDetailActivity, and is passed on as the
        // business type.
        int type = 0;
        Object objType = goodsParamsMap.get("type");
        if (null != objType && StringUtils.isNumeric(String.valueOf(objType))) {
            type = Integer.parseInt(String.valueOf(objType));
        }
        // A missing title becomes the text "null".
        this.openH5Page(skuUrl, goodsParamsMap.get("title") + "", type);
    }

    private void openH5Page(String url, String title, Integer businessType) {
        SlLogUtil.i("url: " + url);
        // showMsg also returns when there is no context, so in this case nothing is shown.
        if (null == context) {
            this.showMsg("上下文对象为空！");
            return;
        }
        Intent h5Intent = new Intent(context, SlH5WebviewActivity.class);
        h5Intent.putExtra("param_url", url);
        h5Intent.putExtra("param_title", title);
        h5Intent.putExtra("param_mode", 1);
        // Style is 1 for business types 0 and 3 and 0 otherwise. For example, type 1 gives style 0
        // and type 3 gives style 1.
        int style = (businessType == 0 || businessType == 3) ? 1 : 0;
        h5Intent.putExtra("param_style", style);
        int business = null == businessType ? 0 : businessType;
        h5Intent.putExtra("param_business", business);
        context.startActivity(h5Intent);
    }
}
