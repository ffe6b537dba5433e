/*
 * Splash screen that decides how startup continues. With no network it stops at a dialog whose
 * only button ends the process. On first launch it shows the service and privacy popup before
 * asking the presenter for the app version; on later launches it registers on EventBus and asks at
 * once. onResponse routes each reply by request class: a newer version opens the update dialog,
 * otherwise doing() refreshes the token or opens login, and a token reply stores the tokens and
 * asks for user info. Any failed request ends in the exit-only dialog.
 */
package com.telneria.model.login.ui.splash

import android.text.TextUtils

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.common.module_base.bean.request.XszQuerySupAppByChannelRequest
import com.telneria.lib.common.module_base.bean.request.XszRefreshXszTokenRequestBean
import com.telneria.lib.common.module_base.bean.response.XszQuerySupAppByChannelResponse
import com.telneria.lib.common.module_base.bean.response.XszToken
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.utils.AppUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.view.XszUpdateDialog
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.lib.network.xxp.util.NetworkUtils
import com.telneria.lib.network.xxp.util.PackageUtils
import com.telneria.model.login.R
import com.telneria.model.login.Uitls.XszLoginAfterUtils
import com.telneria.model.login.XszLoginCommonEvent
import com.telneria.model.login.ui.login.XszLoginActivity
import com.telneria.model.login.ui.popupwindow.ServiceAndPrivacyPopup
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.system.exitProcess

@CreatePresenter(presenter = arrayOf(CommonPresenter::class))
@com.alibaba.android.arouter.facade.annotation.Route(path = "/login/SplashActivity")
class XszSplashActivity: XszBaseMvpUrlView() {

    @PresenterVariable
    var mCommonPresenter:CommonPresenter? = null

    override fun getView(): Int {
        return R.layout.xsz_login_activity_splash
    }

    /**
     * MMKV key for the first-open flag; it is read with a default of true, so a missing key counts
     * as a first launch.
     */
    private val KEY_FIRST_OPEN_XSZ_APP = "KEY_FIRST_OPEN_XSZ_APP"

    private lateinit var defaultMMKV:MMKV

    /**
     * Starts true and is cleared by the first token-refresh reply, so later refresh replies return
     * early in onResponse.
     */
    private var isFirstRefresh:Boolean = true


    override fun init() {
        val context = this
        // The check comes before any request, so with no network the presenter is never called and
        // the user can only exit.
        if(!NetworkUtils.isNetworkAvailable(context)){
            showDialog("当前网络不可用，请检查网络！")
            return
        }
        defaultMMKV = MMKV.defaultMMKV()
        if (defaultMMKV.decodeBool(KEY_FIRST_OPEN_XSZ_APP,true)){
            ServiceAndPrivacyPopup(context)
                    .setOnItemClick(object : ServiceAndPrivacyPopup.OnItemClick{
                        override fun onItemClick(p: Int) {
                            showLoaddingDialog()
                            mCommonPresenter?.querySupAppByChannel()
                            // The flag is written only inside the click handler, after the request
                            // starts, so until the user taps the popup every launch shows it
                            // again.
                            defaultMMKV.encode(KEY_FIRST_OPEN_XSZ_APP,false)
                        }

                    })
                    .showPopupWindow()
        } else{
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this)
            }
            showLoaddingDialog()
            mCommonPresenter?.querySupAppByChannel()
        }
    }

    /**
     * Touch outside is off, there is no cancel button, and confirming calls exitProcess(0), so
     * this dialog always ends the app; msg may be null when a failed reply has no message.
     */
    private fun showDialog(msg:String?): Unit {
        XszCommonHintDialog.Builder(ctx)
                .setCanceledOnTouchOutside(false)
                .setTvContent(msg)
                .showCancelBtn(false)
                .setSureListener(object : XszCommonHintDialog.OnItemClickListener{
                    override fun onItemClick(dialog: XszCommonHintDialog?) {
                        exitProcess(0)
                    }

                })
                .build().show()
    }



    /**
     * TextUtils.isEmpty treats null as empty; a stored refresh token leads to refreshXszToken,
     * whose reply comes back through onResponse, otherwise the login screen opens and the splash
     * finishes.
     */
    private fun doing(){
        if(!TextUtils.isEmpty(RunMemoryCache.getInstance().refreshToken)){
            mCommonPresenter?.refreshXszToken()
        } else{
            skipActivity(XszLoginActivity::class.java)
            finish()
        }
    }



    override fun isNeedNavigation(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because only the later-launch branch of init registers this
        // activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResponse(success: Boolean, requestCls: Class<*>?, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        if(success){
            if(requestCls == XszQuerySupAppByChannelRequest::class.java){
                // On success the reply's data is turned back into a string and parsed;
                // responseBean is assumed non-null here.
                val  versionInfo = JsonUitls.toModel(responseBean!!.data.toString(), XszQuerySupAppByChannelResponse::class.java)
                // When StringUtils.compareVersion returns true for the server version against the
                // installed version name, the update dialog opens and startup pauses until the
                // user acts.
                if (StringUtils.compareVersion(versionInfo.version,PackageUtils.getVersionName(BaseApplication.getContext()))){
                    update(versionInfo)
                }else{
                    doing()
                }
            } else if(requestCls == XszRefreshXszTokenRequestBean::class.java){
                // 只处理第一次刷新token的回调
                if (!isFirstRefresh){
                    isFirstRefresh = false
                    return
                }
                isFirstRefresh = false
                // The tokens go into RunMemoryCache and are persisted with save() before
                // netGetUserInfo is called.
                val xszToken = JsonUitls.toModel(responseBean!!.data.toString(), XszToken::class.java)
                RunMemoryCache.getInstance().accessToken = xszToken.access_token
                RunMemoryCache.getInstance().refreshToken = xszToken.refresh_token
                xszToken.save()
                mCommonPresenter!!.netGetUserInfo()
            } else{
                // Any other successful reply, such as user info, goes to XszLoginAfterUtils along
                // with the presenter.
                XszLoginAfterUtils.getInstance().after(mCommonPresenter,requestCls,responseBean)
            }

        } else{
            dismissLoadingDialog()
            showDialog(responseBean?.message)
        }
    }

    private fun update(versionInfo: XszQuerySupAppByChannelResponse) {

        val enforce = versionInfo.isConstraint
        var isForceUpdate:Boolean = false
        // Only isConstraint equal to 0 sets isForceUpdate, which is passed to showCancelBtn; null
        // or any other value passes false.
        if(enforce != null && enforce == 0 ){
            isForceUpdate = true
        }
        XszUpdateDialog(ctx,versionInfo.version, versionInfo.url)
                .setContent(versionInfo.notice)
                .showCancelBtn(isForceUpdate)
                .setDownLoadListener(object : XszUpdateDialog.DownLoadListener{
                    // Cancelling the update resumes the normal path through doing().
                    override fun onClickCancel(dialog: XszUpdateDialog?) {
                        dialog?.dismiss()
                        doing()
                    }

                    // A failed download shows the message in the exit-only dialog.
                    override fun downFail(dialog: XszUpdateDialog?) {
                        dialog?.dismiss()
                        showDialog("下载失败,请检查您是否开通读取存储权限!")
                    }


                    // After a successful download the APK install starts, and startup does not
                    // continue from this activity.
                    override fun downSuccess(dialog: XszUpdateDialog?, apkAbsolutePath: String?) {
                        AppUtils.installApk(ctx, apkAbsolutePath)
                    }

                })
                .show()
    }

    /**
     * A non-null LoginSuccess event closes the splash screen.
     */
    @Subscribe
    fun onEventMainThread(event: XszLoginCommonEvent.LoginSuccess?) {
        if (event != null) {
            finish()
        }
    }

}
