/*
 * Watches the clipboard for share codes and turns them into a share-code dialog and then a route
 * inside the app. Each time the window gains focus, a plain-text clip is sent to SLSDK for
 * decoding. On success the clipboard is cleared and the decoded JSON fills a shared
 * SlShareCodeDialog, styled with the drawables set on this activity. Pressing the detail view in
 * that dialog either parses the JSON here, when this package matches the configured package, or
 * hands the code to the subclass. Parsing routes at once, or first asks the subclass for a ticket
 * through MySlTicketListener, which routes when it succeeds.
 */
package com.obrenex.slSdk.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.SlShareListener;
import com.obrenex.slSdk.listener.SlTicketListener;
import com.obrenex.slSdk.shareCode.model.SlCodeShareModel;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.shareCode.view.SlShareCodeDialog;
import com.obrenex.slSdk.utils.SlHandlerUtil;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.StringUtils;

import java.util.Map;

public abstract class SLBaseShareActivity extends AppCompatActivity {
    public final String logTag = "SLSDK-->Share";

    /**
     * Read from hasShareCodePermission in onCreate; when false, both the clipboard scan and the
     * dismissal in onDestroy are skipped.
     */
    public boolean shareCodePermitted = true;
    /**
     * Set to null by the dismiss listener after each dismissal, so the next show builds a fresh
     * dialog that reuses shareCodeDismissListener.
     */
    public SlShareCodeDialog shareCodeDialog;
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed = false;
    /**
     * Drawables 1 and 2 become the dialog background and 3 and 4 the share buttons, applied on the
     * next showShareCodeDialogFromJson.
     */
    public Drawable dialogStyleDrawable1 = null;
    public Drawable dialogStyleDrawable2 = null;
    public Drawable dialogStyleDrawable3 = null;
    public Drawable dialogStyleDrawable4 = null;
    /**
     * Shared by every ticket request; it holds the type and params of the most recent ticketed
     * code.
     */
    public MySlTicketListener ticketListener = null;
    /**
     * Stays null until setFontColor is called with at least one color.
     */
    public Integer[] fontColors;
    private SlShareCodeDialog.OnDismissListener shareCodeDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override hasShareCodePermission to switch the whole clipboard feature off.
        shareCodePermitted = hasShareCodePermission();
        ticketListener = new MySlTicketListener();
        // The dismiss listener is kept so a dialog created later gets it as well.
        if (shareCodeDialog == null) {
            shareCodeDialog = SlShareCodeDialog.getInstance()
                    .setOnDismissListener(shareCodeDismissListener = new SlShareCodeDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(View view, SlShareCodeDialog dialog, String shareCode) {
                            // Clearing first stops the same code from being decoded again when
                            // focus returns to the activity after the dialog closes.
                            clearClipboard();
                            dialog.dismiss();
                            // The subclass's style choice is pushed into the shared config before
                            // any routing reads it.
                            SlHttpConfig.getInstance().setBlackStyle(isBlackStyle());

                            // Only the detail view leads anywhere; any other view that dismisses
                            // the dialog just closes it.
                            if (view.getId() == R.id.slsdk_share_detail) {
                                SlLogUtil.e("app pckName: "+ getPackageName() );
                                // Same package means the code is handled here through
                                // parseShareCode; otherwise shareCodeJumpToDetails lets the host
                                // open its own details.
                                if (TextUtils.equals(getPackageName(), SlHttpConfig.getInstance().getAppPackageName() )) {
                                    parseShareCode(SLBaseShareActivity.this, shareCode);
                                } else {
                                    shareCodeJumpToDetails(shareCode);
                                }
                            }

                            shareCodeDialog = null;
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (shareCodePermitted) {
            dismissShareCodeDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Reading the clipboard on focus gain matches Android's rule that newer versions only
            // allow a focused app to read it.
            checkClipboardForShareCode();
        }
    }

    public void setCodeDialogStyle(Drawable style1, Drawable style2, Drawable style3, Drawable style4) {
        dialogStyleDrawable1 = style1;
        dialogStyleDrawable2 = style2;
        dialogStyleDrawable3 = style3;
        dialogStyleDrawable4 = style4;
    }

    /**
     * An empty call keeps the previous colors; setFontColor(a, b) stores a two-element boxed
     * array.
     */
    public void setFontColor(int... colors) {
        if (colors.length > 0) {
            fontColors = new Integer[colors.length];
            for (int i = 0; i < colors.length; i++) {
                fontColors[i] = colors[i];
            }
        }
    }

    public void dismissShareCodeDialog() {
        if (shareCodeDialog != null && shareCodeDialog.isShowing()) {
            shareCodeDialog.dismiss();
        }
    }

    public void clearClipboard() {
        SlLogUtil.i("清除粘贴板上的商品口令分享内容");
        SlShareCodeUtils.getInstance().clearClipboard(this);
    }

    public boolean hasShareCodePermission() {
        return true;
    }

    public abstract Boolean isBlackStyle();

    /**
     * 当前分享码跳转到客户自己的详情
     *
     * @param shareCode
     */
    public abstract void shareCodeJumpToDetails(String shareCode);

    /**
     * Only the first item of a text/plain primary clip is read, and empty text stops early. Any
     * exception is printed and swallowed, so a clipboard failure never reaches the activity.
     */
    private void checkClipboardForShareCode() {

        if (shareCodePermitted == false) {
            return;
        }

        try {
            ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                if (clipboardManager.getPrimaryClipDescription() != null
                        && clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null) {

                        ClipData.Item itemAt = clipData.getItemAt(0);

                        if (TextUtils.isEmpty(itemAt.getText())) {
                            return;
                        }

                        String clipboardText = itemAt.getText().toString();

                        SlLogUtil.i(clipboardText);
                        // The clip is sent with the configured app key. A failure is only logged,
                        // and a success hands the decoded JSON on as codePwd.
                        SLSDK.getInstance().slDecodeShareCode(this, SlHttpConfig.getInstance().getAppKey(), clipboardText, new SlShareListener() {
                            @Override
                            public void onShareCodeFail(SLException e) {
                                SlLogUtil.e("解析code异常， error： " + e.getMessage());
                            }

                            @Override
                            public void onShareCodeSuccess(boolean result, String codePwd) {
                                SlLogUtil.i("slDecodeShareCode codePwd: " + codePwd);

                                clearClipboard();

                                showShareCodeDialogFor(SLBaseShareActivity.this, codePwd);
                            }
                        });

                    }
                }
            }
        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }

    /**
     * These static bridges reach private instance methods, so callers such as MySlTicketListener
     * can route through a given activity.
     */
    public static void parseShareCode(SLBaseShareActivity slAppActivity, String codePwd) {
        slAppActivity.parseShareCodeJson(codePwd);
    }

    public static void showShareCodeDialogFor(SLBaseShareActivity slAppActivity, String pwd) {
        slAppActivity.showShareCodeDialogFromJson(pwd);
    }

    public static void routeShareCode(SLBaseShareActivity slAppActivity, int type, Map<String, Object> params, String codePwd) {
        slAppActivity.routeOnUiThread(type, params, codePwd);
    }

    /**
     * Missing or non-numeric values fall back to defaults: type 0, clientIdSign "XSC" and ticket
     * 0. For {"type":"3","ticket":"1"}, type is 3 and the ticket path calls
     * getAppTicketCallBack("XSC", 3, listener). For {"type":"x"}, type is 0 and the map is routed
     * at once with a null codePwd.
     */
    private void parseShareCodeJson(String json) {
        Map<String, Object> mapData = StringUtils.getJsonHashMap(json);

        if (mapData == null || mapData.isEmpty()) {
            return;
        }

        Object typeObj = mapData.get("type");
        int type = 0;
        if (typeObj != null && StringUtils.isNumeric(String.valueOf(typeObj))) {
            type = Integer.parseInt(String.valueOf(typeObj));
        }

        Object clientIdSignObj = mapData.get("clientIdSign");
        String clientIdSign = clientIdSignObj != null ? String.valueOf(clientIdSignObj) : "XSC";

        Object ticketObj = mapData.get("ticket");
        Integer ticketValue = 0;
        if (ticketObj != null) {
            ticketValue = StringUtils.isNumeric(String.valueOf(ticketObj)) ? Integer.parseInt(String.valueOf(ticketObj)) : 0;
        }

        // The Integer is unboxed for this comparison, so only a numeric ticket equal to 1 takes
        // the ticket path.
        if (ticketValue == 1) {
            if (ticketListener == null) {
                ticketListener = new MySlTicketListener();
            }

            // Type and params are stored on the shared listener, so a later parse overwrites them
            // before an earlier ticket callback arrives.
            ticketListener.setTicketParams(mapData);
            ticketListener.setTicketType(type);
            getAppTicketCallBack(clientIdSign, type, ticketListener);

        } else {

            routeOnUiThread(type, mapData, null);
        }
    }


    /**
     * An empty JSON string shows nothing. A dialog that is already showing is dismissed before it
     * is given the new params, and each show commits a new fragment transaction under the same
     * tag.
     */
    private void showShareCodeDialogFromJson(String json) {


        if (TextUtils.isEmpty(json)) {
            return;
        }

        if (shareCodeDialog == null) {
            shareCodeDialog = SlShareCodeDialog.getInstance().setOnDismissListener(shareCodeDismissListener);
        }

        if (shareCodeDialog.isShowing()) {
            shareCodeDialog.dismiss();
        }

        shareCodeDialog
                .setParams(StringUtils.getJsonHashMap(json))
                .setBackgroundDrawables(dialogStyleDrawable1, dialogStyleDrawable2)
                .setShareButtonDrawables(dialogStyleDrawable3, dialogStyleDrawable4)
                .show(getSupportFragmentManager().beginTransaction(), "share_code_dialog");
    }

    private void showShareCodeModelDialog(SlCodeShareModel model) {

        if (shareCodeDialog == null) {
            shareCodeDialog = SlShareCodeDialog.getInstance();
        }

        if (shareCodeDialog.isShowing()) {
            shareCodeDialog.dismiss();
        }

        shareCodeDialog
                .setShareModel(model)
                .show(getSupportFragmentManager().beginTransaction(), "share_code_dialog");

    }


    /**
     * routerJump runs on the UI thread whichever thread delivers the decode or ticket callback.
     */
    private void routeOnUiThread(int type, Map<String, Object> param, String codePwd) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SlHandlerUtil.getInstance(SLBaseShareActivity.this).routerJump(type, param, codePwd);
            }
        });
    }

    /**
     * 实现这个回调，你获取用户身份信息，然后返回cb.开发映射去展示详情。
     *
     * @param clientIdSign client
     * @param type         type
     * @param callBack     callback
     */
    public abstract void getAppTicketCallBack(String clientIdSign, int type, SlTicketListener callBack);

    /**
     * Carries a ticketed code's type and params until the subclass answers. Success routes them
     * with the returned pwd, and failure shows the message through SlHandlerUtil.
     */
    public class MySlTicketListener implements SlTicketListener {
        public int ticketType = 0;
        public Map<String, Object> ticketParams = null;

        public void setTicketType(int ticketType) {
            this.ticketType = ticketType;
        }

        public int getTicketType() {
            return ticketType;
        }

        @Override
        public void onSuccess(String pwd) {
            routeShareCode(SLBaseShareActivity.this, ticketType, ticketParams, pwd);
        }

        public Map<String, Object> getTicketParams() {
            return ticketParams;
        }

        public void setTicketParams(Map<String, Object> ticketParams) {
            this.ticketParams = ticketParams;
        }

        @Override
        public void onFail(String errorMessage) {
            SlHandlerUtil.getInstance(SLBaseShareActivity.this).showMsg(errorMessage);
        }
    }

}
