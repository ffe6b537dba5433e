/*
 * Builds the home screen: a tab strip and pager whose pages come from a channel list that the
 * presenter fetches, and a top banner that reacts to page scrolling. Channel replies reach
 * onResponse, which sorts the items, rebuilds the adapter and mediator through updateTabAdapter,
 * asks for quota data and refreshes every page. Selecting a tab restyles the tabs and banner, and
 * for URLs in selfBusiness it wires the page's scroll view so that offsets drive dealTopBg and
 * dealHomeAction. EventBus is registered in init and unregistered in onDetach, and
 * XszHomeFragmentEvent jumps to a tab by URL.
 */
package com.telneria.model.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.approval.request.XszQueryProcessInfoRequest
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.PermissionsRequest
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.statusbar.StatusBarUtil
import com.telneria.lib.common.module_base.widget.dialog.XszHotCityPopupWindow
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.adapter.XszHomeTabPagerAdapter
import com.telneria.model.home.databinding.XszMainHomeFragmentHomeBinding
import com.telneria.model.home.dialog.XszChannelDialog
import com.telneria.model.home.entity.XszHomeFragmentEvent
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszGetAllAplPendingListRequestBean
import com.telneria.model.home.request.XszQueryChannelListRequestBean
import com.telneria.model.home.response.XszGetAllAplPendingListBean
import com.telneria.model.home.ui.XszMainActivity
import com.telneria.model.home.view.CustomLottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.WeakHashMap

@CreatePresenter(presenter = [XszHomePresenter::class, CommonPresenter::class])
class XszHomeFragment : XszBaseMvpUrlFragment(), View.OnClickListener {
    /**
     * Created once in init. Its tabTitleList maps each tab position to a URL for every lookup in
     * this class, and removeItemByUrl edits that list in place.
     */
    lateinit var mXszHomeTabPagerAdapter: XszHomeTabPagerAdapter
    /**
     * Built on the first channel click and then reused; its callbacks are set again on every open.
     */
    private lateinit var channelDialog: XszChannelDialog
    /**
     * The JVM getter gets a new name so it does not clash with the inherited getDataBinding() that
     * init casts from.
     */
    @get:JvmName("getDataBinding_2")
    lateinit var dataBinding: XszMainHomeFragmentHomeBinding

    //tabLayout & Fragment Mediator
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Dereferenced with !!, so any call made before this is set throws.
     */
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    @PresenterVariable
    private var commonPresenter: CommonPresenter? = null
    /**
     * Screen height in pixels. Scroll handling stops above 1.2 times this value, and
     * dealHomeAction switches to the arrow animation at this value or more.
     */
    private var screenHeight = 0
    /**
     * Largest scroll offset at which the image banner still slides instead of being hidden. It is
     * set in initTopBgView.
     */
    private var enableScrollHeight = 0
    /**
     * Lottie view owned by the activity. It shows either the home or the arrow animation, and
     * clicking it refreshes the current page.
     */
    private var lottieHome: CustomLottieAnimationView? = null
    /**
     * Keeps the listener attached to each AppBarLayout so that initScroll can remove it before
     * adding a new one. Weak keys let bars from destroyed pages be collected.
     */
    private val offsetListeners = WeakHashMap<AppBarLayout, AppBarLayout.OnOffsetChangedListener>()

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_home_fragment_home
    }

    /**
     * The guard stops a second registration if init runs again. dataBinding must be assigned
     * before initTopBgView or any listener touches it.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        dataBinding = getDataBinding() as XszMainHomeFragmentHomeBinding
        // The adapter must exist before any channel reply arrives, because onResponse dereferences
        // it without a check.
        initTabAdapter()
        initTopBgView()
        dataBinding.ivRobot.setAnimation("lottie/xsz_home_lottie_robot.json") //设置动画文件地址
        dataBinding.ivRobot.repeatCount = LottieDrawable.INFINITE //设置动画播放次数，这里-1代表无限循环
        dataBinding.ivRobot.playAnimation() //开始动画
        dataBinding.ivChannel.setOnClickListener(this)
        dataBinding.ivRobot.setOnClickListener(this)
        dataBinding.edtMergeSearch.setOnClickListener(this)
        dataBinding.tvTodo.setOnClickListener(this)

        //初始化主界面Lottie
        lottieHome = (aty as XszMainActivity).getHomeLottieAnimationView()
        // Clicks on this view reach onClick under R.id.lottie_home.
        lottieHome!!.setOnClickListener(this)

        // The reply to this request builds the tabs in onResponse.
        requestChannelList()
        XszHotCityPopupWindow(aty as Context)
        val runMemoryCache = RunMemoryCache.getInstance()
        // Process info is requested only while the memory cache has none; onResponse stores the
        // reply there.
        if (runMemoryCache.queryProcessInfoResponse == null) {
            commonPresenter!!.queryProcessInfo("13")
        }
    }

    /**
     * Sizes the status-bar spacer and the solid top background, then works out scroll limits from
     * them.
     */
    private fun initTopBgView() {
        val statusBarLayoutParams = dataBinding.statusBar.layoutParams
        // For example, a 72px status bar at density 3 gives 72 + 15 = 87px.
        statusBarLayoutParams.height = StatusBarUtil.getStatusBarHeight(mct) + DensityUtils.dpTopx(mct, 5f)
        dataBinding.statusBar.layoutParams = statusBarLayoutParams
        val viewTopBgLayoutParams = dataBinding.viewTopBg1.layoutParams
        // Continuing the example, 87 + 285 = 372px.
        viewTopBgLayoutParams.height = statusBarLayoutParams.height + DensityUtils.dpTopx(mct, 95f)
        dataBinding.viewTopBg1.layoutParams = viewTopBgLayoutParams
        screenHeight = DensityUtils.getScreenHeight(mct)
        // Continuing the example, 900 − 372 = 528px, so the banner slides for the first 528px of
        // scroll.
        enableScrollHeight = DensityUtils.dpTopx(mct, 300f) - viewTopBgLayoutParams.height
    }

    /**
     * Also called from onResume when XszHomeConst.isNeedRefreChannel is set, and from the channel
     * dialog's change callback.
     */
    fun requestChannelList() {
        homePresenter!!.queryChannelList()
    }


    /**
     * 出差津贴和主动发放
     */
    fun requestQuotaAndSubsidies() {
        // With no company code, the allowance and quota tabs are removed; otherwise their quota
        // types are queried.
        val runMemoryCache = RunMemoryCache.getInstance()
        if (TextUtils.isEmpty(runMemoryCache.companyCode)) {
            // removeItemByUrl edits tabTitleList itself and returns it. As a result selectionItems
            // and selectionItems2 are the same list, and the second removal starts from the
            // already trimmed tabs.
            val selectionItems = removeItemByUrl("http://native/allocation/allowance", mXszHomeTabPagerAdapter.tabTitleList)
            mXszHomeTabPagerAdapter.notifyTabLayoutSetChanged(dataBinding.tabLayoutHome, selectionItems)
            mXszHomeTabPagerAdapter.notifyViewPagerFragmentSetChanged(selectionItems)
            val selectionItems2 = removeItemByUrl("http://native/allocation/quota", mXszHomeTabPagerAdapter.tabTitleList)
            mXszHomeTabPagerAdapter.notifyTabLayoutSetChanged(dataBinding.tabLayoutHome, selectionItems2)
            mXszHomeTabPagerAdapter.notifyViewPagerFragmentSetChanged(selectionItems2)
        } else {
            // Two requests, for types 1 and 2, with their replies told apart by carry in
            // onResponse. Calendar.MONTH is zero-based, so March passes 2.
            val calendar = Calendar.getInstance()
            commonPresenter!!.requestQueryQuotaType(calendar[Calendar.YEAR].toString(), calendar[Calendar.MONTH], 1)
            commonPresenter!!.requestQueryQuotaType(calendar[Calendar.YEAR].toString(), calendar[Calendar.MONTH], 2)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so each set triggers only one refresh.
        if (XszHomeConst.isNeedRefreChannel) {
            XszHomeConst.isNeedRefreChannel = false
            requestChannelList()
        }

        //稍微延迟一下查询弹出待办
        BaseApplication.mMainThreadHandler.postDelayed({
            // The bubble is hidden before every query. onResponse shows it again only when the
            // pending total is above zero.
            dataBinding.tvTodo.visibility = View.INVISIBLE
            homePresenter!!.getAllAplPendingList(1)
        }, 100)
    }

    private fun initTabAdapter() {
        mXszHomeTabPagerAdapter = XszHomeTabPagerAdapter(this)
    }

    /**
     * Rebuilds the tabs from a new channel list. The old mediator is detached first so only one
     * mediator links the tab layout to the pager.
     */
    private fun updateTabAdapter(labelSelectionItems: List<XszLabelSelectionItem>) {
        //adapter刷新
        mXszHomeTabPagerAdapter.notifyHomeTabChange(labelSelectionItems)
        dataBinding.viewPagerHome.adapter = mXszHomeTabPagerAdapter
        // set TabTitle
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(dataBinding.tabLayoutHome, dataBinding.viewPagerHome
        ) { tab, position -> mXszHomeTabPagerAdapter.initPageTitle(tab, position, 0) }
        tabLayoutMediator!!.attach()
        // Keeps up to three pages on each side alive, so their scroll state and views survive
        // switching tabs.
        dataBinding.viewPagerHome.offscreenPageLimit = 3
        // The same listener instance is passed on every rebuild.
        dataBinding.tabLayoutHome.addOnTabSelectedListener(mSelectedListener)
        // Page 0 gets no tab-selected callback at first, so its scroll wiring runs after a delay.
        // initScroll retries on its own if the view is not ready.
        BaseApplication.mMainThreadHandler.postDelayed({ initScroll(0) }, 200)
    }

    /**
     * Restyles tabs and the banner on selection. Only selfBusiness pages get scroll-driven header
     * changes.
     */
    private val mSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.customView != null) {
                // tab.position indexes tabTitleList, so the list must stay in step with the tabs
                // the mediator built.
                val currentUrl = mXszHomeTabPagerAdapter!!.tabTitleList[tab.position].url
                val tvTab = tab.customView!!.findViewById<TextView>(R.id.tv_tab)!!
                changeTabView(tvTab, true, currentUrl)
                // 顶部背景调整
                changeTopBg(currentUrl)
                // Other pages keep the plain white header that changeTopBg just set.
                if (selfBusiness.contains(currentUrl)) {
                    initScroll(tab.position)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (tab.customView != null) {
                val tvTab = tab.customView!!.findViewById<TextView>(R.id.tv_tab)!!
                val currentUrl = mXszHomeTabPagerAdapter!!.tabTitleList[tab.position].url
                changeTabView(tvTab, false, currentUrl)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    // 切换Tab的样式
    private fun changeTabView(textView: TextView, isSelect: Boolean, currentUrl: String) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (isSelect) 17 else 14).toFloat())
        textView.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColor(mct, if (isSelect) R.color.white else R.color.white_70))
        // 遍历tabTitle
        for (i in 0..dataBinding.tabLayoutHome.tabCount) {
            val tmpTab = dataBinding.tabLayoutHome.getTabAt(i)
            // Skips tabs with no custom view, and indexes where getTabAt returns null.
            if (tmpTab == null || tmpTab.customView == null) continue
            val tvTab = tmpTab.customView!!.findViewById<TextView>(R.id.tv_tab)!!
            val indicatorView = tmpTab.customView!!.findViewById<View>(R.id.tv_indicator)!!
            // Colored selfBusiness banners get white text, except the inout page, which takes the
            // dark style used by ordinary pages.
            if (!TextUtils.equals("http://native/allocation/inout", currentUrl) && selfBusiness.contains(currentUrl)) {
                indicatorView.setBackgroundResource(R.drawable.xsz_selector_bg_tab_state_white)
                tvTab.setTextColor(ContextCompat.getColor(mct, R.color.white))
            } else {
                indicatorView.setBackgroundResource(R.drawable.xsz_selector_bg_tab_state_black)
                tvTab.setTextColor(ContextCompat.getColor(mct, if (tmpTab.isSelected) R.color.c_151617 else R.color.c_63656B))
            }
        }
    }

    //改变背景颜色和图标
    private fun changeTopBg(currentUrl: String) {
        // Starts from the defaults, white icon and white search box. Each matching URL overrides
        // them, and a URL outside selfBusiness forces a plain white header with dark controls.
        var topImage = R.mipmap.xsz_home_top_bg_recommend
        var topBgRes = R.color.white
        dataBinding.ivChannel.setImageResource(R.mipmap.xsz_ic_channel_white)
        dataBinding.edtMergeSearch.setBackgroundResource(R.drawable.xsz_shape_white_corners_12)
        if (TextUtils.equals("http://native/allocation/recommand", currentUrl)) {
            topImage = R.mipmap.xsz_home_top_bg_recommend
            topBgRes = R.drawable.xsz_shape_recommoned_bg
        }
        if (TextUtils.equals("http://native/allocation/quota", currentUrl)) {
            topImage = R.mipmap.xsz_home_top_bg_class_quota
            topBgRes = R.drawable.xsz_shape_class_quota_bg
        }
        if (TextUtils.equals("http://native/allocation/allowance", currentUrl)) {
            topImage = R.mipmap.xsz_home_top_bg_goout
            topBgRes = R.drawable.xsz_shape_goout_bg
        }
        if (TextUtils.equals("http://native/allocation/IIT", currentUrl)) {
            topImage = R.mipmap.xsz_home_top_bg_tax_service
            topBgRes = R.drawable.xsz_shape_tax_service_bg
        }
        if (TextUtils.equals("http://native/allocation/inout", currentUrl)) {
            topImage = R.mipmap.xsz_home_top_bg_total_pay
            topBgRes = R.drawable.xsz_shape_total_pay_bg
            dataBinding.ivChannel.setImageResource(R.mipmap.xsz_ic_channel_black)
        }
        if (!selfBusiness.contains(currentUrl)) {
            topImage = R.color.white
            topBgRes = R.color.white
            dataBinding.ivChannel.setImageResource(R.mipmap.xsz_ic_channel_black)
            dataBinding.edtMergeSearch.setBackgroundResource(R.drawable.xsz_shape_ecedf0_corners_12)
        }
        // Only selfBusiness pages show the image banner; the solid layer starts transparent until
        // dealTopBg fades it in.
        dataBinding.flRobot.isSelected = selfBusiness.contains(currentUrl)
        dataBinding.viewTopBg.visibility = if (selfBusiness.contains(currentUrl)) View.VISIBLE else View.GONE
        dataBinding.viewTopBg1.alpha = if (selfBusiness.contains(currentUrl)) 0f else 1f
        dataBinding.viewTopBg.setBackgroundResource(topImage)
        dataBinding.viewTopBg1.setBackgroundResource(topBgRes)
    }

    /**
     * Attaches a scroll listener that matches the page's scroll view type. Each listener stores
     * the offset in the page's scrollY and feeds it to the header. If the view is not created yet,
     * it retries every 200ms.
     */
    private fun initScroll(position: Int) {
        val baseFragment = mXszHomeTabPagerAdapter!!.createFragment(position)
        val simpleView = baseFragment.scrollView
        if (simpleView != null) {
            when (simpleView) {
                is RecyclerView -> {
                    // RecyclerView reports only deltas, so the offset is summed into the page's
                    // scrollY and clamped at zero. For example, 100 plus a dy of −150 gives 0.
                    simpleView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            var scrollY = baseFragment!!.scrollY
                            scrollY = scrollY + dy
                            baseFragment!!.scrollY = scrollY
                            if (baseFragment!!.scrollY <= 0) {
                                baseFragment!!.scrollY = 0
                            }
                            // Beyond 1.2 screens the header is already fully switched, so updates
                            // stop. For example, 1920 × 1.2 = 2304px.
                            if (baseFragment!!.scrollY >= screenHeight * 1.2) {
                                return
                            }
                            dealTopBg(baseFragment!!.scrollY)
                            dealHomeAction(baseFragment.scrollY)
                        }
                    })
                }
                is NestedScrollView -> {
                    // NestedScrollView reports the absolute offset, so it is stored directly.
                    simpleView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        baseFragment.scrollY = scrollY
                        if (scrollY >= screenHeight * 1.2) {
                            return@OnScrollChangeListener
                        }
                        dealTopBg(scrollY)
                        dealHomeAction(baseFragment.scrollY)
                    })
                }
                is AppBarLayout -> {
                    // Removes the listener from an earlier call on the same bar, so listeners do
                    // not stack.
                    offsetListeners[simpleView]?.let { simpleView.removeOnOffsetChangedListener(it) }
                    val offsetListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                        baseFragment.scrollY = -verticalOffset
                        dealTopBg(-verticalOffset)
                        dealHomeAction(-verticalOffset)
                    }
                    offsetListeners[simpleView] = offsetListener
                    simpleView.addOnOffsetChangedListener(offsetListener)
                }
            }
        } else {
            // 滚动视图尚未创建，稍后重试
            BaseApplication.mMainThreadHandler.postDelayed({ initScroll(position) }, 200)
        }
        // Applies the page's saved offset at once, even on the retry path, so the header matches
        // the page's position before any scroll.
        dealTopBg(baseFragment.scrollY)
        dealHomeAction(baseFragment.scrollY)
    }

    /**
     * Up to enableScrollHeight, the image banner moves up with the content through a negative top
     * margin. Past that, it hides and the solid layer shows. With a limit of 528, a scroll of 200
     * gives a margin of −200, and 600 gives alpha 1.
     */
    private fun dealTopBg(scrollY: Int) {
        val visible = scrollY <= enableScrollHeight
        dataBinding.viewTopBg1.alpha = if (visible) 0f else 1f
        dataBinding.viewTopBg.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        if (visible) {
            val params = dataBinding.viewTopBg.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = -scrollY
            dataBinding.viewTopBg.layoutParams = params
        }
    }

    /**
     * Set to false while the refresh animation plays, so scrolling cannot swap the animation
     * mid-play. animationListener restores it when the animation ends.
     */
    private var isTriggerChange = true
    private fun dealHomeAction(scrollY: Int) {
        if (isTriggerChange) {
            // At one screen height or more, the view becomes clickable and shows the arrow. Below
            // that it shows the home animation, and being disabled it takes no clicks.
            val enable = scrollY >= screenHeight
            lottieHome!!.isEnabled = enable
            lottieHome!!.setAnimation(if (enable) "lottie/xsz_home_lottie_arrow.json" else "lottie/xsz_home_lottie_home.json")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_channel -> {
                showChannelDialog()
            }
            R.id.iv_robot -> {
                // The assistant opens only with location permission; if it is missing, the
                // permission is requested first, and a cancel shows a toast.
                if (!PermissionsRequest.hasPermission_LOCATION(BaseApplication.getContext() as Context)) {
                    PermissionsRequest.requestPermission_LOCATION_READEXTERNALSTORAGE(object : PermissionsRequest.PermissionRequestCallback {
                        override fun onSuccess() {
                            ARouter.getInstance().build("/assistant/XszAssistantMainActivity").navigation()
                        }

                        override fun onCancel() {
                            ToastUtils.showToast("请先授予定位权限！")
                        }
                    })
                } else {
                    ARouter.getInstance().build("/assistant/XszAssistantMainActivity").navigation()
                }
            }
            // The to-do bubble opens the assistant without the permission check.
            R.id.tv_todo -> {
                ARouter.getInstance().build("/assistant/XszAssistantMainActivity").navigation()
            }
            R.id.edt_merge_search -> {
                ARouter.getInstance().build("/search/XszMergeSearchActivity").navigation()
            }
            // Plays the animation once, blocks more clicks and scroll swaps, and refreshes the
            // page of the selected tab.
            R.id.lottie_home -> {
                isTriggerChange = false
                lottieHome!!.repeatCount = 0
                lottieHome!!.playAnimation()
                lottieHome!!.isEnabled = false
                lottieHome!!.addAnimatorListener(animationListener)
                val key = mXszHomeTabPagerAdapter!!.createFragment(dataBinding.tabLayoutHome.selectedTabPosition)
                key.refreshData()
            }
        }
    }

    /**
     * When the animation ends, scroll-driven swaps are allowed again and the home animation is
     * restored.
     */
    private val animationListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            isTriggerChange = true
            lottieHome!!.setAnimation("lottie/xsz_home_lottie_home.json")
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Each open replaces the callbacks. Picking an item jumps to its tab, a change reloads the
     * channels, and dismissing refreshes the dialog's selected label.
     */
    private fun showChannelDialog() {
        if (!::channelDialog.isInitialized) {
            channelDialog = XszChannelDialog(ctx)
        }
        channelDialog.setOnItemClickCallBack(object : OnItemClickCallBack<XszLabelSelectionItem> {
            override fun onItemClick(position: Int, data: XszLabelSelectionItem, extras: IntArray?) {
                scrollToFragmentByChannelUrl(data.url)
            }
        })
        channelDialog.setChangeChannelCallBack(object : XszChannelDialog.IOnChangeChannelCallBack {
            override fun onChange() {
                requestChannelList()
            }
        })
        channelDialog.setOnDismissListener { dialog -> (dialog as XszChannelDialog).refreshSelectLabel() }
        channelDialog.request()
        channelDialog.show()
    }

    /**
     * Searches by URL, and the last match wins. If nothing matches, nothing changes. Moving the
     * pager makes the mediator select the tab, which fires mSelectedListener.
     */
    fun scrollToFragmentByChannelUrl(url: String) {
        val tabTitleList = mXszHomeTabPagerAdapter!!.tabTitleList
        var findPosition = -1
        for (i in tabTitleList.indices) {
            val channel = tabTitleList[i]
            if (TextUtils.equals(url, channel.url)) {
                findPosition = i
            }
        }
        if (findPosition < 0) {
            return
        }
        dataBinding.tabLayoutHome.setScrollPosition(findPosition, 0f, true)
        dataBinding.viewPagerHome.currentItem = findPosition
    }

    /**
     * Picks the branch by the identity of the request class, and only for successful replies.
     */
    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        if (success) {
            if (requestCls === XszRequestQueryQuotaTypeBean::class.java) {
                val xszResponseQueryQuotaType = responseBean!!.data as XszDataMonthQuotaListBean
                xszResponseQueryQuotaType.isShowModel
                // The carry value picks the fields: "1" sets the quota flags and "2" sets the
                // Goout flags.
                if (TextUtils.equals(responseBean!!.carry.toString(), "1")) {
                    RunMemoryCache.getInstance().isAllocatedQouta = xszResponseQueryQuotaType.isShowModel
                    RunMemoryCache.getInstance().isFreezeQuota = xszResponseQueryQuotaType.status
                }
                if (TextUtils.equals(responseBean.carry.toString(), "2")) {
                    RunMemoryCache.getInstance().isAllocatedGoout = xszResponseQueryQuotaType.isShowModel
                    RunMemoryCache.getInstance().isfreezeGoout = xszResponseQueryQuotaType.status
                }
            }
            if (requestCls === XszQueryProcessInfoRequest::class.java) {
                // data is turned into a string, then parsed into the response type.
                val xszAddProcessResponse = JsonUitls.toModel(responseBean!!.data.toString(), XszQueryProcessInfoResponse::class.java)
                RunMemoryCache.getInstance().setQueryProcessInfoResponse(xszAddProcessResponse)
            }
            if (requestCls === XszGetAllAplPendingListRequestBean::class.java) {
                val xszGetAllAplPendingListBean = JsonUitls.toModel(
                        responseBean!!.data.toString(), XszGetAllAplPendingListBean::class.java)
                // A positive total shows the bubble with a scale-in. It is posted so that width is
                // measured; for a 300px bubble at density 3, the pivot is 270px.
                if (xszGetAllAplPendingListBean.total > 0) {
                    //显示首页气泡
                    dataBinding.tvTodo.post(object : Runnable {
                        override fun run() {
                            dataBinding.tvTodo.visibility = View.VISIBLE
                            dataBinding.tvTodo.visibility = View.VISIBLE
                            dataBinding.tvTodo.text = "目前有" + xszGetAllAplPendingListBean.total + "条待办事项"
                            val scaleX = ObjectAnimator
                                    .ofFloat(dataBinding.tvTodo, "scaleX", 0f, 1f)
                            dataBinding.tvTodo.pivotX = dataBinding.tvTodo.width.toFloat() - DensityUtils.dpTopx(ctx, 10f)
                            scaleX.duration = 500
                            scaleX.start()
                        }
                    })
                } else {
                    dataBinding.tvTodo.visibility = View.GONE
                }
            }
            // An empty list only notifies the adapter and keeps the old tabs. Otherwise tabs are
            // rebuilt first, then the quota step may drop tabs, then every page reloads.
            if (requestCls === XszQueryChannelListRequestBean::class.java) {
                val labelSelectionItems = JsonUitls.toModels(responseBean!!.data.toString(), XszLabelSelectionItem::class.java)
                if (CommonUtils.isListEmpty(labelSelectionItems)) {
                    mXszHomeTabPagerAdapter.notifyDataSetChanged()
                    return
                }
                labelSelectionItems.sort()
                updateTabAdapter(labelSelectionItems)

                //刷新配额津贴
                requestQuotaAndSubsidies()

                //刷新当前数据源
                for (fragment in mXszHomeTabPagerAdapter!!.mFragments) {
                    // Null slots in mFragments are skipped.
                    if (fragment == null) {
                        continue
                    }
                    fragment.refreshData()
                }
            }
        }
    }

    /**
     * Removes every item with a matching URL from the list passed in, and returns that same list.
     */
    private fun removeItemByUrl(url: String, selectionItems: MutableList<XszLabelSelectionItem>): List<XszLabelSelectionItem> {
        val iterator = selectionItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (TextUtils.equals(url, item.url)) {
                iterator.remove()
            }
        }
        return selectionItems
    }

    /**
     * Delivered on the main thread. A null event throws at the !! dereference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszHomeFragmentEvent?) {
        val url = event!!.url
        scrollToFragmentByChannelUrl(url)
    }

    /**
     * Pairs with the registration in init and releases the mediator's hold on the tab layout and
     * pager.
     */
    override fun onDetach() {
        super.onDetach()
        tabLayoutMediator?.detach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * URLs of pages with colored banners and scroll-driven headers. Membership decides tab
         * colors, banner images and whether scroll wiring runs on selection.
         */
        val selfBusiness: MutableList<String> = mutableListOf(
                "http://native/allocation/recommand",
                "http://native/allocation/quota",
                "http://native/allocation/allowance",
                "http://native/allocation/IIT",
                "http://native/allocation/inout"
        )
    }
}
