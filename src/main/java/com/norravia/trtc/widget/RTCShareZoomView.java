/*
 * Lets a user pinch to enlarge or shrink the video view held as this frame's first child, and drag
 * to pan across the enlarged picture. Every touch goes to onTouchEvent, which feeds a
 * GestureDetector for long presses and hands move events to getGestures. That method either
 * resizes the child's layout params in steps of 50 pixels or scrolls this frame. The frame's own
 * measured size, captured on the first touch, is the smallest size and the zero point for
 * scrolling. The detected gesture goes to an optional Listener as one of the mode constants.
 */
package com.norravia.trtc.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.norravia.trtc.utils.LogUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class RTCShareZoomView extends FrameLayout {

    /**
     * Scroll offset built up by drags; each drag subtracts the finger's movement, so moving right
     * pushes it toward 0.
     */
    public int transX = 0;
    public int transY = 0;
    float downY = 0;
    float downX = 0;
    /**
     * Current size of the child in pixels; it starts at the baseline and changes by 50 per zoom
     * step.
     */
    public int currentHeight;
    public int currentWeight;

    public RTCShareZoomView(Context context) {
        super(context);
        init();
    }

    public RTCShareZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTCShareZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * The child resized on zoom; onViewAdded casts child 0, so that child must be a
     * TXCloudVideoView.
     */
    private TXCloudVideoView txcView;
    private ViewGroup.LayoutParams layoutParams;

    private void init(){
        // The detector only drives long presses here; its other callbacks just log and defer to
        // the defaults.
        mGestureDetector = new GestureDetector(getContext(),new MyGestureListener());
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Re-read after each child is added, always taking child 0 and its LayoutParams object,
        // which getGestures changes and sets back.
        txcView = (TXCloudVideoView) getChildAt(0);
        layoutParams = txcView.getLayoutParams();
    }

    /**
     * Pixel threshold both for a change in finger spacing to count as a zoom step and for one
     * finger to count as moving.
     */
    private static final float MIN_MOVE_DISTANCE = 20f;
    private static final float ZOOM_STEP = 50f;
    private static final float ZOOM_SCROLL_STEP = 1f;
    /**
     * Mode codes passed to Listener.getMode; mTouchMode holds the latest one.
     */
    public static final int UP = 4;
    public static final int LEFT = 2;
    public static final int DOWN = 5;
    public static final int RIGHT = 3;
    public static final int AMPLIFICATION = 7;
    public static final int NARROW = 8;
    public static final int LONG_PRESS = 6;
    public static final int PRESS = 1;
    public static final int NONE = 0;

    private int mTouchMode;//当前手势模式
    private Listener mListener;

    public void setListener(Listener l){
        mListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The baseline is taken on the first touch, after the frame has been measured; while
        // either side is 0 it is read again on each event.
        if (localheight <= 0 || localWeight <= 0){
            currentHeight = localheight = getMeasuredHeight();
            currentWeight = localWeight = getMeasuredWidth();
        }
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mGestureDetector.onTouchEvent(event);
                // A new gesture starts here: start point and time are reset, and clearing
                // mFingerSpace makes the next two-finger move only record a spacing.
                mTouchMode = PRESS;
                mStartX = event.getX();
                mStartY = event.getY();
                mStartTime = System.currentTimeMillis();//记录起始时间
                mFingerSpace = 0f;
                if (mListener != null){
                    mListener.getMode(mTouchMode);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://向屏幕添加后续的点(第二根手指)
                break;
            // Lifting any finger, not only the last, ends the gesture as NONE.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                mTouchMode = NONE;
                if (mListener != null){
                    mListener.getMode(mTouchMode);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                getGestures(event);
                if (mListener != null){
                    mListener.getMode(mTouchMode);
                }
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    /**
     * Limits are checked before each enlarge step, so a side can end up to 50 pixels above them; a
     * width of 3240 passes the check and becomes 3290.
     */
    public static final double MAX_HEIGHT = 5760.0;
    public static final double MAX_WEIGHT = 3240.0;

    /**
     * Baseline size of the frame, used as the smallest zoom size and to work out how far an
     * enlarged child may scroll.
     */
    public int localWeight;
    public int localheight;

    private void getGestures(MotionEvent event){
        if (event.getPointerCount() >= 2) { //多点缩放
            float disX = event.getX(0) - event.getX(1);
            float disY = event.getY(0) - event.getY(1);
            float fingerSpace  = (float) Math.sqrt(disX * disX + disY * disY);//两点间长度
            /**
             * mFingerSpace == 0：第一次执行
             * 时间要大于50毫秒
             * 两次手指间长度的差要大于20；长度比大于1放大，小于1缩小
             */
            if (mFingerSpace != 0) {
                /**
                 * 大于50毫秒、长度差大于20才进行缩放。
                 */
                if ((System.currentTimeMillis() - mStartTime) > 50 && Math.abs(fingerSpace - mFingerSpace) > MIN_MOVE_DISTANCE) {
                    // Example: spacing 300 then 330 after more than 50 ms differs by 30 with ratio
                    // 1.1, so a 1080 by 1920 child grows to 1130 by 1970.
                    if (fingerSpace / mFingerSpace > 1) {//如果大于1：放大，小于1：缩小
                        mTouchMode = AMPLIFICATION;
                        if (currentWeight <= MAX_WEIGHT){
                            currentWeight = currentWeight + 50;
                        }
                        if (currentHeight <= MAX_HEIGHT){
                            currentHeight = currentHeight + 50;
                        }
                        layoutParams.height = currentHeight;
                        layoutParams.width = currentWeight;
                        txcView.setLayoutParams(layoutParams);
                    } else {
                        mTouchMode = NARROW;
                        // Each side shrinks only while above the baseline; releaseWeightAndHeight
                        // then snaps both back once either reaches it.
                        if (currentWeight > localWeight){
                            currentWeight = currentWeight - 50;
                        }
                        if (currentHeight > localheight){
                            currentHeight = currentHeight - 50;
                        }
                        releaseWeightAndHeight();
                        layoutParams.height = currentHeight;
                        layoutParams.width = currentWeight;
                        txcView.setLayoutParams(layoutParams);
                    }
                    // Each step is measured against the last applied step, so a long pinch grows
                    // or shrinks in repeated 50-pixel steps.
                    mStartTime = System.currentTimeMillis();
                    mStartX = event.getX();
                    mStartY = event.getY();
                    mFingerSpace = fingerSpace;
                }
            } else {//第一次执行
                mFingerSpace = fingerSpace;
            }
        } else {
            // Distances are measured from the last handled point, which is reset only on down and
            // after a handled drag step.
            float moveX = Math.abs(event.getX() - mStartX);
            float moveY = Math.abs(event.getY() - mStartY);
            long time = System.currentTimeMillis() - mStartTime;
            if(Math.abs(moveX) < MIN_MOVE_DISTANCE && Math.abs(moveY) < MIN_MOVE_DISTANCE){
                // Holding within 20 pixels for over 1.5 seconds since that reset reports
                // LONG_PRESS; a shorter hold stays PRESS.
                if(time > 1500){
                    mTouchMode = LONG_PRESS;
                    return;
                }
                mTouchMode = PRESS;
                return;
            }
            /**
             * 大于MIN_MOVE_DISTANCE才更新时间值。
             * 大于50毫秒
             */
            if ((System.currentTimeMillis() - mStartTime) > 50) {

                float offsetX = event.getX() - mStartX;
                float offsetY = event.getY() - mStartY;


                // How far the enlarged child exceeds the frame on each axis; 0 at baseline size.
                int weightSurplus = currentWeight - localWeight;
                int heightSurplus = currentHeight - localheight;

                transX -= (int) offsetX;
                transY -= (int) offsetY;

                // Scroll is applied only while both sides are enlarged.
                if (currentWeight > localWeight && currentHeight > localheight){
                    setScrollX(transX);
                    setScrollY(transY);

                    LogUtils.d(getScrollX() + "-----" + getScrollY() +"  canscroll:" + weightSurplus + "---" + heightSurplus);
                }
                // Only the dominant axis is classified and clamped; the other axis keeps whatever
                // the subtraction gave.
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    if (offsetX > 0) {//向右滑动
                        mTouchMode = RIGHT;
                        // Example: with transX at 0, a 40-pixel right drag gives -40, which is
                        // clamped back to 0.
                        if (transX < 0){
                            transX = 0;
                            setScrollX(transX);
                        }
                    } else {//向左滑动
                        mTouchMode = LEFT;
                        // At baseline the surplus is 0, so any left drag clamps transX to 0 and
                        // the view does not pan.
                        if (Math.abs(transX) >= weightSurplus){
                            transX = weightSurplus;
                            setScrollX(transX);
                        }
                    }
                }else {
                    if (offsetY > 0) {//向下滑动
                        mTouchMode = DOWN;
                        if (transY < 0){
                            transY = 0;
                            setScrollY(transY);
                        }
                    } else {//向上滑动
                        mTouchMode = UP;
                        if (Math.abs(transY) >= heightSurplus){
                            transY = heightSurplus;
                            setScrollY(transY);
                        }
                    }
                }
                // The step start moves to this point so the next offset is incremental.
                mStartTime = System.currentTimeMillis();
                mStartX =  event.getX();
                mStartY = event.getY();
            }
        }
    }

    private float mStartX;
    private float mStartY;
    /** 记录手指按下时的间距 */
    private float mFingerSpace;
    /** 记录上次处理手势的时间 */
    private long mStartTime;

    /**
     * Receives the mode constant after down, up and move events and on long presses.
     */
    interface Listener{
        void getMode(int mode);
    }

    private GestureDetector mGestureDetector;

    public ValueAnimator mOutWightAnimator;
    public ValueAnimator mOutHeightAnimator;
    /**
     * Animates the horizontal scroll position from form to to over 200 ms at constant speed,
     * keeping the animator in a public field.
     */
    public void outWeightAnimator(int form, int to){

        mOutWightAnimator = ValueAnimator.ofInt(form, to);
        mOutWightAnimator.setDuration(200);
        mOutWightAnimator.setInterpolator(new LinearInterpolator());
        mOutWightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int mWidth = (int) animation.getAnimatedValue();
                setScrollX(mWidth);
            }
        });
        mOutWightAnimator.start();
    }

    /**
     * Same as outWeightAnimator, but on the vertical scroll position.
     */
    public void outHeightAnimator(int form, int to){

        mOutHeightAnimator = ValueAnimator.ofInt(form, to);
        mOutHeightAnimator.setDuration(200);
        mOutHeightAnimator.setInterpolator(new LinearInterpolator());
        mOutHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int mWidth = (int) animation.getAnimatedValue();
                setScrollY(mWidth);
            }
        });
        mOutHeightAnimator.start();
    }

    /**
     * Does not write the layout params, so callers must set them afterwards, as the shrink step in
     * getGestures does.
     */
    public void releaseWeightAndHeight(){
        if (currentHeight <= localheight || currentWeight <= localWeight){
            currentWeight = localWeight;
            currentHeight = localheight;
            setScrollX(0);
            setScrollY(0);
        }
    }
    public void test(){
        int top = this.getTop();
        int left = this.getLeft();
        int centerX = (left + currentHeight) / 2;
        int centerY = (top + currentHeight) / 2;
    }
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // A long press during a pinch keeps its zoom mode.
            if (mTouchMode != AMPLIFICATION && mTouchMode != NARROW){
                mTouchMode = LONG_PRESS;
                if (mListener != null){
                    mListener.getMode(mTouchMode);
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The last two arguments are fling velocities in pixels per second.
            LogUtils.d("onFling -> e1:" + e1.getX() + " - " + e1.getY());
            LogUtils.d("onFling -> e2:" + e2.getX() + " - " + e2.getY());
            LogUtils.d("onFling -> velocity:" + distanceX + " - " + distanceY);
            return super.onFling(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            LogUtils.d("onDown -> e:" + e.getX() + " - " + e.getY());
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            LogUtils.d("onDoubleTapEvent -> e:" + e.getX() + " - " + e.getY());
            return super.onDoubleTapEvent(e);
        }
    }
}
