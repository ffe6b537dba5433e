/*
 * Compound row view that inflates a layout with a logo, title, right-side content text, unread
 * badge, red dot, arrow, checkbox and bottom line. It drives these parts from XML attributes or
 * from setters. Construction reads every attribute into fields and looks up the child views.
 * onFinishInflate then pushes the fields into the views through the same setters callers use, so
 * attribute values and setter calls follow one path. The Drawable logo setter also moves the
 * bottom line's margins so the line matches the row's layout.
 */
package com.drasafen.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasafen.android.R;
import com.drasafen.android.util.JuheViewUtils;

public class JuheItemView extends LinearLayout {

    private RelativeLayout containerLayout;
    private FrameLayout logoLayout;
    private ImageView itemLogo;
    private TextView titleTextView;
    private FrameLayout rightContentFrame;

    private TextView contentTextView;
    private LinearLayout contentLayout;
    private TextView unreadText;
    private ImageView remindRedDot;
    private ImageView arrowView;
    private CheckBox checkBox;
    private View bottomLineView;

    private String contentText;
    private String contentHint;
    private String titleText;
    private Drawable itemIcon;
    private Drawable remindIcon;

    private int contentTextColor;
    /**
     * Set only when the attribute is present, because the -1 default is itself a valid ARGB color
     * and cannot mark absence.
     */
    private boolean hasContentTextColor;
    private int titleTextColor;
    /**
     * Raw pixel sizes from getDimension, where 0 means not set and the layout's own size is kept.
     */
    private float itemTextSize;
    private float contentTextSize;

    /**
     * -1 means no background attribute was given, and onFinishInflate then sets no background.
     */
    private int itemBackground;
    private int remindNum;

    private boolean showRemind;
    private boolean showArrow;
    private boolean showCheckModel;
    //选中
    private boolean checked;
    //底部线是否显示
    private boolean showBottomLine = true;
    //底部线是否右边距15dp
    private boolean bottomLineMarginRight = false;
    //底部分割线高度
    private int bottomLineHeight = 0;

    public JuheItemView(Context context) {
        this(context, null);
    }

    public JuheItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JuheItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor needs API 21. defStyleRe goes only to the
     * superclass, and attributes are still read with a default style resource of 0.
     */
    public JuheItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRe) {
        super(context, attrs, defStyleAttr, defStyleRe);
        initAttributes(context, attrs, defStyleAttr);
    }


    /**
     * Must run before onFinishInflate uses the fields and views. It copies all attributes,
     * recycles the TypedArray, then inflates the child layout with attachToRoot true so the
     * children are added to this view.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JuheItemView, defStyleAttr, 0);

        titleText = typedArray.getString(R.styleable.JuheItemView_juhe_itemText);
        contentText = typedArray.getString(R.styleable.JuheItemView_juhe_contentText);
        contentHint = typedArray.getString(R.styleable.JuheItemView_juhe_contentTextHint);
        contentTextColor = typedArray.getColor(R.styleable.JuheItemView_juhe_contentTextColor, -1);
        hasContentTextColor = typedArray.hasValue(R.styleable.JuheItemView_juhe_contentTextColor);
        titleTextColor = typedArray.getColor(R.styleable.JuheItemView_juhe_itvItemTextColor, context.getResources().getColor(android.R.color.black));
        showRemind = typedArray.getBoolean(R.styleable.JuheItemView_juhe_showRemind, false);
        showArrow = typedArray.getBoolean(R.styleable.JuheItemView_juhe_showArrow, true);
        showCheckModel = typedArray.getBoolean(R.styleable.JuheItemView_juhe_showCheckModel, false);
        checked = typedArray.getBoolean(R.styleable.JuheItemView_juhe_isChecked, false);
        // The field initializers act as defaults, so the bottom line is shown and the right margin
        // is off unless the XML says otherwise. A bottomLineHeight of 0 leaves the layout's height
        // in place.
        showBottomLine = typedArray.getBoolean(R.styleable.JuheItemView_juhe_showBottomLine, showBottomLine);
        bottomLineMarginRight = typedArray.getBoolean(R.styleable.JuheItemView_juhe_isBottomLineMarginRight15dp, bottomLineMarginRight);
        bottomLineHeight = typedArray.getDimensionPixelOffset(R.styleable.JuheItemView_juhe_bottomLineHeight, bottomLineHeight);


        itemIcon = typedArray.getDrawable(R.styleable.JuheItemView_juhe_itemIcon);
        remindIcon = typedArray.getDrawable(R.styleable.JuheItemView_juhe_remindIcon);

        itemBackground = typedArray.getResourceId(R.styleable.JuheItemView_juhe_itemBackground, -1);
        remindNum = typedArray.getInt(R.styleable.JuheItemView_juhe_remindNum, 0);
        itemTextSize = typedArray.getDimension(R.styleable.JuheItemView_juhe_itemTextSize, 0.0f);
        contentTextSize = typedArray.getDimension(R.styleable.JuheItemView_juhe_contentTextSize, 0.0f);

        typedArray.recycle();
        setOrientation(VERTICAL);
        
        LayoutInflater.from(context).inflate(R.layout.view_juhe_item_view, this, true);
        containerLayout = this.findViewById(R.id.container);
        logoLayout = this.findViewById(R.id.view_logo_layout);
        itemLogo = this.findViewById(R.id.view_item_logo);
        titleTextView = this.findViewById(R.id.view_title_text);
        rightContentFrame = this.findViewById(R.id.frame_layout);
        contentLayout = this.findViewById(R.id.view_content_layout);
        contentTextView = this.findViewById(R.id.view_content_text);
        remindRedDot = this.findViewById(R.id.view_remind_red);
        unreadText = this.findViewById(R.id.view_item_unread_text);
        arrowView = this.findViewById(R.id.view_item_arrow);
        checkBox = this.findViewById(R.id.view_item_check);
        bottomLineView = this.findViewById(R.id.view_bottom_line);
    }

    /**
     * Called when the view is inflated from XML. A view created with new does not get this call,
     * so its parts stay as the layout defines them until setters are used.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!TextUtils.isEmpty(titleText)) {
            titleTextView.setText(titleText);
        }
        titleTextView.setTextColor(titleTextColor);

        if (hasContentTextColor) {
            setContentTextColor(contentTextColor);
        }
        if (itemBackground != -1) {
            containerLayout.setBackgroundResource(itemBackground);
        }

        // The sizes are already in pixels, so COMPLEX_UNIT_PX applies them without further
        // scaling.
        if (itemTextSize > 0) {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        }
        if (contentTextSize > 0) {
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }
        bottomLineView.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
        setShowCheckModel(showCheckModel);
        setShowRemind(showRemind);
        setChecked(checked);
        setShowArrow(showArrow);
        setRemindIcon(remindIcon);
        setItemLogo(itemIcon);
        setContentText(contentText);
        // setContentHint always makes the content text view visible, even for a null hint, so
        // after inflation it shows whatever the content text is.
        setContentHint(contentHint);
        setRemindNum(remindNum);
    }

    /**
     * 设置item标题文字
     */
    public void setTitleText(int resid) {
        // Returns early when the top 8 bits of resid are below 2, so 0 and every id below
        // 0x02000000 never reach getString; for example, 0 >>> 24 is 0.
        if ((resid >>> 24) < 2) {
            return;
        }
        final CharSequence text = getContext().getString(resid);
        setTitleText(text.toString());
    }

    /**
     * 设置item标题文字颜色
     */
    public void setItemTextColor(int color) {
        titleTextView.setTextColor(color);
    }

    /**
     * 获取item标题文字
     */
    public String getTitleText() {
        return titleText;
    }

    /**
     * 设置item标题文字
     */
    public void setTitleText(String text) {
        // The raw value, possibly null, is kept in titleText, while the view gets an empty string
        // for null or empty text.
        titleText = text;
        titleTextView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * 设置右侧文字
     */
    public void setContentText(int resid) {
        // Uses the same id guard as setTitleText(int).
        if ((resid >>> 24) < 2) {
            return;
        }
        final CharSequence text = getContext().getString(resid);
        setContentText(text.toString());
    }

    /**
     * 设置右侧文字HINT
     */
    public void setContentHint(int resid) {
        // Uses the same id guard as setTitleText(int).
        if ((resid >>> 24) < 2) {
            return;
        }
        final CharSequence text = getContext().getString(resid);
        setContentHint(text.toString());
    }

    public void setContentHint(String hint) {
        this.contentHint = hint;
        // The view is shown on every call, even when the hint is empty.
        contentTextView.setVisibility(View.VISIBLE);
        contentTextView.setHint(TextUtils.isEmpty(this.contentHint) ? "" : this.contentHint);
    }


    public String getContentText() {
        return contentText;
    }

    /**
     * 设置右侧文字
     */
    public void setContentText(String text) {
        this.contentText = text;
        // Empty or null text leaves the view's visibility unchanged rather than hiding it, and the
        // displayed text becomes empty.
        boolean isEmpty = (contentText == null) || (contentText.length() == 0);

        if (!isEmpty) {
            contentTextView.setVisibility(View.VISIBLE);
        }
        contentTextView.setText(TextUtils.isEmpty(this.contentText) ? "" : this.contentText);
    }

    /**
     * 设置item红点icon
     */
    public void setRemindIcon(int resid) {
        // Sets the image directly without updating the remindIcon field, unlike the Drawable
        // overload.
        remindRedDot.setImageResource(resid);
    }

    /**
     * 设置item红点icon
     */
    public void setRemindIcon(Drawable drawableId) {
        this.remindIcon = drawableId;
        // A null drawable is stored, but the current image stays in place.
        if (remindIcon == null) {
            return;
        }

        remindIcon.setBounds(0, 0, remindIcon.getMinimumWidth(), remindIcon.getMinimumHeight());
        remindRedDot.setImageDrawable(remindIcon);
    }

    /**
     * 设置item logo icon
     */
    public void setItemLogo(int resid) {
        // An id of 0 or below hides both the logo and its frame. Unlike the Drawable overload,
        // this setter leaves the bottom line's margins unchanged.
        if (resid <= 0) {
            itemLogo.setVisibility(GONE);
            logoLayout.setVisibility(GONE);
            return;
        }
        itemLogo.setVisibility(VISIBLE);
        logoLayout.setVisibility(VISIBLE);
        itemLogo.setImageResource(resid);
    }

    public ImageView getItemLogoImageView() {
        return itemLogo;
    }


    public FrameLayout getRightContentFrameLayout() {
        return rightContentFrame;
    }

    public RelativeLayout getContentContainer() {
        return containerLayout;
    }

    /**
     * 设置item logo icon
     */
    public void setItemLogo(Drawable drawableId) {
        // With no icon the bottom line starts 15 dp from the left, and with an icon 50 dp. The
        // right margin changes only when bottomLineMarginRight is set, and the height only when
        // bottomLineHeight is positive; otherwise they keep their current values.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bottomLineView.getLayoutParams(); //取底部线当前的布局参数
        this.itemIcon = drawableId;
        if (itemIcon == null) {
            itemLogo.setVisibility(GONE);
            logoLayout.setVisibility(GONE);
            linearParams.leftMargin = JuheViewUtils.dp2px(getContext(), 15);
            if (bottomLineMarginRight) {
                linearParams.rightMargin = JuheViewUtils.dp2px(getContext(), 15);
            }
            if (bottomLineHeight > 0) {
                linearParams.height = bottomLineHeight;
            }
            // The same params object is set again after editing so the view lays out with the new
            // margins.
            bottomLineView.setLayoutParams(linearParams);
            return;
        }
        itemIcon.setBounds(0, 0, itemIcon.getMinimumWidth(), itemIcon.getMinimumHeight());

        linearParams.leftMargin = JuheViewUtils.dp2px(getContext(), 50);
        if (bottomLineMarginRight) {
            linearParams.rightMargin = JuheViewUtils.dp2px(getContext(), 15);
        }
        if (bottomLineHeight > 0) {
            linearParams.height = bottomLineHeight;
        }
        bottomLineView.setLayoutParams(linearParams);

        itemLogo.setImageDrawable(itemIcon);
        itemLogo.setVisibility(VISIBLE);
        logoLayout.setVisibility(VISIBLE);

    }

    public LinearLayout.LayoutParams getBottomLineLayoutParams() {
        return (LinearLayout.LayoutParams) bottomLineView.getLayoutParams(); //取底部线当前的布局参数
    }


    /**
     * A null argument reapplies the current params, which requests a new layout after edits made
     * through getBottomLineLayoutParams.
     */
    public void setBottomLineLayoutParams(LinearLayout.LayoutParams params) {
        LinearLayout.LayoutParams linearParams = null;
        if (params == null) {
            linearParams = (LinearLayout.LayoutParams) bottomLineView.getLayoutParams(); //取底部线当前的布局参数
        } else {
            linearParams = params;
        }
        bottomLineView.setLayoutParams(linearParams);
    }


    /**
     * 设置item红点数字
     */
    public void setRemindNum(int num) {
        this.remindNum = num;
        // Zero or a negative number hides the badge, but its text is still updated. Values over 99
        // show 99+, so 150 gives 99+ and 42 gives 42.
        unreadText.setVisibility(remindNum <= 0 ? View.GONE : View.VISIBLE);
        String numText;
        if (remindNum > 99) {
            numText = "99+";
        } else {
            numText = String.valueOf(remindNum);
        }
        unreadText.setText(numText);
    }


    /**
     * 设置右侧文字颜色
     */
    public void setContentTextColor(int color) {
        contentTextView.setTextColor(color);
    }

    /**
     * 设置是否显示红点
     */
    public void setShowRemind(boolean isShow) {
        this.showRemind = isShow;
        remindRedDot.setVisibility(showRemind ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示右侧箭头
     */
    public void setShowArrow(boolean show) {
        this.showArrow = show;
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
    }

    /**
     * 设置checkbox
     * 此操作将隐藏右侧内容
     */
    public void setShowCheckModel(boolean showCheckModel) {
        // The checkbox and the right-side content exclude each other: showing one hides the other.
        this.showCheckModel = showCheckModel;
        checkBox.setVisibility(showCheckModel ? VISIBLE : GONE);
        contentLayout.setVisibility(showCheckModel ? GONE : VISIBLE);
    }

    /**
     * 给CheckBox设置勾选状态
     */
    public void setChecked(boolean checked) {
        // Changes only the checkbox and leaves the checked field as it is.
        checkBox.setChecked(checked);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * 给CheckBox设置点击事件
     */
    public void setOnCheckedChangeListener(OnItemCheckedListener listener) {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    getId();
                    checkBox.isChecked();
                }
            }
        });
    }

    public void setShowBottomLine(boolean visibility) {
        if (bottomLineView != null) {
            // Hiding here uses INVISIBLE, so the line keeps its space, whereas the showBottomLine
            // attribute hides it with GONE.
            bottomLineView.setVisibility(visibility ? VISIBLE : INVISIBLE);
        }
    }


    public interface OnItemCheckedListener {
    }
}
