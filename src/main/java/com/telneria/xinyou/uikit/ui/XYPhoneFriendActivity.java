/*
 * Phone-friends screen: a RecyclerView list with a search field above it. initView styles the
 * title bar and sets up the search field, and processLogic creates the PhoneFriendAdapter.
 * initEvents registers a listener on that adapter, so processLogic must run before it. The search
 * field shows a clear icon only while it holds text: the text watcher swaps the right compound
 * drawable and attaches this activity as touch listener, and onTouch empties the field when a
 * touch ends over that icon. Every text change also passes the current text to
 * filterAndRefreshData.
 */
package com.telneria.xinyou.uikit.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityPhoneFriendBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.PhoneFriendAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class XYPhoneFriendActivity extends BaseActivity implements View.OnTouchListener {
    private PhoneFriendAdapter adapter;
    private XyActivityPhoneFriendBinding binding;
    private AppCompatEditText editText;
    /**
     * Clear icon shown on the right of the search field; it is loaded once in initSearchBar and
     * reused by showClear.
     */
    private Drawable rightDrawable;
    /**
     * Search icon that stays on the left in both the shown and hidden clear states.
     */
    private Drawable leftDrawable;

    @Override
    protected void initView() {
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);

        initSearchBar();
    }

    private void initSearchBar() {
        // The cancel button is hidden and the field's right margin is set to 0, so the field
        // reaches the end of the bar. Setting the params again applies the change.
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
        rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        editText = binding.includeSearch.search;
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) editText.getLayoutParams();

        layoutParams2.rightMargin = 0;
        editText.setLayoutParams(layoutParams2);

        // 14 dp of horizontal padding keeps both compound icons away from the rounded edges of the
        // field.
        editText.setPadding(ConvertUtils.dp2px(14.0F), 0, ConvertUtils.dp2px(14.0F), 0);
        // The field starts in the hidden-clear state, with only the search icon.
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        // A tap anywhere on the search strip focuses the field and opens the keyboard, not just a
        // tap on the text area.
        binding.includeSearch.llSearch.setOnClickListener(v -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checking in afterTextChanged makes the icon follow the final text. For example,
                // deleting the last character hides the icon, and typing the first character shows
                // it.
                if (TextUtils.isEmpty(s.toString())) {
                    hideClear();
                } else {
                    showClear();
                }
                filterAndRefreshData(s.toString());
            }
        });
    }

    /**
     * 显示删除按钮
     */
    private void showClear() {
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        // The touch listener is attached only while the clear icon is set, so onTouch can read
        // compound drawable index 2 (the right one) without finding it empty.
        editText.setOnTouchListener(this);
    }

    /**
     * 隐藏删除按钮
     */
    private void hideClear() {
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        // Detaching the listener together with the icon keeps onTouch from running while there is
        // no right drawable.
        editText.setOnTouchListener(null);
    }

    private void filterAndRefreshData(String text) {
    }

    @Override
    protected void processLogic() {
        // The adapter is created here and initEvents registers a listener on it, so this has to
        // happen first.
        binding.rvGroupName.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhoneFriendAdapter();
        binding.rvGroupName.setAdapter(adapter);
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityPhoneFriendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected void initEvents() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // The touch x is in the field's own coordinates, and any point in the rightmost strip
            // as wide as the icon counts as a hit. For example, a 600 px field with a 40 px icon
            // clears the text for x >= 560.
            if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                editText.setText("");
                // Returning true consumes the up event that cleared the text. Every other touch
                // returns false, so the field keeps its normal cursor and focus handling.
                return true;
            }
        }
        return false;
    }
}
