/*
 * Vertical chat list that reports which messages have been fully on screen and tracks how far it
 * has scrolled. Scroll callbacks and idle states add completely visible messages to readList. That
 * list is copied, posted on the BusUtils bus under a fixed tag, and cleared; one flush also runs a
 * second after construction. onScrolled keeps a running sum of dy and its extremes, which
 * scrollBottom uses. A delayed check records whether the last item is fully visible and can hide
 * the bound activity's unread bar.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;


public class ChatRecyclerView extends RecyclerView {

    /**
     * True when the last adapter item was completely visible at the latest delayed check; it
     * starts true so an unscrolled list counts as being at the bottom.
     */
    private boolean isReachedBottom = true;
    /**
     * 最近一次纵向滑动的距离 dy
     */
    private int scrollDirection;
    /**
     * Messages seen fully on screen since the last flush. Entries are not deduplicated, so a
     * message can appear in several flushes.
     */
    private List<XYIMMessage> readList = new ArrayList<>();
    //上次检查时第一个完全可见条目的index
    private int mLastFirstVisibleItemPosition = -1;

    private LinearLayoutManager linearLayoutManager;
    private ChatActivity activity;

    public void bindActivity(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    public boolean needScrollBottom() {
        return isReachedBottom;
    }

    private boolean isKeyboradVisible;

    public boolean isKeyboradVisible() {
        return isKeyboradVisible;
    }

    public void setKeyboradVisible(boolean keyboradVisible) {
        isKeyboradVisible = keyboradVisible;
    }

    public ChatRecyclerView(Context context) {
        this(context, null);
    }

    public ChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linearLayoutManager = new LinearLayoutManager(context, VERTICAL, false);


        setLayoutManager(linearLayoutManager);
        init();
    }

    private void init() {
        //延迟检查可见消息，并发送已读事件
        postDelayed(() -> {
            checkReadState();
            // A copy is posted because readList is cleared right after.
            BusUtils.post("\u6d88\u606f\u5df2\u8bfb", new ArrayList<>(readList));
            readList.clear();
        }, 1000L);
    }

    public void scrollBottom() {
        post(() -> {
            if (maxDistance > 0) {
                // For example, distance 300 with maxDistance 500 scrolls by 220 pixels. With no
                // positive maximum, distance 300 scrolls by -280.
                scrollBy(0, -distance + maxDistance + 20);
            } else {
                scrollBy(0, -distance + 20);

            }
            // If the offset left the last item only partly shown, the list jumps straight to it.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() != getAdapter().getItemCount() - 1) {
                scrollToPosition(getAdapter().getItemCount() - 1);

            }
            checkReadState();
        });
        // This flush runs at once, before the posted block, so messages found by that block's
        // checkReadState wait for a later flush.
        BusUtils.post("\u6d88\u606f\u5df2\u8bfb", new ArrayList<>(readList));
        readList.clear();
    }

    private int distance = 0;

    public int getDistance() {
        return distance;
    }

    public int getScrollDirection() {
        return scrollDirection;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    private int mMinDistance = 0;
    private int mMaxDistance = 0;
    private int minDistance = 0;
    private int maxDistance = 0;

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        //累计纵向滑动距离，并记录其最小值和最大值
        distance = distance + dy;

        if (distance <= mMinDistance) {
            mMinDistance = distance;
        }
        if (distance >= mMaxDistance) {
            mMaxDistance = distance;
        }
        // mMinDistance starts at 0 and only falls, while mMaxDistance starts at 0 and only rises.
        // The else branch therefore runs only when both are 0, so minDistance and maxDistance
        // always equal them.
        if (mMinDistance < mMaxDistance) {
            minDistance = mMinDistance;
            maxDistance = mMaxDistance;
        } else {
            minDistance = mMaxDistance;
            maxDistance = mMinDistance;
        }

        // The check runs 100 ms later so positions reflect the layout after the scroll; every
        // scroll event schedules its own check, and the adapter must be set by then.
        postDelayed(() -> {
            int visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition();

            if (visibleItemCount == getAdapter().getItemCount() - 1) {
                isReachedBottom = true;
            } else {
                isReachedBottom = false;
            }

            if (activity != null) {

                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                    try {
                        Long lastReadMsid = activity.getXyConversation().getLastReadMsid();
                        Long lastVisibleMsid = activity.getMessageAdapter().getItem(firstVisiblePosition).getMessage().getMsid();
                        // The bar hides once the first visible message's id is at or below the
                        // conversation's last read id. A null id or a missing item throws, and the
                        // exception is only logged.
                        if (lastVisibleMsid <= lastReadMsid) {
                            activity.binding.unreadBar.setVisibility(GONE);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

        }, 100l);

        scrollDirection = dy;

        checkReadState();
    }

    private void checkReadState() {
        if (linearLayoutManager != null) {
            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Repeated scroll events that leave the first fully visible index unchanged add
            // nothing; otherwise every index from first to last fully visible is collected.
            if (mLastFirstVisibleItemPosition != firstVisibleItemPosition) { // 检测到可见条目发生了变化
                mLastFirstVisibleItemPosition = firstVisibleItemPosition;
                for (; firstVisibleItemPosition <= lastVisibleItemPosition; firstVisibleItemPosition++) {
                    try {
                        XYIMMessage imMessage = (XYIMMessage) ((BaseQuickAdapter) getAdapter()).getItem(firstVisibleItemPosition);
                        readList.add(imMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            //停止滑动
            checkReadState();
            BusUtils.post("\u6d88\u606f\u5df2\u8bfb", new ArrayList<>(readList));
            readList.clear();
        }
    }

    private ResetPanel resetPanel;

    public void setResetPanel(ResetPanel resetPanel) {
        this.resetPanel = resetPanel;
        // Setting a reset panel also turns off item animations for this list.
        setItemAnimator(null);
    }

    public interface ResetPanel {

        void resetPanel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
