/*
 * Runs a draggable overlay ball for the floating items and exposes FloatBinder so FloatingManager
 * and the list dialog can add, delete and clear items. onCreate builds the overlay layout
 * parameters and inflates the ball; onBind and onStartCommand attach it to the window manager, and
 * onUnbind and onDestroy detach it. A tap on the ball opens FloatingListDialog, while a drag moves
 * the window and, on release, animates it to the nearer side of the screen. The binder keeps
 * FloatingManager's static lists, a LitePal table of saved items and one ACache entry per item in
 * step. They are keyed by company code, user code and a message code taken from each bean.
 */
package com.telneria.model.floating;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Toast;

import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.utils.ACache;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.model.home.R;
import com.telneria.model.home.entity.XszCacheDrawableFloatingBean;
import com.telneria.model.home.entity.XszDBFloatingBean;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;

import org.litepal.LitePal;

/**
 * 悬浮服务
 **/
public class FloatingService<T> extends Service {

    /**
     * Shared by onCreate, the touch listener and the snap animation; every change to x or y is
     * pushed to the window with updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private View avatarView;//悬浮球
    private CompositionAvatarView floatView;
    private FloatingListDialog mFloatDialog;

    private FloatBinder mFloatBinder = new FloatBinder();
    /**
     * Both add methods compare with size > mMaxFloatingNum, so a list of 6 items is allowed and a
     * list of 7 is over the limit.
     */
    private int mMaxFloatingNum = 6;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Overlay windows must use TYPE_APPLICATION_OVERLAY from API 26 on, and TYPE_PHONE is
            // used below that.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;

        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // 调整悬浮窗口至左上角
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // 设置悬浮窗口长宽数据
        layoutParams.width = DensityUtils.dpTopx(getApplicationContext(),60);
        layoutParams.height = DensityUtils.dpTopx(getApplicationContext(),60);
        // Starts with half the ball past the right edge: on a 1080-pixel display with a 180-pixel
        // ball, x is 1080 - 90 = 990, and y is 120 pixels below the top.
        layoutParams.x = windowManager.getDefaultDisplay().getWidth() - layoutParams.width / 2;
        layoutParams.y = 120;

        // Inflated with no parent because the view becomes the root of its own overlay window.
        avatarView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.xsz_main_item_float_view_avatar, null);
        floatView = avatarView.findViewById(R.id.iv_avatar);

        // The right-side background matches the starting position at the right edge.
        setFloatViewBG(State.Right);

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ends a drag is dropped, because isMove stays true until the snap
                // animation finishes.
                if (isMove) return;
                showFloatingListDialog();
            }
        });

    }

    /**
     * Center is shown while dragging, and Left or Right once the ball has snapped to that side.
     */
    private void setFloatViewBG(State state) {
        if (state == State.Right) {
            avatarView.setBackground(getResources().getDrawable(R.drawable.xsz_shape_state_right));
        } else if (state == State.Left) {
            avatarView.setBackground(getResources().getDrawable(R.drawable.xsz_shape_state_left));
        } else if (state == State.Center) {
            avatarView.setBackground(getResources().getDrawable(R.drawable.xsz_shape_state_center));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The ball is attached before the binder is handed back, so a bound client can reach
        // getFloatParentView at once.
        showFloatingWindow();
        return mFloatBinder;
    }

    /**
     * 服务解绑
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // The view is removed only while it is attached, since removing a detached view from the
        // window manager throws.
        if (avatarView != null && avatarView.isAttachedToWindow())
            windowManager.removeViewImmediate(avatarView);
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    private void showFloatingWindow() {
        windowManager.addView(avatarView, layoutParams);
        // Each call sets a new touch listener, which starts with fresh drag state.
        avatarView.setOnTouchListener(new FloatingOnTouchListener());
    }

    private void showFloatingListDialog() {
        // The ball hides while the list is open and comes back through the dismiss listener.
        avatarView.setVisibility(View.GONE);
        // The dialog is built on the context of ViewManager's top view, not on the service.
        mFloatDialog = new FloatingListDialog<>(ViewManager.getInstance().topView().getCtx());
        // Rows are filled from cacheBitmapList, so a row position is the same index the binder's
        // delete methods use.
        mFloatDialog.setNewData(FloatingManager.getInstance().cacheBitmapList);//展示消息数据
        mFloatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                avatarView.setVisibility(View.VISIBLE);
            }
        });
        mFloatDialog.show();
    }

    enum State {
        Left,
        Right,
        Center
    }

    /**
     * Shared by the touch and click listeners: it is true from the first move past touch slop
     * until the snap animation ends.
     */
    boolean isMove;

    private class FloatingOnTouchListener implements View.OnTouchListener {

        private int x;
        private int y;
        /**
         * Moves within the system touch slop on both axes are treated as part of a tap, not as a
         * drag.
         */
        int TouchSlop = ViewConfiguration.get(getApplicationContext()).getScaledTouchSlop();

        int finalMoveX;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Raw screen coordinates are used, so moving the window does not shift the
                    // reference point.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    isMove = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // 两个方向都未超过最小滑动距离时不移动
                    if (Math.abs(event.getRawX() - x) <= TouchSlop && Math.abs(event.getRawY() - y) <= TouchSlop)
                        return true;

                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Each delta is measured from the previous event, and x and y then move on, so
                    // rawX going from 100 to 130 moves the window 30 pixels right.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x =layoutParams.x + movedX;
                    layoutParams.y =layoutParams.y + movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    isMove = true;
                    setFloatViewBG(State.Center);
                    break;
                }
                case MotionEvent.ACTION_UP:
                    int finalX;
                    finalMoveX = 0;
                    // Snaps by the ball's centre: on a 1080-pixel display with a 180-pixel ball at
                    // x 400, 400 + 90 = 490 is under 540, so it goes to 0; at x 500, 590 sends it
                    // right to 1080 - 180 = 900.
                    if (layoutParams.x + floatView.getMeasuredWidth() / 2 >= windowManager.getDefaultDisplay().getWidth() / 2) {//拖过了一半，移到右侧
                        finalX = windowManager.getDefaultDisplay().getWidth();
                        finalMoveX = finalX - avatarView.getMeasuredWidth();
                    } else {//移到左侧
                        finalX = 0;
                        finalMoveX = 0;
                    }

                    // The duration in milliseconds equals the distance in pixels, so a 400-pixel
                    // slide takes 400 ms, and a ball already at its target animates for 0 ms.
                    final ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.x, finalMoveX)
                            .setDuration(Math.abs(layoutParams.x - finalMoveX));

                    ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            layoutParams.x = (Integer) animation.getAnimatedValue();
                            windowManager.updateViewLayout(avatarView, layoutParams);
                        }
                    };
                    valueAnimator.addUpdateListener(listener);
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isMove = false;
                            // A target above zero means the ball snapped to the right side.
                            setFloatViewBG(finalMoveX > 0 ? State.Right : State.Left);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    valueAnimator.start();
                    break;
            }
            // Returning false lets the view's own touch handling run on the same events, which is
            // how a tap reaches the click listener.
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same attached check as onUnbind, since either one may already have removed the view.
        if (avatarView != null && avatarView.isAttachedToWindow())
            windowManager.removeViewImmediate(avatarView);
    }

    /**
     * Returned from onBind and cast by FloatingManager; its methods run directly on the caller's
     * thread and change the service's views and the shared lists.
     */
    public class FloatBinder extends Binder {

        /**
         * 添加一个悬浮球
         */
        public void addFloatItem() {
            // Expects the caller to have appended the new bean to recommendBeanList and its
            // drawable to cacheBitmapList already, since it works on the last entry of each.
            if (avatarView == null) return;
            // Over the limit, the entries just appended are dropped again from both lists and a
            // hint dialog is shown; with a limit of 6 this happens when the list reaches 7.
            if (FloatingManager.recommendBeanList.size() > mMaxFloatingNum) {
                FloatingManager.cacheBitmapList.remove(FloatingManager.cacheBitmapList.size() - 1);
                FloatingManager.recommendBeanList.remove(FloatingManager.recommendBeanList.size() - 1);
                new XszCommonHintDialog.Builder(ViewManager.getInstance().topView().getCtx())
                        .setTvContent("浮框已满，清理后可继续新增。")
                        .showCancelBtn(false)
                        .setTvSureText("确定")
                        .setSureDismiss()
                        .build()
                        .show();

                return;
            }
            XszHomeRecommendCardBean bean = FloatingManager.recommendBeanList.get(FloatingManager.recommendBeanList.size() - 1);
            int imgId = FloatingManager.getImgIdByMessageType(bean == null ? "" : bean.getCollectionType());
            Drawable drawable = getResources().getDrawable(imgId);
            floatView.addDrawable(drawable);
            // An empty message code falls back to the tax service id, and the delete methods use
            // the same rule to rebuild their keys.
            String messageCode = TextUtils.isEmpty(bean.getMessageCode()) ? bean.getTaxServiceId() : bean.getMessageCode();

            //跳转数据
            XszDBFloatingBean dbFloatingBean = new XszDBFloatingBean();
            // The saved row holds company, user and message code, which are the fields the
            // deleteAll queries below match on.
            dbFloatingBean.setCompanyCode(RunMemoryCache.getInstance().getCompanyCode());
            dbFloatingBean.setUserCode(RunMemoryCache.getInstance().getUserCode());
            dbFloatingBean.setMessageCode(messageCode);
            dbFloatingBean.setDataDetail(JsonUitls.modelToStr(bean));
            dbFloatingBean.save();

            //保存bitmap
            Drawable bitmap = FloatingManager.cacheBitmapList.get(FloatingManager.recommendBeanList.size() - 1);
            XszCacheDrawableFloatingBean cache = new XszCacheDrawableFloatingBean(RunMemoryCache.getInstance().getCompanyCode(), messageCode, RunMemoryCache.getInstance().getUserCode());
            ACache.get(FloatingService.this.getApplication()).put(cache.toString(), bitmap);
        }

        /**
         * 添加list悬浮球
         */
        public void addFloatItemList() {
            if (avatarView == null) return;
            int size = FloatingManager.recommendBeanList.size();
            // Over the limit, only the list dialog and a toast are shown, and no drawables are
            // added.
            if (size > mMaxFloatingNum) {
                showFloatingListDialog();
                Toast.makeText(FloatingService.this, "已超过最大数目", Toast.LENGTH_LONG).show();
                return;
            }
            // One drawable is added per bean in list order, so drawable index i lines up with bean
            // index i.
            for (int i = 0; i < size; i++) {
                XszHomeRecommendCardBean bean = FloatingManager.recommendBeanList.get(i);
                int imgId = FloatingManager.getImgIdByMessageType(bean == null ? "" : bean.getCollectionType());
                Drawable drawable = getResources().getDrawable(imgId);
                floatView.addDrawable(drawable);
            }
        }

        /**
         * 删除一个悬浮球
         */
        public void deleteFloatItem(int position) {
            // Works only after the list dialog has been shown once, because it also removes the
            // dialog row.
            if (avatarView == null || mFloatDialog == null) return;
            // The dialog row, the ball's drawable and the bean are removed at the same position so
            // their indices stay aligned.
            mFloatDialog.remove(position);
            floatView.removeDrawableAt(position);
            XszHomeRecommendCardBean b = FloatingManager.recommendBeanList.remove(position);
            String messageCode = TextUtils.isEmpty(b.getMessageCode()) ? b.getTaxServiceId() : b.getMessageCode();
            // Deletes the saved row for this item, matched on its message code plus the current
            // user and company codes.
            LitePal.deleteAll(XszDBFloatingBean.class, "messageCode = ? and userCode = ? and companyCode = ?", messageCode, RunMemoryCache.getInstance().getUserCode(), RunMemoryCache.getInstance().getCompanyCode());
            XszCacheDrawableFloatingBean cache = new XszCacheDrawableFloatingBean(RunMemoryCache.getInstance().getCompanyCode(), messageCode, RunMemoryCache.getInstance().getUserCode());
            ACache.get(FloatingService.this.getApplication()).remove(cache.toString());
        }

        /**
         * 从外部删除悬浮球
         */
        public void deleteFloatItemOut(int position) {
            if (avatarView == null)
                return;
            floatView.removeDrawableAt(position);
            // Unlike deleteFloatItem, this also drops the entry from cacheBitmapList and leaves
            // the list dialog untouched.
            FloatingManager.cacheBitmapList.remove(position);
            XszHomeRecommendCardBean bean = FloatingManager.recommendBeanList.remove(position);
            String messageCode = TextUtils.isEmpty(bean.getMessageCode()) ? bean.getTaxServiceId() : bean.getMessageCode();
            LitePal.deleteAll(XszDBFloatingBean.class, "messageCode = ? and userCode = ? and companyCode = ?", messageCode, RunMemoryCache.getInstance().getUserCode(), RunMemoryCache.getInstance().getCompanyCode());
            //删除本地缓存
            XszCacheDrawableFloatingBean cache = new XszCacheDrawableFloatingBean(RunMemoryCache.getInstance().getCompanyCode(), messageCode, RunMemoryCache.getInstance().getUserCode());
            ACache.get(FloatingService.this.getApplication()).remove(cache.toString());
        }

        /**
         * 获取悬浮球数量
         */
        public int getFloatSize() {
            return FloatingManager.recommendBeanList.size();
        }

        /**
         * 解绑服务
         */
        public void unBindFloatService() {
            // Deletes every saved row for the current user and company, not just one item, then
            // unbinds and empties both shared lists.
            LitePal.deleteAll(XszDBFloatingBean.class, "userCode = ? and companyCode = ?", RunMemoryCache.getInstance().getUserCode(), RunMemoryCache.getInstance().getCompanyCode());
            FloatingManager.getInstance().unBindFloatService(FloatingService.this.getApplication());
            FloatingManager.cacheBitmapList.clear();
            FloatingManager.recommendBeanList.clear();
        }

        /**
         * 获取悬浮球布局
         */
        public View getFloatParentView() {
            // Returned so callers can hide and show the ball, as FloatingListDialog does around
            // the detail dialog.
            return avatarView;
        }

        /**
         * 获取悬浮球
         */
        public CompositionAvatarView getFloatView() {
            return floatView;
        }

    }


}
