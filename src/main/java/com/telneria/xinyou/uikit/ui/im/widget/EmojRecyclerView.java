/*
 * Shows the emoji panel as a grid and applies a tap to the chat. buildItems picks one of two data
 * sets from the type passed in. Built-in images come from the "emoj3" asset folder, and a tap
 * inserts a bracketed name into the bound EmojSupportEditText at the cursor. Custom emoji come
 * from XYEmojiRepository, and a tap sends a message or opens the management screen. The bound
 * delete button overlays the built-in grid, and onScrolled hides whichever cells sit under it.
 * Call bindInputText and bindEmojDelView before buildItems and before the list scrolls.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyItemEmojBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutCustomEmojiItemBinding;
import com.telneria.xinyou.uikit.model.EmojiModel;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.EmojConfig;
import com.telneria.xinyou.uikit.ui.im.customemoji.activity.CustomEmojiDetailActivity;
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.CustomEmoji;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.repository.XYEmojiRepository;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.effective.android.panel.utils.DisplayUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EmojRecyclerView extends RecyclerView {

    public static final int TYPE_EMOJI = 1;
    public static final int TYPE_NIU = 2;
    public static final int TYPE_EMOJI3 = 3;
    /**
     * Column count for the built-in grid only; any other type gets a 5-column grid.
     */
    public static final int COLUMN = 7;
    private EmojSupportEditText mEditText;
    private int emojiType;
    private String[] emojis;
    /**
     * Read by position, so entry i must name the i-th asset after the numeric sort below.
     */
    private final String[] emoji_names_3 = EmojConfig.emojiArr3;
    BaseQuickAdapter adapter;
    List<Contact> atUsers ;
    /**
     * Running sum of every vertical scroll delta since creation, returned by getTotalScrolled.
     */
    private int mTotalScrolled = 0;
    private AppCompatImageView emojDel;
    /**
     * Every cell this view has hidden under the delete button, kept so it can be shown again once
     * uncovered.
     */
    List<View> views = new ArrayList<>();

    public EmojRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The edit text receives inserted emoji names, and atUsers is passed through so mention
     * colouring survives each rewrite of the text.
     */
    public void bindInputText(EmojSupportEditText edit,List<Contact> atUsers) {
        this.mEditText = edit;
        this.atUsers = atUsers ;
    }

    public int getTotalScrolled() {
        return mTotalScrolled;
    }

    public void bindEmojDelView(AppCompatImageView emojDel) {
        this.emojDel = emojDel;
    }

    public EmojRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Rebuilds the layout manager, decoration, adapter and click handler for the type. Passing the
     * current type is a no-op. A type other than TYPE_EMOJI or TYPE_EMOJI3 still gets a new layout
     * manager and reattaches the previous adapter.
     */
    public void buildItems(int type) {
        //判断最近选择的表情类型是否相同，不同则需要替换新数据
        if (emojiType == type) {
            return;
        }

        emojiType = type;
        //动态创建GridLayoutManager
        setLayoutManager(new GridLayoutManager(getContext(), emojiType == TYPE_EMOJI ? COLUMN : 5));
        try {
            if (type == TYPE_EMOJI) {
                //创建表情列表
                String emojiFolder = "emoj3";
                if (TextUtils.isEmpty(emojiFolder)) {
                    return;
                }

                // Removes the spacing decoration from an earlier build so decorations do not
                // stack.
                if (getItemDecorationCount() > 0){
                    removeItemDecorationAt(0);
                }

                //按文件名中"_"后的序号排序
                emojis = getContext().getAssets().list(emojiFolder);
                // Orders files by the integer between the first "_" and the first "."; a file
                // named "e_10.png" sorts after "e_9.png". A name without "_" or without a numeric
                // part makes this comparator throw.
                ArrayUtils.sort(emojis, (o1, o2) -> {
                    String firstNumStr = o1.split("_")[1].split("\\.")[0];
                    String secondNumStr = o2.split("_")[1].split("\\.")[0];
                    return Integer.parseInt(firstNumStr) - Integer.parseInt(secondNumStr);
                });

                // Pairs each sorted file with the name at the same index, which ties display order
                // to the name table.
                List<EmojiModel> list = new ArrayList<>();
                for (int i = 0; i < emojis.length; i++) {
                    EmojiModel emojiModel = new EmojiModel();
                    emojiModel.setPath("emoj3/" + emojis[i]);
                    emojiModel.setName(emoji_names_3[i]);
                    list.add(emojiModel);
                }

                // 16 dp gaps across 7 columns with no outer edge, matching COLUMN.
                addItemDecoration(new EmojiSpacesItemDecoration(DisplayUtil.dip2px(getContext(), 16), 7, false));

                EmojItemAdapter emojItemAdapter = new EmojItemAdapter(list);
                adapter = emojItemAdapter;

            } else if (type == TYPE_EMOJI3) {
                // Copies the repository list so inserting the placeholder does not change the
                // repository's own list.
                List<CustomEmoji> cache = new ArrayList<>(XYEmojiRepository.getInstance().getList());

                adapter = new CustomEmojiAdapter();
                // Index 0 holds an empty CustomEmoji that stands for the "+" management cell; real
                // emoji start at index 1.
                cache.add(0, new CustomEmoji());
                if (getItemDecorationCount() != 0){
                    removeItemDecorationAt(0);
                }
                adapter.setList(cache);
                adapter.notifyDataSetChanged();
            }

            // The adapter field is reassigned on every build, so the result callback below always
            // refreshes the adapter that is current when it runs.
            setAdapter(adapter);
            adapter.notifyDataSetChanged();

            //设置Emoji点击事件
            adapter.setOnItemClickListener((adapter1, view, position) -> {

                // Branches on the type captured when this build ran, not on the current field.
                if (type == TYPE_EMOJI) {
                    EmojiModel emojiModel = (EmojiModel) adapter1.getItem(position);

                    if (null != mEditText) {
                        //根据光标进行表情插入点计算
                        int curIndex = mEditText.getSelectionStart();
                        String emojiName = "[" + emojiModel.getName() + "]";
                        String editStr = mEditText.getText().toString();
                        // Splits the text at the selection start. For text "hi" with the cursor at
                        // 2 and name "N", the new text is "hi[N]".
                        String head = editStr.substring(0, curIndex);
                        String foot = editStr.substring(curIndex);
                        String newStr = head + emojiName + foot;

                        SpannableString spannableString = new SpannableString(newStr);
                        mEditText.setupTextWithEmoji(spannableString,atUsers);

                        //重新设置EditText光标
                        mEditText.setSelection(curIndex + emojiName.length());
                    }
                } else if (type == TYPE_EMOJI3) {
                    //表情管理+按钮
                    if (position == 0) {
                        // The management screen opens only when the hosting context is a
                        // ChatActivity; elsewhere the "+" cell does nothing.
                        if (getContext() instanceof ChatActivity) {
                            ChatActivity activity = (ChatActivity) getContext();
                            // When the detail screen returns, the list is reloaded from the
                            // repository and the placeholder is put back at index 0.
                            // registered by key: a started activity can no longer register with its lifecycle
                            activity.getActivityResultRegistry()
                                    .register("customEmojiDetail",
                                            new ActivityResultContracts.StartActivityForResult(),
                                            new ActivityResultCallback<ActivityResult>() {
                                                @Override
                                                public void onActivityResult(ActivityResult result) {
                                                    List<CustomEmoji> cache = new ArrayList<>(XYEmojiRepository.getInstance().getList());
                                                    cache.add(0, new CustomEmoji());
                                                    adapter.setList(cache);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            })
                                    .launch(new Intent(getContext(), CustomEmojiDetailActivity.class));
                        }
                    } else {
                        // Any position other than 0 is a real emoji, which is sent as a message
                        // straight away.
                        CustomEmoji emoji = (CustomEmoji) adapter1.getItem(position);
                        XYIMMessageManager.getInstance().sendCustomEmojiMessage(emoji);
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // dy is positive when scrolling down, so the sum is the net downward offset.
        mTotalScrolled += dy;

        // The custom grid hides the delete button; the built-in grid shows it and then re-checks
        // which cells it covers.
        if (emojiType == TYPE_EMOJI3) {
            emojDel.setVisibility(View.GONE);
        } else {
            emojDel.setVisibility(VISIBLE);
            checkVisibilityForEmojDel();
        }
    }

    /**
     * 隐藏被emojDel遮挡的item，恢复其余item的显示
     */
    private void checkVisibilityForEmojDel() {
        // Probes two points at the button's horizontal centre, one on its top edge and one on its
        // bottom edge. Each probe takes the grid cell under it and hides it. All other previously
        // hidden cells are shown again.
        int del_X = 0, del_Y = 0;

        del_X = emojDel.getLeft() ;
        del_Y = emojDel.getTop();
        // Although named as a height, this holds the button's width, used to find its horizontal
        // centre.
        int del_height = emojDel.getWidth();
        int del_bottom = emojDel.getBottom();
        View view, view1;
        view1 = findChildViewUnder(del_X+del_height/2f, del_Y);
        view = findChildViewUnder(del_X+del_height/2f, del_bottom);

        if (view1 != null) {
            view1.setVisibility(View.GONE);
            views.add(view1);
        }

        if (view != null) {
            view.setVisibility(View.GONE);
            views.add(view);
        }

        /* 恢复不再被遮挡的item */
        for (View v: views) {
            // Restores each tracked cell except the one or two hidden just now.
            if (v != view1 && v != view)v.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View findChildViewUnder(float x, float y) {
        return super.findChildViewUnder(x, y);
    }


    /**
     * Spreads column gaps evenly so every cell loses about the same width. With includeEdge, gaps
     * also appear on the outer sides and the top row.
     */
    public class EmojiSpacesItemDecoration extends ItemDecoration {
        private int spacing;
        private int spanCount;
        private boolean includeEdge;

        public EmojiSpacesItemDecoration(int spacing, int spanCount, boolean includeEdge) {
            this.spacing = spacing;
            this.spanCount = spanCount;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view); // item position
            outRect.right = 0;
            outRect.bottom = 0;

            // Column is fixed at position mod 7 whatever spanCount is, so it matches the built-in
            // 7-column grid.
            int column = position % 7;

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example with spacing 48 and spanCount 7. Column 0 gets left 0 and right 42;
                // column 3 gets left 20 (144/7) and right 21 (48-192/7). Integer division makes
                // each cell total about 6/7 of spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /  spanCount) * spacing)
                // Rows after the first get a top gap; the first row sits flush with the top.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


    static class CustomEmojiViewHolder extends BaseViewHolder {
        XyLayoutCustomEmojiItemBinding binding;

        public CustomEmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = XyLayoutCustomEmojiItemBinding.bind(itemView);
        }
    }

    /**
     * Binds custom emoji cells. The cell at layout position 0 shows the "+" drawable and any other
     * cell loads its item's URL.
     */
    static class CustomEmojiAdapter extends BaseQuickAdapter<CustomEmoji, CustomEmojiViewHolder> {

        public CustomEmojiAdapter() {
            super(R.layout.xy_layout_custom_emoji_item);
        }

        @Override
        protected void convert(CustomEmojiViewHolder holder, CustomEmoji item) {
            XyLayoutCustomEmojiItemBinding itemBinding = holder.binding;

            // Chooses by layout position, not by item content, so the placeholder must stay at
            // index 0.
            int index = holder.getLayoutPosition();
            if (index == 0) {
                itemBinding.ivEmoji.setImageResource(R.drawable.xy_custom_emoji_plus);
            } else {
                int imgSize = ConvertUtils.dp2px(64F);
                GlideUtils.with().displayImage(item.getUrl(), itemBinding.ivEmoji);
            }

        }
    }

    /**
     * Binds built-in emoji cells by loading each asset image at a fixed 32 dp square.
     */
    public static class EmojItemAdapter extends BaseQuickAdapter<EmojiModel, EmojViewHolder> {

        public EmojItemAdapter(List<EmojiModel> list) {
            super(R.layout.xy_item_emoj, list);
        }

        @Override
        public void onBindViewHolder(EmojViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected void convert(EmojViewHolder holder, EmojiModel item) {
            XyItemEmojBinding itemBinding = holder.binding;
            int imgSize = ConvertUtils.dp2px(32F);
            String imgName = item.getPath();
            // Uses the asset URI scheme so the image loader reads the file from the APK assets
            // under the stored "emoj3/..." path.
            Uri uri = Uri.parse("file:///android_asset/" + imgName);
            RequestOptions options = new RequestOptions().override(imgSize, imgSize);
            GlideUtils.with().displayImage(uri.toString(), itemBinding.emojItem, options);
        }
    }

    public static class EmojViewHolder extends BaseViewHolder {
        public XyItemEmojBinding binding;

        public EmojViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = XyItemEmojBinding.bind(itemView);
        }
    }

}
