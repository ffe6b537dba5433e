/*
 * Shows a React Native root view that RnGroupCacheViewManager caches under the key "GroupDetail",
 * and sends it start values read from the launching Intent. onCreate sets the view, packs the
 * extras into one map and emits it as "NoticeDetailEvent". It emits at once if the shared
 * ReactInstanceManager already has a context, and otherwise through a one-shot listener. Album
 * picker results with request code 1637 go to JS as "EventAlbum". The activity registers itself
 * with the manager on every resume. Once it is finishing, releaseReactView() drops that
 * registration and the cached view, and both onPause and onDestroy can trigger it.
 */
package com.telneria.xinyou.uikit.ui.rn.RnNotice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class RnNoticePreloadReactActivity : AppCompatActivity() {

    /**
     * Makes releaseReactView() run at most once, whether it is reached from the delayed post in onPause or
     * from onDestroy.
     */
    private var isDestroyed = false

    /**
     * Holds the pending one-shot listener from pushInitParams2Js so that releaseReactView() can
     * unregister it if the activity ends before the React context is created. It is null whenever
     * no listener is pending.
     */
    private var contextListener: ReactInstanceManager.ReactInstanceEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to 3 for env, 0 for noticeId and false for the two flags.
        // Missing strings stay null and reach JS as null values.
        val env = intent.getIntExtra("env", 3)
        val token = intent.getStringExtra("token")
        val userId = intent.getStringExtra("userId")
        val groupId = intent.getStringExtra("groupId")
        val userName = intent.getStringExtra("userName")
        val companyId = intent.getStringExtra("companyId")
        val groupName = intent.getStringExtra("groupName")
        val noticeId = intent.getIntExtra("noticeId", 0)
        val isOwner = intent.getBooleanExtra("isOwner", false)
        val isAdmin = intent.getBooleanExtra("isAdmin", false)

        // releaseReactView() releases the view under the same "GroupDetail" key, so the two strings must
        // stay equal.
        setContentView(
            RnGroupCacheViewManager.getReactRootView(this, "GroupDetail")
        )

        pushInitParams2Js(
            groupId, token, env, userId, userName, companyId, groupName, noticeId, isOwner, isAdmin
        )

        setStatusBarColor()
    }


    private fun pushInitParams2Js(
        groupId: String?,
        token: String?,
        env: Int,
        userId: String?,
        userName: String?,
        companyId: String?,
        groupName: String?,
        noticeId: Int,
        isOwner: Boolean,
        isAdmin: Boolean
    ) {
        val params: WritableMap = Arguments.createMap()
        params.putString("companyId", companyId)
        params.putString("userName", userName)
        params.putString("groupName", groupName)
        params.putString("groupId", groupId)
        params.putString("userId", userId)
        params.putString("token", token)
        params.putInt("env", env)
        params.putInt("noticeId", noticeId)
        params.putBoolean("isOwner", isOwner)
        params.putBoolean("isAdmin", isAdmin)

        // Defer the event until the React context exists
        if (RnGroupCacheViewManager.getReactInstanceManager().currentReactContext == null) {
            RnGroupCacheViewManager.getReactInstanceManager()
                .addReactInstanceEventListener(object : ReactInstanceManager.ReactInstanceEventListener {
                    override fun onReactContextInitialized(reactContext: ReactContext) {
                        // The listener removes itself first, so it fires at most once even if a
                        // context is initialized again. Clearing contextListener keeps
                        // releaseReactView() from removing it a second time.
                        RnGroupCacheViewManager.getReactInstanceManager().removeReactInstanceEventListener(this)
                        contextListener = null
                        RnGroupCacheViewManager.sendEvent(
                            reactContext,
                            "NoticeDetailEvent", params
                        )
                    }

                }.also { contextListener = it })
        } else {

            RnGroupCacheViewManager.sendEvent(
                RnGroupCacheViewManager.getReactInstanceManager()?.currentReactContext,
                "NoticeDetailEvent", params
            )
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                101 -> {
                    val takePhotoPath = data.extras?.get("CAMERA_PATH") as ArrayList<String>
                }
                1637 -> {
                    // A 1637 result without this extra throws a NullPointerException at the !!.
                    val resultPaths: ArrayList<String> =
                        data.getStringArrayListExtra("keyOfEasyPhotosResultPaths")!!
                    Log.i("1637", "$resultPaths")
                    pushAlbumPathsJs(resultPaths)

                }
            }
        }
        // super runs after the local handling, so fragments still receive every result, including
        // the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Converts each element with toString, so the list ["/a.jpg", "/b.jpg"] reaches JS as { paths:
     * ["/a.jpg", "/b.jpg"] }. An empty list still sends an event with an empty array.
     */
    private fun pushAlbumPathsJs(paths: MutableList<*>) {
        val params: WritableMap = Arguments.createMap()
        val pathsArray: WritableArray = Arguments.createArray()
        paths.forEach {
            pathsArray.pushString(it.toString())
        }
        params.putArray("paths", pathsArray)
        RnGroupCacheViewManager.sendEvent(
            RnGroupCacheViewManager.getReactInstanceManager()?.currentReactContext,
            "EventAlbum",
            params
        )
    }

    private fun setStatusBarColor() {
        // translucent lets the layout draw under the status bar, and light mode switches the
        // status bar icons to a dark color.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onDestroy() {
        releaseReactView()
        super.onDestroy()
    }


    /**
     * Unregisters any pending listener, drops this activity as the manager's preload activity,
     * then releases the "GroupDetail" view. The flag is set only after all three calls, so if one
     * of them throws, the flag stays false.
     */
    private fun releaseReactView() {
        if (isDestroyed) return
        contextListener?.let { RnGroupCacheViewManager.getReactInstanceManager().removeReactInstanceEventListener(it) }
        contextListener = null
        RnGroupCacheViewManager.releasePreloadActivity(this)
        RnGroupCacheViewManager.onDestroy("GroupDetail")
        isDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume. releaseReactView() undoes it with
        // releasePreloadActivity(this).
        RnGroupCacheViewManager.setPreloadActivity(this)
    }

    /**
     * Handler() binds to the calling thread's Looper, which is the main thread here. The delayed
     * release therefore runs on the same thread as onDestroy, and the plain isDestroyed flag is
     * enough to order the two calls.
     */
    override fun onPause() {
        super.onPause()
        // Release the cached view shortly after the activity starts finishing
        if (isFinishing) {
            // Both this delayed call and onDestroy can reach releaseReactView(). The isDestroyed flag turns
            // the second call into a no-op.
            Handler().postDelayed({ releaseReactView() }, 200)
        }
    }


    override fun onBackPressed() {
        var mReactInstanceManager: ReactInstanceManager? =
            RnGroupCacheViewManager.getReactInstanceManager()
        println("物理返回")
        // onBackPressed() returns Unit, so the elvis branch runs only when the manager is null.
        // When a manager exists, the press goes to React Native and super is not called here.
        mReactInstanceManager?.onBackPressed() ?: super.onBackPressed()
    }


    private fun sendEvent(
        reactContext: ReactContext, eventName: String,
        params: WritableMap
    ) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
