/*
 * Displays one group announcement: the author header, the rich-text body and a list of
 * attachments, and it reports the announcement as read. getLayoutView inflates the main, header
 * and footer bindings together, so initRV can attach the header and footer to the adapter.
 * loadData takes the group id, announcement id and author avatar from the intent and fetches the
 * announcement. It then fills the header and posts message 100 to mHandler, which calls
 * readGroupAnnouncement with the same ids. The body is JSON whose Quill content is HTML;
 * showQuillContent converts it on an IO thread, fetching each embedded image through Glide, and
 * applies the result on the main thread.
 */
package com.telneria.xinyou.uikit.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityReadGroupAnnouncementBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupAnnouncementDetailFooterViewBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupAnnouncementDetailHeaderViewBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.ReadGroupAnnouncementAdapter;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementContent;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementFile;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementRes;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.platform.h5.pulgin.cameralibrary.util.LogUtil;
import com.platform.h5.pulgin.cameralibrary.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class XYReadGroupAnnouncementActivity extends BaseActivity {

    private XyActivityReadGroupAnnouncementBinding binding;
    private XyLayoutGroupAnnouncementDetailHeaderViewBinding headerViewBinding;
    private XyLayoutGroupAnnouncementDetailFooterViewBinding footerViewBinding;
    ReadGroupAnnouncementAdapter adapter;
    private List<GroupAnnouncementFile> files = new ArrayList<>();
    private String groupId;
    private String avatar = null;
    /**
     * -1 means the id has not yet been taken from the intent; loadData reads the intent only while
     * the value is still -1.
     */
    private int afficheId = -1;

    /**
     * This Handler is created without a Looper while the activity is being constructed, so it runs
     * on that (main) thread. Message 100 is the only case it handles: it sends the read report,
     * ignores success and only logs errors.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                XYIMGroupManager.getInstance().readGroupAnnouncement(afficheId, groupId, new OnResponseCallback() {
                    @Override
                    public void success(Object data) {

                    }

                    @Override
                    public void error(int code, String error) {
                        LogUtil.e(error);
                    }
                });
            }
        }
    };

    @Override
    protected void initView() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });
        initRV();
    }

    private void initRV() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ReadGroupAnnouncementAdapter();
        binding.rvList.setAdapter(adapter);
        // The header and footer views come from bindings inflated in getLayoutView, which
        // therefore has to run before initView.
        adapter.setHeaderView(headerViewBinding.getRoot());
        adapter.setFooterView(footerViewBinding.getRoot());
    }

    @Override
    protected void processLogic() {
        loadData();
    }

    private void loadData() {
        // Each value is taken from the intent only while it is still unset, so repeated loadData
        // calls keep the first values. A missing "afficheId" extra leaves -1, and that -1 is sent
        // in the request.
        if (TextUtils.isEmpty(groupId)) {
            groupId = getIntent().getStringExtra("groupId");
        }
        if (afficheId == -1) {
            afficheId = getIntent().getIntExtra("afficheId", -1);
        }
        if (TextUtils.isEmpty(avatar)) {
            avatar = getIntent().getStringExtra("headPic");
        }
        XYIMGroupManager.getInstance()
                .getGroupAnnouncement(afficheId, new OnResponseCallback<GroupAnnouncementRes>() {
                    @Override
                    public void success(GroupAnnouncementRes data) {
                        // The read report is queued as soon as the fetch succeeds. mHandler
                        // handles it only after this callback returns, and with the same afficheId
                        // and groupId.
                        mHandler.sendEmptyMessage(100);
                        headerViewBinding.tvName.setText(data.userName);
                        headerViewBinding.tvTime.setText(data.createTime);
                        AvatarUtil.loadChatAvatar(avatar, data.userName, headerViewBinding.avatarText, headerViewBinding.ivAvatar);
                        // top == 1 shows the pinned tag. Any other value uses INVISIBLE, so the
                        // tag still takes up its space and the header layout does not shift.
                        headerViewBinding.tvTop.setVisibility(data.top == 1 ? View.VISIBLE:View.INVISIBLE);
                        headerViewBinding.getRoot().invalidate();
                        // data.content is a JSON string; the Quill HTML taken from it is rendered
                        // into the header's content text.
                        GroupAnnouncementContent content = GsonUtils.fromJson(data.content, GroupAnnouncementContent.class);
                        showQuillContent(content.getQuillContent(),headerViewBinding.tvContent);
                    }

                    @Override
                    public void error(int code, String error) {
                        LogUtil.e(code + "====" + error);
                        // When the fetch fails, the list shows the no-data layout instead.
                        adapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                });
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityReadGroupAnnouncementBinding.inflate(getLayoutInflater());
        headerViewBinding = XyLayoutGroupAnnouncementDetailHeaderViewBinding.inflate(getLayoutInflater());
        footerViewBinding = XyLayoutGroupAnnouncementDetailFooterViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected void initEvents() {
        footerViewBinding.btnEdit.setOnClickListener(v -> {
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only items of type 1 react to a tap; the preview opens with a one-item list
                // holding that item's uri.
                if(((GroupAnnouncementFile)adapter.getItem(position)).getItemType() == 1){
                    List<String> imgList = new ArrayList<>();
                    imgList.add(((GroupAnnouncementFile)adapter.getItem(position)).uri);
                    ImagePreview.getInstance().setContext(XYReadGroupAnnouncementActivity.this).setImageList(imgList).start();
                }
            }
        });
    }

    public void showQuillContent(String content,TextView textView){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Spanned>() {

            @Override
            public Spanned doInBackground() {
                // Html.fromHtml calls this image getter synchronously for each embedded image, and
                // FutureTarget.get blocks until Glide delivers the bitmap. That blocking is why
                // the conversion runs on an IO thread.
                return Html.fromHtml(content, source -> {
                    FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(XYReadGroupAnnouncementActivity.this).asBitmap().load(source).submit();
                    try {
                        Bitmap bitmap = bitmapFutureTarget.get();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int screenWidth = ScreenUtils.getScreenWidth(XYReadGroupAnnouncementActivity.this);
                        int sizeWidth;
                        int sizeHeight;
                        // Width is capped at the screen width, and height keeps the aspect ratio.
                        // For example, a 2160x1080 image on a 1080 px screen gives 1080 and 1080 /
                        // 2.0 = 540, while a 500x250 image stays 500x250.
                        if (width > screenWidth) {
                            sizeWidth = screenWidth;
                        } else {
                            sizeWidth = width;
                        }
                        sizeHeight = (int) (sizeWidth / (width / (1.0f * height)));
                        // The request is cleared below, which hands Glide's bitmap back to it, so
                        // the drawable keeps its own copy when the size is unchanged.
                        Bitmap scaled = ImageUtils.scale(bitmap, sizeWidth, sizeHeight, false);
                        Drawable drawable = ImageUtils.bitmap2Drawable(scaled != bitmap ? scaled : bitmap.copy(bitmap.getConfig(), false));
                        // Html draws the image span at the drawable's bounds, so they are set to
                        // the computed size.
                        drawable.setBounds(0, 0, sizeWidth, sizeHeight);
                        return drawable;
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block clears the Glide request on both paths, after the
                        // bitmap has been scaled or copied.
                        Glide.with(XYReadGroupAnnouncementActivity.this).clear(bitmapFutureTarget);
                    }
                    return null;
                }, null);
            }

            @Override
            public void onSuccess(Spanned spannable) {
                // onSuccess is skipped when the conversion result is null, which leaves the
                // content view's current text in place.
                if (spannable != null) {
                    headerViewBinding.tvContent.setText(spannable);
                }
            }
        });
    }
}
