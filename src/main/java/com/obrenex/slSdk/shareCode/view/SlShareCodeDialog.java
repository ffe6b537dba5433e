/*
 * Shows a centered, non-cancelable share card built from a string-keyed parameter map. When the
 * view is created it reads the image URL, sharer name, item type, title and price from that map,
 * and hides the rows whose values are missing or empty. SlHttpConfig's dark-mode flag picks the
 * dark or light drawables and text colours, and drawables passed in by the caller take precedence
 * over the bundled resources. The setters return the dialog for chaining, so params, drawables and
 * the listener must be set before the view is created to appear. Both the detail button and the
 * close icon pass the params, serialised to JSON with Gson, to the dismiss listener.
 */
package com.obrenex.slSdk.shareCode.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.shareCode.model.SlCodeShareModel;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SlShareCodeDialog extends DialogFragment {

    /**
     * A single shared dialog held statically: getInstance creates it on the first call and returns
     * the same object afterwards, so drawables and the listener from an earlier use stay in place
     * unless they are set again.
     */
    public static SlShareCodeDialog instance = null;
    /**
     * Read by the keys "imageUrl", "userName", "type", "title" and "price", with each value
     * converted through String.valueOf, so the map can hold numbers as well as strings.
     */
    public Map<String, Object> params = new HashMap();
    public OnDismissListener dismissListener;
    public SlCodeShareModel shareModel;

    /**
     * Optional overrides for the card and button backgrounds; when one is null, the bundled light
     * or dark resource is used instead.
     */
    public Drawable defaultBackground = null;
    public Drawable blackBackground = null;
    public Drawable shareButton = null;
    public Drawable blackShareButton = null;



    /**
     * Called by both the detail button and the close icon with the clicked view, this dialog and
     * the params as JSON; the dialog never dismisses itself, so closing it is up to the receiver.
     */
    public interface OnDismissListener {
        void onDismiss(View view, SlShareCodeDialog dialog, String json);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background shape show, and CENTER
        // gravity keeps the card in the middle of the screen.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Back presses and outside taps do not close the dialog, so the two buttons routed to the
        // listener are the only way out.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slsdk_share_code_dialog, container, false);
        View bg = view.findViewById(R.id.slsdk_code_cl);

        Drawable background = null;
        if (SlHttpConfig.getInstance().isDarkMode()) {
            background = blackBackground != null ? blackBackground : getResources().getDrawable(R.drawable.slsdk_share_code_black_bg);
        } else {
            background = defaultBackground != null ? defaultBackground : getResources().getDrawable(R.drawable.slsdk_share_code_bg);
        }
        bg.setBackground(background);

        //加载图片
        RequestOptions options = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                .error(new ColorDrawable(Color.GRAY))
                .fallback(new ColorDrawable(Color.GRAY));
        // Glide loads the image URL into the logo and shows a gray ColorDrawable while loading, on
        // error, and when the "imageUrl" entry is null.
        Glide.with(getContext()).load(params.get("imageUrl"))
                .apply(options)
                .into((ImageView) view.findViewById(R.id.slsdk_share_logo));

        //分享人
        TextView by = (TextView) view.findViewById(R.id.slsdk_share_by);
        int byTextColor = R.color.c_7B7B7B;
        if (SlHttpConfig.getInstance().isDarkMode()) {
            byTextColor = R.color.c_9D9FA5;
        }
        by.setTextColor(getResources().getColor(byTextColor));

        // Without a "userName" key the sharer view keeps its layout text and stays visible; a
        // value that converts to an empty string hides the view instead.
        if (params.get("userName") != null) {
            if (!TextUtils.isEmpty(String.valueOf(params.get("userName")))) {
                StringBuffer stringBuffer = new StringBuffer(String.valueOf(params.get("userName")));
                // The suffix is appended only when "type" is present; a non-numeric type falls
                // back to 0, so "abc" gives the product phrase, "2" the dish phrase, and "5" the
                // generic phrase.
                if (params.get("type") != null) {
                    Integer type = 0;
                    if (StringUtils.isNumeric(String.valueOf(params.get("type")))) {
                        type = Integer.parseInt(String.valueOf(params.get("type")));
                    }
                    if (type == 0) {
                        stringBuffer.append("给你分享了一个商品");
                    } else if (type == 1) {
                        stringBuffer.append("给你分享了一个店铺");
                    } else if (type == 2) {
                        stringBuffer.append("给你分享了一个菜品");
                    } else {
                        stringBuffer.append("给你分享的");
                    }
                }
                by.setText(stringBuffer.toString());
            } else {
                by.setVisibility(View.GONE);
            }
        }
        //名称
        TextView title = (TextView) view.findViewById(R.id.slsdk_share_title);
        int titleColor = R.color.c_333333;
        if (SlHttpConfig.getInstance().isDarkMode()) {
            titleColor = R.color.c_CECFD2;
        }
        title.setTextColor(getResources().getColor(titleColor));
        // A missing title is treated like an empty one, and both hide the title view.
        String titleStr = params.get("title") != null ? String.valueOf(params.get("title")) : "";
        if (TextUtils.isEmpty(titleStr)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(titleStr);
        }
        //价格-容器
        TextView rmb = (TextView) view.findViewById(R.id.slsdk_share_price_rmb);
        TextView price = (TextView) view.findViewById(R.id.slsdk_share_price);
        TextView pricePoint = (TextView) view.findViewById(R.id.slsdk_share_price_point);

        //价格
        if (params.get("price") != null) {
            // The price is split at the first dot: "12.50" shows "12" in the price view and ".50"
            // in the smaller view, while "12" shows alone with the fraction view hidden.
            String priceInt = String.valueOf(params.get("price"));
            if (!TextUtils.isEmpty(priceInt)) {
                if (priceInt.indexOf(".") != -1) {
                    price.setText(priceInt.substring(0, priceInt.indexOf(".")));
                    pricePoint.setText(priceInt.substring(priceInt.indexOf("."), priceInt.length()));
                } else {
                    price.setText(priceInt);
                    pricePoint.setVisibility(View.GONE);
                }
            } else {
                // With an empty or absent price the currency sign is hidden too, so no bare symbol
                // is left on the card.
                rmb.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                pricePoint.setVisibility(View.GONE);
            }
        } else {
            rmb.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            pricePoint.setVisibility(View.GONE);
        }
        //详情按钮
        TextView detail = (TextView) view.findViewById(R.id.slsdk_share_detail);
        // The button drawable follows the same override-then-resource rule as the card background.
        Drawable button = null;
        if (SlHttpConfig.getInstance().isDarkMode()) {
            button = blackShareButton != null ? blackShareButton : getResources().getDrawable(R.drawable.slsdk_share_code_black_share_button);
        } else {
            button = shareButton != null ? shareButton : getResources().getDrawable(R.drawable.slsdk_share_code_share_button);
        }
        detail.setBackground(button);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    // A new Gson serialises the current params on each click, so the JSON reflects
                    // whatever setParams last stored.
                    dismissListener.onDismiss(v, SlShareCodeDialog.this, new Gson().toJson(params));
                }
            }
        });
        ((ImageView) view.findViewById(R.id.slsdk_share_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(v, SlShareCodeDialog.this, new Gson().toJson(params));
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the window to 75% of the screen width with wrapping height, for example 810px on a
        // 1080px-wide screen; this runs on every resume, once the dialog window exists.
        getDialog().getWindow().setLayout((int) (((double) SlShareCodeUtils.getInstance().getScreenWidth(getContext())) * 0.75d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SlShareCodeDialog applyOptions(int... options) {
        return this;
    }

    public static SlShareCodeDialog getInstance() {
        if (instance == null) {
            synchronized (SlShareCodeDialog.class) {
                instance = new SlShareCodeDialog();
            }
        }
        return instance;
    }

    public SlShareCodeDialog setBackgroundDrawables(Drawable normal, Drawable black) {
        this.defaultBackground = normal;
        this.blackBackground = black;
        return this;
    }

    /**
     * Returns false before the dialog has been created, as well as while it is hidden.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }


    public SlShareCodeDialog setShareModel(SlCodeShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    public SlShareCodeDialog setParams(Map<String, Object> params) {
        // The entries are copied into this dialog's own map, so a null or empty argument leaves
        // params empty, which hides the title and price rows on the next view creation.
        this.params.clear();
        if (params != null && !params.isEmpty()) {
            this.params.putAll(params);
        }
        return this;
    }

    public SlShareCodeDialog setShareButtonDrawables(Drawable normal, Drawable black) {
        this.shareButton = normal;
        this.blackShareButton = black;
        return this;
    }

    public SlShareCodeDialog setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
}
