/*
 * Creates and resolves share codes for product sharing and copies them to the clipboard. Offline
 * codes are built by buildShareCode from a ShareData by Base64-wrapping the comma text of its
 * content between a filtered title and an app-name suffix, and parseShareCode reverses that.
 * Server codes come from requestShareCode, which validates and rewrites the caller's map, encodes
 * it, posts it and assembles the returned pieces into a code; queryShareCode sends a short
 * ¥-delimited code back to recover the parameters. The static cache links the two: the last
 * generated code is stored, so querying the user's own code clears the clipboard instead of
 * calling the server.
 */
package com.obrenex.slSdk.shareCode.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.obrenex.slSdk.base.SlBaseRspModel;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.SlShareListener;
import com.obrenex.slSdk.net.HttpCallbackModelListener;
import com.obrenex.slSdk.net.HttpUtils;
import com.obrenex.slSdk.shareCode.model.javabean.ShareData;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SlShareCodeUtils {
    public final String logTag = "SlShareCodeUtils-->";
    /**
     * Created on the first getInstance call and reused afterwards; ShareContent's three-argument
     * constructor also goes through it.
     */
    public static SlShareCodeUtils instance = null;
    /**
     * parseShareCode needs the whole text to match: any prefix, a bracketed part that may span
     * lines (Base64.DEFAULT output contains line breaks), the fixed instruction phrase, then an
     * app name in 【】.
     */
    public final String shareCodeRegex = "^.*\\[[\\s\\S]*\\]请复制这整段文字打开【.*】$";
    /**
     * Because the closing ¥* allows zero signs, a single ¥ anywhere is enough to match;
     * queryShareCode returns without any callback when this fails.
     */
    public final String passwordRegex = "^.*\\¥[\\s\\S]*\\¥*$";

    /**
     * Static and shared by every caller. requestShareCode clears it and stores the latest
     * generated code under codePwd, and queryShareCode clears it when asked to resolve that same
     * code.
     */
    public static HashMap<String, String> cache = new HashMap<>();

    public static HashMap getCache() {
        return cache;
    }

    public static SlShareCodeUtils getInstance() {
        if (instance == null) {
            synchronized (SlShareCodeUtils.class) {
                if (instance == null) {
                    instance = new SlShareCodeUtils();
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        // Builds 35 followed by 13 digits, each the last digit of one build string's length: a
        // BRAND of google gives 6 and a 12-character MODEL gives 2. The UUID takes this string's
        // hash as its high bits and the serial's hash as its low bits, or a fixed constant when
        // the SERIAL lookup fails, so the result depends only on build values, never on
        // randomness.
        String shortId = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        String serial;
        try {
            serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(shortId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(shortId.hashCode(), -905839116).toString();
        }
    }

    public String buildShareCode(ShareData data) {
        // A null ShareData yields null, but a null content yields an empty string; copyShareCode
        // treats both as failure through TextUtils.isEmpty.
        if (data == null) {
            SlLogUtil.e(logTag, "ShareData is null");
            return null;
        }
        if (data.getShareContent() == null) {
            SlLogUtil.e(logTag, "ShareContent is null");
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getTitle())) {
            // Brackets are stripped from the title so that the first [ and ] in the finished code
            // are the ones around the payload, which parseShareCode locates by indexOf.
            builder.append(data.getTitle().replaceAll(filterChars, ""));
        }
        builder.append("[");
        // Overwrites the caller's content deviceId with this device's id, so the encoded id is
        // always the current device's.
        data.getShareContent().setDeviceId(getDeviceId());
        // getBytes uses the platform default charset, and Base64.DEFAULT wraps lines, which the
        // [\s\S] part of shareCodeRegex accepts. For title Shoes, content 100,9.9,,d and app Shop,
        // the code is Shoes[ plus the Base64 of that text plus ]请复制这整段文字打开【Shop】.
        builder.append(Base64.encodeToString(data.getShareContent().toString().getBytes(), Base64.DEFAULT));
        builder.append("]请复制这整段文字打开【").append(data.getAppName()).append("】");
        return builder.toString();
    }

    public ShareData parseShareCode(String code) {
        try {
            // A null code throws here and, like a bad Base64 payload, is caught below, so the
            // method returns null.
            if (!code.matches(shareCodeRegex)) {
                //不是分享码
                return null;
            }
            int startIndex = code.indexOf("[");
            int endIndex = code.indexOf("]");
            if (startIndex < 0 || endIndex < 0) {
                return null;
            }
            String shareCode = code.substring(startIndex + 1, endIndex);
            //解码出真正的分享内容
            String originString = new String(Base64.decode(shareCode, Base64.DEFAULT));
            // String.split drops trailing empty parts, so a payload with an empty deviceId splits
            // into three and is rejected, while an empty title in the middle still counts as a
            // field.
            List<String> list = Arrays.asList(originString.split(","));
            if (list.size() != 4) {
                return null;
            }
            String skuId = list.get(0);
            String price = list.get(1);
            String title2 = list.get(2);
            String deviceId = list.get(3);
            ShareData.ShareContent shareContent = new ShareData.ShareContent(skuId, price, title2, deviceId);
            // The outer title is everything before the first [, and the app name sits between the
            // first 【 and the first 】.
            String title = code.substring(0, startIndex);
            String appName = code.substring(code.indexOf("【") + 1, code.indexOf("】"));
            return new ShareData(title, shareContent,appName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取屏幕宽度（像素）
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public boolean copyShareCode(Context context, String title, String skuId, String price, String title2,String appName) {
        // The deviceId filled by this constructor is replaced again inside buildShareCode. Returns
        // false when the code is null or empty or when the clipboard write fails.
        ShareData.ShareContent content = new ShareData.ShareContent(skuId, price, title2);
        ShareData shareData = new ShareData(title, content,appName);
        String code = buildShareCode(shareData);
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return copyToClipboard(context, code);
    }

    public boolean copyToClipboard(Context context, String command) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // Returns true once setPrimaryClip returns without throwing; a missing clipboard
                // service or any exception gives false, and an exception is also logged.
                ClipData clip = ClipData.newPlainText(null, command);
                clipboard.setPrimaryClip(clip);
                return true;
            }
        } catch (Exception e) {
            SlLogUtil.e(logTag, "copy code exception, error msg:" + e.getMessage());
        }
        return false;
    }

    public void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Empties the clipboard by writing an empty plain-text clip; unlike copyToClipboard,
            // any exception from the service reaches the caller.
            ClipData clip = ClipData.newPlainText(null, "");
            clipboard.setPrimaryClip(clip);
        }
    }

    public int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28. Density comes from the system resources, so no Context is needed.
        return (int) (dp * density + 0.5f);
    }

    // 标题中要去掉的括号字符
    private final String filterChars = "[\\[\\]【】]";

    /**
     * 请求生码
     */
    public synchronized void requestShareCode(
            final Context context,
            Map<String, Object> paramsJson,
            final boolean isCopyByAPP,
            final SlShareListener shareListener) throws SLException {
        // Validates and rewrites paramsJson in place, so the caller's map ends up holding
        // defaults, encoded URLs and the device id. Parameter errors are reported through
        // onShareCodeFail and return early; the code itself arrives through the HTTP callback.
        try {
            if (shareListener == null) {
                throw new SLException("ShareListener can not be null!");
            }
            if (context == null) {
                shareListener.onShareCodeFail(new SLException("Context can not be null!"));
                return;
            }
            if (paramsJson == null || paramsJson.isEmpty()) {
                shareListener.onShareCodeFail(new SLException("paramsJson can not be null!"));
                return;
            }
            // String.valueOf turns a missing key into the text null, which is why each check also
            // compares against null; a missing or empty baseUrl falls back to SlHttpConfig.
            String baseUrl = String.valueOf(paramsJson.get("baseUrl"));
            if (TextUtils.isEmpty(baseUrl) || TextUtils.equals(baseUrl, "null")) {
                baseUrl = SlHttpConfig.getInstance().getBaseUrl();
            }

            if (TextUtils.isEmpty(baseUrl) || TextUtils.equals(baseUrl, "null")) {
                shareListener.onShareCodeFail(new SLException("参数host不能为空!"));
                return;
            }
            if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                shareListener.onShareCodeFail(new SLException("参数baseUrl不合法!"));
                return;
            }
            String jumpUrl = String.valueOf(paramsJson.get("jumpUrl"));
            if (TextUtils.isEmpty(jumpUrl) || TextUtils.equals(jumpUrl, "null")) {
                shareListener.onShareCodeFail(new SLException("参数跳转H5地址不能为空!"));
                return;
            }
            if (!jumpUrl.startsWith("http://") && !jumpUrl.startsWith("https://")) {
                shareListener.onShareCodeFail(new SLException("参数跳转H5地址不合法!"));
                return;
            }
            // imgUrl is accepted as an alternative key when imageUrl is missing or empty.
            String imageUrl = String.valueOf(paramsJson.get("imageUrl"));
            if (TextUtils.isEmpty(imageUrl) || TextUtils.equals(imageUrl, "null")) {
                imageUrl = String.valueOf(paramsJson.get("imgUrl"));
            }

            if (TextUtils.isEmpty(imageUrl) || TextUtils.equals(imageUrl, "null")) {
                shareListener.onShareCodeFail(new SLException("参数图片地址不能为空!"));
                return;
            }
            if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                shareListener.onShareCodeFail(new SLException("参数图片地址不合法!"));
                return;
            }
            paramsJson.remove("baseImg");

            // A missing type defaults to 0 and is written back into the map so that the encoded
            // payload carries it.
            Object shareTypeObj = paramsJson.get("type");
            Integer shareType;
            if (shareTypeObj == null) {
                shareType = 0;
                paramsJson.put("type", shareType);
            } else {
                // A non-numeric type throws NumberFormatException. None of the handlers below
                // catch it, so it reaches the caller. The same applies to a non-numeric serverLine;
                // a missing one is reported to the listener.
                shareType = Integer.parseInt(String.valueOf(shareTypeObj));
            }
            if (shareType == 0) {
                String skuid = String.valueOf(paramsJson.get("skuId"));
                if (TextUtils.isEmpty(skuid) || TextUtils.equals(skuid, "null")) {
                    shareListener.onShareCodeFail(new SLException("分享商品，参数skuid不能为空!"));
                    return;
                }
            }

            // A missing or non-numeric ticket becomes 0. A numeric 1 requires clientIdSign, which
            // is stored upper-cased, and any other number is left as given.
            Object ticket = paramsJson.get("ticket");
            if (ticket == null) {
                paramsJson.put("ticket", 0);
            } else {
                if (StringUtils.isNumeric(String.valueOf(ticket))) {
                    Integer wherefrom = Integer.valueOf(Integer.parseInt(String.valueOf(ticket)));
                    if (wherefrom == 1) {
                        Object clientIdSign = paramsJson.get("clientIdSign");
                        if (clientIdSign == null) {
                            shareListener.onShareCodeFail(new SLException("分享商品，参数clientIdSign不能为空!"));
                            return;
                        } else {
                            clientIdSign = String.valueOf(clientIdSign);
                            paramsJson.put("clientIdSign", clientIdSign.toString().toUpperCase());
                        }
                    }
                } else {
                    paramsJson.put("ticket", 0);
                }
            }
            // The parsed serverLine only checks that the value is present; the request later sends
            // the map's value in its string form.
            Integer serverLine = paramsJson.get("serverLine") == null ? null : Integer.valueOf(Integer.parseInt(String.valueOf(paramsJson.get("serverLine"))));
            if (serverLine == null) {
                shareListener.onShareCodeFail(new SLException("业务线不能为空!"));
                return;
            }
            // These three URLs are percent-encoded once here and again as part of the whole JSON
            // below. queryShareCode undoes both layers, so the two methods must change together.
            paramsJson.put("jumpUrl", Uri.encode(jumpUrl));
            paramsJson.put("baseUrl", Uri.encode(baseUrl));
            paramsJson.put("imageUrl", Uri.encode(imageUrl));

            final StringBuilder builder = new StringBuilder();
            // The filtered title becomes the start of the final code, and the server's reply is
            // appended after it.
            String title = paramsJson.get("title") == null ? "" : String.valueOf(paramsJson.get("title"));
            if (!TextUtils.isEmpty(title)) {
                title = title.replaceAll(filterChars, "");
                builder.append(title);
            }
            paramsJson.put("devieId", getDeviceId());
            // The payload goes through JSON, then Uri.encode, then UTF-8 bytes, then Base64, and
            // queryShareCode reverses these steps in the opposite order. Base64.DEFAULT inserts
            // line breaks, which are removed when the parameter is set.
            String str = new Gson().toJson(paramsJson).trim();
            String encodeStr = Uri.encode(str);
            byte[] bytes = encodeStr.getBytes("UTF-8");
            String longCommand = Base64.encodeToString(bytes, Base64.DEFAULT);
            if (TextUtils.isEmpty(longCommand) || longCommand == null) {
                shareListener.onShareCodeFail(new SLException("口令加密失败!"));
                return;
            }
            // baseUrl is joined here with a leading slash, while queryShareCode appends its path
            // without one, so the host passed there is expected to end with a slash.
            String url = baseUrl + "/bnd-admin/common/v1/common/getCommand";
            Map<String, String> params = new HashMap<>();
            params.put("longCommand", longCommand.replaceAll("\n", ""));
            if (paramsJson.get("serverLine") != null) {
                params.put("serverLine", String.valueOf(paramsJson.get("serverLine")));
            }
            if (paramsJson.get("vaildTime") != null) {
                params.put("vaildTime", String.valueOf(paramsJson.get("vaildTime")));
            }
            HttpCallbackModelListener callbackModelListener = new HttpCallbackModelListener<SlBaseRspModel<Object>>() {
                @Override
                public void onSuccess(SlBaseRspModel<Object> rsp) {
                    try {
                        if (rsp != null && rsp.getData() != null) {
                            Gson gson = new Gson();
                            String newData = gson.toJson(rsp.getData());
                            SlLogUtil.i(logTag, "======= newData: " + newData);
                            if (TextUtils.isEmpty(newData)) {
                                shareListener.onShareCodeFail(new SLException("口令产生异常，请重新产生!"));
                                return;
                            }
                            Map<String, Object> map = StringUtils.getJsonHashMap(newData);
                            if (map == null || map.isEmpty()) {
                                shareListener.onShareCodeFail(new SLException("口令产生异常，请重新产生!"));
                                return;
                            }
                            // Appends every value of the returned data object after the title, in
                            // the map's iteration order, then the app name in 【】. For title Shoes,
                            // data holding ¥Ab1¥ and app Shop, the code is Shoes¥Ab1¥【Shop】.
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                builder.append(entry.getValue());
                            }
                            if (paramsJson.get("appName") != null && !TextUtils.isEmpty(paramsJson.get("appName") + "")) {
                                builder.append("【").append(paramsJson.get("appName")).append("】");
                            }
                            // Clearing first leaves the newest code as the only entry.
                            getCache().clear();
                            // The result of the clipboard copy is ignored; success is reported
                            // whether isCopyByAPP is false or the copy fails.
                            if (isCopyByAPP) {
                                copyToClipboard(context, builder.toString());
                            }
                            getCache().put("codePwd", builder.toString());
                            shareListener.onShareCodeSuccess(true, builder.toString());
                        } else {
                            shareListener.onShareCodeFail(new SLException("口令产生异常，请重新产生!"));
                        }
                    } catch (Exception e) {
                        if (shareListener != null) {
                            shareListener.onShareCodeFail(new SLException(e));
                        }
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    shareListener.onShareCodeFail(new SLException(exception));
                }
            };
            HttpUtils.postJson(SlBaseRspModel.class, url, params, callbackModelListener);
        } catch (final SLException e) {
            if (shareListener != null) {
                shareListener.onShareCodeFail(e);
            }
        } catch (final JsonSyntaxException e) {
            if (shareListener != null) {
                shareListener.onShareCodeFail(new SLException(e));
            }
        } catch (final UnsupportedEncodingException e) {
            if (shareListener != null) {
                shareListener.onShareCodeFail(new SLException(e));
            }
        }
    }

    /**
     * 解析口令
     */
    public void queryShareCode(
            final Context context,
            final String request_host,
            final String shortKouling,
            final SlShareListener shareListener) throws SLException {
        if (shareListener == null) {
            throw new SLException("ShareListener can not be null!");
        }
        if (context == null) {
            shareListener.onShareCodeFail(new SLException("Context can not be null!"));
            return;
        }
        if (TextUtils.isEmpty(request_host)) {
            shareListener.onShareCodeFail(new SLException("请求域名不能为空!"));
            return;
        }
        if (TextUtils.isEmpty(shortKouling)) {
            shareListener.onShareCodeFail(new SLException("解析口令内容不能为空!"));
            return;
        }
        String url = request_host + "bnd-admin/common/v1/common/getLongCommand";
        // Text without a ¥ ends the call silently, with neither success nor failure reported.
        boolean isMatch = shortKouling.matches(passwordRegex);
        if (!isMatch) {
            return;
        }
        // The second split part is the text between the first two ¥ signs, and it is re-wrapped
        // with them: Open ¥Ab1¥ now gives ¥Ab1¥. Trailing empty parts are dropped, so text ending
        // in its only ¥ splits into one part and also returns silently.
        String[] shortCodes = shortKouling.split("¥");
        if (shortCodes.length >= 2) {
            SlLogUtil.i(shortCodes[0] + " ***** " + shortCodes[1] + " **** " + shortCodes.length);
        }
        String shortCode = "";
        if (shortCodes.length >= 2) {
            if (TextUtils.isEmpty(shortCodes[1])) {
                return;
            } else {
                shortCode = "¥" + shortCodes[1] + "¥";
            }
        }
        if (TextUtils.isEmpty(shortCode)) {
            return;
        }
        //待解析的短口令跟之前复制的短口令一样
        String unGenPwd = cache.get("codePwd");
        // The cached code is cut to its span from the first to the last ¥, inclusive. When that
        // span equals the short code, the text is the user's own freshly generated code, so the
        // clipboard is emptied, the cache is cleared, and no request or callback is made.
        if (!TextUtils.isEmpty(unGenPwd)) {
            int s = unGenPwd.indexOf("¥");
            int e = unGenPwd.lastIndexOf("¥");
            unGenPwd = unGenPwd.substring(s, e + 1);
            if (!TextUtils.isEmpty(unGenPwd)) {
                if (TextUtils.equals(shortCode, unGenPwd)) {
                    clearClipboard(context);
                    cache.clear();
                    return;
                }
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("shortCommand", shortCode);
        HttpCallbackModelListener callbackModelListener = new HttpCallbackModelListener<SlBaseRspModel<String>>() {
            @Override
            public void onSuccess(SlBaseRspModel<String> rsp) {
                if (rsp == null || TextUtils.isEmpty(rsp.getData())) {
                    shareListener.onShareCodeFail(new SLException("口令码解析失败!"));
                    return;
                }
                String longCommand = rsp.getData();
                // Reverses the encoding done by requestShareCode: Base64 to bytes read in the
                // default charset, Uri.decode of the whole text, then JSON to map.
                String bodyStr = new String(Base64.decode(longCommand, Base64.DEFAULT));
                if (TextUtils.isEmpty(bodyStr)) {
                    shareListener.onShareCodeFail(new SLException("口令码解析失败!"));
                    return;
                }
                bodyStr = Uri.decode(bodyStr);
                Map<String, Object> paramsJson = StringUtils.getJsonHashMap(bodyStr);
                // The three URLs carry a second encoding layer of their own; a missing key becomes
                // the text null through String.valueOf and is stored that way.
                paramsJson.put("jumpUrl", Uri.decode(String.valueOf(paramsJson.get("jumpUrl"))));
                paramsJson.put("baseUrl", Uri.decode(String.valueOf(paramsJson.get("baseUrl"))));
                paramsJson.put("imageUrl", Uri.decode(String.valueOf(paramsJson.get("imageUrl"))));
                shareListener.onShareCodeSuccess(
                        true, new Gson().toJson(paramsJson));
            }

            @Override
            public void onFailure(Exception exception) {
                shareListener.onShareCodeFail(new SLException(exception));
            }
        };
        HttpUtils.postJson(SlBaseRspModel.class, url, params, callbackModelListener);
    }
}
