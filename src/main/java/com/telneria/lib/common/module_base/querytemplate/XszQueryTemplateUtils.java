/*
 * Builds a dynamic form in a RecyclerView from a template response, handles image uploads for it,
 * and collects and checks the values the user entered. One shared instance holds the current
 * adapter, a weak reference to the hosting view and the entity of the upload field. So
 * setUsageData must run before onResponse or getData for a form, and onDestroy clears that state.
 * An upload starts from the adapter's click callback and goes through the gallery picker to
 * presenter.uploadFile with the carry tag "template". It comes back through onResponse, which
 * inserts the returned file path into the adapter's upload list. getData reads each item view into
 * field beans and marks number and money values below the minimum, and isSuccess turns the first
 * empty or failed field into a message.
 */
package com.telneria.lib.common.module_base.querytemplate;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.base.BaseView;
import com.telneria.lib.common.module_base.bean.request.XszUploadRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszUploadResponseBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.querytemplate.bean.XszQueryTemplateUpload;
import com.telneria.lib.common.module_base.querytemplate.bean.XszTemplateExpandFieldBean;
import com.telneria.lib.common.module_base.querytemplate.response.XszQueryTemplateResponse;
import com.telneria.lib.common.module_base.querytemplate.ui.adapter.XszQueryTemplateCheckBoxAdapter;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.platform.h5.pulgin.utils.GlideEngine;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class XszQueryTemplateUtils {
    /**
     * The holder class is loaded only on the first call to getInstall, so the instance is created
     * lazily and once, with JVM class initialization making that creation thread-safe.
     */
    private static class XszDynamicFormUtilsHolder {
        private static final XszQueryTemplateUtils install = new XszQueryTemplateUtils();
    }

    private XszQueryTemplateUtils() {
    }

    /**
     * Returns the same instance on every call; because its fields are shared, setting up a second
     * form through it replaces the state of the first.
     */
    public static XszQueryTemplateUtils getInstall() {
        return XszDynamicFormUtilsHolder.install;
    }

    /**
     *
     * 描述 使用动态化模板化表单
     * @param recyclerView 显示该模板化表单的 RecyclerView
     * @param bean 后台接口请求的数据
     */
    WeakReference<BaseView> mContentWeakReference;
    /**
     * Converts each template entry into a multi-item entity whose item type selects the row layout
     * in XszQueryTemplateAdapter. It then installs the adapter, a vertical linear layout manager
     * and a spacing decoration of 12, and wires the upload click to the image picker. When the
     * response or its content list is null or empty it returns without touching the RecyclerView
     * or the stored state.
     */
    public void setUsageData(BaseView contentView, CommonPresenter presenter, RecyclerView recyclerView, XszQueryTemplateResponse bean) {
        //数据防空
        if (bean == null || bean.templateContentList == null || bean.templateContentList.isEmpty())
            return;
        // The page is held weakly so that this long-lived singleton does not keep it alive; it is
        // read again for the decoration, the picker and the loading dialog.
        this.mContentWeakReference = new WeakReference<>(contentView);
        List<XszQueryTemplateResponse.TemplateContentListBean> dataList = bean.templateContentList;
        List<XszQueryTemplateMultiItemEntity> list = new ArrayList<>(dataList.size());
        for (int i = 0; i < dataList.size(); i++) {
            XszQueryTemplateMultiItemEntity entity = new XszQueryTemplateMultiItemEntity();
            XszQueryTemplateResponse.TemplateContentListBean data = dataList.get(i);
            //根据后台定义的字段控件类型。转化为前端的类型
            switch (data.type) {
                case "text":
                    entity.setItemType(1);
                    break;
                case "readonly":
                    entity.setItemType(2);
                    break;
                case "textarea":
                    entity.setItemType(3);
                    break;
                case "number":
                    entity.setItemType(4);
                    break;
                case "radio":
                    entity.setItemType(5);
                    break;
                case "checkbox":
                    entity.setItemType(6);
                    break;
                case "select":
                    entity.setItemType(7);
                    break;
                case "date":
                    entity.setItemType(8);
                    break;
                case "money":
                    entity.setItemType(9);
                    break;
                case "link":
                    entity.setItemType(10);
                    break;
                case "explain":
                    entity.setItemType(14);
                    break;
                case "datesection":
                    entity.setItemType(15);
                    break;
                default:
                    // Any other type string, including "upload", gets -1 and is left out of the
                    // adapter list below; a null type throws NullPointerException, as switching on
                    // a null String does.
                    entity.setItemType(-1);
                    break;
            }
            // Only entries with a known item type reach the adapter, so adapter positions follow
            // this filtered list rather than the original template list.
            if (-1 != entity.getItemType()) {
                entity.setData(data);
                list.add(entity);
            }
            // The "upload" entry is remembered even though the filter above keeps it out of the
            // list; onResponse uses it to find which adapter row to refresh.
            if ("upload".equals(data.type))
                mItemUpload = entity;
        }
        // A new adapter replaces any earlier one and is stored so that onResponse can update its
        // upload data.
        mAdapter = new XszQueryTemplateAdapter(list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext()));
        recyclerView.addItemDecoration(new XszCommonLinearItemDecoration(mContentWeakReference.get(), 12));
        // Opens the gallery for images only, with selection mode 1, compression on and the Glide
        // engine loading the pictures.
        mAdapter.setOnClickUploadItem(() -> PictureSelector.create(mContentWeakReference.get())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        //图片选择完毕之后的回调;
                        if (result != null && result.get(0) != null && result.get(0).getCompressPath() != null) {
                            mContentWeakReference.get().showLoaddingDialog();
                            String path = result.get(0).getCompressPath();
                            ArrayList<String> pathList = new ArrayList<>(1);
                            pathList.add(path);
                            // The "template" tag is the carry value that onResponse checks, so
                            // responses for other callers pass through it untouched; the dialog
                            // shown above is dismissed there.
                            presenter.uploadFile(pathList, "template");
                        }
                    }
                    @Override
                    public void onCancel() {
                    }
                }));
    }

    /**
     * Adapter of the current form; it is null before setUsageData and after onDestroy, which makes
     * onResponse return early.
     */
    private XszQueryTemplateAdapter mAdapter;
    /**
     * Entity of the template's "upload" entry, or null when the template has none, in which case
     * onResponse ignores every response.
     */
    private XszQueryTemplateMultiItemEntity mItemUpload;

    /**
     *
     * 描述 在上传文件成功的时候把上传的文件数据显示出来
     */
    public void onResponse(boolean isRequestSuccess, Class clazz, ResponseBean http) {
        //防空
        if (mAdapter == null || mItemUpload == null || !"template".equals(http.getCarry()))
            return;
        // Reaching here means a form is set up and the response carries the "template" tag; a
        // failed request only shows its message, and success is handled only for
        // XszUploadRequestBean.
        if (isRequestSuccess) {
            //上传文件
            if (clazz == XszUploadRequestBean.class) {
                // The response data is turned back into a string with toString and parsed as
                // XszUploadResponseBean; a missing bean, data or filePath leaves the upload list
                // unchanged.
                XszUploadResponseBean bean = JsonUitls.toModel(http.getData().toString(), XszUploadResponseBean.class);
                if (bean != null && bean.data != null && bean.data.filePath != null) {
                    List<XszQueryTemplateUpload> adapterData = mAdapter.getUploadAdapterData();
                    // Copies the upload list with the new file inserted just before its last
                    // element, which stays last: [a, b, X] becomes [a, b, new, X] and [X] becomes
                    // [new, X]. At the last index the copy holds exactly size - 1 items, so the
                    // insert appends at its end; an empty list gains nothing.
                    List<XszQueryTemplateUpload> uoloadData = new ArrayList<>(adapterData.size() + 1);
                    for (int i = 0; i < adapterData.size(); i++) {
                        if (i == adapterData.size() - 1) {
                            uoloadData.add(adapterData.size() - 1, new XszQueryTemplateUpload(true, bean.data.filePath, bean.data.filePath));
                        }
                        uoloadData.add(adapterData.get(i));
                    }
                    // The new list replaces the adapter's upload data, and only the upload
                    // entity's row is redrawn; when that entity is not in the adapter data,
                    // indexOf gives -1 and no row is notified.
                    mAdapter.setUploadAdapterData(uoloadData);
                    int itemIndex = mAdapter.getData().indexOf(mItemUpload);
                    if (itemIndex >= 0)
                        mAdapter.notifyItemChanged(itemIndex);
                }
            }
        } else {
            ToastUtils.showToast(http.getMessage());
        }
        // The dialog is dismissed after either outcome, including a success whose body could not
        // be parsed.
        if (mContentWeakReference != null)
            mContentWeakReference.get().dismissLoadingDialog();
    }

    /**
     *
     * 描述 页面销毁的时候需要释放做的释放处理，调用
     */
    public void onDestroy() {
        // Clears the weak reference before dropping it, then releases the adapter and the upload
        // entity so the singleton keeps nothing from the destroyed page; later onResponse calls
        // then return early because mAdapter is null.
        if (null != mContentWeakReference) {
            mContentWeakReference.clear();
            mContentWeakReference = null;
        }
        mContentWeakReference = null;
        mAdapter = null;
        mItemUpload = null;
    }

    /**
     *
     * 描述 失败的时候判断当前控件的是，通过 XszTemplateExpandFieldBean.failedState == 1 判断, 错误或者失败的信息将直接返回，可用Toast或弹窗显示。
     *      成功则返回 null;成功则 failedState 不等于1
     */
    public String isSuccess(List<XszTemplateExpandFieldBean> dataList) {
        //判断当前数据是否成功
        if (dataList == null) return null;
        // Fields are checked in list order and the first failure's message is returned, so one
        // call reports one problem; a null or empty list gives null.
        for (XszTemplateExpandFieldBean bean : dataList) {
            // For number and money, getData writes its range-check message into value and sets
            // failedState to 1, so value is returned as the message itself; for example a money
            // field below a numMin of 10 returns "最小金额为10".
            if ("number".equals(bean.fieldType) || "money".equals(bean.fieldType)) {
                if (TextUtils.isEmpty(bean.value)) {
                    return "请添" + "加" + bean.label;
                } else if (bean.failedState == 1) {
                    return bean.value;
                }
            } else {
                // Other types fail only when empty; failedState is not looked at for them.
                if (TextUtils.isEmpty(bean.value)) {
                    return "请添加" + bean.label;
                }
            }
        }
        return null;
    }
    /**
     *
     * 描述 获取模板表单收集到的所有数据
     */
    public List<XszTemplateExpandFieldBean> getData(RecyclerView recyclerView) {
        // Returns null when the RecyclerView has no layout manager or adapter, or the adapter has
        // no items; the adapter is cast, so it must be the XszQueryTemplateAdapter installed by
        // setUsageData.
        if (recyclerView == null || recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null)
            return null;
        XszQueryTemplateAdapter adapter = (XszQueryTemplateAdapter) recyclerView.getAdapter();
        if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty())
            return null;
        List<XszQueryTemplateMultiItemEntity> dataList = adapter.getData();
        List<XszTemplateExpandFieldBean> list = new ArrayList<>(dataList.size());
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        for (int i = 0; i < dataList.size(); i++) {
            XszQueryTemplateResponse.TemplateContentListBean data = (XszQueryTemplateResponse.TemplateContentListBean) dataList.get(i).getData();
            // Each adapter position i is read from the view the layout manager holds at that same
            // position.
            View itemView = layoutManager.findViewByPosition(i);
            // Label, name and type are copied from the template entry so that isSuccess can choose
            // its check and build its message.
            XszTemplateExpandFieldBean expandFieldBean = new XszTemplateExpandFieldBean();
            expandFieldBean.label = data.titleVal;
            expandFieldBean.fieldName = data.name;
            expandFieldBean.fieldType = data.type;
            switch (data.type) {
                case "text": case "readonly": case "link":
                    //文档输入框，只读输入框，链接
                    expandFieldBean.value =  ((EditText) itemView.findViewById(R.id.edText)).getText().toString().trim();
                    break;
                case "number": case "money":
                    //判断输入的数字是否符合规定
                    String content = ((EditText) itemView.findViewById(R.id.edText)).getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        expandFieldBean.value = content;
                    } else {
                        //数字类型的需要判断输入的是否符合要求
                        boolean isSuccess = true;
                        // A lone minus sign is rejected outright, with failedState 1 and the error
                        // message stored in value.
                        if ("-".equals(content)) {
                            isSuccess = false;
                            expandFieldBean.failedState = 1;
                            expandFieldBean.value = "请输入正确金额";
                        } else if (content.startsWith("-")) {
                            try {
                                if (Double.parseDouble(content.replace("-", "")) <= Double.parseDouble(data.numMin)) {
                                    isSuccess = false;
                                    expandFieldBean.failedState = 1;
                                    expandFieldBean.value =  "最小" + (!"money".equals(data.type) ? "数字" : "金额") + "为" + data.numMin;
                                }
                            } catch (Exception e) {
                                // If either number cannot be parsed, for example an empty numMin,
                                // the entry is accepted: failedState becomes 0, isSuccess stays
                                // true and the raw content is kept.
                                expandFieldBean.failedState = 0;
                            }
                        } else {
                            // Non-negative entries are checked only when numMin is set, and fail
                            // only when strictly below it: numMin "5" rejects "3" but accepts "5".
                            if (!TextUtils.isEmpty(data.numMin) && Double.parseDouble(data.numMin) > Double.parseDouble(content)) {
                                isSuccess = false;
                                expandFieldBean.failedState = 1;
                                expandFieldBean.value =  "最小" + (!"money".equals(data.type) ? "数字" : "金额") + "为" + data.numMin;
                            }
                        }
                        // On failure value already holds the message, so the content is stored
                        // only when no check failed.
                        if (isSuccess)
                            expandFieldBean.value = content;
                    }
                    break;
                case "textarea":
                    //文档输入框
                    expandFieldBean.value = ((EditText) itemView.findViewById(R.id.edText)).getText().toString().trim();
                    break;
                case "radio":
                    // The value is the first checked option; with none checked it stays null, so
                    // an optional radio field is dropped below.
                    RecyclerView recyclerRadio = itemView.findViewById(R.id.recyclerView);
                    if (recyclerRadio != null && recyclerRadio.getAdapter() != null) {
                        XszQueryTemplateRadioAdapter radioAdapter = (XszQueryTemplateRadioAdapter) recyclerRadio.getAdapter();
                        if (radioAdapter != null && radioAdapter.getData() != null && !radioAdapter.getData().isEmpty()) {
                            for (XszQueryTemplateResponse.TemplateContentListBean.OptionBean optionBean : radioAdapter.getData()) {
                                if (optionBean.isCheck) {
                                    expandFieldBean.value = optionBean.value;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case "checkbox":
                    RecyclerView recyclerCheck = itemView.findViewById(R.id.recyclerView);
                    if (recyclerCheck != null && recyclerCheck.getAdapter() != null) {
                        XszQueryTemplateCheckBoxAdapter checkBoxAdapter = (XszQueryTemplateCheckBoxAdapter) recyclerCheck.getAdapter();
                        if (checkBoxAdapter != null && checkBoxAdapter.getData() != null && !checkBoxAdapter.getData().isEmpty()) {
                            // Checked values are joined with a comma after each, so checked "a"
                            // and "c" give "a,c,", cut below to "a,c"; with nothing checked the
                            // value stays null.
                            StringBuilder builder = new StringBuilder();
                            List<XszQueryTemplateResponse.TemplateContentListBean.OptionBean> optionBeans = checkBoxAdapter.getData();
                            for (int j = 0; j < optionBeans.size(); j++) {
                                XszQueryTemplateResponse.TemplateContentListBean.OptionBean optionBean = optionBeans.get(j);
                                if (optionBean.isCheck) {
                                    builder.append(optionBean.value);
                                    builder.append(",");
                                }
                            }
                            if (!TextUtils.isEmpty(builder.toString().trim())) {
                                //防止多余的 ，号
                                expandFieldBean.value = builder.toString().substring(0, builder.toString().length() - 1);
                            }
                        }
                    }
                    break;
                case "select": case "date": case "datesection":
                    //选择器或时间筛选
                    String content1 = ((TextView) itemView.findViewById(R.id.tvContent)).getText().toString().trim();
                    // "请选择" is the placeholder shown before any choice, so it counts as no value
                    // and leaves value null.
                    if (!"请选择".equals(content1)) {
                        expandFieldBean.value =  content1;
                    }
                    break;
                // Upload values come from the adapter's upload list through getFiles rather than
                // from the item view.
                case "upload":
                    //文件上传回去全部的文件数据
                    expandFieldBean.value = getFiles(adapter);
                    break;
            }
            // A field is returned when it is required or has a value, so empty optional fields are
            // left out, while empty required ones stay for isSuccess to report.
            if (data.required || !TextUtils.isEmpty(expandFieldBean.value)) {
                list.add(expandFieldBean);
            }
        }
        return list;
    }
    /**
     * Joins the iconUrl of every upload entry except the last, which onResponse keeps after newly
     * uploaded files; for example [u1, u2, X] gives "u1,u2".
     */
    private String getFiles(XszQueryTemplateAdapter adapter) {
        List<XszQueryTemplateUpload> adapterData = adapter.getUploadAdapterData();
        if (adapterData == null || adapterData.isEmpty()) return null;
        // A list holding only that last entry means no file has been uploaded, so null is returned
        // and getData drops the field unless it is required.
        if (adapterData.size() == 1)
            return null; //上传图片部分不参与校验，只有 size > 1 的时候才会走下面的代码
        StringBuilder stringBuilder = new StringBuilder();
        // No comma follows index size - 2, the final entry included, so the result has no trailing
        // separator.
        for (int i = 0; i < adapterData.size() - 1; i++) {
            stringBuilder.append(adapterData.get(i).iconUrl);
            if (i != adapterData.size() - 2)
                stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }
}
