/*
 * Runs a photo-upload grid whose list holds uploaded image URLs plus one placeholder entry equal
 * to TAG, drawn as an add tile. Tapping the tile opens a bottom photo dialog, the first chosen
 * image goes to the OSS upload endpoint, and on success the returned address is inserted before
 * the placeholder. The placeholder is dropped once the list grows past maxCount and put back when
 * an image is deleted. getFiles reads the URLs back as one comma-joined string.
 */
package com.telneria.model.goout.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszOSSUploadRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszOSSUploadBean;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.view.XszBottomPhotographDialog;
import com.telneria.lib.common.module_base.widget.dialog.XszScaleImageDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.goout.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传Adapter
 */
public class XszGooutImageUploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Sentinel that marks the add tile; any item string equal to it is treated as the placeholder
     * rather than an image.
     */
    private String TAG = "empty";
    private OnItemClickCallBack onItemClickCallBack;
    public XszGooutImageUploadAdapter() {
        super(R.layout.xsz_goout_item_image_upload, new ArrayList<>());
        // Seeds the list with a single placeholder so the add tile shows before any upload.
        List<String> tempData = new ArrayList<>();
        tempData.add(TAG);
        setNewInstance(tempData);
    }

    public void setOnItemClickCallBack(OnItemClickCallBack<String> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        int position = holder.getAdapterPosition();
        // The placeholder gets the upload icon and a hidden delete button, and real items load
        // their URL through GlideUtils with the delete button shown.
        if (TextUtils.equals(TAG, item)) {
            ((ImageView) holder.getView(R.id.iv_cover)).setImageResource(R.mipmap.xsz_ic_goout_apply_image_upload);
            holder.setGone(R.id.iv_delete, true);
        } else {
            holder.setGone(R.id.iv_delete, false);
            GlideUtils.getInstance().displayImage(item, ((ImageView) holder.getView(R.id.iv_cover)));
        }
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the removal, a placeholder is appended at the end if none is left:
                // deleting one of five images leaves four images plus a new add tile.
                removeAt(position);
                notifyItemChanged(position);
                if (!hasEmptyItem()) {
                    getData().add(getData().size(), TAG);
                    notifyDataSetChanged();
                }
            }
        });
        holder.getView(R.id.iv_cover).setOnClickListener(view -> {
            if (TextUtils.equals(TAG, item)) {
                XszBottomPhotographDialog dialog = new XszBottomPhotographDialog(getContext());
                dialog.setOnBottomResultCallbackListener(new XszBottomPhotographDialog.OnBottomResultCallbackListener() {
                    @Override
                    public void onPhotoResult(List<LocalMedia> localMedias) {
                        // Only the first selected item's compressed path is uploaded, and the
                        // dialog is dismissed once the request has been started.
                        ossUploadImage(localMedias.get(0).getCompressPath());
                        dialog.dismiss();
                    }

                    @Override
                    public void onImageSelectResult(List<LocalMedia> onResultCallbackListener) {
                        ossUploadImage(onResultCallbackListener.get(0).getCompressPath());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                // Tapping an uploaded image opens XszScaleImageDialog with that image's URL.
                XszScaleImageDialog dialog = new XszScaleImageDialog(getContext(), item);
                dialog.show();
            }
        });
    }

    /**
     * 获取照片集合 "," 拼接字符串
     */
    public String getFiles() {
        // Appends a comma after each non-placeholder URL, and the substring trims the last comma,
        // so [a, b, empty] gives "a,b" and a list holding only the placeholder gives an empty
        // string.
        StringBuffer buffer = new StringBuffer();
        for (String data : getData()) {
            if (!TextUtils.equals(TAG, data)) {
                buffer.append(data);
                buffer.append(",");
            }
        }
        return buffer.substring(0, buffer.length() > 0 ? buffer.length() - 1 : buffer.length());
    }

    private boolean hasEmptyItem() {
        for (String data : getData()) {
            if (TextUtils.equals(TAG, data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对接OSS上传图片
     */
    final void ossUploadImage(String path) {
        // The path is wrapped in a list because the request bean carries a file list, and both
        // token fields receive the access token cached in RunMemoryCache.
        List<String> data = new ArrayList<>();
        data.add(path);
        XszOSSUploadRequestBean ossUploadRequestBean = new XszOSSUploadRequestBean();
        ossUploadRequestBean.requestUrl = HttpConfig.RequestUrl.ossFileUpload();
        ossUploadRequestBean.fileList = data;
        ossUploadRequestBean.access_token = RunMemoryCache.getInstance().getAccessToken();
        ossUploadRequestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        RetrofitClientManager.getInstance().request(ossUploadRequestBean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean bean) {
                // The response data is parsed as XszOSSUploadBean, and its whole file address is
                // inserted at size minus one, which puts it just before the placeholder when the
                // placeholder is last.
                XszOSSUploadBean xszOSSUploadBean = JsonUitls.toModel(bean.getData().toString(), XszOSSUploadBean.class);
                addData(getData().size() - 1, xszOSSUploadBean.getWholeFileAddr());
                // The size includes the placeholder: four images plus the tile make five entries,
                // a fifth upload makes six, which exceeds maxCount, so the tile is removed and no
                // further upload can be started.
                if (getData().size() > maxCount) {
                    getData().remove(TAG);
                    notifyDataSetChanged();
                } else {
                    if (!hasEmptyItem()) {
                        getData().add(getData().size() - 1, TAG);
                        notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void failed(ResponseBean bean) {
                // On failure the list stays unchanged and the server's error message is shown as a
                // toast.
                ToastUtils.showLocalToast(bean.getErrMsg());
            }
        });
    }

    /**
     * Bound compared with the full list size, placeholder included, after each successful upload.
     */
    private int maxCount = 5;

}
