/*
 * Inflates a keypad layout and fills its GridView with twelve keys in phone-keypad order: 1 to 9,
 * a blank, 0 and a delete key. Each key is a KeybordModel holding a digit string and a letter
 * string, and GirdViewAdapter decides per cell whether to show the digit, nothing, or the delete
 * icon. The grid and the model list are exposed so the owning view can attach the click handling,
 * relying on grid position n showing list entry n.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.CommonListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InputPassWordKeybord extends FrameLayout {
    private TextView mTvPwdTitle;
    private TextView mTvPwdSubTitle;
    private TextView mMTvPwdSubTitleContent;
    private ImageView mIvPwdClose;
    private GridView mGridView;
    private TextView mTvContent;
    private RelativeLayout mRlCode;
    private TextView mTvCodeSend;
    private TextView mTvCodeError;
    /**
     * Entry order here is the grid order; InputPassWord maps click positions back through this
     * list.
     */
    private List<KeybordModel> mListDatas;
    private final int mPswCount = 6;

    public InputPassWordKeybord(Context context) {
        this(context, null);
    }

    public InputPassWordKeybord(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InputPassWordKeybord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initData();
        initEvent();
    }

    private void initView(Context context) {
        inflate(context, R.layout.xy_red_password_keyboard, this);
        mGridView = findViewById(R.id.gridView);
    }

    private void initData() {
        // Both arrays must hold twelve entries to match the loop bound; the blank at index 9 and
        // "red_delete" at index 11 are the markers the adapter and the click handler check.
        String[] keyCodes = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "red_delete"};
        String[] keyCodeEngs = new String[] {"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "", "red_delete"};
        mListDatas = new ArrayList<>();
        mListDatas = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            KeybordModel keybordModel = new KeybordModel();
            keybordModel.setKey(keyCodes[i]);
            keybordModel.setKeyEng(keyCodeEngs[i]);
            mListDatas.add(keybordModel);
        }
        GirdViewAdapter girdViewAdapter = new GirdViewAdapter(getContext(), mListDatas, R.layout.xy_red_view_input_password_item_text);
        mGridView.setAdapter(girdViewAdapter);
    }

    public GridView getGridView() {
        return mGridView;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect what callers index by
     * position.
     */
    public List<KeybordModel> getListDatas() {
        return mListDatas;
    }

    private void initEvent() {
    }

    class GirdViewAdapter extends CommonListAdapter<KeybordModel> {
        public GirdViewAdapter(Context context, List<KeybordModel> listDatas, int itemLayoutID) {
            super(context, listDatas, itemLayoutID);
        }

        @Override
        public void convert(CommonListAdapter.ViewHolders helper, KeybordModel item, int position) {
            // Every key is set from the arrays, so getKey() is never null here. Each branch sets
            // both the icon and the key group so a cell's look never depends on what it showed
            // before.
            if (item.getKey().equals("red_delete")) {
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
            } else if (TextUtils.isEmpty(item.getKey())){
                // The blank key hides both views with INVISIBLE, not GONE, so the cell keeps its
                // size and the grid stays aligned.
                helper.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_keys).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
                // Only the digit is shown; the letter string in keyEng is not read here.
                helper.setText(R.id.tv_key, item.getKey());
            }
        }
    }

    /**
     * Plain holder for one key's digit text and letter text, filled once in initData().
     */
    class KeybordModel {
        private String key;
        private String keyEng;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKeyEng() {
            return keyEng;
        }

        public void setKeyEng(String keyEng) {
            this.keyEng = keyEng;
        }
    }
}
