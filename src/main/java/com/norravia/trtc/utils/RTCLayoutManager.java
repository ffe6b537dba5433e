/*
 * Keeps a single shared instance that builds and rearranges the meeting video layouts for an
 * RTCActivity. Each user id maps to a cached pair: a TXCloudVideoView for video and an ImageButton
 * for mic status. findViewByUserId creates the pair on first lookup. The layout methods detach
 * these pairs from their current parent and reattach them into the one-to-one view, the
 * screen-share views, or grid pages of four. setRTCModeAndAdapter is the entry point: it picks a
 * mode, fills videosViewPageList, sets a new ViewPageAdapter and reports the page count to
 * OnPageSizeChangeListener. get must run before any other call, and destory drops the instance so
 * the next get inflates fresh views.
 */
package com.norravia.trtc.utils;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.norravia.trtc.R;
import com.norravia.trtc.adapter.ViewPageAdapter;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.interfaces.RTCHideWidgetListener;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.widget.viewpage.PageIndicatorView;
import com.norravia.trtc.widget.zoomview.OnMatrixChangedListener;
import com.norravia.trtc.widget.zoomview.ZoomView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RTCHideWidgetListener so the activity can toggle the share overlay through
 * hideOrShow; initListener registers this instance with the activity.
 */
public final class RTCLayoutManager implements RTCHideWidgetListener {

    /**
     * Mode values accepted by setRTCModeAndAdapter; any other value only clears videosViewPageList
     * and sets no adapter.
     */
    public static final int RTC_LAYOUT_MODE_1 = 1;
    public static final int RTC_LAYOUT_MODE_2 = 2;
    public static final int RTC_LAYOUT_MODE_3 = 3;
    public static final int RTC_LAYOUT_MODE_5 = 5;
    /**
     * Set by get on first use and cleared by destory.
     */
    private static RTCLayoutManager INSTANCW;
    /**
     * 保存的上下文
     */
    private static WeakReference<RTCActivity> mContext;
    /**
     * 视频渲染器的视图统一入口
     */
    private static Map<String, MeetViewUserBean> mUserMap;
    /**
     * Indexed by getVolumeId: index 0 covers volumes up to 10 and index 5 covers volumes above 80.
     */
    private static int[] micDrawables = new int[]{
            R.mipmap.icon_audio_litter_on,
            R.mipmap.icon_mic_deliver20,
            R.mipmap.icon_mic_deliver40,
            R.mipmap.icon_mic_deliver60,
            R.mipmap.icon_mic_deliver80,
            R.mipmap.icon_mic_deliver100,
    };

    //******************************一对一布局************************************
    public static View mDoubleVideoView;
    /**
     * Main slot of the one-to-one layout: default head image, video container, mic container and
     * name label.
     */
    private ImageView mIvDefaultVideoMian;
    private FrameLayout mFlTvv1Main;
    private LinearLayout mLlMicStatus;
    private TextView mTvUserName;

    /**
     * Second slot of the one-to-one layout; its video view gets a rounded outline, and mRlTow is
     * hidden when only one person is present.
     */
    private ImageView mIvDefaultVideoMian2;
    private FrameLayout mFlTvv2Main;
    private LinearLayout mLlMicStatus2;
    private TextView mTvUserName2;
    private ConstraintLayout mRlTow;
    /**
     * First two participants stored by initSingleValue; the swap click handler reads them, so they
     * must be set before the second slot can be tapped.
     */
    private MeetPeopleResponse mPr1;
    private MeetPeopleResponse mPr2;
    /**
     * True while mPr2 occupies the main slot. initSingleValue sets it, and the swap handler flips
     * it after each tap.
     */
    private boolean isSingleChageView;
    //******************************共享屏幕带头像布局************************************
    public static View mShareVideoView;
    private FrameLayout mFlShareMainTvv;
    /**
     * A ZoomView over a transparent drawable; its matrix changes are copied onto the shared video
     * by MatrixChangeListener.
     */
    private ZoomView mPvZoom;
    private ImageButton mIbShareSensor;
    private ImageButton mIbShareSensorLand;
    private ImageView mIvShareHead;
    private FrameLayout mFlSharerTvv;
    private ConstraintLayout mClShare;
    private LinearLayout mLlShareMicStatus;
    private TextView mTvShareUserName;
    private LinearLayout mLlShareBottomUserinfo;
    private LinearLayout mLlShareBottomUserinfoLand;
    private TextView mTvShareUsernameText;
    private TextView mTvShareUsernameTextLand;

    //******************************共享屏幕么有头像布局************************************
    private View mStartShareView;
    /**
     * Button on the share page without a head image; tapping it asks the activity to stop screen
     * sharing.
     */
    private ImageButton mIbCenterStopShare;
    /**
     * User id of the current sharer, set in initShareValue and reset to an empty string by modes
     * 1, 2 and 5.
     */
    public String currentShareId;
    //缩放中心位置
    float centerX, centerY;
    // 下面这两个值只是一个临时变量而已
    double tempScaleX, tempScaleY;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Counts mode 3 and mode 5 calls since the last mode 1 or 2 call. The saved currentPage is
     * only restored once this exceeds 1, that is, from the third share rebuild onward: calls start
     * at 0 and then 1, and both fail the check.
     */
    private int sharedTimes;
    private int currentPageSize;
    private SparseArray<SparseArray<String>> cachePageids = new SparseArray<>();
    /**
     * Reused for every getPageUserIds result, so an array returned earlier is overwritten by the
     * next call.
     */
    private SparseArray<String> pageids = new SparseArray<>();
    private int pageUseridsIndex = 0;
    /**
     * Pages handed to ViewPageAdapter, in order: an optional share page first, then grid or
     * one-to-one pages.
     */
    private List<View> videosViewPageList = new ArrayList<>();
    /**
     * Slot beans for all grid pages, four per page, so index i equals page * 4 + slot and lines up
     * with tempList index i.
     */
    private List<MeetMoreViewBean> mTcviewsList = new ArrayList<>();
    /**
     * Working copy of the participant list; in mode 3 the sharer is removed so they do not also
     * fill a grid slot.
     */
    private List<MeetPeopleResponse> tempList = new ArrayList<>();
    //*******************************************************************************
    private ViewGroup.LayoutParams mViewGroupParams;
    private OnPageSizeChangeListener mOnPageSizeChangeListener;
    private OnShareViewLandListener mOnShareViewLandListener;
    /**
     * True after changeLand(false) runs with a land listener registered; while true, hideOrShow
     * leaves the overlay alone.
     */
    boolean isLande;
    public static String M_USERID;

    //不用构造器，采用静态方法来获取单例
    private RTCLayoutManager(RTCActivity ac) {
        // The activity is held only weakly. The three fixed layouts are inflated once here and
        // reused for the life of this instance.
        mContext = new WeakReference<>(ac);
        mUserMap = new HashMap<>();
        LayoutInflater inflater = LayoutInflater.from(ac);
        //*****************双人view***************************
        mDoubleVideoView = inflater.inflate(R.layout.rtc_layout_double_video_view, null);
        mIvDefaultVideoMian = (ImageView) mDoubleVideoView.findViewById(R.id.iv_default_video_mian);
        mFlTvv1Main = (FrameLayout) mDoubleVideoView.findViewById(R.id.fl_tvv1_main);
        mLlMicStatus = (LinearLayout) mDoubleVideoView.findViewById(R.id.ll_mic_status);
        mTvUserName = (TextView) mDoubleVideoView.findViewById(R.id.tv_user_name);
        mIvDefaultVideoMian2 = (ImageView) mDoubleVideoView.findViewById(R.id.iv_default_video_mian2);
        mFlTvv2Main = (FrameLayout) mDoubleVideoView.findViewById(R.id.fl_tvv2_main);
        mLlMicStatus2 = (LinearLayout) mDoubleVideoView.findViewById(R.id.ll_mic_status2);
        mTvUserName2 = (TextView) mDoubleVideoView.findViewById(R.id.tv_user_name2);
        mRlTow = (ConstraintLayout) mDoubleVideoView.findViewById(R.id.rl_tow);
        //点击切换
        mFlTvv2Main.setOnClickListener(v -> {
            // Tapping the second slot swaps the two people. Both users' views are detached from
            // their current parents first, because a View may have only one parent and addView
            // would fail otherwise. Calling removeAllViews on that parent also drops any siblings.
            // The four containers are then cleared and refilled in the opposite order.
            MeetViewUserBean meetViewUserBean = findViewByUserId(mPr1.getUserId());
            if (!EmptyUtils.isEmpty(meetViewUserBean.getIbView().getParent())) {
                ((ViewGroup) meetViewUserBean.getIbView().getParent()).removeAllViews();
            }
            if (!EmptyUtils.isEmpty(meetViewUserBean.getTcvvView().getParent())) {
                ((ViewGroup) meetViewUserBean.getTcvvView().getParent()).removeAllViews();
            }
            MeetViewUserBean meetViewUserBean2 = findViewByUserId(mPr2.getUserId());
            if (!EmptyUtils.isEmpty(meetViewUserBean2.getIbView().getParent())) {
                ((ViewGroup) meetViewUserBean2.getIbView().getParent()).removeAllViews();
            }
            if (!EmptyUtils.isEmpty(meetViewUserBean2.getTcvvView().getParent())) {
                ((ViewGroup) meetViewUserBean2.getTcvvView().getParent()).removeAllViews();
            }
            mFlTvv1Main.removeAllViews();
            mFlTvv2Main.removeAllViews();
            mLlMicStatus.removeAllViews();
            mLlMicStatus2.removeAllViews();
            // True means mPr2 is in the main slot, so this branch puts mPr1 back in the main slot.
            // The rounded clip follows whichever video moves into the second slot.
            if (isSingleChageView) {
                // setOutlineProvider and setClipToOutline exist only from API 21, so older devices
                // keep square video corners.
                if (Build.VERSION.SDK_INT >= 21) {
                    meetViewUserBean2.getTcvvView().setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    meetViewUserBean2.getTcvvView().setClipToOutline(true);
                    meetViewUserBean.getTcvvView().setOutlineProvider(null);
                    meetViewUserBean.getTcvvView().setClipToOutline(false);
                }
                mFlTvv1Main.addView(meetViewUserBean.getTcvvView());
                mFlTvv2Main.addView(meetViewUserBean2.getTcvvView());
                mLlMicStatus.addView(meetViewUserBean.getIbView());
                mLlMicStatus2.addView(meetViewUserBean2.getIbView());
                mTvUserName.setText(mPr1.getNickName());
                mTvUserName2.setText(mPr2.getNickName());
                // The main slot loads its head image with loadBigImage; the second slot uses
                // loadImage.
                GlideUtils.loadBigImage(mContext.get(), mPr1.getHeadUrl(), mIvDefaultVideoMian, true, VMContance.IMG_RADIUS, mPr1.getNickName());
                GlideUtils.loadImage(mContext.get(), mPr2.getHeadUrl(), mIvDefaultVideoMian2, true, VMContance.IMG_RADIUS, mPr2.getNickName());
                isSingleChageView = false;
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    meetViewUserBean.getTcvvView().setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    meetViewUserBean.getTcvvView().setClipToOutline(true);
                    meetViewUserBean2.getTcvvView().setOutlineProvider(null);
                    meetViewUserBean2.getTcvvView().setClipToOutline(false);
                }
                mFlTvv1Main.addView(meetViewUserBean2.getTcvvView());
                mFlTvv2Main.addView(meetViewUserBean.getTcvvView());
                mLlMicStatus.addView(meetViewUserBean2.getIbView());
                mLlMicStatus2.addView(meetViewUserBean.getIbView());
                mTvUserName.setText(mPr2.getNickName());
                mTvUserName2.setText(mPr1.getNickName());
                GlideUtils.loadBigImage(mContext.get(), mPr2.getHeadUrl(), mIvDefaultVideoMian, true, VMContance.IMG_RADIUS, mPr2.getNickName());
                GlideUtils.loadImage(mContext.get(), mPr1.getHeadUrl(), mIvDefaultVideoMian2, true, VMContance.IMG_RADIUS, mPr1.getNickName());
                isSingleChageView = true;
            }
        });

        //*****************共享屏幕view***************************
        mShareVideoView = inflater.inflate(R.layout.rtc_layout_share_screen, null);
        mFlShareMainTvv = (FrameLayout) mShareVideoView.findViewById(R.id.fl_tvv);
        mPvZoom = (ZoomView) mShareVideoView.findViewById(R.id.pv_zoom);
        mPvZoom.setImageDrawable(ContextCompat.getDrawable(ac, R.drawable.zoom_view_transport_bg)); // 需要先添加drawable
        // Each zoom or pan on mPvZoom is mirrored as a scale and translation on the video in
        // mFlShareMainTvv.
        mPvZoom.setOnMatrixChangeListener(new MatrixChangeListener());
        mIbShareSensor = (ImageButton) mShareVideoView.findViewById(R.id.ib_share_sensor);
        mIbShareSensorLand = (ImageButton) mShareVideoView.findViewById(R.id.ib_share_sensor_land);
        mIvShareHead = (ImageView) mShareVideoView.findViewById(R.id.iv_share_head);
        mFlSharerTvv = (FrameLayout) mShareVideoView.findViewById(R.id.fl_share_tvv);
        mClShare = (ConstraintLayout) mShareVideoView.findViewById(R.id.cl_share);
        mLlShareMicStatus = (LinearLayout) mShareVideoView.findViewById(R.id.ll_share_mic_status);
        mTvShareUserName = (TextView) mShareVideoView.findViewById(R.id.tv_share_user_name);
        mLlShareBottomUserinfo = (LinearLayout) mShareVideoView.findViewById(R.id.ll_share_bottom_userinfo);
        mLlShareBottomUserinfoLand = (LinearLayout) mShareVideoView.findViewById(R.id.ll_share_bottom_userinfo_land);
        mTvShareUsernameText = (TextView) mShareVideoView.findViewById(R.id.tv_share_user_name_text);
        mTvShareUsernameTextLand = (TextView) mShareVideoView.findViewById(R.id.tv_share_user_name_text_land);


        //******************************共享屏幕没有头像布局************************************
        mStartShareView = inflater.inflate(R.layout.rtc_layout_start_share_screen, null);
        // Shown by mode 5 as the first page while this device shares its screen without a head
        // image.
        mIbCenterStopShare = (ImageButton) mStartShareView.findViewById(R.id.ib_center_stop_share);

        // Runs after the share views are inflated, so the stop button already exists when its
        // click handler is attached.
        initListener();
    }

    public void initListener() {
        // The stop button forwards to the activity's stopShareScreen, but only while the weak
        // reference still holds an activity.
        if (!EmptyUtils.isEmpty(mIbCenterStopShare)) {
            mIbCenterStopShare.setOnClickListener(v -> {
                if (!EmptyUtils.isEmpty(mContext) && !EmptyUtils.isEmpty(mContext.get())) {
                    mContext.get().stopShareScreen();
                }
            });
        }
        if (!EmptyUtils.isEmpty(mContext) && !EmptyUtils.isEmpty(mContext.get())) {
            // Registers this instance as the activity's hide listener, which is how hideOrShow
            // gets called.
            mContext.get().setMyHideListener(this);
        }
    }

    /**
     * The activity argument is used only when no instance exists. Later calls return the existing
     * instance unchanged, and after destory the next call builds a new one.
     */
    public static RTCLayoutManager get(RTCActivity ac) {
        if (EmptyUtils.isEmpty(INSTANCW)) {
            INSTANCW = new RTCLayoutManager(ac);
        }
        return INSTANCW;
    }

    /**
     * 根据用户的id删除用户的数据
     */
    public void removeViewByUserId(String userId) {
        // Drops only the cached pair. The views stay in whatever layout holds them, and a later
        // lookup for this id inflates a new pair.
        if (!EmptyUtils.isEmpty(userId) && !EmptyUtils.isEmpty(mUserMap.get(userId))) {
            mUserMap.remove(userId);
        }
    }

    /**
     * 根据userid改变用户的状态
     *
     * @param userId
     */
    public void refreshMicStatusByUserId(String userId, int isVoice, int volume) {
        // findViewByUserId creates a pair for an unknown id, so this call also registers the user.
        // An isVoice of 0 shows the off icon. Otherwise the icon follows the volume; for example,
        // volume 35 maps to micDrawables[2].
        if (!EmptyUtils.isEmpty(findViewByUserId(userId))) {
            findViewByUserId(userId).getIbView().setBackground(isVoice == 0 ? mContext.get().getResources().getDrawable(R.mipmap.icon_audio_litter_off) : getDrawableByVolume(volume));
        }
    }

    /**
     * 根据userid 显示or隐藏视频
     *
     * @param isShow
     */
    public void visibilityVideoViewByUserId(String userid, boolean isShow) {
        // GONE lets the layout's default head image show in place of the video; like other
        // lookups, this creates a pair for an unseen id.
        if (!EmptyUtils.isEmpty(findViewByUserId(userid))) {
            findViewByUserId(userid).getTcvvView().setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据userId查找视图
     *
     * @param userId
     * @return
     */
    public MeetViewUserBean findViewByUserId(String userId) {
        // Lookup with lazy creation. It returns null only when userId is empty. Otherwise it
        // returns the cached pair or inflates and caches a new one with no parent. The "share_"
        // prefixed keys in initShareValue get their own separate pair this way.
        MeetViewUserBean meetViewUserBean = null;
        if (!EmptyUtils.isEmpty(userId)) {
            meetViewUserBean = mUserMap.get(userId);
            if (EmptyUtils.isEmpty(meetViewUserBean)) {
                //添加缺省view
                TXCloudVideoView tcvv = (TXCloudVideoView) LayoutInflater.from(mContext.get()).inflate(R.layout.rtc_layout_widget_viedo_view, null);
                ImageButton ib = (ImageButton) LayoutInflater.from(mContext.get()).inflate(R.layout.rtc_layout_widget_info_view, null);
                //创建缺省视图
                meetViewUserBean = new MeetViewUserBean();
                meetViewUserBean.setIbView(ib);
                meetViewUserBean.setTcvvView(tcvv);
                mUserMap.put(userId, meetViewUserBean);
            }
        }
        return meetViewUserBean;
    }

    /**
     * 获取音量对应的图标id
     *
     * @param volume
     * @return
     */
    public Drawable getDrawableByVolume(int volume) {
        // Resolves the resource id through getVolumeId and loads it from the activity's resources.
        int id = getVolumeId(volume);
        return mContext.get().getResources().getDrawable(id);
    }

    /**
     * 获取img的资源id
     *
     * @param volume
     * @return
     */
    public int getVolumeId(int volume) {
        // Bands: up to 10 gives index 0, 11–20 gives 1, 21–40 gives 2, 41–60 gives 3, 61–80 gives
        // 4 and anything higher gives 5. Negative values fall into the first band; for example, 60
        // gives index 3 and 61 gives index 4.
        if (volume <= 10) {
            return micDrawables[0];
        } else if (volume <= 20) {
            return micDrawables[1];
        } else if (volume <= 40) {
            return micDrawables[2];
        } else if (volume <= 60) {
            return micDrawables[3];
        } else if (volume <= 80) {
            return micDrawables[4];
        } else {
            return micDrawables[5];
        }
    }

    @Override
    public void hideOrShow(boolean isShow) {
        // The flag is inverted: isShow true hides mClShare. In landscape the call is ignored, so
        // the visibility set by changeLand stays.
        if (!isLande) {
            mClShare.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 获取页数变化
     *
     * @param currentPage
     */
    private void setCurrentPageSize(int pageSize, int currentPage) {
        // Without a registered listener the page count is simply not reported.
        if (mOnPageSizeChangeListener == null) return;
        mOnPageSizeChangeListener.onPageSizeChange(pageSize, currentPage);
    }

    /**
     * 设置布局并设置适配器
     *
     * @param mode
     * @param viewPager
     * @param meetPeopleResponses
     * @param mode1
     */
    public void setRTCModeAndAdapter(int mode, ViewPager viewPager, PageIndicatorView pageIndicatorView, List<MeetPeopleResponse> meetPeopleResponses, int mode1, int currentPage) {
        // Each call rebuilds the page list from scratch and ends by setting a new adapter, so no
        // page view from an earlier mode stays in the pager.
        videosViewPageList.clear();
        switch (mode) {
            // One-to-one mode clears share state and uses a single page, but reports 0 as the page
            // size, so listeners can tell this mode apart from the grid modes.
            case RTC_LAYOUT_MODE_1:
                currentShareId = "";
                sharedTimes = 0;
                //一对一
                initSingleValue(meetPeopleResponses);
                if (!EmptyUtils.isEmpty(mDoubleVideoView.getParent())) {
                    ((ViewGroup) mDoubleVideoView.getParent()).removeAllViews();
                }
                videosViewPageList.add(mDoubleVideoView);
                setViewPageAdapter(viewPager);
                //设置当前页数
                setCurrentPageSize(0, currentPage);
                break;
            // Grid-only mode. If the saved page still exists it is selected in both the indicator
            // and the pager. For example, nine people make three pages: currentPage 2 is restored,
            // but currentPage 3 is not.
            case RTC_LAYOUT_MODE_2:
                //处理展示的集合
                currentShareId = "";
                sharedTimes = 0;
                int size = getPage(false, false, meetPeopleResponses);
                pageIndicatorView.initIndicator(size);
                LogUtils.d("pageSize==" + size + "    currentPage==" + currentPage);
                if (size > currentPage) {
                    pageIndicatorView.setSelectedPage(currentPage);
                    setViewPageAdapter(viewPager);
                    viewPager.setCurrentItem(currentPage);
                } else {
                    setViewPageAdapter(viewPager);
                }
                setCurrentPageSize(size, currentPage);
                break;
            // initShareValue places the sharer's views before getPage builds the pages, with the
            // share page at index 0 followed by grid pages without the sharer.
            case RTC_LAYOUT_MODE_3:
                //共享屏幕-带头像
                initShareValue(meetPeopleResponses, mode1);
                int pageSize3 = getPage(true, false, meetPeopleResponses);
                pageIndicatorView.initIndicator(pageSize3);
                LogUtils.d("pageSize==" + pageSize3 + "    currentPage==" + currentPage);
                // Restoring the page also requires sharedTimes above 1, so the first two share
                // rebuilds do not reselect currentPage.
                if (pageSize3 > currentPage && sharedTimes > 1) {
                    pageIndicatorView.setSelectedPage(currentPage);
                    setViewPageAdapter(viewPager);
                    viewPager.setCurrentItem(currentPage);
                } else {
                    setViewPageAdapter(viewPager);
                }
                sharedTimes++;
                //设置当前页数
                setCurrentPageSize(pageSize3, currentPage);
                break;
            // Mode 5 puts the start-share page first and keeps every participant in the grid. It
            // clears currentShareId but does not reset sharedTimes, so the count continues from
            // any earlier mode 3 calls.
            case RTC_LAYOUT_MODE_5:
                //共享屏幕-没有头像
                currentShareId = "";
                int pageSize = getPage(true, true, meetPeopleResponses);
                pageIndicatorView.initIndicator(pageSize);
                LogUtils.d("pageSize==" + pageSize + "    currentPage==" + currentPage);
                if (pageSize > currentPage && sharedTimes > 1) {
                    pageIndicatorView.setSelectedPage(currentPage);
                    setViewPageAdapter(viewPager);
                    viewPager.setCurrentItem(currentPage);
                } else {
                    setViewPageAdapter(viewPager);
                }
                sharedTimes++;
                //设置当前页数
                setCurrentPageSize(pageSize, currentPage);
                break;
        }
    }

    /**
     * 初始化共享屏幕带头像的相关参数
     *
     * @param meetPeopleResponses
     * @param mode
     */
    private void initShareValue(List<MeetPeopleResponse> meetPeopleResponses, int mode) {
        //横屏时先切回竖屏
        if (isLande) {
            // changeLand(true) restores the portrait visibilities; it resets isLande only when a
            // land listener is registered.
            changeLand(true);
        }
        // An empty list returns before the containers are cleared, so the previous share content
        // stays in place.
        if (EmptyUtils.isEmpty(meetPeopleResponses)) return;
        mFlSharerTvv.removeAllViews();
        mLlShareMicStatus.removeAllViews();
        mFlShareMainTvv.removeAllViews();
        // Only the first participant with a non-zero getDesktop() is handled, because the loop
        // ends in break. If no one is sharing, the containers stay empty and currentShareId keeps
        // its earlier value.
        for (MeetPeopleResponse pr : meetPeopleResponses) {
            if (pr.getDesktop() == 0) continue;
            //添加共享屏幕的tc
            currentShareId = pr.getUserId();
            // With mode 1, the sharer's regular view goes into the main share container and no
            // small video is shown. Otherwise the regular view goes into the small rounded slot,
            // and a separate "share_" + id view fills the main container.
            if (mode == 1) {
                //共享者的视图放在主屏
                MeetViewUserBean mvb = findViewByUserId(pr.getUserId());
                if (!EmptyUtils.isEmpty(mvb.getIbView().getParent())) {
                    ((ViewGroup) mvb.getIbView().getParent()).removeAllViews();
                }
                if (!EmptyUtils.isEmpty(mvb.getTcvvView().getParent())) {
                    ((ViewGroup) mvb.getTcvvView().getParent()).removeAllViews();
                }
                GlideUtils.loadImage(mContext.get(), pr.getHeadUrl(), mIvShareHead, true, VMContance.IMG_RADIUS, pr.getNickName());
                mFlShareMainTvv.addView(mvb.getTcvvView());
                mLlShareMicStatus.addView(mvb.getIbView());
            } else {
                //先取出主屏的Tvv
                MeetViewUserBean masterMvb = findViewByUserId(pr.getUserId());
                //再取出分屏的Tvv
                MeetViewUserBean sharedMvb = findViewByUserId("share_" + pr.getUserId());
                if (!EmptyUtils.isEmpty(masterMvb.getIbView().getParent())) {
                    ((ViewGroup) masterMvb.getIbView().getParent()).removeAllViews();
                }
                if (!EmptyUtils.isEmpty(masterMvb.getTcvvView().getParent())) {
                    ((ViewGroup) masterMvb.getTcvvView().getParent()).removeAllViews();
                }
                if (!EmptyUtils.isEmpty(sharedMvb.getIbView().getParent())) {
                    ((ViewGroup) sharedMvb.getIbView().getParent()).removeAllViews();
                }
                if (!EmptyUtils.isEmpty(sharedMvb.getTcvvView().getParent())) {
                    ((ViewGroup) sharedMvb.getTcvvView().getParent()).removeAllViews();
                }
                GlideUtils.loadImage(mContext.get(), pr.getHeadUrl(), mIvShareHead, true, VMContance.IMG_RADIUS, pr.getNickName());
                if (Build.VERSION.SDK_INT >= 21) {
                    masterMvb.getTcvvView().setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    masterMvb.getTcvvView().setClipToOutline(true);
                }
                mFlSharerTvv.addView(masterMvb.getTcvvView());
                mFlShareMainTvv.addView(sharedMvb.getTcvvView());
                mLlShareMicStatus.addView(masterMvb.getIbView());
            }
            mTvShareUserName.setText(pr.getNickName());
            // The two bracketed tags are stripped from the nickname before the sharing caption is
            // appended; mTvShareUserName keeps the full nickname.
            if (pr.getNickName().contains("(我)") || pr.getNickName().contains("(主持人)")) {
                mTvShareUsernameText.setText(StrUtils.buildString(pr.getNickName().replace("(我)", "").replace("(主持人)", ""), "正在共享屏幕"));
                mTvShareUsernameTextLand.setText(StrUtils.buildString(pr.getNickName().replace("(我)", "").replace("(主持人)", ""), "正在共享屏幕"));
            } else {
                mTvShareUsernameText.setText(StrUtils.buildString(pr.getNickName(), "正在共享屏幕"));
                mTvShareUsernameTextLand.setText(StrUtils.buildString(pr.getNickName(), "正在共享屏幕"));
            }
            // The handlers are set again on each call. The portrait button switches to landscape
            // with changeLand(false), and the landscape button switches back.
            mIbShareSensor.setOnClickListener(v -> {
                changeLand(false);
            });
            mIbShareSensorLand.setOnClickListener(v -> {
                changeLand(true);
            });
            break;
        }
    }

    /**
     * 是否手机横竖屏
     *
     * @param isEnableLand
     */
    public void changeLand(boolean isEnableLand) {
        // True selects the portrait arrangement: the overlay and the portrait info bar are shown,
        // and the landscape info bar and button are hidden. isLande is updated and the listener
        // notified only when a listener is registered; otherwise only the visibilities change.
        mClShare.setVisibility(isEnableLand ? View.VISIBLE : View.GONE);
        mLlShareBottomUserinfo.setVisibility(isEnableLand ? View.VISIBLE : View.GONE);
        mLlShareBottomUserinfoLand.setVisibility(isEnableLand ? View.GONE : View.VISIBLE);
        mIbShareSensor.setVisibility(isEnableLand ? View.VISIBLE : View.GONE);
        mIbShareSensorLand.setVisibility(isEnableLand ? View.GONE : View.VISIBLE);
        if (!EmptyUtils.isEmpty(mOnShareViewLandListener)) {
            isLande = !isEnableLand;
            mOnShareViewLandListener.onLand(!isEnableLand);
        }
    }

    /**
     * 是否手机横竖屏回调
     */
    public interface OnShareViewLandListener {
        void onLand(boolean isLandMode);
    }

    public void setOnShareViewLandListener(OnShareViewLandListener onShareViewLandListener) {
        mOnShareViewLandListener = onShareViewLandListener;
    }

    /**
     * 设置viewpager切换总页数变化回调
     */
    public interface OnPageSizeChangeListener {
        void onPageSizeChange(int pageSize, int currentPage);
    }

    public void setLayoutPageSizeChangeListener(OnPageSizeChangeListener onPageSizeChangeListener) {
        mOnPageSizeChangeListener = onPageSizeChangeListener;
    }

    /**
     * 初始化单人视频
     *
     * @param meetPeopleResponses
     */
    private void initSingleValue(List<MeetPeopleResponse> meetPeopleResponses) {
        // An empty list leaves the layout untouched; past this check, size <= 1 means exactly one
        // participant.
        if (EmptyUtils.isEmpty(meetPeopleResponses)) return;
        if (meetPeopleResponses.size() <= 1) {
            //单人的时候
            MeetPeopleResponse peopleResponse = meetPeopleResponses.get(0);
            MeetViewUserBean masterMvb = findViewByUserId(peopleResponse.getUserId());
            if (!EmptyUtils.isEmpty(masterMvb.getIbView().getParent())) {
                ((ViewGroup) masterMvb.getIbView().getParent()).removeAllViews();
            }
            if (!EmptyUtils.isEmpty(masterMvb.getTcvvView().getParent())) {
                ((ViewGroup) masterMvb.getTcvvView().getParent()).removeAllViews();
            }
            mFlTvv1Main.removeAllViews();
            mLlMicStatus.removeAllViews();
            // Hiding mRlTow leaves only the main slot visible for a single participant.
            mRlTow.setVisibility(View.GONE);
            GlideUtils.loadBigImage(mContext.get(), peopleResponse.getHeadUrl(), mIvDefaultVideoMian, true, VMContance.IMG_RADIUS, peopleResponse.getNickName());
            // findViewByUserId returns the same cached bean as masterMvb here, so the views just
            // detached above are the ones added.
            mFlTvv1Main.addView(findViewByUserId(peopleResponse.getUserId()).getTcvvView());
            mTvUserName.setText(peopleResponse.getNickName());
            mLlMicStatus.addView(findViewByUserId(peopleResponse.getUserId()).getIbView());
        } else {
            //双人的时候
            mRlTow.setVisibility(View.VISIBLE);
            // Only the first two entries are used; any further participants are not shown in this
            // layout.
            mPr1 = meetPeopleResponses.get(0);
            mPr2 = meetPeopleResponses.get(1);
            //先取出PR1
            MeetViewUserBean masterMvb = findViewByUserId(mPr1.getUserId());
            if (!EmptyUtils.isEmpty(masterMvb.getIbView().getParent())) {
                ((ViewGroup) masterMvb.getIbView().getParent()).removeAllViews();
            }
            if (!EmptyUtils.isEmpty(masterMvb.getTcvvView().getParent())) {
                ((ViewGroup) masterMvb.getTcvvView().getParent()).removeAllViews();
            }
            MeetViewUserBean masterMvb2 = findViewByUserId(mPr2.getUserId());
            if (!EmptyUtils.isEmpty(masterMvb2.getIbView().getParent())) {
                ((ViewGroup) masterMvb2.getIbView().getParent()).removeAllViews();
            }
            if (!EmptyUtils.isEmpty(masterMvb2.getTcvvView().getParent())) {
                ((ViewGroup) masterMvb2.getTcvvView().getParent()).removeAllViews();
            }
            mFlTvv1Main.removeAllViews();
            mLlMicStatus.removeAllViews();
            mFlTvv2Main.removeAllViews();
            mLlMicStatus2.removeAllViews();
            // A host flag of 1 on the first entry puts mPr1 in the main slot. In every other case
            // mPr2 takes the main slot, whatever its own host value.
            if (mPr1.getHost() == 1) {
                //主持人放在主屏
                GlideUtils.loadBigImage(mContext.get(), mPr1.getHeadUrl(), mIvDefaultVideoMian, true, VMContance.IMG_RADIUS, mPr1.getNickName());
                mFlTvv1Main.addView(masterMvb.getTcvvView());
                mLlMicStatus.addView(masterMvb.getIbView());
                mTvUserName.setText(mPr1.getNickName());
                GlideUtils.loadImage(mContext.get(), mPr2.getHeadUrl(), mIvDefaultVideoMian2, true, VMContance.IMG_RADIUS, mPr2.getNickName());
                if (Build.VERSION.SDK_INT >= 21) {
                    masterMvb2.getTcvvView().setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    masterMvb2.getTcvvView().setClipToOutline(true);
                }
                mFlTvv2Main.addView(masterMvb2.getTcvvView());
                mLlMicStatus2.addView(masterMvb2.getIbView());
                mTvUserName2.setText(mPr2.getNickName());
                isSingleChageView = false;
            } else {
                GlideUtils.loadBigImage(mContext.get(), mPr2.getHeadUrl(), mIvDefaultVideoMian, true, VMContance.IMG_RADIUS, mPr2.getNickName());
                mFlTvv1Main.addView(masterMvb2.getTcvvView());
                mLlMicStatus.addView(masterMvb2.getIbView());
                mTvUserName.setText(mPr2.getNickName());
                GlideUtils.loadImage(mContext.get(), mPr1.getHeadUrl(), mIvDefaultVideoMian2, true, VMContance.IMG_RADIUS, mPr1.getNickName());
                if (Build.VERSION.SDK_INT >= 21) {
                    masterMvb.getTcvvView().setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    masterMvb.getTcvvView().setClipToOutline(true);
                }
                mFlTvv2Main.addView(masterMvb.getTcvvView());
                mLlMicStatus2.addView(masterMvb.getIbView());
                mTvUserName2.setText(mPr1.getNickName());
                isSingleChageView = true;
            }
        }
    }

    /**
     * 清理缓存的userIds
     */
    private void clearCachePageids() {
        cachePageids.clear();
    }

    /**
     * 获取viewpage的userid
     *
     * @param currentPageSize
     * @return
     */
    public SparseArray<String> getPageUserIds(int currentPageSize) {
        // An out-of-range page index returns an empty array. Otherwise keys run from 0 upward in
        // depth-first child order; for example, a full grid page yields keys 0 to 3.
        pageids.clear();
        pageUseridsIndex = 0;
        if (currentPageSize >= videosViewPageList.size()) return pageids;
        loopView(videosViewPageList.get(currentPageSize));
        return pageids;
    }

    /**
     * Recurses into nested ViewGroups but stops at each TXCloudVideoView, recording its user id
     * under the next index.
     */
    private void loopView(View rootView) {
        if (rootView instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) rootView;
            for (int i = 0; i < view.getChildCount(); i++) {
                View childAt = view.getChildAt(i);
                if (childAt instanceof TXCloudVideoView) {
                    TXCloudVideoView childAtView = (TXCloudVideoView) childAt;
                    pageids.put(pageUseridsIndex, childAtView.getUserId());
                    pageUseridsIndex++;
                } else {
                    loopView(childAt);
                }
            }
        }
    }

    /**
     * 设置viewpager的适配器
     *
     * @param viewPager
     */
    public void setViewPageAdapter(ViewPager viewPager) {
        // A new adapter is created on every call, always over the same videosViewPageList
        // instance.
        viewPageAdapter = new ViewPageAdapter(videosViewPageList);
        viewPager.setAdapter(viewPageAdapter);
    }


    /**
     * 获取页数的总数
     *
     * @return
     */
    private int getPage(boolean isHasShared, boolean isStartShareView, List<MeetPeopleResponse> originMeetPeopleResponses) {
        // Clears the slot beans, pages and working list so that no bean from a previous build
        // lines up with the new participants.
        mTcviewsList.clear();
        videosViewPageList.clear();
        tempList.clear();
        // The share page is added before any grid page so that it is always page 0.
        if (isHasShared) {
            //有共享
            if (isStartShareView) {
                if (!EmptyUtils.isEmpty(mStartShareView.getParent())) {
                    ((ViewGroup) mStartShareView.getParent()).removeAllViews();
                }
                videosViewPageList.add(mStartShareView);
            } else {
                if (!EmptyUtils.isEmpty(mShareVideoView.getParent())) {
                    ((ViewGroup) mShareVideoView.getParent()).removeAllViews();
                }
                videosViewPageList.add(mShareVideoView);
            }
        }
        // With no participants the method returns 0 before any grid page is built.
        if (EmptyUtils.isEmpty(originMeetPeopleResponses)) return 0;
        tempList.addAll(originMeetPeopleResponses);


        // Only mode 3 removes the sharer, because their video is already shown on the share page.
        if (isHasShared && !isStartShareView) {
            //去除共享者的占位
            for (MeetPeopleResponse pr : tempList) {
                if (pr.getDesktop() == 0) {
                    continue;
                } else {
                    // Breaking right after the removal stops the for-each iterator before it
                    // advances again, which would otherwise throw ConcurrentModificationException.
                    tempList.remove(pr);
                    break;
                }
            }
        }

        // The page count is the ceiling of n / 4, with at least one page. For example, 9 gives 9 /
        // 4 + 1 = 3 and 8 gives 2. If removing the sharer leaves the list empty, one page is built
        // with all four slots hidden.
        int pageSize = 1;
        if (tempList.size() <= 4) {
            pageSize = 1;
        } else {
            pageSize = tempList.size() % 4 == 0 ? tempList.size() / 4 : tempList.size() / 4 + 1;
        }
        //处理4个的布局
        for (int i = 0; i < pageSize; i++) {
            // Each page is a fresh inflation. The four getViewBeanById calls append beans in slot
            // order, so page p's slots land at indexes 4p to 4p + 3.
            View inflate = LayoutInflater.from(mContext.get()).inflate(R.layout.rtc_layout_more_video_view, null);
            videosViewPageList.add(inflate);
            getViewBeanById(inflate, R.id.cl_1, R.id.ll_meet_bottom_userinfo1, R.id.iv_meeter_head1, R.id.ll_more_mic_status1, R.id.fl_tvv_more1, R.id.tv_user_name1);
            getViewBeanById(inflate, R.id.cl_2, R.id.ll_meet_bottom_userinfo2, R.id.iv_meeter_head2, R.id.ll_more_mic_status2, R.id.fl_tvv_more2, R.id.tv_user_name2);
            getViewBeanById(inflate, R.id.cl_3, R.id.ll_meet_bottom_userinfo3, R.id.iv_meeter_head3, R.id.ll_more_mic_status3, R.id.fl_tvv_more3, R.id.tv_user_name3);
            getViewBeanById(inflate, R.id.cl_4, R.id.ll_meet_bottom_userinfo4, R.id.iv_meeter_head4, R.id.ll_more_mic_status4, R.id.fl_tvv_more4, R.id.tv_user_name4);

        }
        for (int i = 0; i < mTcviewsList.size(); i++) {
            MeetMoreViewBean meetMoreViewBean = mTcviewsList.get(i);
            // Slot i takes participant i; for example, with six participants on two pages, slots 6
            // and 7 fall into the hiding branch.
            if (i < tempList.size()) {
                MeetPeopleResponse peopleResponse = tempList.get(i);
                GlideUtils.loadImage(mContext.get(), peopleResponse.getHeadUrl(), meetMoreViewBean.getIvView(), true, VMContance.IMG_RADIUS, peopleResponse.getNickName());
                MeetViewUserBean masterMvb = findViewByUserId(peopleResponse.getUserId());
                if (!EmptyUtils.isEmpty(masterMvb.getIbView().getParent())) {
                    ((ViewGroup) masterMvb.getIbView().getParent()).removeAllViews();
                }
                if (!EmptyUtils.isEmpty(masterMvb.getTcvvView().getParent())) {
                    ((ViewGroup) masterMvb.getTcvvView().getParent()).removeAllViews();
                }
                meetMoreViewBean.getFl_tvv_more().removeAllViews();
                meetMoreViewBean.getLl_more_mic_status().removeAllViews();
                // Gives each video at least half the screen in each dimension so that four videos
                // fill the 2x2 page.
                masterMvb.getTcvvView().setMinimumHeight(ScreenUtils.getInstance(mContext.get()).getScreen_height() / 2);
                masterMvb.getTcvvView().setMinimumWidth(ScreenUtils.getInstance(mContext.get()).getScreen_width() / 2);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Removes any rounded clip that the one-to-one or share layouts may have left
                    // on this user's video.
                    masterMvb.getTcvvView().setOutlineProvider(null);
                    masterMvb.getTcvvView().setClipToOutline(false);
                }
                meetMoreViewBean.getFl_tvv_more().addView(masterMvb.getTcvvView());
                meetMoreViewBean.getLl_more_mic_status().addView(masterMvb.getIbView());
                // Passing volume 0 shows the lowest level icon when voice is on, and the off icon
                // otherwise.
                refreshMicStatusByUserId(peopleResponse.getUserId(), peopleResponse.getVoice(), 0);
                meetMoreViewBean.getTvView().setText(peopleResponse.getNickName());
            } else {
                //不够的全部隐藏
                meetMoreViewBean.getIvView().setVisibility(View.GONE);
                meetMoreViewBean.getLlView().setVisibility(View.GONE);
            }
        }

        // The count includes the share page. For example, mode 3 with six participants including
        // the sharer leaves five, which gives two grid pages plus the share page, for a total of
        // 3.
        return videosViewPageList.size();
    }

    /**
     * Looks up the slot's child views within the given container and gives that container the same
     * half-screen minimum size as the videos.
     */
    private void getViewBeanById(View inflate, int clId, int llId, int ivId, int llMicStatusId, int tvvId, int tvName) {
        ConstraintLayout cl_1 = (ConstraintLayout) inflate.findViewById(clId);
        cl_1.setMinimumHeight(ScreenUtils.getInstance(mContext.get()).getScreen_height() / 2);
        cl_1.setMinimumWidth(ScreenUtils.getInstance(mContext.get()).getScreen_width() / 2);
        LinearLayout ll_meet_bottom_userinfo1 = (LinearLayout) cl_1.findViewById(llId);
        ImageView iv_meeter_head1 = (ImageView) cl_1.findViewById(ivId);
        LinearLayout ll_more_mic_status1 = (LinearLayout) cl_1.findViewById(llMicStatusId);
        FrameLayout fl_tvv_more1 = (FrameLayout) cl_1.findViewById(tvvId);
        TextView tv_user_name1 = (TextView) cl_1.findViewById(tvName);
        MeetMoreViewBean meetMoreViewBean = new MeetMoreViewBean();
        meetMoreViewBean.setIvView(iv_meeter_head1);
        meetMoreViewBean.setTvView(tv_user_name1);
        meetMoreViewBean.setLlView(ll_meet_bottom_userinfo1);
        meetMoreViewBean.setLl_more_mic_status(ll_more_mic_status1);
        meetMoreViewBean.setFl_tvv_more(fl_tvv_more1);
        mTcviewsList.add(meetMoreViewBean);
    }


    /**
     * Clears the activity reference, the cached user pairs, the two static layout views and the
     * instance, so the next get starts over.
     */
    public void destory() {
        if (!EmptyUtils.isEmpty(mContext)) {
            mContext.clear();
            mContext = null;
        }
        if (!EmptyUtils.isEmpty(mUserMap)) {
            mUserMap.clear();
        }
        mDoubleVideoView = null;
        mShareVideoView = null;
        if (!EmptyUtils.isEmpty(INSTANCW)) {
            INSTANCW = null;
        }
    }


    /**
     * 缩放改变的监听
     */
    class MatrixChangeListener implements OnMatrixChangedListener {
        @Override
        public void onMatrixChanged(RectF spaceRect) {
            // Scale is the zoom rectangle's size divided by the container's measured size.
            // Translation is the rectangle's center minus the container's center. For example,
            // with a container 1080 wide and a rectangle 2160 wide centered at 540, scaleX is 2
            // and translationX is 0. Views scale around their center by default, which is why the
            // center offset is the translation.
            tempScaleX = spaceRect.width() / mFlShareMainTvv.getMeasuredWidth();
            tempScaleY = spaceRect.height() / mFlShareMainTvv.getMeasuredHeight();
            centerY = spaceRect.centerY() - mFlShareMainTvv.getMeasuredHeight() / 2;
            centerX = spaceRect.centerX() - mFlShareMainTvv.getMeasuredWidth() / 2;
            // Applies only when the main share container holds a child, and treats that first
            // child as the video view.
            if (!EmptyUtils.isEmpty(mFlShareMainTvv) && !EmptyUtils.isEmpty(mFlShareMainTvv.getChildAt(0))) {
                TXCloudVideoView childAt = ((TXCloudVideoView) mFlShareMainTvv.getChildAt(0));
                if (!EmptyUtils.isEmpty(childAt)) {
                    childAt.setTranslationX(centerX);
                    childAt.setTranslationY(centerY);
                    childAt.setScaleX((float) tempScaleX);
                    childAt.setScaleY((float) tempScaleY);
                }
            }
        }
    }

    /**
     * 视频渲染器的视图统一入口
     */

    public static class MeetViewUserBean {
        /**
         * 用于渲染视频
         */
        TXCloudVideoView tcvvView;
        /**
         * 用于展示用户的状态
         */
        ImageButton ibView;

        /**
         * findViewByUserId fills both fields before caching a bean, so any bean it returns has a
         * video view and a status button.
         */
        public TXCloudVideoView getTcvvView() {
            return tcvvView;
        }

        public void setTcvvView(TXCloudVideoView tcvvView) {
            this.tcvvView = tcvvView;
        }

        public ImageButton getIbView() {
            return ibView;
        }

        public void setIbView(ImageButton ibView) {
            this.ibView = ibView;
        }
    }

    /**
     * 视频渲染器的视图统一入口
     */

    public static class MeetMoreViewBean {
        /**
         * Each bean describes one slot of a grid page; getViewBeanById fills all five fields.
         */
        ImageView ivView;//用于展示用户的头像
        TextView tvView;//用于展示用户的昵称
        LinearLayout llView;//用于展示用户的信息的背景
        FrameLayout fl_tvv_more4;//用于展示用户视频的摆放布局
        LinearLayout ll_more_mic_status4;//用于展示用户的状态

        public ImageView getIvView() {
            return ivView;
        }

        public void setIvView(ImageView ivView) {
            this.ivView = ivView;
        }

        public TextView getTvView() {
            return tvView;
        }

        public void setTvView(TextView tvView) {
            this.tvView = tvView;
        }

        public LinearLayout getLlView() {
            return llView;
        }

        public void setLlView(LinearLayout llView) {
            this.llView = llView;
        }

        public FrameLayout getFl_tvv_more() {
            return fl_tvv_more4;
        }

        public void setFl_tvv_more(FrameLayout fl_tvv_more4) {
            this.fl_tvv_more4 = fl_tvv_more4;
        }

        public LinearLayout getLl_more_mic_status() {
            return ll_more_mic_status4;
        }

        public void setLl_more_mic_status(LinearLayout ll_more_mic_status4) {
            this.ll_more_mic_status4 = ll_more_mic_status4;
        }

    }
}
