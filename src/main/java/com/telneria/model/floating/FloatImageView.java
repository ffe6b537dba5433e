/*
 * Arranges up to six child views in a ring around its center and fills each child's iv_head with a
 * circle-cropped drawable from FloatingManager.cacheBitmapList. onMeasure stores half of the
 * view's current width and height as the full child size. onLayout then places the children on a
 * circle of radius width/10 and shrinks them according to how many there are. It does this only on
 * the first two layout passes after changedCount is zeroed, and addItem, setDataList and
 * removeViewAt zero it so the next layouts rearrange the ring.
 */
package com.telneria.model.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.model.home.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

class FloatImageView extends RelativeLayout {

    /**中心圆圈**/
    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mOriginWidth;

    private int mOriginHeight;

    /**
     * Counts layout passes since the last reset; onLayout stops repositioning once it exceeds 2.
     */
    private int changedCount = 0;

    //移除子view时需重置这个参数
    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
        changedCount = 0; //重置
    }

    /**
     * 添加item
     */
    public void addItem() {
        List<Drawable> cacheBitmapList = FloatingManager.cacheBitmapList;
        if (CommonUtils.isListEmpty(cacheBitmapList)) return;
        // Targets the last child and the last cached drawable, so the new child must already be
        // added before this call.
        View childAt = getChildAt(getChildCount() - 1);
        ImageView imageView = childAt.findViewById(R.id.iv_head);
        Drawable drawable = cacheBitmapList.get(cacheBitmapList.size() - 1);
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.xsz_ic_robot);
        Glide.with(getContext()).load(drawable).apply(options).into(imageView);
        changedCount = 0;
        invalidate();
    }

    public void setDataList() {
        List<Drawable> cacheBitmapList = FloatingManager.cacheBitmapList;
        if (CommonUtils.isListEmpty(cacheBitmapList)) return;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // With fewer drawables than children, the extra children keep whatever image they
            // already had.
            if (i >= cacheBitmapList.size()) break;
            View childAt = getChildAt(i);
            ImageView imageView = childAt.findViewById(R.id.iv_head);
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .error(R.mipmap.xsz_ic_robot);
            Glide.with(getContext()).load(cacheBitmapList.get(i)).apply(options).into(imageView);
        }
        changedCount = 0;
        invalidate();
    }

    public FloatImageView(Context context) {
        super(context);
        initData();
    }

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public FloatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onLayout(boolean hasSizeChanged, int l, int t, int r, int b) {
        super.onLayout(hasSizeChanged, l, t, r, b);
        // setLayoutParams below requests another layout, so without this cap every pass would
        // trigger the next one.
        if (++changedCount > 2) //不能超过两次
            return;
        int centerPointX = getWidth() / 2;
        int centerPointY = getHeight() / 2;
        int radius = getWidth() / 10;
        int childCount = getChildCount();
        // With zero children or more than six, positions and sizes are left as they are.
        if (childCount <= 0 || childCount > 6) return;

        // Example with 4 children: dotSpace is 90 and startAngle is 45, so the angles are 45, 135,
        // 225 and 315, with scale 0.6.
        int dotSpace = 360 / childCount;
        //初始角度
        int startAngle = dotSpace;
        //子圆圈缩放比例[1~6]
        float itemRadius = 0;
        if (childCount == 1) {
            itemRadius = 1f;
            startAngle = dotSpace;
        } else if (childCount == 2) {
            itemRadius = 0.8f;
            startAngle = 0;
        } else if (childCount == 3) {
            itemRadius = 0.7f;
            startAngle = 30;
        } else if (childCount == 4) {
            itemRadius = 0.6f;
            startAngle = 45;
        } else if (childCount == 5) {
            itemRadius = 0.5f;
            startAngle = 54;
        } else if (childCount == 6) {
            itemRadius = 0.45f;
            startAngle = 60;
        }

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (childCount == 1) {
                // A single child sits exactly on the center, so its angle is never used.
                child.setX(centerPointX - child.getWidth() / 2);
                child.setY(centerPointY - child.getHeight() / 2);
            } else {
                float x = centerPointX - child.getWidth() / 2;
                float y = centerPointY - child.getHeight() / 2;

                // Degrees are converted to radians. Because screen y grows downward, increasing
                // angles go clockwise. With width 400 the radius is 40, and at 45° each offset is
                // about 28.3.
                double sx = radius * Math.cos(startAngle * Math.PI / 180);
                double sy = radius * Math.sin(startAngle * Math.PI / 180);
                //每个子圆的圆心坐标
                x += (float) sx;
                y += (float) sy;
                child.setX(x);
                child.setY(y);
            }
            //设置子圆圈的宽高
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // Example: width 400 gives mOriginWidth 200, so with 4 children each child is 120
            // wide.
            layoutParams.width = (int) (mOriginWidth * itemRadius);
            layoutParams.height = (int) (mOriginHeight * itemRadius);
            child.setLayoutParams(layoutParams);
            //下一个角度
            startAngle = startAngle + dotSpace;//每次递进  dotSpace° 确定下一个子圆的角度
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mOriginWidth = getWidth() / 2;
        mOriginHeight = getHeight() / 2;
    }

    private void initData() {
        // ViewGroups skip onDraw by default; this turns it back on so the center circle is drawn.
        setWillNotDraw(false);

        mCirclePaint.setColor(Color.TRANSPARENT);
        mCirclePaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 10, mCirclePaint);
    }


}
