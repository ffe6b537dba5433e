/*
 * Binds one subsidy recommendation card into a BaseViewHolder and wires every tap on it.
 * setHomeRecommendLayoutType is the entry point: it reads the card bean, fills texts and
 * visibility, and calls helpers for the animation, weather badge, location label and calendar
 * picker. Choices made in the city popup, route popup or calendar picker are written back into the
 * bean and the bound views, then reported through the callback set with setOnItemClickCallBack.
 * The city popup, route popup and subsidy dialog are built once and reused for all cards, while
 * calendar pickers are cached per message code in calendarMap.
 */
package com.telneria.model.home.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.weather.WeatherIconConst;
import com.telneria.lib.common.module_base.widget.dialog.XszCalendarRangePicker;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.common.module_base.widget.dialog.XszHotCityPopupWindow;
import com.telneria.lib.common.module_base.widget.dialog.XszRoutePopupWindow;
import com.telneria.lib.common.module_base.widget.dialog.XszSubsidiesDialog;
import com.telneria.model.home.R;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.enums.XszLBSEnum;
import com.telneria.model.home.response.XszQueryTravelTimeBean;
import com.telneria.model.home.ui.XszWeatherDetailActivity;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves many bound cards. mContext always holds the context from the latest bind
 * call, but popups built lazily keep the context of the bind that first created them.
 */
public class XszLBSLayoutManager {

    private Context mContext;

    /**
     * Keyed by messageCode, so each card message keeps its own picker, with its blocked dates and
     * selection, across taps. A repeated code, or a null code (HashMap accepts one), shares a
     * single picker.
     */
    private Map<String, XszCalendarRangePicker> calendarMap = new HashMap<>();
    /**
     * Receives the tapped view id, the bean and an adapter position. Every handler checks it for
     * null first, so without it a choice only updates the bean and the view.
     */
    private OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack;
    private XszHotCityPopupWindow cityPopupWindow;
    private XszRoutePopupWindow routePopupWindow;
    private XszCommonHintDialog commonHintDialog;
    private XszSubsidiesDialog subsidiesDialog;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Must run on every bind. The click lambdas capture this call's bean, holder and locals
     * (isUsed, allowanceType, messageType, adapterPosition), so a handler acts on the values read
     * at bind time and not on later changes to the bean.
     */
    public void setHomeRecommendLayoutType(Context mContext,
                                           XszHomeRecommendCardBean data, BaseViewHolder holder) {
        this.mContext = mContext;
        String messageType = data.getMessageType();
        String messageCode = data.getMessageCode();
        // Captured once and used by the details and approval handlers; the city and date handlers
        // instead re-read holder.getAdapterPosition() when the choice arrives.
        int adapterPosition = holder.getAdapterPosition();

        XszMessageTravelInfoBean messageTravelInfo = data.getMessageTravelInfo();

        String realStartCity = data.getRealStartCity();
        String realEndCity = data.getGWCChooseCity();
        Integer realTravelDays = data.getRealTravelDays();
        String goOutMoney = data.getGoOutMoney();
        String thirdCode = data.getThirdCode();
        boolean hasApprover = data.hasApprover;

        int allowanceType = data.getAllowanceType();
        int isUsed = data.getIsUsed();
        // Only isUsed 2 with collectionMode off passes false to isShowCard for the approval
        // layout; every other combination passes true.
        if (isUsed == 2 && !data.collectionMode) {
            XszHomeCommonUtil.isShowCard(holder.getView(R.id.ll_constraintLayout_approval), false);
        } else {
            XszHomeCommonUtil.isShowCard(holder.getView(R.id.ll_constraintLayout_approval), true);
        }

        // The GWC message type always gets the confirm label; other types pick between two labels
        // by hasApprover.
        String approvalText;
        if (TextUtils.equals(XszLBSEnum.GWCType.value(), messageType)) {
            approvalText = "确认补贴";
        } else {
            approvalText = hasApprover ? "一键申请" : "立即申请";
        }
        LottieAnimationView lottieAnimationView = holder.findView(R.id.lottie_animation_view);
        setLottieAnimationView(lottieAnimationView, messageType);
        // The chosen end city fills three views, and setLocalAddTitle later decides which of
        // tv_local_add and tv_local_add_bottom shows. In BaseViewHolder, setGone(id, true) hides a
        // view, so the approval button hides for isUsed 1 or 4, and allowanceType 1 shows
        // con_local_city_travel and hides rl_city_travel, while any other type does the reverse.
        holder.setText(R.id.tv_local_source, StringUtils.moreSizeChangePoint(realStartCity, 4))
                .setText(R.id.tv_local_destination, StringUtils.moreSizeChangePoint(realEndCity, 4))
                .setText(R.id.tv_local_add, StringUtils.moreSizeChangePoint(realEndCity, 4))
                .setText(R.id.tv_local_add_bottom, StringUtils.moreSizeChangePoint(realEndCity, 4))

                .setText(R.id.tv_local_goout_time, realTravelDays + "天")
                .setText(R.id.tv_local_goout_money, goOutMoney)
                .setText(R.id.btn_local_approval, approvalText)
                .setGone(R.id.btn_local_approval, isUsed == 1 || isUsed == 4)
                // lbs 补贴布局
                .setGone(R.id.con_local_city_travel, allowanceType != 1)
                // 城际出行补贴布局
                .setGone(R.id.rl_city_travel, allowanceType == 1);


        // The weather badge is filled only when the bean carries weather data.
        setHomeWeatherState(data, holder);

        // A GWC card with a non-empty destination list hides the line icon and shows a count
        // label: three destination cities give "途经3市". Any other case shows the icon and hides the
        // label.
        if (XszLBSEnum.GWCType.value().equals(messageType)
                && messageTravelInfo != null && !CommonUtils.isListEmpty(messageTravelInfo.getDestCityList())) {
            holder.setGone(R.id.iv_ic_address_line2_1, true);
            holder.setGone(R.id.tv_route_1, false);
            holder.setText(R.id.tv_route_1, "途经" + messageTravelInfo.getDestCityList().size() + "市");
        } else {
            holder.setGone(R.id.iv_ic_address_line2_1, false);
            holder.setGone(R.id.tv_route_1, true);
        }

        TextView tv_local_add_title = holder.findView(R.id.tv_local_add_title);
        TextView tv_local_add_bottom = holder.findView(R.id.tv_local_add_bottom);
        TextView tv_local_add = holder.findView(R.id.tv_local_add);
        setLocalAddTitle(tv_local_add_title, tv_local_add_bottom, tv_local_add, messageType);

        // 补贴出行时间展示
        if (messageTravelInfo != null) {
            // A one-day trip shows only the begin date; longer trips show begin 至 end. Both are
            // reformatted from yyyy-MM-dd to MM月dd日.
            if (1 == realTravelDays) {
                holder.setText(R.id.tv_local_goout_time_title,
                        DateUtils.formatStringDate(messageTravelInfo.getBeginDate(),
                                "yyyy-MM-dd", "MM月dd日"));
            } else {
                holder.setText(R.id.tv_local_goout_time_title,
                        DateUtils.formatStringDate(messageTravelInfo.getBeginDate(),
                                "yyyy-MM-dd", "MM月dd日") + "至" +
                                DateUtils.formatStringDate(messageTravelInfo.getEndDate(),
                                        "yyyy-MM-dd", "MM月dd日"));
            }
        } else {
            // Without travel info the title falls back to the message time.
            holder.setText(R.id.tv_local_goout_time_title, FormatUtil.dateFormat(data.getMessageTime(), "MM月dd日"));
        }
        // 进行城际补贴内容填充
        if (allowanceType == 1) {
            holder.setText(R.id.tv_local_city_source, realStartCity)
                    .setText(R.id.tv_local_city_destination, data.getRealLocalEndCity());
            String mealText = "--";
            if (messageTravelInfo != null) {
                mealText = TextUtils.isEmpty(messageTravelInfo.getMealTypeStr()) ?
                        messageTravelInfo.getTimeTypeStr()
                        : messageTravelInfo.getMealTypeStr();
            }
            holder.setText(R.id.tv_local_goout_time_title, "误餐类型").setText(R.id.tv_local_goout_time, mealText);
        }
        TextView tv_local_goout_time = (TextView) holder.getView(R.id.tv_local_goout_time);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or the
        // icon draws with empty bounds. The arrow is left out for allowanceType 1, which matches
        // the tap handler below that ignores that type.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xsz_icon_gray_more);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_local_goout_time.setCompoundDrawables(null, null,
                allowanceType == 1 ? null : drawable, null);

        // Opens the weather detail page through the ARouter path, passing getRealEndCity rather
        // than the chosen GWC city shown in the labels.
        holder.getView(R.id.tv_weather).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(XszWeatherDetailActivity.City_Key, data.getRealEndCity());
            ARouter.getInstance().build("/home/XszWeatherDetailActivity")
                    .with(bundle)
                    .navigation();
        });

        // Steps run in this order: skip intercity cards, block expired cards, get or create the
        // cached picker, rebuild its blocked dates, preselect a range, attach listeners bound to
        // this card, then show.
        holder.getView(R.id.tv_local_goout_time).setOnClickListener(v -> {
            //城际补贴叫票劵 不让点
            if (allowanceType == 1) {
                return;
            }

            if (isUsed == 2) {
                ToastUtils.showLocalToast("已失效");
                return;
            }
            // A picker is created only on the first tap for a message code; later taps reuse it,
            // and with it any range and selection set earlier.
            if (calendarMap.get(messageCode) == null) {
                calendarMap.put(messageCode, createCalendarPickerByMessageCode(mContext));
            }
            // Blocked dates are cleared and rebuilt only when query results exist. With an empty
            // list, the blocked dates from an earlier tap stay on the cached picker.
            if (!CommonUtils.isListEmpty(data.mDataQueryTravelTimeList)) {
                calendarMap.get(messageCode).clearSchemeDate();
                List<Calendar> totalCalendarList = new ArrayList<>();
                for (XszQueryTravelTimeBean bean : data.mDataQueryTravelTimeList) {
                    // Each queried travel window is expanded into one Calendar per day, and all
                    // windows are merged into one list of blocked days.
                    List<Calendar> perDaysByStartAndEndDate = FormatUtil.getPerDaysByStartAndEndDate(
                            bean.getPlannedTravelStartTime(),
                            bean.getPlannedTravelEndTime(), "yyyy-MM-dd");
                    if (!CommonUtils.isListEmpty(perDaysByStartAndEndDate)) {
                        totalCalendarList.addAll(perDaysByStartAndEndDate);
                    }
                }
                if (!CommonUtils.isListEmpty(totalCalendarList)) {
                    calendarMap.get(messageCode).setSchemeDate(totalCalendarList);
                }
            }
            // With travel info the selection comes from its begin and end dates, and the GWC type
            // also limits the selectable range. Without travel info a single day, the message
            // time, is selected.
            if (messageTravelInfo != null) {
                setCalendarPickerData(messageTravelInfo, calendarMap.get(messageCode),
                        XszLBSEnum.GWCType.value().equals(messageType));
            } else {
                calendarMap.get(messageCode).
                        setSelectCalendarRange(FormatUtil.getCalendar(data.getMessageTime()),
                                FormatUtil.getCalendar(data.getMessageTime()));
            }

            // Listeners are set again on every tap, so a cached picker always writes into the bean
            // and holder of the card that opened it.
            setCalendarPickerDataAndView(calendarMap.get(messageCode), data, holder);
            calendarMap.get(messageCode).show();
        });

        // For the GWC type the departure city is fixed and only a hint shows; other types open the
        // shared hot-city popup.
        holder.getView(R.id.tv_local_source).setOnClickListener(v -> {
            if (TextUtils.equals(XszLBSEnum.GWCType.value(), messageType)) {
                showCommonHintDialog("出发城市对应【公务用车申请出行单】的出发地城市，不支持修改");
            } else {
                showHotCityDialog(R.id.tv_local_source, data, holder);
            }
        });
        // Decides how the destination can change. LBS and travel-order cards are fixed. A GWC card
        // with no list or a one-city list is fixed. A GWC card with several cities opens the route
        // popup. Any other type opens the hot-city popup.
        holder.getView(R.id.tv_local_destination).setOnClickListener(v -> {
            //失效的卡片判断
            if (isUsed == 2) {
                ToastUtils.showLocalToast("已失效");
                return;
            }

            if (TextUtils.equals(XszLBSEnum.LBSType.value(), messageType)) {
                showCommonHintDialog("目的城市对应APP位置记录的城市，不支持修改");
            } else if (TextUtils.equals(XszLBSEnum.TravelOrderType.value(), messageType)) {
                showCommonHintDialog("目的城市对应 差旅订单目的地所属城市，不支持修改");
            } else if (TextUtils.equals(XszLBSEnum.GWCType.value(), messageType) && (messageTravelInfo == null
                    || messageTravelInfo.getDestCityList() == null
                    || messageTravelInfo.getDestCityList().size() == 1)) {
                showCommonHintDialog("目的城市对应【公务用车申请出行单】的目的地城市，不支持修改");
            } else {
                if (TextUtils.equals(XszLBSEnum.GWCType.value(), messageType)) {
                    if (routePopupWindow == null) {
                        routePopupWindow = new XszRoutePopupWindow(mContext);
                    }
                    // The route popup is shared, so setOnItemClick replaces the listener of any
                    // earlier card. The choice goes into setGWCChooseCity, which is the value read
                    // back as the end city on the next bind.
                    routePopupWindow.setData(messageTravelInfo.getDestCityList());
                    routePopupWindow.setOnItemClick((destCity) -> {
                        data.setGWCChooseCity(destCity.getDestCityName());
                        holder.setText(R.id.tv_local_destination,
                                StringUtils.moreSizeChangePoint(destCity.getDestCityName(), 4));
                        routePopupWindow.dismiss();
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.onItemClick(R.id.tv_local_destination, data, holder.getAdapterPosition());
                        }

                    });
                    routePopupWindow.show();
                } else {
                    showHotCityDialog(R.id.tv_local_destination, data, holder);
                }
            }
        });
        // The subsidy dialog is built on first tap and reused afterwards.
        holder.getView(R.id.tv_local_goout_money).setOnClickListener(v -> {
            if (subsidiesDialog == null) {
                subsidiesDialog = new XszSubsidiesDialog(mContext);
            }
            subsidiesDialog.show();
        });


        // Expired cards show a toast; other cards report the tap with the position captured at
        // bind.
        holder.getView(R.id.btn_local_details).setOnClickListener(v -> {
            //失效的卡片判断
            if (isUsed == 2) {
                ToastUtils.showLocalToast("已失效");
                return;
            }

            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.btn_local_details, data, adapterPosition);
            }

        });
        // Checks run in order and each failure stops the request: expired card, range spanning two
        // months, monthly quota reached, then the meal-receipt path for LBS meal cards.
        holder.getView(R.id.btn_local_approval).setOnClickListener(v -> {
            //失效的卡片判断
            if (isUsed == 2) {
                ToastUtils.showLocalToast("已失效");
                return;
            }
            // The cross-month check runs only when both real dates are present; if either is
            // empty, the request goes on.
            if (!TextUtils.isEmpty(data.getRealBeginDate())
                    && !TextUtils.isEmpty(data.getRealEndDate())) {
                if (!DateUtils.isEqualMonth(data.getRealBeginDate(), data.getRealEndDate(),
                        "yyyy-MM-dd")) {
                    showCommonHintDialog("外出时长，不支持跨月");
                    return;
                }
            }
            if (data.insufficientQuotaFlag) {
                showCommonHintDialog("本月" + data.allowanceTypeName + "已达上限");
                return;
            }
            // An LBS card with allowanceType 1 and an approver first asks isMealNeedUploadImg.
            // When an image is needed, its URL is stored in mealImageUrl before reporting. Both
            // branches report the same view id, and the return keeps the plain callback below from
            // firing a second time.
            if (TextUtils.equals(XszLBSEnum.LBSType.value(), data.getMessageType())
                    && allowanceType == 1 && hasApprover) {
                // 判断是否需要上传小票
                XszHomeCommonUtil.isMealNeedUploadImg(mContext, (isNeed, imageUrl) -> {
                    if (isNeed) {
                        if (onItemClickCallBack != null) {
                            data.mealImageUrl = imageUrl;
                            onItemClickCallBack.onItemClick(R.id.btn_local_approval, data, adapterPosition);
                        }
                    } else {
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.onItemClick(R.id.btn_local_approval, data, adapterPosition);
                        }
                    }
                });
                return;
            }

            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.btn_local_approval, data, adapterPosition);
            }
        });

        // Default tip for the travel-order and LBS cases. A message type matching no case leaves
        // the button styling and the hint text as the layout or an earlier bind left them.
        String textTip =  "如因公出差，可立即提交外出申请";
        //补贴类型
        switch (messageType) {
            // Each case sets its own details and approval button backgrounds, details text color
            // and hint; a non-empty thirdCode switches the tip to the already-submitted wording.
            case "SUBSIDY_TRAVELORDER":
                if (!TextUtils.isEmpty(thirdCode)) {
                    textTip = "你已提交外出申请";
                }
                holder.setBackgroundResource(R.id.btn_local_details, R.drawable.xsz_shape_radius_f7f4ff_20);
                holder.setBackgroundResource(R.id.btn_local_approval, R.drawable.xsz_shape_apply_radius_2e40d4_20);
                holder.setTextColor(R.id.btn_local_details, ContextCompat.getColor(mContext, R.color.c_2E40D4));
                holder.setText(R.id.tv_local_hint, textTip);
                break;
            case "SUBSIDY_GWC":
                textTip = "因公出差，可立即确认外出补贴";
                if (!TextUtils.isEmpty(thirdCode)) {
                    textTip = "你已确认外出补贴";
                }
                holder.setBackgroundResource(R.id.btn_local_details, R.drawable.xsz_shape_radius_effdff_20);
                holder.setBackgroundResource(R.id.btn_local_approval, R.drawable.xsz_shape_apply_radius_21b9d1_20);
                holder.setTextColor(R.id.btn_local_details, ContextCompat.getColor(mContext, R.color.c_21B9D1));
                holder.setText(R.id.tv_local_hint, textTip);
                break;
            // For LBS cards, allowanceType 1 overrides any earlier tip with the message time plus
            // the meal-record text, even when thirdCode is set.
            case "SUBSIDY_LBS":
                if (!TextUtils.isEmpty(thirdCode)) {
                    textTip = "你已提交外出申请";
                }
                if (allowanceType == 1) {
                    textTip = FormatUtil.dateFormatAll(data.getMessageTime()) + "生成了一条误餐补贴记录";
                }
                holder.setBackgroundResource(R.id.btn_local_details, R.drawable.xsz_shape_radius_f4f7ff_20);
                holder.setBackgroundResource(R.id.btn_local_approval, R.drawable.xsz_shape_apply_radius_006efe_20);
                holder.setTextColor(R.id.btn_local_details, ContextCompat.getColor(mContext, R.color.c_006EFE));
                holder.setText(R.id.tv_local_hint, textTip);
                break;
        }

    }

    /**
     * 统一弹出弹框的方法
     */
    // 创建公用的弹出弹框
    private void showCommonHintDialog(String text) {
        // Builds a new hint dialog on each call, with only the confirm button, and both buttons
        // dismiss it; the field keeps just the latest one.
        commonHintDialog = new XszCommonHintDialog
                .Builder(mContext)
                .setTvContent(text)
                .showCancelBtn(false)
                .setCancelAndSureDismiss()
                .build();
        commonHintDialog.show();
    }

    /**
     * cityType is a view id; it chooses which view gets the new text and which bean field is
     * written. The popup is shared, so each call replaces the previous card's listener.
     */
    private void showHotCityDialog(int cityType, XszHomeRecommendCardBean data, BaseViewHolder holder) {
        if (cityPopupWindow == null) {
            cityPopupWindow = new XszHotCityPopupWindow(mContext);
        }
        cityPopupWindow.setOnItemClick((city) -> {
            holder.setText(cityType, StringUtils.moreSizeChangePoint(city.getName(), 4));
            cityPopupWindow.dismiss();
            // A source choice sets the departure city. A destination choice rewrites only the
            // first destination entry, and only when the list is non-empty. Without travel info,
            // only the view text changes.
            if (cityType == R.id.tv_local_source && data.getMessageTravelInfo() != null) {
                data.getMessageTravelInfo().setDepartureCity(city.getName());
            }
            if (cityType == R.id.tv_local_destination && data.getMessageTravelInfo() != null &&
                    !CommonUtils.isListEmpty(data.getMessageTravelInfo().getDestCityList())) {
                data.getMessageTravelInfo().getDestCityList().get(0).setDestCityName(city.getName());
            }
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(cityType, data, holder.getAdapterPosition());
            }
        });
        cityPopupWindow.show();
    }

    // 创建弹框
    private XszCalendarRangePicker createCalendarPickerByMessageCode(Context mContext) {
        // Plain construction; caching in calendarMap is done by the caller.
        XszCalendarRangePicker calendarRangePicker = new XszCalendarRangePicker(mContext);
        return calendarRangePicker;
    }

    private void setCalendarPickerDataAndView(XszCalendarRangePicker mCalendarRangePicker,
                                              XszHomeRecommendCardBean data, BaseViewHolder holder) {
        // Runs when the user confirms. The title is updated by list size: one day, or the first
        // and last entries joined by 至. Then the bean dates, day count and day label are updated,
        // and the callback is called.
        mCalendarRangePicker.setOnClickPositiveListener(selectedCalendarList -> {
            if (selectedCalendarList != null) {
                if (selectedCalendarList.size() == 1) {
                    Calendar date = selectedCalendarList.get(0);
                    // Calendar.MONTH is zero-based, so one is added. Parts are not zero-padded, so
                    // the month index 2 and day 5 give a string ending in "-3-5", not in
                    // yyyy-MM-dd form.
                    String dateBegin =
                            date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);
                    if (data.getMessageTravelInfo() != null) {
                        data.getMessageTravelInfo().setBeginDate(dateBegin);
                    }
                    holder.setText(R.id.tv_local_goout_time_title, date.get(Calendar.MONTH) + 1 + "月" +
                            date.get(Calendar.DAY_OF_MONTH) + "日");
                } else if (selectedCalendarList.size() > 1) {
                    // 标题更新
                    Calendar startCalendar = selectedCalendarList.get(0);
                    Calendar endCalendar = selectedCalendarList.get(selectedCalendarList.size() - 1);
                    holder.setText(R.id.tv_local_goout_time_title,
                            startCalendar.get(Calendar.MONTH) + 1 + "月" +
                                    startCalendar.get(Calendar.DAY_OF_MONTH) + "日" + "至" +
                                    (endCalendar.get(Calendar.MONTH) + 1) + "月" +
                                    endCalendar.get(Calendar.DAY_OF_MONTH) + "日");
                }


                // Runs for one day too: begin and end are then equal and the day count is 1. The
                // list size is taken as the day count, so four selected entries give "4天".
                if (!CommonUtils.isListEmpty(selectedCalendarList)) {
                    // 数据更新
                    Calendar startCalendar = selectedCalendarList.get(0);
                    String dateBegin = startCalendar.get(Calendar.YEAR) + "-" +
                            (startCalendar.get(Calendar.MONTH) + 1) + "-"
                            + startCalendar.get(Calendar.DAY_OF_MONTH);

                    Calendar endCalendar = selectedCalendarList.get(selectedCalendarList.size() - 1);
                    String dateEnd = endCalendar.get(Calendar.YEAR) + "-" +
                            (endCalendar.get(Calendar.MONTH) + 1) + "-"
                            + endCalendar.get(Calendar.DAY_OF_MONTH);
                    if (data.getMessageTravelInfo() != null) {
                        data.getMessageTravelInfo().setBeginDate(dateBegin);
                        data.getMessageTravelInfo().setEndDate(dateEnd);
                        data.getMessageTravelInfo().setTravelDays(selectedCalendarList.size());
                    }
                    holder.setText(R.id.tv_local_goout_time, selectedCalendarList.size() + "天");
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onItemClick(R.id.tv_local_goout_time, data, holder.getAdapterPosition());
                    }
                }

            }
        });
        // Keeps a selection valid while the user taps: blocked days clear it, a range spanning two
        // months is rejected, and a range that contains a day from getNoSelectCalendars collapses
        // to the tapped day.
        mCalendarRangePicker.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {

            }

            @Override
            public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
                // 选中禁用日期,判断提醒
                if (calendar.hasScheme()) {
                    mCalendarRangePicker.clearSelectRange();
                    return;
                }
                // Checks run only when the tap ends a range. When getInteger returns non-zero, the
                // picker is decremented and every check is skipped for this range.
                if (isEnd) {
                    // 通过判断比较，约束范围不能跨月
                    int currentNumberType = mCalendarRangePicker.getInteger();
                    if (currentNumberType != 0) {
                        mCalendarRangePicker.decrement();
                    } else {
                        List<com.haibin.calendarview.Calendar> selectCalendarRange = mCalendarRangePicker.getSelectCalendarRange();
                        com.haibin.calendarview.Calendar startCalendar = selectCalendarRange.get(0);
                        com.haibin.calendarview.Calendar endCalendar = selectCalendarRange.get(selectCalendarRange.size() - 1);
                        // Compares the month fields of the first and last selected days; a
                        // mismatch clears the range with a toast.
                        if (startCalendar.getMonth() != endCalendar.getMonth()) {
                            ToastUtils.showToast("不支持跨月");
                            mCalendarRangePicker.clearSelectRange();
                            return;
                        }
                        boolean disable = false;
                        // Each selected day is converted to java.util.Calendar and checked against
                        // the picker's no-select days; the first match stops the loop.
                        for (com.haibin.calendarview.Calendar selectCalendar : selectCalendarRange) {
                            // 转化为 java.util.Calendar 用于比较日期
                            Calendar calendarInfo = mCalendarRangePicker.convertCalendar(selectCalendar);
                            boolean disableDate = judgeCalendarIsInNoCalendar(calendarInfo);
                            if (disableDate) {
                                disable = true;
                                break;
                            }
                        }
                        // 只要部分包含禁用日期，重置状态 置空
                        if (disable) {
                            ToastUtils.showToast("部分时间区间已存在外出申请");
                            // On a match the range is reset to a single day, the one that ended
                            // the range.
                            mCalendarRangePicker.setSelectCalendarRange(calendar, calendar);
                        }
                    }
                }
            }

            // 如果是当前选择日期是否 存在日历上
            public boolean judgeCalendarIsInNoCalendar(Calendar calendar) {
                List<Calendar> noSelectCalendars = mCalendarRangePicker.getNoSelectCalendars();
                if (CommonUtils.isListEmpty(noSelectCalendars)) {
                    return false;
                }
                for (Calendar nocalendar : noSelectCalendars) {
                    String currentCalendarInfo = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    String currentnoCalendarInfo = "" + nocalendar.get(Calendar.YEAR) + "-" + (nocalendar.get(Calendar.MONTH) + 1) + "-" + nocalendar.get(Calendar.DAY_OF_MONTH);
                    if (currentCalendarInfo.equals(currentnoCalendarInfo)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * In each of the three known types, tv_local_add shows and tv_local_add_bottom hides, and only
     * the title text differs; any other type leaves all three views as they were.
     */
    private void setLocalAddTitle(TextView tv_local_add_title, TextView tv_local_add_bottom, TextView tv_local_add, String messageType) {
        if (XszLBSEnum.LBSType.value().equals(messageType)) {
            tv_local_add_title.setText("定位显示您在：");
            tv_local_add_bottom.setVisibility(View.GONE);
            tv_local_add.setVisibility(View.VISIBLE);
        } else if (XszLBSEnum.TravelOrderType.value().equals(messageType)) {
            tv_local_add_title.setText("订单完成，前往：");
            tv_local_add_bottom.setVisibility(View.GONE);
            tv_local_add.setVisibility(View.VISIBLE);
        } else if (XszLBSEnum.GWCType.value().equals(messageType)) {
            tv_local_add_title.setText("公务用车，途经：");
            tv_local_add_bottom.setVisibility(View.GONE);
            tv_local_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The image folder is set before the JSON so the animation can resolve its image assets. An
     * unknown type keeps whatever animation the view already had, and it still loops without end.
     */
    private void setLottieAnimationView(LottieAnimationView lottieAnimationView, String messageType) {
        // 第一步：设置动画图片路径
        lottieAnimationView.setImageAssetsFolder("lottie/homeLocal/images");
        // 第二步：设置动画json，从assets目录下读取
        if (XszLBSEnum.LBSType.value().equals(messageType)) {
            lottieAnimationView.setAnimation("lottie/homeLocal/luxiang.json");
        } else if (XszLBSEnum.TravelOrderType.value().equals(messageType)) {
            lottieAnimationView.setAnimation("lottie/homeLocal/feixing.json");
        } else if (XszLBSEnum.GWCType.value().equals(messageType)) {
            lottieAnimationView.setAnimation("lottie/homeLocal/chuxin.json");
        }
        // 设置循环播放
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        // 播放动画
        lottieAnimationView.playAnimation();
    }

    /**
     * Builds "state | temperature℃" and bolds everything from the bar to the end. With state X and
     * temperature 20, the text is "X | 20℃" and "| 20℃" is bold. The background is picked from the
     * same weather state.
     */
    private void setHomeWeatherState(XszHomeRecommendCardBean data, BaseViewHolder holder){
        XmlWeatherBean currentWeatherBean = data.getXmlWeatherBean();
        if(currentWeatherBean == null){
            return;
        }
        String weatherState = WeatherIconConst.getCurrentWeatherType(currentWeatherBean);
        String destination = weatherState + " | " + currentWeatherBean.getWendu() + "℃";
        // The first bar in the text; unless the state text itself contains one, this equals the
        // state's length plus one.
        int charPosition = destination.indexOf("|");
        SpannableString spannableString = new SpannableString(destination);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                charPosition,
                destination.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // text 内容设置
        holder.setText(R.id.tv_weather, spannableString)
                .setBackgroundResource(R.id.tv_weather,
                        WeatherIconConst.getHomeWeatherBg(weatherState));
    }

    /**
     * Turns the bean's yyyy-MM-dd begin and end strings into Calendars field by field. Each field
     * is set only when the formatted part is non-null and numeric; otherwise it keeps the current
     * date's value, and the time of day stays at now.
     */
    private void setCalendarPickerData(XszMessageTravelInfoBean bean,
                                       XszCalendarRangePicker calendarRangePicker,
                                       boolean isGWCType) {
        Calendar startCalendar = Calendar.getInstance();
        String startDate = bean.getBeginDate();
        String endDate = bean.getEndDate();
        String tempStartYear = DateUtils.formatStringDate(startDate, "yyyy-MM-dd", "yyyy");
        if (tempStartYear != null && StringUtils.isNumeric(tempStartYear)) {
            startCalendar.set(Calendar.YEAR, Integer.parseInt(tempStartYear));
        }
        String tempStartMonth = DateUtils.formatStringDate(startDate, "yyyy-MM-dd", "MM");
        // Calendar.MONTH is zero-based: "03" parses to 3 and is stored as 2 (March).
        if (tempStartMonth != null && StringUtils.isNumeric(tempStartMonth)) {
            startCalendar.set(Calendar.MONTH, Integer.parseInt(tempStartMonth) - 1);
        }
        String tempStartDay = DateUtils.formatStringDate(startDate, "yyyy-MM-dd", "dd");
        if (tempStartDay != null && StringUtils.isNumeric(tempStartDay)) {
            startCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(tempStartDay));
        }

        // The end date is parsed the same way as the start date, including the zero-based month.
        Calendar endCalendar = Calendar.getInstance();
        String tempEndYear = DateUtils.formatStringDate(endDate, "yyyy-MM-dd", "yyyy");
        if (tempEndYear != null && StringUtils.isNumeric(tempEndYear)) {
            endCalendar.set(Calendar.YEAR, Integer.parseInt(tempEndYear));
        }
        String tempEndMonth = DateUtils.formatStringDate(endDate, "yyyy-MM-dd", "MM");
        if (tempEndMonth != null && StringUtils.isNumeric(tempEndMonth)) {
            endCalendar.set(Calendar.MONTH, Integer.parseInt(tempEndMonth) - 1);
        }
        String tempEndDay = DateUtils.formatStringDate(endDate, "yyyy-MM-dd", "dd");
        if (tempEndDay != null && StringUtils.isNumeric(tempEndDay)) {
            endCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(tempEndDay));
        }

        // The selection is always set, but only GWC cards limit the selectable range to the travel
        // window; other types keep whatever range the cached picker already had.
        calendarRangePicker.setSelectCalendarRange(startCalendar, endCalendar);
        if (isGWCType) {
            calendarRangePicker.setRange(startCalendar, endCalendar);
        }
    }
}
