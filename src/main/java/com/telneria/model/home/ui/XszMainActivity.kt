/*
 * Hosts the app's main screen: three tab fragments (home, IM, and one fetched through ARouter)
 * switched by a radio group, each tab paired with a Lottie icon. init registers for EventBus,
 * builds the fragments, shows the home tab, asks the presenter for a gray-release config when the
 * cached user is a gray user, starts location once permission is granted and rebuilds the
 * floating-ball items from LitePal rows. The fragment, Lottie and radio lists are parallel and
 * indexed by tab position 0 to 2, so showFragment keeps icons and fragments in step. A successful
 * location fix triggers one employee-location check per startLocation call, and a one-time
 * analytics event per activity instance. EventBus handlers react to employee change, foreground
 * and background state, and logout, and dispatchTouchEvent stops the home ViewPager2 from paging
 * sideways during vertical drags.
 */
package com.telneria.model.home.ui

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean
import com.telneria.lib.common.module_base.bean.response.XszQuerySupAppByChannelResponse
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager
import com.telneria.lib.common.module_base.event.XszCommonEvent
import com.telneria.lib.common.module_base.manager.ViewManager
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.otherbusiness.GetTicketUtils
import com.telneria.lib.common.module_base.utils.ACache
import com.telneria.lib.common.module_base.utils.AppUtils
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.PermissionsRequest
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.XszGaoDeUtils
import com.telneria.lib.common.module_base.utils.XszMediaPlayerUtil
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.statusbar.StatusBarAdapter
import com.telneria.lib.common.module_base.view.XszUpdateDialog
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.lib.network.xxp.network.rx.RxMapBuild
import com.telneria.lib.network.xxp.util.PackageUtils
import com.telneria.model.floating.FloatingManager
import com.telneria.model.floating.IFloatingServiceCallback
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.XszHomeFragment
import com.telneria.model.home.databinding.XszMainHomeActivityMainBinding
import com.telneria.model.home.entity.XszCacheDrawableFloatingBean
import com.telneria.model.home.entity.XszDBFloatingBean
import com.telneria.model.home.entity.XszHomeRecommendCardBean
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszCheckEmployeeAllowanceLocationRequestBean
import com.telneria.model.home.request.XszQueryGrayAppConfigRequestBean
import com.telneria.model.home.view.CustomLottieAnimationView
import com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.XyImBusinessCallback
import com.telneria.xinyou.uikit.ui.im.route.RouteEntrance

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * The annotation makes the base view create an XszHomePresenter, and the route path lets other
 * modules open this screen through ARouter.
 */
@CreatePresenter(presenter = [XszHomePresenter::class])
@com.alibaba.android.arouter.facade.annotation.Route(path = "/home/XszMainActivity")
class XszMainActivity : XszBaseMvpUrlView() {

    /**
     * Assigned in init from getDataBinding and null until then; initView,
     * getHomeLottieAnimationView and the touch code read it, and several use !!, so they must only
     * run after init.
     */
    private var dataBinding: XszMainHomeActivityMainBinding? = null

    private var mHomeFragment: XszHomeFragment? = null

    private var mIMFragment: XYHomeFragment? = null

    /**
     * Obtained by ARouter navigation and cast to Fragment, so the cast fails at runtime if the
     * route does not return a Fragment.
     */
    private var mMyFragment: Fragment? = null

    /**
     * Touch origin recorded on ACTION_DOWN and compared on ACTION_MOVE; reset to 0 on up or
     * cancel.
     */
    private var startX = 0

    private var startY = 0

    /**
     * Order is home, IM, then the fragment from /me; index i must match lottieList[i] and
     * radioList[i], which showFragment relies on.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    private val lottieList: MutableList<LottieAnimationView> = ArrayList()

    private val radioList: MutableList<RadioButton> = ArrayList()

    /**
     * Built on the first showGrayDialog call and reused on later calls, so the listeners and text
     * are set only once.
     */
    private var mGaryDialog: XszCommonHintDialog.Builder? = null

    /**
     * 标识是否是第一次打开主页 - 首次进入 - 只统计一次
     */
    private var isFirstOpenMainActivityPage = true

    /**
     * 标识是否请求过公司地点
     */
    private var isRequestCompanyLocation = false

    /**
     * Nothing in this file assigns it; it is used for the gray-config query and the
     * employee-location check.
     */
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null


    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_main
    }

    /**
     * Storing null under the fragment-state key means a recreated activity does not restore the
     * old fragments next to the new instances that init creates.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //将数据存储的时候清空原有fragment
        outState.putParcelable("android:support:fragments", null)
    }

    /**
     * The order matters: fragments must be in mFragmentList and dataBinding set before initView
     * and showFragment(0), and the listener is attached afterwards, so the first display does not
     * go through it.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mHomeFragment = XszHomeFragment()
        mIMFragment = getImFragment()
        mMyFragment = ARouter.getInstance().build("/me/XszMeFragment").navigation() as Fragment

        mFragmentList.add(mHomeFragment!!)
        mFragmentList.add(mIMFragment!!)
        mFragmentList.add(mMyFragment!!)
        // Must come before initView, which dereferences dataBinding with !!.
        dataBinding = getDataBinding() as XszMainHomeActivityMainBinding?
        initView()

        showFragment(0)
        // Maps each radio id to its tab index. Home and the third tab reset the status bar to
        // transparent, while the IM tab leaves it unchanged. The media player is started after
        // every tab change.
        dataBinding?.radioGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
                if (i == R.id.tab_home) {
                    StatusBarAdapter.changeStatusBarColor(getAty(), android.R.color.transparent)
                    showFragment(0)
                } else if (i == R.id.tab_IM) {
                    showFragment(1)
                } else if (i == R.id.tab_my) {
                    StatusBarAdapter.changeStatusBarColor(getAty(), android.R.color.transparent)
                    showFragment(2)
                }
                XszMediaPlayerUtil.getInstance().start()
            }
        })

        // Only gray users ask for the gray config; the result arrives in onResponse, which may
        // open the upgrade dialog.
        val cacheBean = RunMemoryCache.getInstance().userInfo
        if (cacheBean != null && cacheBean.grayUser) {
            homePresenter?.queryGrayAppConfig()
        }

        //动态获取定位权限 -> 启动位置服务
        if (!PermissionsRequest.hasPermission_LOCATION(BaseApplication.getContext())) {
            // On grant, location starts as in the already-granted branch; on cancel, only a toast
            // is shown and location is not started.
            PermissionsRequest.requestPermission_LOCATION_READEXTERNALSTORAGE(object : PermissionsRequest.PermissionRequestCallback {
                override fun onSuccess() {
                    startLocation()
                }

                override fun onCancel() {
                    ToastUtils.showToast("请先授予定位权限！")
                }
            })
        } else {
            //有权限
            startLocation()
        }
        // Runs whether or not location permission was granted; it depends only on overlay
        // permission and the stored rows.
        getCacheFloatingData()
    }


    /**
     * 启动位置服务
     */
    fun startLocation() {
        // Reopens the gate so the next successful fix sends exactly one allowance-location check;
        // later fixes from the same listener are ignored until startLocation is called again.
        isRequestCompanyLocation = false
        XszGaoDeUtils.getInstance().startLocation(object : XszGaoDeUtils.LocalListener {
            override fun success(aMapLocation: AMapLocation?) {
                // errorCode 0 is AMap's success code; failed fixes and repeat fixes are dropped
                // here.
                if (aMapLocation!!.errorCode == 0 && !isRequestCompanyLocation) {
                    isRequestCompanyLocation = true
                    val bean = XszCheckEmployeeAllowanceLocationRequestBean().apply {
                        companyResidentProvince = aMapLocation.province
                        companyResidentCity = aMapLocation.city
                        companyResidentAddress = aMapLocation.address
                        latitude = aMapLocation.latitude.toString()
                        longitude = aMapLocation.longitude.toString()
                    }
                    homePresenter!!.checkEmployeeAllowanceLocation(bean)


                    //只统计首次进入时位置上报
                    if (isFirstOpenMainActivityPage) {
                        isFirstOpenMainActivityPage = false
                        val map = RxMapBuild.created()
                            .put("v_province", aMapLocation.province)
                            .put("v_city", aMapLocation.city)
                            .put("v_lng", "" + aMapLocation.longitude.toString())
                            .put("v_lat", "" + aMapLocation.latitude.toString())
                            .put("v_country", aMapLocation.country)
                            .build()
                        BuryingPointManager.getInstance().onEvent(BuriedPointEnum.enterForeground, map)
                    }
                }
            }

            // Location failures are ignored: no retry and no message.
            override fun failed(errorMsg: String?) {
            }
        })
    }

    /**
     * Rebuilds the floating-ball items for the current company and user from LitePal rows and
     * cached images, then hands them to FloatingManager, binding its service if needed or
     * unbinding it when nothing matches.
     */
    private fun getCacheFloatingData() {
        //清空原有悬浮球缓存
        FloatingManager.recommendBeanList.clear()
        FloatingManager.cacheBitmapList.clear()

        // Without overlay permission it stops here and leaves the service binding untouched.
        if (!FloatingManager.canDrawOverlays(this)) return

        // Loads every stored row; rows are filtered by the current company code and user code
        // below.
        val list: MutableList<XszDBFloatingBean> = LitePal.findAll(XszDBFloatingBean::class.java)
        // No rows at all means no floating items, so a bound service is released.
        if (CommonUtils.isListEmpty(list)) {
            if (FloatingManager.getInstance().isServiceBind) {
                FloatingManager.getInstance().unBindFloatService(getApplication())
            }
            return
        }

        val newList = ArrayList<XszHomeRecommendCardBean>()
        val drawAbleList = ArrayList<Drawable>()
        for (floatingBean in list) {
            // Rows saved by another company or user are skipped, which is why this runs again
            // after an employee change.
            if (TextUtils.equals(RunMemoryCache.getInstance().companyCode, floatingBean.companyCode) && TextUtils.equals(RunMemoryCache.getInstance().userCode, floatingBean.userCode)) {
                // dataDetail holds the JSON of a recommend card; rows that fail to parse into a
                // bean are skipped.
                val bean = JsonUitls.toModel(floatingBean.dataDetail, XszHomeRecommendCardBean::class.java)
                if (bean != null) {
                    newList.add(bean)
                    // The image key is messageCode, or taxServiceId when messageCode is empty; for
                    // example, an empty messageCode with taxServiceId "T1" gives the key "T1".
                    val imgKey = if (TextUtils.isEmpty(bean.messageCode)) bean.taxServiceId else bean.messageCode
                    //检查当前是否有对应drawable，有则显示，没则显示默认图片
                    val drawableKey = XszCacheDrawableFloatingBean(
                            RunMemoryCache.getInstance().companyCode,
                            imgKey,
                            RunMemoryCache.getInstance().userCode)
                    // The cache key is the toString of a bean built from company code, image key
                    // and user code, so it matches only images cached under the same triple.
                    val drawable = ACache.get(getApplication()).getAsDrawable(drawableKey.toString())
                    if (null != drawable) {
                        drawAbleList.add(drawable)
                    } else {
                        // A placeholder is added when no image is cached, so drawAbleList stays
                        // the same length as newList and index i of each refers to the same card.
                        drawAbleList.add(resources.getDrawable(R.mipmap.xsz_icon_long_placeholder))
                    }
                }
            }

        }
        // Rows existed but none belonged to this user or parsed, so the service is released as in
        // the empty case.
        if (CommonUtils.isListEmpty(newList)) {
            if (FloatingManager.getInstance().isServiceBind) {
                FloatingManager.getInstance().unBindFloatService(getApplication())
            }
            return
        }

        // If the service is already bound, the views are cleared and the lists are swapped in
        // place. Otherwise the lists are assigned only in the bind callback, after
        // bindFloatService connects.
        if (FloatingManager.getInstance().isServiceBind) {
            FloatingManager.getInstance().floatBinder.floatView.clearDrawable()
            FloatingManager.recommendBeanList = newList
            FloatingManager.cacheBitmapList = drawAbleList
            FloatingManager.getInstance().floatBinder.addFloatItemList()
        } else {
            FloatingManager.getInstance().setServiceCallback(object : IFloatingServiceCallback {
                override fun onBindSuccess(success: Boolean) {
                    FloatingManager.recommendBeanList = newList
                    FloatingManager.cacheBitmapList = drawAbleList
                    FloatingManager.getInstance().floatBinder.addFloatItemList()
                }
            })
            FloatingManager.getInstance().bindFloatService(this)
        }
    }

    /**
     * Fills the parallel lists in tab order and loads each tab's Lottie JSON from assets; it must
     * run before showFragment.
     */
    private fun initView() {
        lottieList.add(dataBinding!!.lottieHome)
        lottieList.add(dataBinding!!.lottieIM)
        lottieList.add(dataBinding!!.lottieMy)

        radioList.add(dataBinding!!.tabHome)
        radioList.add(dataBinding!!.tabIM)
        radioList.add(dataBinding!!.tabMy)

        dataBinding!!.lottieHome.setAnimation("lottie/xsz_home_lottie_home.json")
        dataBinding!!.lottieIM.setAnimation("lottie/xsz_home_lottie_IM.json")
        dataBinding!!.lottieMy.setAnimation("lottie/xsz_home_lottie_my.json")
    }

    /**
     * position must be 0 to 2. For position 1, the IM Lottie icon is shown and plays once while
     * its radio button is hidden; the other two icons are hidden with their animations cancelled
     * and their radio buttons shown.
     */
    fun showFragment(position: Int) {
        lottieList.forEachIndexed { i, view ->
            view.visibility = if (position == i) View.VISIBLE else View.GONE
            radioList[i].visibility = if (position == i) View.GONE else View.VISIBLE
            if (position == i) {
                view.repeatCount = 0
                view.playAnimation()
            } else {
                view.cancelAnimation()
            }
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = mFragmentList[position]
        // Fragments are added to the container lazily, the first time their tab is shown, and
        // afterwards only shown or hidden.
        if (!fragment.isAdded) transaction.add(R.id.frameLayout_main, fragment)
        // A fragment added in this same transaction is not yet isAdded, so it gets no show call;
        // the add itself displays it. Other added fragments are hidden only if visible.
        mFragmentList.forEachIndexed { i, it ->
            when {
                i == position -> {
                    if (it.isAdded) {
                        if (it.isHidden) transaction.show(it)
                    }
                }
                it.isAdded -> {
                    if (it.isVisible) transaction.hide(it)
                }
            }

        }
        // Commits even when state has already been saved, such as when called from onNewIntent,
        // where commit would throw.
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Binds the floating service only for request code 0x110, and only when overlay permission
        // is now granted.
        if (requestCode == 0x110 && FloatingManager.canDrawOverlays(this)) {
            FloatingManager.getInstance().bindFloatService(this)
        }
    }

    /**
     * A new intent with a non-empty channelUrl asks the home fragment to scroll to the matching
     * channel; intents without one are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        val channelUrl = intent.getStringExtra("channelUrl")
        if (TextUtils.isEmpty(channelUrl)) {
            return
        }
        // If home is not on screen, the home tab is selected first. Checking it also fires the
        // radio listener. The scroll is posted 100 ms later, so the asynchronously committed
        // transaction can show the home fragment first.
        if (mHomeFragment!!.isVisible) {
            scrollToFragmentByChannelUrl(channelUrl!!)
        } else {
            dataBinding?.tabHome?.isChecked = true
            showFragment(0)
            BaseApplication.mMainThreadHandler.postDelayed({
                scrollToFragmentByChannelUrl(channelUrl!!)
            }, 100)
        }
    }

    /**
     * Builds the IM fragment with callbacks that drive the unread badge, logout and ticket refresh
     * from inside the IM module.
     */
    private fun getImFragment(): XYHomeFragment {
        return XYHomeFragment.Builder()
                .imBusinessCallback(object : XyImBusinessCallback {
                    // 0 hides the badge; counts 1 to 99 are shown as numbers; above that, 150 for
                    // example, it shows "99+".
                    override fun msgNeverReadCounts(msgNeverReadCounts: Int) {
                        if (msgNeverReadCounts == 0) {
                            dataBinding?.tvRedNum?.visibility = View.GONE
                            return
                        } else {
                            dataBinding?.tvRedNum?.visibility = View.VISIBLE
                        }
                        var dataModel: String = msgNeverReadCounts.toString() + ""
                        if (msgNeverReadCounts > 99) {
                            dataModel = "99+"
                        }
                        dataBinding?.tvRedNum?.text = dataModel
                    }

                    override fun logout() {
                        CommonUtils.squeezelogOut()
                    }

                    override fun refreshImOnClick() {
                        requestImTicket(false)
                    }

                }).create()
    }

    //请求im reDirectionUrl(ticket)
    fun requestImTicket(isChangeEmployee: Boolean) {
        GetTicketUtils.getInstance().requestImTicket(object : GetTicketUtils.CallBack {
            override fun onSuccess(ticket: String, bean: XszGetTicketResponseBean) {
                if (isChangeEmployee) {
                    RouteEntrance.routeTicket(ticket)
                } else {
                    mIMFragment?.refreshTicket2Im(ticket)
                }
            }

            override fun onFail(errMsg: String) {
                showToast("刷新失败，请重新尝试!")
            }
        })
    }

    /**
     * Time of the last back press that showed the hint, measured with elapsedRealtime; starts at
     * -1, so the first press normally shows the hint.
     */
    private var mBackTime: Long = -1L

    /**
     * Double press to exit: a press at 10000 ms shows the hint and records 10000. A second press
     * at 11500 (gap of 1500, under 2000) exits the app. A press at 12500 instead shows the hint
     * again and records 12500.
     */
    override fun onBackPressed() {
        val now = SystemClock.elapsedRealtime()
        if (now - mBackTime >= 2000) {
            mBackTime = now
            ToastUtils.showLocalToast("再按一次退出应用")
        } else {
            ViewManager.getInstance().AppExit()
        }
    }

    /**
     * Uses dataBinding!!, so it throws if called before init.
     */
    fun getHomeLottieAnimationView(): CustomLottieAnimationView {
        return dataBinding!!.lottieHome
    }

    fun scrollToFragmentByChannelUrl(title: String) {
        mHomeFragment?.scrollToFragmentByChannelUrl(title)
    }

    /**
     * Unbinds the floating service through the application context and drops the EventBus
     * registration made in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        FloatingManager.getInstance().unBindFloatService(BaseApplication.getContext() as Application)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        // Only successful gray-config responses are handled. The data is parsed into the channel
        // response, and the dialog opens only when compareVersion, given the server version and
        // the installed version name, returns true.
        if (success && requestCls == XszQueryGrayAppConfigRequestBean::class.java) {
            val response = JsonUitls.toModel(responseBean!!.data.toString(), XszQuerySupAppByChannelResponse::class.java)
            if (StringUtils.compareVersion(response.version, PackageUtils.getVersionName(BaseApplication.getContext()))) {
                showGrayDialog(response)
            }
        }
    }

    /**
     * Builds the builder on the first call, then creates and shows a new dialog from it each time.
     * Confirm opens the download dialog; cancel only dismisses it.
     */
    private fun showGrayDialog(response: XszQuerySupAppByChannelResponse) {
        if (mGaryDialog == null)
            mGaryDialog = XszCommonHintDialog.Builder(getCtx())
                .setCanceledOnTouchOutside(false)
                .setTvContentGravity(Gravity.LEFT)
                .setTvSureText("前往下载")
                .setTvCancelText("下次再说")
                .setTvContent("尊敬的用户： \n" +
                        "      您是我们的内测用户，APP将进行灰度升级，升级后将提前尝试新版功能。您确认继续升级吗？")
                .setCancelListener { dialog -> dialog.dismiss() }
                .setSureListener { showDownDialog(response) }
        val dialog = mGaryDialog?.build()
        dialog?.show()
    }

    /**
     * Shows the update dialog with the response's version, url and notice. A finished download is
     * installed from the returned file path; a failed one only shows a toast.
     */
    private fun showDownDialog(response: XszQuerySupAppByChannelResponse) {
        XszUpdateDialog(getCtx(), response.version, response.url)
            .setContent(response.notice)
            .showCancelBtn(true)
            .setDownLoadListener(object : XszUpdateDialog.DownLoadListener {
                override fun onClickCancel(dialog: XszUpdateDialog?) {
                    dialog?.dismiss()
                }

                override fun downFail(dialog: XszUpdateDialog?) {
                    showToast("下载失败,请检查您是否开通读取存储权限!")
                }

                override fun downSuccess(dialog: XszUpdateDialog?, filePath: String?) {
                    AppUtils.installApk(getCtx(), filePath)
                }

            })
            .show()
    }

    /**
     * After an employee change, a fresh IM ticket is routed. Channels reload now if this activity
     * is on top; otherwise XszHomeConst.isNeedRefreChannel is set for later. Floating items are
     * rebuilt, because the company and user codes used to filter them have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszCommonEvent.ChangeEmployee?) {
        requestImTicket(true)
        if (ViewManager.getInstance().topView().javaClass == XszMainActivity::class.java) {
            mHomeFragment?.requestChannelList()
        } else {
            XszHomeConst.isNeedRefreChannel = true
        }

        getCacheFloatingData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszCommonEvent.FloatingState?) {
        // Going to the background hides the floating view and returning shows it, both only while
        // the service is bound. Location restarts on every return, which reopens the one-check
        // gate in startLocation.
        if (event!!.isBackground) {
            if (FloatingManager.getInstance().isServiceBind) FloatingManager.getInstance().floatBinder.floatParentView.visibility = View.GONE
        } else {
            if (FloatingManager.getInstance().isServiceBind) FloatingManager.getInstance().floatBinder.floatParentView.visibility = View.VISIBLE
            //每次进入重新获取位置即可完成上报 实时地理信息
            startLocation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszCommonEvent.Logout?) {
        // Logout closes this activity; unbinding and unregistering then happen in onDestroy.
        finish()
    }

    /**
     * If a drag's vertical distance is larger than its horizontal distance, home ViewPager2
     * swiping turns off until ACTION_UP or ACTION_CANCEL. For example, a move of 10 px across and 40 px down
     * disables it. Once off, it stays off for the rest of that gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //纵向滑动时禁止首页ViewPager2横向滑动
        val action = ev?.action
        if (action == MotionEvent.ACTION_DOWN) {
            startX = ev!!.x.toInt()
            startY = ev.y.toInt()
        } else if (action == MotionEvent.ACTION_MOVE) {
            val endX = ev!!.x.toInt()
            val endY = ev.y.toInt()
            val disX = Math.abs(endX - startX)
            val disY = Math.abs(endY - startY)
            if (disX < disY) {
                mHomeFragment?.dataBinding?.viewPagerHome?.isUserInputEnabled = false
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Up or cancel ends the gesture, so paging is enabled again and the origin is cleared
            // for the next ACTION_DOWN.
            startX = 0
            startY = 0
            mHomeFragment?.dataBinding?.viewPagerHome?.isUserInputEnabled = true
        }

        // The event is always passed on; this method only toggles paging and never consumes
        // touches.
        return super.dispatchTouchEvent(ev)
    }

    override fun isNeedNavigation(): Boolean {
        return false
    }

    override fun useDataDingMode(): Boolean {
        return true
    }
}
