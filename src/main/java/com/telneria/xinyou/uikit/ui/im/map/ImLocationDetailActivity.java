/*
 * Shows a location shared in chat on an AMap map and lets the user hand navigation to an external
 * map app. onCreate builds the views, reads the LocationDetails extra and configures the map, then
 * starts a background coordinate conversion for Baidu, checks permissions and requests a ticket.
 * Once the location permissions are granted, the camera moves to the target and its marker is
 * placed. The user's own position arrives later through LocationHelper's onCallLocationSuc. The
 * navigation button opens BottomNavDialog, whose listener calls go2AmapNav, go2BaiduNav or
 * go2OfficialcarNav, and the MapView lifecycle is forwarded from the activity's own callbacks.
 */
package com.telneria.xinyou.uikit.ui.im.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.map.bean.BaiduLatlngRes;
import com.telneria.xinyou.uikit.ui.im.map.bean.LocationDetails;
import com.telneria.xinyou.uikit.ui.im.map.utils.LocationHelper;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.route.XyBusinessUtil;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.BottomNavDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Acts as its own click listener, LocationHelper callback and BottomNavDialog listener, so every
 * user action and location result lands in a method of this class.
 */
public class ImLocationDetailActivity extends AppCompatActivity implements View.OnClickListener, LocationHelper.LocationCallBack, BottomNavDialog.OnBottomNavDialogListener {
    /**
     * Used both to check that the AMap app is installed and to pin the navigation intent to that
     * package.
     */
    private static final String GAODE_PACKAGENAME = "com.autonavi.minimap";
    /**
     * Only checked for installation; the Baidu intent itself is not pinned to this package.
     */
    private static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    /**
     * Matched in onRequestPermissionsResult so that only replies to this request are handled.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 321;
    /**
     * Key under which go2DetailLocation stores the Parcelable and initData reads it back.
     */
    public static final String DATA = "data";

    /**
     * Order matters: initPermission reads entries by index 0 to 3, and onRequestPermissionsResult
     * decides using index 1, fine location, alone.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
    };
    private LocationDetails mTargetLocation;
    /**
     * Deep-link URI for the official car app. It is empty when no extra arrived, which makes
     * go2OfficialcarNav return without doing anything.
     */
    private String mOfficialcarNavStr;
    private MapView mMapView;
    private AMap mAMap;
    private TextView mAddressText;
    private TextView mAddressDetailText;
    private View mLocationBtn;
    private View mNavBtn;
    private View mBackBtn;
    private LocationHelper mLocationHelper;
    /**
     * Created on the first location fix and only moved afterwards, so the map holds at most one
     * such marker.
     */
    private Marker mLocationGpsMarker;
    private Marker mTargetLocationMarker;
    private BottomNavDialog mBottomNavDialog;
    /**
     * Baidu coordinates written by the thread in convertBaiduLatLng. They stay 0 until that
     * succeeds, and go2BaiduNav treats 0 as not converted.
     */
    private double mBDNavLat;
    private double mBDNavLng;

    /**
     * The LocationDetails travels as a Parcelable extra and is read back with getParcelableExtra
     * in initData.
     */
    public static void go2DetailLocation(Context context, LocationDetails mDetailsBean) {
        Intent intent = new Intent(context, ImLocationDetailActivity.class);
        intent.putExtra(DATA, mDetailsBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_activity_im_location_detail);
        // Order is required: initView creates the map view and dialog that initData and initEvent
        // use, and initData sets mTargetLocation before initPermission reads it.
        initView(savedInstanceState);
        initData();
        initEvent();
        initPermission();
        initTranparentStausBar();
        initGWYCTicket();
    }

    private void initGWYCTicket() {
        // The ticket string is handed to XyBusinessUtil.initGWYCTicket; a failure is only logged,
        // and the rest of the screen works without it.
        XYBusinessRouteManager.getInstance().getTicketByClientId(XYGlobalVariables.share().getOfficialCarClientId(), new OnResponseCallback<String>() {
            @Override
            public void success(String data) {
                XyBusinessUtil.initGWYCTicket(data);
            }

            @Override
            public void error(int code, String msg) {
                Log.e("GWYC", "GWYCTicket请求失败：" + msg);
            }
        });
    }

    private void initTranparentStausBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    private void initView(Bundle savedInstanceState) {
        mMapView = findViewById(R.id.map);
        // The saved state must reach the MapView here, before initData calls getMap; the other
        // lifecycle methods below keep forwarding to it.
        mMapView.onCreate(savedInstanceState);
        mAddressText = findViewById(R.id.tv_address);
        mAddressDetailText = findViewById(R.id.tv_address_detail);

        mNavBtn = findViewById(R.id.btn_nav);
        mLocationBtn = findViewById(R.id.iv_location);
        mBackBtn = findViewById(R.id.btn_cancel);

        // Built here so that officialCarNavBtn in initData and the listener set in initEvent have
        // an instance to act on.
        mBottomNavDialog = new BottomNavDialog(this);
    }

    private void initData() {
        mTargetLocation = getIntent().getParcelableExtra(DATA);
        // Falls back to an empty string so that go2OfficialcarNav can test for emptiness instead
        // of null.
        mOfficialcarNavStr = mTargetLocation == null ? "" : mTargetLocation.androidOfficialNavStr;
        mAMap = mMapView.getMap();
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false); // 缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置
        mUiSettings.setScaleControlsEnabled(true);
        mAMap.setMyLocationEnabled(false);// 不可触发定位并显示当前位置

        mLocationHelper = new LocationHelper(this);

        mAddressText.setText(TextUtils.isEmpty(mTargetLocation.title) && mTargetLocation == null ? "" : mTargetLocation.title);
        mAddressDetailText.setText(TextUtils.isEmpty(mTargetLocation.snippet) && mTargetLocation == null ? "" : mTargetLocation.snippet);
        // Returns at once; the conversion result fills mBDNavLat and mBDNavLng later on another
        // thread.
        convertBaiduLatLng();
        officialCarNavBtn();
    }

    private void officialCarNavBtn() {
        if (mTargetLocation.isShowOfficialCarNav) { //展示或隐藏公务用车导航
            mBottomNavDialog.displayOfficialCarNav();
        } else {
            mBottomNavDialog.hideOfficialCarNav();
        }
    }

    private void initEvent() {
        mLocationBtn.setOnClickListener(this);
        mNavBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mBottomNavDialog.setOnBottomNavDialogListener(this);
    }

    private void initPermission() {
        // The runtime check only runs on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            int permission_android_storage = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[0]);
            int permission_fine_location_permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[1]);
            int permission_corse_location_permission_str = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[2]);
            int permission_location_collect = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[3]);
            // Only when all four permissions are already granted is the target shown straight
            // away; otherwise all four are requested and the target waits for
            // onRequestPermissionsResult.
            if (permission_android_storage == PackageManager.PERMISSION_GRANTED
                    && permission_fine_location_permission == PackageManager.PERMISSION_GRANTED
                    && permission_corse_location_permission_str == PackageManager.PERMISSION_GRANTED
                    && permission_location_collect == PackageManager.PERMISSION_GRANTED) {
                if (mTargetLocation != null) {
                    getAddressInfoByLatLong(mTargetLocation.latitude, mTargetLocation.longitude);
                }
            } else {
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Performs no address lookup: it only animates the camera to the point and places or moves the
     * target marker.
     */
    private void getAddressInfoByLatLong(double latitude, double longitude) {
        moveMapCamera(latitude, longitude);
        refleshTargetLocationMark(latitude, longitude);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the activity's own teardown, and releases the helper only if it
        // was ever created.
        mMapView.onDestroy();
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
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view by identity against the views stored in initView.
        if (v == mLocationBtn) {
            if (mLocationHelper != null) {
                // The fix arrives asynchronously in onCallLocationSuc, which moves the camera and
                // the blue marker.
                mLocationHelper.startLocation();
            }
        } else if (v == mNavBtn) {
            if (mBottomNavDialog != null) {
                mBottomNavDialog.show();
            }
        } else if (v == mBackBtn) {
            finish();
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //如果 API level 是大于等于 23(Android 6.0) 时
                // Only fine location decides. For example, results of granted, denied, granted,
                // granted fail at index 1 and only show the toast. The length check covers an
                // empty array, which Android delivers when the request is cancelled.
                if (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请开启相关定位权限");
                } else {
                    if (mTargetLocation != null) {
                        getAddressInfoByLatLong(mTargetLocation.latitude, mTargetLocation.longitude);
                    }
                    // After a grant the screen also starts locating the user, which the initial
                    // path in initPermission does not do.
                    mLocationHelper.startLocation();
                }

            }
        }
    }

    /**
     * Uses the blue icon for the user's own position, keeping it apart from the target marker.
     */
    private void refleshLocationMark(double latitude, double longitude) {
        if (mLocationGpsMarker == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.xy_im_location_blue);
            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));
    }

    private void refleshTargetLocationMark(double latitude, double longitude) {
        if (mTargetLocationMarker == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.xy_im_location_on_map);
            mTargetLocationMarker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .draggable(true));
        }
        mTargetLocationMarker.setPosition(new LatLng(latitude, longitude));
    }

    private void moveMapCamera(double latitude, double longitude) {
        if (mAMap != null) {
            // Animates to the point at a fixed zoom level of 14; the null check skips the move if
            // the map was never obtained.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
        }
    }

    @Override
    public void onCallLocationSuc(AMapLocation aMapLocation) {
        // Each fix recentres the camera on the user, away from the target.
        moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        refleshLocationMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    @Override
    public void go2AmapNav() {
        if (AppUtils.isAppInstalled(GAODE_PACKAGENAME)) {
            try {
                // Values are formatted with their default text form; for example, latitude 39.9
                // and longitude 116.4 give dlat=39.9&dlon=116.4.
                Uri uri = Uri.parse(String.format("amapuri://route/plan/?sourceApplication=xbx&dlat=%s&dlon=%s&dev=0&t=0",
                        mTargetLocation.latitude, mTargetLocation.longitude));
                Intent gaodeNavIntent = new Intent(Intent.ACTION_VIEW, uri);
                gaodeNavIntent.setPackage(GAODE_PACKAGENAME);
                // The explicit package plus the DEFAULT category target the AMap app's handler for
                // this URI; any failure to start it is printed and otherwise ignored.
                gaodeNavIntent.addCategory("android.intent.category.DEFAULT");
                this.startActivity(gaodeNavIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("请安装高德地图");
        }
    }

    @Override
    public void go2BaiduNav() {
        if (AppUtils.isAppInstalled(BAIDU_PACKAGENAME)) {
            try {
                // If the conversion has not finished or failed, the raw target coordinates are
                // used instead of Baidu ones.
                mBDNavLat = mBDNavLat == 0 ? mTargetLocation.latitude : mBDNavLat;
                mBDNavLng = mBDNavLng == 0 ? mTargetLocation.longitude : mBDNavLng;
                // Baidu's destination takes latitude first, then longitude, the reverse of the
                // order sent to the conversion service.
                String baiduNavStr = String.format("baidumap://map/direction?destination=%s,%s&mode=driving&src=andr.telneria.xbx", mBDNavLat, mBDNavLng);

                // Unlike the AMap intent, no action or package is set; only the data URI is given.
                Intent baiduNavIntent = new Intent();
                baiduNavIntent.setData(Uri.parse(baiduNavStr));

                this.startActivity(baiduNavIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("请安装百度地图");
        }
    }

    @Override
    public void go2OfficialcarNav() {
        // When XyBusinessUtil.hasGWYCManager returns true, nothing more happens here; only a false
        // result falls through to the deep-link path.
        boolean hasGWYCManager = XyBusinessUtil.hasGWYCManager(this, mTargetLocation.title, mTargetLocation.latitude, mTargetLocation.longitude);
        if (!hasGWYCManager) {
            String mOfficialcarNpackageName = XYGlobalVariables.share().obtainOfficialcarPackeName();
            // With no deep link from the extra there is nothing to open, so the method returns
            // silently.
            if (TextUtils.isEmpty(mOfficialcarNavStr)) {
                return;
            }
            if (AppUtils.isAppInstalled(mOfficialcarNpackageName)) {
                try {
                    Uri uri = Uri.parse(mOfficialcarNavStr);
                    Intent officialCarNavIntent = new Intent(Intent.ACTION_VIEW, uri);
                    officialCarNavIntent.setPackage(mOfficialcarNpackageName);
                    this.startActivity(officialCarNavIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("公务用车app版本过低，请升级版本");
                }
            } else {
                ToastUtils.showShort("请安装公务用车app");
            }
        }

    }


    private void convertBaiduLatLng() {
        // Each call starts a fresh plain thread so that the network request stays off the main
        // thread; results are written straight into the activity's fields.
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Coordinates go in longitude, latitude order, matching the x,y pair the
                    // service returns.
                    String baiduLatLngHttp = String.format("http://api.map.baidu.com/geoconv/v1/?coords=%s,%s&from=3&to=5&ak=YOUR_BAIDU_AK", mTargetLocation.longitude, mTargetLocation.latitude);
                    //新建一个URL对象
                    URL url = new URL(baiduLatLngHttp);
                    //打开一个HttpURLConnection连接
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    //开始连接
                    connection.connect();
                    //判断请求是否成功
                    if (connection.getResponseCode() == 200) {
                        // 获取返回的数据
                        InputStream is = connection.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        // Lines are joined without separators, which is enough to parse the JSON
                        // body.
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        BaiduLatlngRes latlngRes = GsonUtils.fromJson(sb.toString(), new TypeToken<BaiduLatlngRes>() {
                        }.getType());
                        // Accepts only a zero status with a non-empty result list, and uses just
                        // the first converted point.
                        if (latlngRes.status == 0 && latlngRes.result != null && !latlngRes.result.isEmpty()) {
                            BaiduLatlngRes.BaiduLatlng latlng = latlngRes.result.get(0);
                            // The service's y is latitude and x is longitude, as go2BaiduNav
                            // expects.
                            mBDNavLat = latlng.y;
                            mBDNavLng = latlng.x;
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed; go2BaiduNav then falls back to the raw target
                    // coordinates.
                    e.printStackTrace();
                } finally {
                    // The connection is disconnected whether the request succeeded, failed or
                    // threw.
                    if (connection != null) {
                        //关闭连接
                        connection.disconnect();
                    }
                }

            }
        }.start();
    }


}
