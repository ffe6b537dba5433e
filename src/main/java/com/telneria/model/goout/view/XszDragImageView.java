/*
 * An image view the user can drag inside its parent and that, after a long press and release,
 * glides to the parent's left or right edge. ACTION_DOWN records the finger's raw position, the
 * start time and the parent's size. ACTION_MOVE shifts the view by the raw delta since the last
 * event, clamped within the parent minus the view's margins. ACTION_UP treats a press shorter than
 * 300 ms as a click and otherwise animates the snap, with the fields carrying state between events
 * of one gesture.
 */
package com.telneria.model.goout.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class XszDragImageView extends AppCompatImageView {

	private static final String TAG = "DragView";

	/**
	 * Raw screen coordinates of the previous event, so each move applies only the step since then.
	 */
	private int lastX, lastY;

	private boolean isDrag;

	/**
	 * Parent size captured on ACTION_DOWN; it stays zero until a down event runs with a parent
	 * attached.
	 */
	private int parentWidth;

	private int parentHeight;

	private long startTime = 0;

    private long endTime = 0;

	/**
	 * Decides whether the current event is passed on to the default handling, which dispatches
	 * clicks.
	 */
	private boolean isclick;

	public XszDragImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public XszDragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XszDragImageView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int leftMargin = 0;
		int rightMargin = 0;
		int topMargin = 0;
		int bottomMargin = 0;

		// Margins are read only when the layout params carry them; otherwise the view may reach
		// the parent's very edges.
		if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
			leftMargin = params.leftMargin;
			rightMargin = params.rightMargin;
			topMargin = params.topMargin;
			bottomMargin = params.bottomMargin;
		}

		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				isclick = false;
				startTime = System.currentTimeMillis();
				isDrag = false;

				// Stops the parent from intercepting the gesture, for example to scroll, while the
				// view is held.
				getParent().requestDisallowInterceptTouchEvent(true);

				lastX = rawX;
				lastY = rawY;

				if (getParent() != null) {
					ViewGroup parent = (ViewGroup) getParent();
					parentHeight = parent.getHeight();
					parentWidth = parent.getWidth();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				isclick = true;
				// Without a measured parent the clamp below would compute negative limits, so the
				// move is ignored.
				if (parentHeight <= 0 || parentWidth == 0) {
					// 父布局尺寸尚未获取到时不处理拖动
					isDrag = false;
					break;
				}

				isDrag = true;

				int dX = rawX - lastX;
				int dY = rawY - lastY;

				int distance = (int) Math.sqrt(dX*dX + dY*dY);
				Log.i(TAG, "distance = " + distance);

				if (distance == 0) {
					// 距离为0时不算拖动
					isDrag = false;
					break;
				}

				float x = getX() + dX;
				float y = getY() + dY;

				// The x clamp keeps x within leftMargin and parentWidth - width - rightMargin;
				// e.g. with parent 1080, width 100 and right margin 20 the maximum is 960, so x =
				// 1000 becomes 960.
				Log.i(TAG, "before: x = " + x + "    y =" + y);
				//检测是否到达边缘 左上右下
				x = x < leftMargin ? leftMargin : x > parentWidth - getWidth()
						- rightMargin ? parentWidth - getWidth() - rightMargin
						: x;
				// Same clamp for y, against the top and bottom margins.
				y = y < topMargin ? topMargin : y + getHeight() + bottomMargin > parentHeight
						? parentHeight - getHeight() - bottomMargin : y;
				Log.i(TAG, "after: x = " + x + "    y =" + y);
				setX(x);
				setY(y);

				// Reset the reference point so the next move measures from here.
				lastX = rawX;
				lastY = rawY;
				Log.i(TAG, "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() +
						";parentWidth=" + parentWidth + ";parentHeight=" + parentHeight);
				break;
			case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
				// E.g. a 250 ms press counts as a click and keeps its position, while a 400 ms
				// press triggers the snap.
				if ((endTime - startTime) < 300) {
					isclick = true;
				} else {
					isclick = false;
				}

				Log.i(TAG, "startTime = " + startTime);
				Log.i(TAG, "endTime = " + endTime);
				Log.i(TAG, "isclick = " + isclick);

                if (!isclick) {
                    setPressed(false);
                    // The side is chosen by the finger's raw X against half the parent width. The
                    // right snap animates by the offset needed to land at the clamp maximum; e.g.
                    // from x 500 with maximum 960 it moves 460.
                    if (rawX >= parentWidth / 2) {
                        //靠右吸附
                        this.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - rightMargin - getX()).start();
                    } else {
                        // 靠左吸附
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), leftMargin);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500).start();
                    }
                }
				break;
		}
		// Move events and short presses fall through to the default handling; ACTION_DOWN and long
		// releases are consumed here.
		return isclick ? super.onTouchEvent(event) : true;
	}

	/**
	 * 未拖拽且位于左侧或右侧边缘
	 */
	private boolean isNotDrag() {
		int leftMargin = 0;
		int rightMargin = 0;
		int topMargin = 0;
		int bottomMargin = 0;

		if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
			leftMargin = params.leftMargin;
			rightMargin = params.rightMargin;
			topMargin = params.topMargin;
			bottomMargin = params.bottomMargin;
		}

		// Only without a drag: true when the view sits at the left margin, or at the right
		// position computed with both margins subtracted.
		if (!isDrag) {
			// 位于最左侧或最右侧时返回true
			if (getX() - leftMargin == 0
					|| getX() == (parentWidth - getWidth() - leftMargin - rightMargin)) {
				return true;
			}
		}
		return false;
	}
}
