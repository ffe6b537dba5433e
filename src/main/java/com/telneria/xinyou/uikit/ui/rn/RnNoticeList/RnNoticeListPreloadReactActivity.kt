/*
 * Shows the React Native root view cached under "GroupNoticeList" and sends the Intent's start
 * values to JS as a single "EventNoticeList" map. It sends them immediately when the shared
 * ReactInstanceManager already has a context, and otherwise from a listener that removes itself
 * once the context is initialized. Album results with request code 1637 are forwarded as
 * "EventAlbum". Each resume registers the activity as the manager's preload activity.
 * releaseReactView(), reached from a delayed post in onPause and from onDestroy, undoes that
 * registration and releases the cached view once.
 */
package com.telneria.xinyou.uikit.ui.rn.RnNoticeList

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class RnNoticeListPreloadReactActivity : AppCompatActivity() {

    /**
     * Makes releaseReactView() run at most once across the onPause post and onDestroy.
     */
    private var isDestroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to 3 for env and false for the two flags. Missing strings are
        // sent to JS as null.
        val env = intent.getIntExtra("env", 3)
        val token = intent.getStringExtra("token")
        val groupId = intent.getStringExtra("groupId")
        val userName = intent.getStringExtra("userName")
        val userId = intent.getStringExtra("userId")
        val isOwner = intent.getBooleanExtra("isOwner", false)
        val isAdmin = intent.getBooleanExtra("isAdmin", false)

        // The key must match the one passed to RnGroupCacheViewManager.onDestroy in releaseReactView().
        setContentView(
            RnGroupCacheViewManager.getReactRootView(
                this,
                "GroupNoticeList"
            )
        )

        pushInitParams2Js(
            groupId, token, env, userName, userId, isOwner, isAdmin
        )

        setStatusBarColor()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                101 -> {
                    data.extras?.let {
                        val takePhotoPath = it["CAMERA_PATH"] as ArrayList<*>?
                    }
                }
                1637 -> {
                    // A 1637 result that lacks this extra throws a NullPointerException at the !!.
                    val resultPaths: ArrayList<String> =
                        data.getStringArrayListExtra("keyOfEasyPhotosResultPaths")!!
                    pushAlbumPathsJs(resultPaths)

                }
            }
        }
        // super runs after the local handling, so fragments also receive the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * userName and userId are both String?, so the call site must pass them in this order;
     * swapping them would still compile.
     */
    private fun pushInitParams2Js(
        groupId: String?,
        token: String?,
        env: Int,
        userName: String?,
        userId: String?,
        isOwner: Boolean,
        isAdmin: Boolean
    ) {
        val params: WritableMap = Arguments.createMap()
        params.putString("groupId", groupId)
        params.putString("token", token)
        params.putInt("env", env)
        params.putString("userName", userName)
        params.putString("userId", userId)
        params.putBoolean("isOwner", isOwner)
        params.putBoolean("isAdmin", isAdmin)

        // Defer the event until the React context exists
        if (RnGroupCacheViewManager.getReactInstanceManager().currentReactContext == null) {
            RnGroupCacheViewManager.getReactInstanceManager()
                .addReactInstanceEventListener(object : ReactInstanceManager.ReactInstanceEventListener {
                    override fun onReactContextInitialized(reactContext: ReactContext) {
                        // Removing itself on the first callback keeps the event from being sent
                        // again on a later context initialization.
                        RnGroupCacheViewManager.getReactInstanceManager()
                            .removeReactInstanceEventListener(this)
                        RnGroupCacheViewManager.sendEvent(
                            reactContext,
                            "EventNoticeList", params
                        )
                    }

                })
        } else {

            RnGroupCacheViewManager.sendEvent(
                RnGroupCacheViewManager.getReactInstanceManager()?.currentReactContext,
                "EventNoticeList", params
            )
        }


    }

    /**
     * Each path goes through toString, so ["/a.jpg"] becomes { paths: ["/a.jpg"] }. The map is
     * sent to whatever context the manager currently holds.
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
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onDestroy() {
        releaseReactView()
        super.onDestroy()
    }


    /**
     * Drops the preload registration and the "GroupNoticeList" view. The flag is set last, so it
     * blocks repeats only after both calls have returned.
     */
    private fun releaseReactView() {
        if (isDestroyed) return
        RnGroupCacheViewManager.releasePreloadActivity(this)
        RnGroupCacheViewManager.onDestroy("GroupNoticeList")
        isDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        RnGroupCacheViewManager.setPreloadActivity(this)
    }

    /**
     * Handler() uses the main thread's Looper here, so the delayed release and onDestroy run on
     * one thread and cannot overlap.
     */
    override fun onPause() {
        super.onPause()
        // Release the cached view shortly after the activity starts finishing
        if (isFinishing) {
            // The delayed release and onDestroy may both call releaseReactView(). Only the first call has
            // an effect.
            Handler().postDelayed({ releaseReactView() }, 200)
        }
    }


    override fun onBackPressed() {
        var mReactInstanceManager: ReactInstanceManager? =
            RnGroupCacheViewManager.getReactInstanceManager()
        println("物理返回")
        // Because onBackPressed() returns Unit, super.onBackPressed() runs only when the manager
        // is null.
        mReactInstanceManager?.onBackPressed() ?: super.onBackPressed()
    }
}
