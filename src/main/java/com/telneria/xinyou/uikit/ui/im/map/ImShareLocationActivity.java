/*
 * Lets the user pick a place on a map and returns it to the caller as a PoiItem. A location fix,
 * or a camera move the user makes, is reverse-geocoded, and a nearby POI page search then fills a
 * bottom-sheet list whose first row is the located point. Keyword search swaps the list for
 * results in the current city and restores the saved nearby list on exit. The shared fields
 * pageNum and mQuery tie each async search reply to the newest request, and isHandMoveMap
 * separates user drags from camera moves started in code. Dragging the sheet resizes the map area
 * between one third and two thirds of the screen height.
 */
package com.telneria.xinyou.uikit.ui.im.map;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.map.adapter.PoiAddressAdapter;
import com.telneria.xinyou.uikit.ui.im.map.utils.DataConversionUtils;
import com.telneria.xinyou.uikit.ui.im.map.utils.LocationHelper;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.KeyboardHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click handler, location callback and load-more listener for the POI list; a
 * result leaves only through sendLocation, as RESULT_OK with the chosen PoiItem.
 */
public class ImShareLocationActivity extends AppCompatActivity implements View.OnClickListener, LocationHelper.LocationCallBack, OnLoadMoreListener {
    /**
     * Used by go2ShareLocation; the caller matches it in onActivityResult and reads the PoiItem
     * extra stored under RESULT_DATA.
     */
    public static final int SHARE_LOCATION_REQUEST_CODE = 2842;
    public static final String RESULT_DATA = "result_data";

    private MapView mMapView;
    private AMap mAMap;
    /**
     * Zoom used by every moveMapCamera call; only a camera move the user makes updates it, so
     * jumps started in code keep the user's last zoom.
     */
    private float zoom = 14;
    private View mCancelBtn;
    private View mSendBtn;
    private ImageView mIvLocation;
    private BottomSheetBehavior behavior;
    private RelativeLayout bottom_sheet;
    /**
     * Cleared before camera moves started in code (location fix, list tap, leaving search); the
     * next onCameraChangeFinish sets it back to true without reverse geocoding, so only user drags
     * refresh the list.
     */
    private boolean isHandMoveMap = false;
    private float preSlideOffset;//上一次的滑动偏移值
    /**
     * Latches set by onSlide on the first step in a direction and cleared only when the sheet
     * settles, so the map is resized once per sheet animation rather than on every frame.
     */
    private boolean isExpanding, isClosing;//是否正在展开,是否正在收缩
    /**
     * Makes onWindowFocusChanged size the sheet and the map only the first time the window gains
     * focus.
     */
    private boolean setBottomSheetHeight = false;
    private RelativeLayout mMapTab;
    /**
     * Multipliers of one third of the screen height for scaleMapView: 1 gives the small map shown
     * with the sheet expanded, 2 the large map shown with it collapsed.
     */
    private static final int SCALE_SMALL = 1;
    private static final int SCALE_LARGE = 2;
    private AMapLocation location;

    private ImageView mIvCenterLocation;
    private ObjectAnimator mTransAnimator;
    private RecyclerView mRecyclerView;
    private PoiAddressAdapter mAddressAdapter;
    /**
     * mDatas backs the adapter and is rebuilt by dealPoiDatas; mBeforeDatas is copied from it
     * after each nearby (non-search) result so hideInputSearchPoi can put that list back.
     */
    private List<PoiItem> mDatas;
    private List<PoiItem> mBeforeDatas;
    /**
     * Inserted as row 0 of each first nearby page; replaced on every location fix and on every
     * successful reverse geocode.
     */
    private PoiItem mFirstPoiItem;//定位点Poi
    private PoiItem mCurPoiItem; //当前位置（用于搜索）


    //--------------------poi搜索相关 begin-----------------
    private onPoiSearchLintener mOnPoiSearchListener;
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    /**
     * Page index of the latest request: reset to PAGE_FIRST for a fresh query, advanced by
     * load-more, and stepped back by loadMoreFail so the next load-more asks for the failed page
     * again.
     */
    private int pageNum;
    private static final int PAGE_FIRST = 0;
    private static final int PAGE_SIZE = 10;
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;
    //--------------------poi搜索相关 end------------------
    /**
     * 用于定位的Marker
     */
    private Marker mLocationGpsMarker;
    /**
     * Red marker for a tapped list row, added on the first tap and moved on later taps; hidden on
     * locate and on user drags.
     */
    private Marker mSelectByListMarker;
    //---------搜索相关（Start）--------------
    private EditText mSearchText;
    private View mCancelSearchBtn;
    private View mSearchTitleTab;
    private View mSearchTab;
    /**
     * 是否搜索模式
     */
    private boolean isSearchMode;

    //---------搜索相关（end）--------------
    private LocationHelper mLocationHelper;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 321;//授权请求 CODE
    /**
     * Read by index: initPermission needs all four granted before locating, while
     * onRequestPermissionsResult looks only at index 1 (fine location), so reordering the array
     * changes both checks.
     */
    private String[] permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void go2ShareLocation(Context context) {
        Intent intent = new Intent(context, ImShareLocationActivity.class);
        ((Activity) context).startActivityForResult(intent, SHARE_LOCATION_REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //弹出输入框的时候底部弹出面板和软键盘同时出现（键盘不会将屏幕推挤上去）
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_im_share_location);
        // Order matters: initView forwards savedInstanceState to MapView.onCreate before initData
        // reads the map, initEvent attaches listeners to the map and adapter built in initData,
        // and initPermission may start location, whose callback uses all of them.
        initView(savedInstanceState);
        initData();
        initEvent();
        initPermission();
        initTranparentStausBar();
    }

    private void initTranparentStausBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()//        透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
    }

    private void initView(Bundle savedInstanceState) {
        mMapTab = findViewById(R.id.rl_map_tab);
        mMapView = findViewById(R.id.map);
        bottom_sheet = findViewById(R.id.bottom_sheet);
        mIvCenterLocation = findViewById(R.id.iv_center_location);
        mIvLocation = findViewById(R.id.iv_location);
        mCancelBtn = findViewById(R.id.btn_cancel);
        mSendBtn = findViewById(R.id.bt_send);
        mRecyclerView = findViewById(R.id.rv_poi);
        mSearchTitleTab = findViewById(R.id.rl_search_title);
        mSearchTab = findViewById(R.id.ll_search_poi);
        mSearchText = findViewById(R.id.et_search);
        mCancelSearchBtn = findViewById(R.id.btn_search_cancel);

        // MapView gets this activity's lifecycle; this call pairs with the onResume, onPause,
        // onSaveInstanceState and onDestroy forwards below.
        mMapView.onCreate(savedInstanceState);
    }

    private void initData() {
        mAMap = mMapView.getMap();
        UiSettings uiSettings = mAMap.getUiSettings();
        //设置缩放按钮不可见
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        mAMap.setMyLocationEnabled(false);// 是否可触发定位并显示定位层
        // Bounces the centre pin up 80 px and back over 800 ms; startTransAnimator replays it
        // after each user drag.
        mTransAnimator = ObjectAnimator.ofFloat(mIvCenterLocation, "translationY", 0f, -80f, 0f);
        mTransAnimator.setDuration(800);

        /**poi相关*/
        mDatas = new ArrayList<>();
        mBeforeDatas = new ArrayList<>();
        mAddressAdapter = new PoiAddressAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's load-more module calls onLoadMore when the list is scrolled to its end.
        mAddressAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAddressAdapter);

        // Location fixes come back through onCallLocationSuc, since this activity is the callback.
        mLocationHelper = new LocationHelper(this);
    }

    private void initEvent() {
        poiBehaviorLogic();
        searchPoiLogic();
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Reverse geocoding of the new centre needs a fix to exist, a move made by the
                // user, and normal mode; mOnGeocodeSearchListener then rebuilds the head row and
                // the nearby list.
                if (location != null && cameraPosition != null && isHandMoveMap && !isSearchMode) {
                    //在searchMode时，如果mAMap移动，定位按钮颜色不变
                    mIvLocation.setImageResource(R.mipmap.xy_im_location_gps_black);
                    mIvLocation.setColorFilter(Color.BLACK);
                    zoom = cameraPosition.zoom;
                    if (mSelectByListMarker != null) {
                        mSelectByListMarker.setVisible(false);
                    }
                    getAddressInfoByLatLong(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    //中心点跳一下
                    startTransAnimator();
                }
                if (!isHandMoveMap) {
                    //第一次进入 会调移动 所有在第一次进入地图时不记录为手动移动地图
                    isHandMoveMap = true;
                }
            }
        });
        mOnPoiSearchListener = new onPoiSearchLintener();
        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null) {
                        // On success the geocoded point becomes both the head row and the default
                        // search centre, then a page-0 nearby search runs around the queried point
                        // in the reported city.
                        mFirstPoiItem = DataConversionUtils.changeToPoiItem(regeocodeResult);
                        mCurPoiItem = mFirstPoiItem;
                        //搜索当前位置周边poi
                        doSearchQuery(true, "", regeocodeResult.getRegeocodeAddress().getCity(), regeocodeResult.getRegeocodeQuery().getPoint());
                    }
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        };
        mAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Clearing isHandMoveMap makes the camera move below finish without reverse
                    // geocoding, so the list the user is choosing from stays as it is.
                    mAddressAdapter.setSelectPosition(position);
                    //如果是手动触发moveToCenter,不作重复移动
                    isHandMoveMap = false;
                    mIvLocation.setImageResource(R.mipmap.xy_im_location_gps_black);
                    mIvLocation.setColorFilter(Color.BLACK);
                    //不处于搜索模式（置灰部分），则定位点用于下次打开的搜索的默认点
                    if (!isSearchMode) {
                        mCurPoiItem = mAddressAdapter.getData().get(position);
                    }

                    double latitude = mAddressAdapter.getData().get(position).getLatLonPoint().getLatitude();
                    double longitude = mAddressAdapter.getData().get(position).getLatLonPoint().getLongitude();
                    moveMapCamera(latitude, longitude);
                    //刷新标记选中某列位置标记
                    refleshSelectByListMark(latitude, longitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key only hides the keyboard; queries are started by the
                    // TextWatcher on each edit.
                    KeyboardHelper.hideKeyboard(mSearchText);
                    return true;
                }
                return false;
            }
        });
        mCancelBtn.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mIvLocation.setOnClickListener(this);
        mSearchTitleTab.setOnClickListener(this);
        mCancelSearchBtn.setOnClickListener(this);
        mSearchText.setOnClickListener(this);


    }



    /**
     * Stores the fix, which onCameraChangeFinish and locate check, before rebuilding the list
     * around it.
     */
    @Override
    public void onCallLocationSuc(AMapLocation location) {
        this.location = location;
        doWhenLocationSucess();
    }


    //搜索逻辑
    private void searchPoiLogic() {
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Empty text clears the list and the adapter's highlight string; any other
                    // edit starts a fresh page-0 keyword query in mCurPoiItem's city with no
                    // distance bound. Replies whose Query does not equal mQuery are routed to
                    // loadMoreFail in onPoiSearched.
                    if (editable.length() == 0) {
                        mDatas.clear();
                        mAddressAdapter.setInputStr("");
                        mAddressAdapter.setList(mDatas);
                    } else {
                        String currCity = mCurPoiItem != null ? mCurPoiItem.getCityName() : "";
                        doSearchQuery(true, editable.toString(), currCity, null);
                    }
                }
            }
        });
    }


    /**
     * Adds the marker on the first call and reuses it afterwards, showing it again if a locate or
     * drag had hidden it.
     */
    private void refleshSelectByListMark(double latitude, double longitude) {
        if (mSelectByListMarker == null) {
            mSelectByListMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(getResources(),
                                            R.mipmap.xy_im_location_red)))
                            .draggable(true));
        }
        mSelectByListMarker.setPosition(new LatLng(latitude, longitude));
        if (!mSelectByListMarker.isVisible()) {
            mSelectByListMarker.setVisible(true);
        }
    }


    /**
     * Below API 23 neither branch runs, so locating starts only when the user taps the location
     * button.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionWrite = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
            int permissionFine = ContextCompat.checkSelfPermission(getApplicationContext(),permissions[1]);
            int permissionCoarse = ContextCompat.checkSelfPermission(getApplicationContext(),permissions[2]);
            int permissionExtra = ContextCompat.checkSelfPermission(getApplicationContext(),permissions[3]);
            if(permissionWrite== PackageManager.PERMISSION_GRANTED
                    && permissionFine== PackageManager.PERMISSION_GRANTED
                    && permissionCoarse== PackageManager.PERMISSION_GRANTED
                    && permissionExtra==PackageManager.PERMISSION_GRANTED) {
                mLocationHelper.startLocation();
            }else{
                ActivityCompat.requestPermissions(this,permissions,LOCATION_PERMISSION_REQUEST_CODE);
            }
        }
    }




    /**
     * Resets the head row and the search centre to the fix, reloads the nearby list, then moves
     * the camera; isHandMoveMap is cleared first so that camera move does not set off a second
     * reverse geocode.
     */
    private void doWhenLocationSucess() {
        isHandMoveMap = false;
        mCurPoiItem = mFirstPoiItem = DataConversionUtils.changeToPoiItem(location);
        doSearchQuery(true, "", location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
        moveMapCamera(location.getLatitude(), location.getLongitude());
        refleshLocationMark(location.getLatitude(), location.getLongitude());
    }

    /**
     * The blue marker is added once and then only moved; it marks the fix or, after leaving
     * search, mCurPoiItem.
     */
    private void refleshLocationMark(double latitude, double longitude) {
        if (mLocationGpsMarker == null) {
            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(
                    BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.xy_im_location_blue)))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));
    }

    /**
     * Keeps the current zoom; does nothing before the map exists.
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    /**
     * 根据经纬度搜地址，这里是用来获取定位点的周边，并用于第一条数据显示,和搜索poi默认定位位置使用
     */
    private void getAddressInfoByLatLong(double latitue, double longitue) {
        // A new GeocodeSearch is built per call; the 3000 argument is the radius in metres around
        // the point.
        GeocodeSearch search = new GeocodeSearch(this);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latitue, longitue), 3000, "autonavi");
        search.getFromLocationAsyn(regeocodeQuery);
        search.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }

    private void poiBehaviorLogic() {
        // 获取到底部菜单控制条
        behavior = BottomSheetBehavior.from(bottom_sheet);
        // The collapsed sheet shows one third of the screen height.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight() / 3);
        //添加回调
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    preSlideOffset = 1f;
                    isExpanding = false;
                    // Makes sure the map ends at one third even when no slide step resized it; the
                    // height check avoids a needless layout pass.
                    if (mMapTab.getHeight() != ScreenUtils.getScreenHeight() * SCALE_SMALL / 3) {
                        scaleMapView(SCALE_SMALL);
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    preSlideOffset = 0f;
                    isClosing = false;
                    // Collapsing while the search box is open and empty leaves search mode.
                    if (TextUtils.isEmpty(mSearchText.getText().toString()) && mSearchTitleTab.getVisibility() == View.GONE) {
                        hideInputSearchPoi();
                    }
                    if (mMapTab.getHeight() != ScreenUtils.getScreenHeight() * SCALE_LARGE / 3) {
                        scaleMapView(SCALE_LARGE);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (isExpanding || isClosing) {
                    return;
                }

                float curSlideOffset = slideOffset;
                // Change since the previous frame. From collapsed (preSlideOffset 0) a frame at
                // 0.15 gives +0.15, which shrinks the map unless a finger is dragging; a negative
                // change always enlarges it.
                float slideOffset000 = curSlideOffset - preSlideOffset;
                preSlideOffset = curSlideOffset;
                if (slideOffset000 > 0 && behavior.getState() != BottomSheetBehavior.STATE_DRAGGING) {
                    isExpanding = true;
                    scaleMapView(SCALE_SMALL);
                } else if (slideOffset000 < 0) {
                    isClosing = true;
                    scaleMapView(SCALE_LARGE);
                }
            }
        });
    }

    private void scaleMapView(int state) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mMapTab.getLayoutParams();
        // On a 1920 px screen, state 1 gives 640 px and state 2 gives 1280 px.
        params.height = ScreenUtils.getScreenHeight() * state / 3;
        mMapTab.setLayoutParams(params);
    }

    private void startTransAnimator() {
        // A replay asked for mid-bounce is dropped rather than restarting the animation.
        if (mTransAnimator != null && !mTransAnimator.isRunning()) {
            mTransAnimator.start();
        }
    }


    @Override
    public void onClick(View view) {
        if (view == mCancelBtn) {
            onBackPressed();
        } else if (view == mSendBtn) {
            sendLocation();
        } else if (view == mIvLocation) {
            locate();
        } else if (view == mSearchTitleTab) {
            displayInputSearchPoi();
        } else if (view == mCancelSearchBtn) {
            hideInputSearchPoi();
        } else if (view == mSearchText) {
            clickSearchText();
        }
    }

    private void clickSearchText() {
        // Tapping the search field while the search box shows and the sheet is collapsed expands
        // the sheet.
        if (mSearchTab.getVisibility() == View.VISIBLE && behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * 显示搜索框
     */
    private void displayInputSearchPoi() {
        // Empty text makes the watcher clear the list; mBeforeDatas keeps the nearby list for
        // hideInputSearchPoi.
        mSearchText.setText("");
        isSearchMode = true;
        mIvCenterLocation.setVisibility(View.GONE);
        mSearchTitleTab.setVisibility(View.GONE);
        mSearchTab.setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        KeyboardHelper.showKeyboard(mSearchText, false);
    }

    /**
     * 隐藏搜索框
     */
    private void hideInputSearchPoi() {
        //清空搜索的list datas,并刷新回搜索前的list
        if (mAddressAdapter != null && isSearchMode) {
            // Restores the nearby list only if a snapshot exists; clearing isHandMoveMap makes the
            // camera move below skip reverse geocoding.
            if (mBeforeDatas != null && !mBeforeDatas.isEmpty()) {
                mAddressAdapter.setList(mBeforeDatas);
                mRecyclerView.smoothScrollToPosition(0);
                isHandMoveMap = false;
            }
        }

        isSearchMode = false;
        mIvCenterLocation.setVisibility(View.VISIBLE);
        mSearchTitleTab.setVisibility(View.VISIBLE);
        mSearchTab.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        KeyboardHelper.hideKeyboard(mSearchText);
        // Returns the camera and blue marker to mCurPoiItem, which is the last row tapped outside
        // search or else the located point.
        if (mCurPoiItem != null) {
            //回到当前位置
            double latitude = mCurPoiItem.getLatLonPoint().getLatitude();
            double longitude = mCurPoiItem.getLatLonPoint().getLongitude();
            moveMapCamera(latitude, longitude);
            refleshLocationMark(latitude, longitude);
        }
    }

    /**
     * 定位按钮
     */
    private void locate() {
        // Highlights the button until the next user drag or list tap sets it back to black.
        mIvLocation.setImageResource(R.mipmap.xy_im_location_gps_green);
        mIvLocation.setColorFilter(Color.parseColor("#3770EB"));
        if (mSelectByListMarker != null) {
            mSelectByListMarker.setVisible(false);
        }
        // With no fix yet a new location request starts; otherwise the known fix is reused and the
        // list rebuilt around it.
        if (location == null) {
            mLocationHelper.startLocation();
        } else {
            doWhenLocationSucess();
        }
    }

    /**
     * 发送位置
     */
    private void sendLocation() {
        if(mAddressAdapter == null){
            return;
        }
        // Clamping: a selection of -1 sends row 0 (the located point when present), and an index
        // past the end becomes the last row. The empty check follows, so an empty list returns
        // without setting a result.
        int position = mAddressAdapter.getSelectPosition();
        if (position < 0) {
            position = 0;
        } else if (position > mAddressAdapter.getData().size() - 1) {
            position = mAddressAdapter.getData().size() - 1;
        }
        if(mAddressAdapter.getData() == null || mAddressAdapter.getData().isEmpty()){
            return;
        }

        PoiItem item = mAddressAdapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra(RESULT_DATA, item);
        setResult(RESULT_OK, intent);
        finish();
    }



    /**
     * 加载下一页poi
     */
    @Override
    public void onLoadMore() {
        // isSearchMode() also requires non-empty text. With search open but the text empty, paging
        // continues the nearby list around mFirstPoiItem, the centre of its first page.
        String keyWord = isSearchMode() ? mSearchText.getText().toString() : "";
        String city = mCurPoiItem != null ? mCurPoiItem.getCityName() : "";
        LatLonPoint latLonPoint = isSearchMode() || mFirstPoiItem == null ? null : mFirstPoiItem.getLatLonPoint();
        // In normal mode the page stays bounded around mFirstPoiItem; keyword paging is city-wide.
        doSearchQuery(false, keyWord, city, latLonPoint);
    }

    protected void doSearchQuery(boolean isFirst, String keyWord, String city, LatLonPoint latLonPoint) {
        // isFirst restarts at page 0; otherwise the index moves one page ahead.
        if (isFirst) {
            pageNum = PAGE_FIRST;
        } else {
            pageNum = ++pageNum;
        }
        // mQuery is replaced on every call, so only a reply for this newest query updates the
        // list.
        mQuery = new PoiSearch.Query(keyWord, "", city);
        mQuery.setPageSize(PAGE_SIZE);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(pageNum);// 设置查询页码
        mPoiSearch = new PoiSearch(this, mQuery);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        if (latLonPoint != null) {
            //设置搜索范围
            mPoiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 10000, true));
        }
        mPoiSearch.searchPOIAsyn();
    }

    /**
     * Runs for any error code and for a reply that does not match mQuery; it steps pageNum back
     * (never below 0) and marks the load-more footer as failed.
     */
    private void loadMoreFail() {
        mAddressAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageNum > 0) {
            pageNum = --pageNum;
        }
        mAddressAdapter.getLoadMoreModule().loadMoreFail();
    }

    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                // Comparing against mQuery keeps a slower reply to an older query from overwriting
                // newer results.
                if (poiResult != null && poiResult.getQuery() != null
                        && poiResult.getQuery().equals(mQuery)) {
                    //获取到poi列表
                    dealPoiDatas(poiResult);
                    //不在搜索模式时，数据为本地数据
                    if (!isSearchMode) {
                        // Saves the nearby list so leaving search can restore it.
                        mBeforeDatas.clear();
                        mBeforeDatas.addAll(mDatas);
                    }
                } else {
                    loadMoreFail();
                }
            } else {
                loadMoreFail();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            // do nothing
        }
    }

    private void dealPoiDatas(PoiResult poiResult) {
        // Page 0 rebuilds the list; later pages append to it. The located point leads only in
        // normal mode.
        if (pageNum == PAGE_FIRST) {
            mDatas.clear();
            if (mFirstPoiItem != null && !isSearchMode) {
                mDatas.add(0, mFirstPoiItem);
            }
        }
        if (poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
            mDatas.addAll(poiResult.getPois());
        }
        mAddressAdapter.setInputStr(mSearchText.getText().toString().trim());
        mAddressAdapter.setList(mDatas);
        mRecyclerView.smoothScrollToPosition(0);
        // Fewer than PAGE_SIZE results means no more pages; the true argument on page 0 tells the
        // module the whole list fit on one page. A null POI list takes the else branch.
        if (poiResult.getPois() != null && poiResult.getPois().size() < PAGE_SIZE) {
            //判断当前是第一页，结束是否还有数据
            mAddressAdapter.getLoadMoreModule().loadMoreEnd(pageNum == PAGE_FIRST);
        } else {
            mAddressAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    private boolean isSearchMode() {
        // Search mode counts only with non-empty text; with the box open but empty, callers treat
        // the list as nearby results.
        return isSearchMode && mSearchText != null && !TextUtils.isEmpty(mSearchText.getText().toString());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击输入框外部时隐藏软键盘
        return editOutHideKeyboard(ev);
    }

    protected boolean editOutHideKeyboard(MotionEvent event) {
        boolean ret = false;
        try {
            // On ACTION_DOWN the keyboard is hidden when the touch is outside the focused
            // EditText, then normal dispatch follows; other actions go to the window first and
            // fall back to onTouchEvent. An exception returns false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, event)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                ret = super.dispatchTouchEvent(event);
            } else {
                if (getWindow().superDispatchTouchEvent(event)) {
                    return true;
                }
                ret = onTouchEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 判断是否是点击EditText之外的地方
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // Bounds use window coordinates. A field at (40, 200) sized 600×100: a touch at (50, 250)
        // is inside and returns false, (50, 320) is outside and returns true. Exact edges count as
        // outside.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs after the first layout: the sheet gets the screen height minus 200 dp, and the map
        // starts at two thirds to match the collapsed sheet.
        if (!setBottomSheetHeight) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottom_sheet.getLayoutParams();
            params.height = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(200);
            bottom_sheet.setLayoutParams(params);
            setBottomSheetHeight = true;
            scaleMapView(SCALE_LARGE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the MapView and the location helper along with the activity.
        mMapView.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
        if (mLocationHelper != null) {
            mLocationHelper.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fine-location result at index 1 decides; a denial or a short result array shows
        // a toast and nothing starts.
        if(requestCode == LOCATION_PERMISSION_REQUEST_CODE){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请开启相关定位权限");
                } else {
                    mLocationHelper.startLocation();
                }
            }
        }
    }



}
