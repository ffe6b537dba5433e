/*
 * Backs a small "more" menu popup for a recommendation card, offering floating-ball pinning,
 * collect or uncollect, and share. Callers build it, bind a card with one of the setBeanData
 * overloads, and then place it with show or showUp2. Binding sets the collect label, whether the
 * share row shows, and the floating icon. Each click dismisses the popup and is then handled in
 * onClick. The floating action reads and changes FloatingManager's static bean and bitmap lists.
 * collect() sends a save or delete request and records pending uncollects in
 * XszHomeConst.sUnCollectMap, so later bindings show the uncollected state at once.
 */
package com.telneria.model.home.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum;
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszExtendInfoBean;
import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.ImageUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszShareDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.floating.FloatingManager;
import com.telneria.model.floating.IFloatingServiceCallback;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.XszHomeHttpConfig;
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.request.XszHomeDeleteCardRequestBean;
import com.telneria.model.home.request.XszHomeSaveCardRequestBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多弹窗
 */
public class XszRecommendMorePopup<T> extends PopupWindow implements View.OnClickListener {

    /**
     * Inflated content view; every row lookup and label or icon update goes through it.
     */
    private View mView;
    private Context mContext;
    /**
     * View captured as a bitmap when the card is pinned to the floating ball.
     */
    private View shotView;

    /**
     * Assigned only by the three-argument constructor; the uncollect success path removes the row
     * at position from it when XszHomeConst.isHomeCard is false.
     */
    private BaseQuickAdapter baseQuickAdapter;

    public XszRecommendMorePopup setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
        return this;
    }

    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Wrap-content size with a transparent non-null background and outside touch enabled, so a tap
     * outside the popup dismisses it.
     */
    public XszRecommendMorePopup(Context context, View view) {
        mContext = context;
        shotView = view;
        mView = LayoutInflater.from(context).inflate(R.layout.xsz_main_popup_recommend_more, null);
        setContentView(mView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        this.setContentView(mView);
        initView();
    }

    public XszRecommendMorePopup(Context context, View view, BaseQuickAdapter baseQuickAdapter) {
        this(context, view);
        this.baseQuickAdapter = baseQuickAdapter;
    }


    /**
     * Decides both the share row's visibility and the vertical offset used by showUp2.
     */
    private boolean hasShare;
    /**
     * Card every action works on; while it is null, onClick only dismisses and returns.
     */
    private XszHomeRecommendCardBean bean;

    /**
     * Wraps a stored tax-service record in a card bean with type "2" and the news message type.
     * Sharing therefore takes the article-detail branch, and collect() takes its id from
     * getTaxServiceId. The record is kept so the collect callbacks can mirror the result onto it.
     */
    public XszRecommendMorePopup setBeanData(XszDBCollectTaxServiceBean taxServiceBean) {
        this.taxServiceBean = taxServiceBean;
        bean = new XszHomeRecommendCardBean();

        XszExtendMapBean xszExtendMapBean = new XszExtendMapBean();
        xszExtendMapBean.setId(taxServiceBean.getPlanId());
        xszExtendMapBean.setTitle(taxServiceBean.getTitle());
        xszExtendMapBean.setSource(taxServiceBean.getSource());
        xszExtendMapBean.setImages(taxServiceBean.getImages());
        xszExtendMapBean.setPublishTimestamp(taxServiceBean.getPublishTimestamp());
        xszExtendMapBean.setPureText(taxServiceBean.getPureText());
        xszExtendMapBean.setViewCount(taxServiceBean.getViewCount());
        xszExtendMapBean.setShareCount(taxServiceBean.getShareCount());
        xszExtendMapBean.setCollectionCount(taxServiceBean.getCollectionCount());

        XszExtendInfoBean xszExtendInfoBean = new XszExtendInfoBean();
        xszExtendInfoBean.setExtendMap(xszExtendMapBean);

        bean.setExtendInfo(xszExtendInfoBean);
        bean.setType("2");
        bean.setMessageType(XszHomeConst.INDIVIDUALTAX_NEWS);

        // A pending uncollect for this id overrides the stored flag: a record with isCollection 1
        // whose id is in sUnCollectMap is shown as 0, with the label "收藏".
        int i = getItemInCollection(bean) ? 0 : taxServiceBean.getIsCollection();
        bean.setIsCollection(i);
        ((TextView) mView.findViewById(R.id.tv_collect)).setText(bean.getIsCollection() == 1 ? "取消收藏" : "收藏");

        // share 默认开启
        hasShare = true;
        // Share is always shown for this overload, so showUp2 uses the 135dp height.
        mView.findViewById(R.id.tv_share).setVisibility(hasShare ? View.VISIBLE : View.GONE);
        // floating
        TextView tv = mView.findViewById(R.id.tv_floating);
        // The icon shows whether an equal bean is already in the floating list. Bounds must be set
        // by hand because setCompoundDrawables uses the drawable's current bounds.
        Drawable drawable = mView.getContext().getResources().getDrawable(isContainItem(bean) ? R.mipmap.xsz_ic_has_floating : R.mipmap.xsz_ic_floating);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /**
     * Binds an existing adapter item; position is later used to remove the row after a successful
     * uncollect.
     */
    public XszRecommendMorePopup setBeanData(XszHomeRecommendCardBean bean, int position) {
        this.bean = bean;
        this.position = position;

        String type = bean.getType();
        // Share is hidden when type is "1", empty or null; for example, type "1" gives hasShare
        // false and the shorter showUp2 offset.
        hasShare = !(TextUtils.equals("1", type) || TextUtils.isEmpty(type));

        // Changes the caller's bean in place, so the adapter item also shows the pending
        // uncollect.
        int i = getItemInCollection(bean) ? 0 : bean.getIsCollection();
        bean.setIsCollection(i);
        ((TextView) mView.findViewById(R.id.tv_collect)).setText(bean.getIsCollection() == 1 ? "取消收藏" : "收藏");

        // share
        mView.findViewById(R.id.tv_share).setVisibility(hasShare ? View.VISIBLE : View.GONE);
        // floating
        TextView tv = mView.findViewById(R.id.tv_floating);
        Drawable drawable = mView.getContext().getResources().getDrawable(isContainItem(bean) ? R.mipmap.xsz_ic_has_floating : R.mipmap.xsz_ic_floating);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /**
     * 是否列表中有相同的 bean。
     */
    private boolean isContainItem(XszHomeRecommendCardBean item) {
        // Linear scan using the card bean's equals; an empty or null shared list means not pinned.
        if (CommonUtils.isListEmpty(FloatingManager.recommendBeanList)) {
            return false;
        }
        for (XszHomeRecommendCardBean xszHomeRecommendCardBean : FloatingManager.recommendBeanList) {
            if (item.equals(xszHomeRecommendCardBean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取列表中的 bean 下标，否则返回 -1
     */
    private int getContainItemPosition(XszHomeRecommendCardBean item) {
        // Index in FloatingManager.recommendBeanList, handed to the binder to remove the matching
        // floating item.
        if (CommonUtils.isListEmpty(FloatingManager.recommendBeanList)) {
            return -1;
        }
        for (int i = 0; i < FloatingManager.recommendBeanList.size(); i++) {
            XszHomeRecommendCardBean bean = FloatingManager.recommendBeanList.get(i);
            if (item.equals(bean)) {
                return i;
            }
        }
        return -1;
    }

    private boolean getItemInCollection(XszHomeRecommendCardBean bean) {
        String messageType = bean.getMessageType();
        // News and tax-information message types are keyed by taxServiceId, all others by
        // messageCode; a key present in sUnCollectMap means an uncollect is pending.
        String id = TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, messageType) || TextUtils.equals(XszHomeConst.TAX_INFORMATION, messageType) ? bean.getTaxServiceId() : bean.getMessageCode();
        return XszHomeConst.sUnCollectMap.containsKey(id);
    }

    private int position;

    public void show(View locationView) {
        mView.findViewById(R.id.ll_bg).setBackgroundResource(R.mipmap.xsz_pop_more_bg);

        // Shifts left by 70% of 110dp with integer math; at density 3, 110dp is 330px, and
        // -330*7/10 gives -231px. The popup also overlaps the anchor by 10px.
        int offsetX = -DensityUtils.dpTopx(mContext, 110) * 7 / 10;
        int offsetY = -10;
        showAsDropDown(locationView, offsetX, offsetY);
    }

    /**
     * Opens above the anchor using its on-screen position and an assumed popup height of 135dp
     * with share or 90dp without. Without share, it rises a further half of the anchor's height.
     */
    public void showUp2(View locationView) {
        mView.findViewById(R.id.ll_bg).setBackgroundResource(R.mipmap.xsz_pop_more_bg_up);
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // At density 2, offsetX is 220px, so x becomes the anchor's left minus 154px.
        int offsetX = DensityUtils.dpTopx(mContext, 110);
        int offsetY = DensityUtils.dpTopx(mContext, hasShare ? 135 : 90);
        showAtLocation(locationView, Gravity.NO_GRAVITY
                , location[0] - offsetX * 7 / 10
                , location[1] - offsetY + (hasShare ? 0 : -locationView.getHeight() / 2));
    }

    /**
     * All three rows share this popup's onClick, which tells them apart by view id.
     */
    private void initView() {
        TextView tvShowFloating = mView.findViewById(R.id.tv_floating);
        tvShowFloating.setOnClickListener(this);

        TextView tvCollect = mView.findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);

        TextView tvShare = mView.findViewById(R.id.tv_share);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the popup closes even when no card is bound.
        dismiss();
        if (bean == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_floating) {// 加入悬浮球
            // With overlay permission and a bound service, the item is toggled at once; otherwise
            // the service is bound first and the item is only added.
            if (FloatingManager.canDrawOverlays(mContext) && FloatingManager.getInstance().isServiceBind()) {
                if (isContainItem(bean)) {
                    FloatingManager.getInstance().getFloatBinder().deleteFloatItemOut(getContainItemPosition(bean));
                    // Checked after the binder call; when the shared list is empty the floating
                    // service is unbound.
                    if (CommonUtils.isListEmpty(FloatingManager.recommendBeanList)) {
                        FloatingManager.getInstance().unBindFloatService(BaseApplication.getContext());
                    }
                } else {
                    // The bean and its snapshot are appended together, keeping the two static
                    // lists index-aligned before the binder is told to add an item.
                    Bitmap bitmap = ImageUtils.getCacheBitmapFromView(shotView);
                    BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    FloatingManager.recommendBeanList.add(bean);
                    FloatingManager.cacheBitmapList.add(drawable);
                    FloatingManager.getInstance().getFloatBinder().addFloatItem();
                }
            } else {
                // Registered before binding so the add runs once binding succeeds.
                FloatingManager.getInstance().setServiceCallback(new IFloatingServiceCallback() {
                    @Override
                    public void onBindSuccess(boolean isNeedUploadAssists) {
                        Bitmap bitmap = ImageUtils.getCacheBitmapFromView(shotView);
                        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                        FloatingManager.recommendBeanList.add(bean);
                        FloatingManager.cacheBitmapList.add(drawable);
                        FloatingManager.getInstance().getFloatBinder().addFloatItem();
                    }
                });
                FloatingManager.getInstance().bindFloatService(mContext);
            }
        } else if (id == R.id.tv_collect) {// 收藏、取消收藏
            collect();
        } else if (id == R.id.tv_share) {// 分享
            // Two message types share fixed H5 pages with fixed texts; every other card shares its
            // article detail page.
            String shareId;
            String url;
            String title;
            String content;
            if (TextUtils.equals("SPECIAL_COMPARE", bean.getMessageType())) {
                // 专项附加
                url = HttpConfig.BASE_URL + "galaxy-h5/compare/compare?h5=true";
                shareId = bean.getMessageCode();
                title = "个税专项附加扣除";
                content = "怎么扣除家庭收益最大化？";
            } else if (TextUtils.equals("CALCULATING_TEST", bean.getMessageType())) {
                // 纳税测额
                url = HttpConfig.BASE_URL + "galaxy-h5/measure/measure?h5=true";
                shareId = bean.getMessageCode();
                title = "让更多的人享受税改红利！";
                content = "年度个税汇算清缴，你准备好了吗？";
            } else {
                XszExtendMapBean extendMap = bean.getExtendInfo().getExtendMap();
                // With an extend id of 123, the URL ends in "article-detail?newsId=123".
                url = String.format(HttpConfig.BASE_URL + "galaxy-h5/article-detail?newsId=%s", extendMap.getId());
                title = extendMap.getTitle();
                content = extendMap.getPureText();
                // Concatenating with "" turns the id into the share id string.
                shareId = extendMap.getId() + "";
            }

            // 分享弹窗
            XszShareDialog share = new XszShareDialog(ViewManager.getInstance().topView().getAty())
                    .setNewId(shareId)
                    .setShowOnlyShareItem()
                    .showImShare(true);
            // The dialog is built on the top activity from ViewManager, not on mContext.
            share.setOnClickWeChatShare(url, title, content, null, true)
                    .setOnClickWeChatCircleShare(url, title, content, null, true)
                    .setOnClickImShare(3, title, url, null, null, true);
            share.show();
        }
    }

    /**
     * Set only by the tax-service overload; the collect callbacks update it when it is non-null.
     */
    private XszDBCollectTaxServiceBean taxServiceBean;

    /**
     * 收藏 / 取消收藏
     */
    private void collect() {
        String collectionType = bean.getCollectionType();
        // Here the id is chosen by type "2" rather than by message type as in getItemInCollection.
        String id = TextUtils.equals("2", bean.getType()) ? bean.getTaxServiceId() : bean.getMessageCode();

        // The company code is omitted for news and tax-information collection types; others send
        // the current company code.
        String companyCode = TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, collectionType) || TextUtils.equals(XszHomeConst.TAX_INFORMATION, collectionType) ? null : RunMemoryCache.getInstance().getCompanyCode();
        int isCollection = bean.getIsCollection();
        // A flag of 0 sends a save; any other value sends a delete.
        if (isCollection == 0) {
            // 收藏

            XszHomeSaveCardRequestBean xszHomeSaveCardRequestBean = new XszHomeSaveCardRequestBean();
            xszHomeSaveCardRequestBean.requestUrl = XszHomeHttpConfig.save();
            xszHomeSaveCardRequestBean.userCode = RunMemoryCache.getInstance().getUserCode();
            xszHomeSaveCardRequestBean.messageCode = id;
            xszHomeSaveCardRequestBean.collectionType = collectionType;
            xszHomeSaveCardRequestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
            xszHomeSaveCardRequestBean.companyCode = companyCode;
            // The tracking event is sent only for the news collection type.
            if (TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, collectionType)) {
                // 添加收藏埋点
                Map<String, Object> map = new HashMap<>();
                map.put("articleId", id);
                map.put("articleTitle", bean.getTaxServiceTitle());
                BuryingPointManager.getInstance().onEvent(BuriedPointEnum.AddFavorites, map);
            }
            // The pending-uncollect mark is cleared before the request, whatever its outcome.
            XszHomeConst.sUnCollectMap.remove(id);
            RetrofitClientManager.getInstance().request(xszHomeSaveCardRequestBean, new IHttpCallBack() {
                @Override
                public void success(ResponseBean entity) {
                    // Only a successful response updates the flag on the bean and on the mirrored
                    // record.
                    bean.setIsCollection(1);
                    if (taxServiceBean != null) {
                        taxServiceBean.setIsCollection(1);
                    }
                    ToastUtils.showLocalToast("收藏成功");
                }

                @Override
                public void failed(ResponseBean entity) {
                    // A failure only shows the server message; the sUnCollectMap change made
                    // before the request stays.
                    ToastUtils.showLocalToast(entity.getErrMsg());
                }
            });
        } else {
            // 取消收藏
            XszHomeDeleteCardRequestBean xszHomeDeleteCardRequestBean = new XszHomeDeleteCardRequestBean();
            xszHomeDeleteCardRequestBean.requestUrl = XszHomeHttpConfig.delete();
            xszHomeDeleteCardRequestBean.userCode = RunMemoryCache.getInstance().getUserCode();
            List<String> messageCodes = new ArrayList<>();
            messageCodes.add(id);
            // Deletes only this one id, not the whole collection.
            xszHomeDeleteCardRequestBean.isDeleteAll = false;
            xszHomeDeleteCardRequestBean.messageCodes = messageCodes;
            xszHomeDeleteCardRequestBean.collectionType = collectionType;
            xszHomeDeleteCardRequestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
            xszHomeDeleteCardRequestBean.companyCode = companyCode;

            if (TextUtils.equals(XszHomeConst.INDIVIDUALTAX_NEWS, collectionType)) {
                // 取消收藏埋点
                Map<String, Object> map = new HashMap<>();
                map.put("articleId", id);
                map.put("articleTitle", bean.getTaxServiceTitle());
                BuryingPointManager.getInstance().onEvent(BuriedPointEnum.CleanFavorites, map);
            }

            // Marks a pending uncollect so that any later binding shows the card as uncollected.
            XszHomeConst.sUnCollectMap.put(id, false);
            RetrofitClientManager.getInstance().request(xszHomeDeleteCardRequestBean, new IHttpCallBack() {
                @Override
                public void success(ResponseBean entity) {
                    bean.setIsCollection(0);
                    if (taxServiceBean != null) {
                        taxServiceBean.setIsCollection(0);
                    }
                    ToastUtils.showLocalToast("取消收藏成功");
                    // Outside the home card the collected list drops the row at the bound
                    // position.
                    if (!XszHomeConst.isHomeCard) {
                        baseQuickAdapter.removeAt(position);
                        baseQuickAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void failed(ResponseBean entity) {
                    ToastUtils.showLocalToast(entity.getErrMsg());
                }
            });
        }
    }
}
