/*
 * Hosts a React Native screen whose root view comes from RnGroupCacheViewManager under the key
 * "MyApp". On create, the launch values from the intent are packed into a map and sent to JS as
 * "GroupEventReminder", after the React context exists. Album picks returned to this activity are
 * forwarded as "EventAlbum". The activity registers itself with the manager on resume and releases
 * the cached view either 200 ms after a finishing pause or on destroy, whichever comes first. Back
 * presses are handed to the React instance manager.
 */
package com.telneria.xinyou.uikit.ui.rn.RnGroup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

open class RnGroupPreloadReactActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * 初始化参数
         */
        val env = intent.getIntExtra("env", 3)
        val token = intent.getStringExtra("token")
        val userId = intent.getStringExtra("userId")
        val groupId = intent.getStringExtra("groupId")
        val userName = intent.getStringExtra("userName")
        val companyId = intent.getStringExtra("companyId")
        val groupName = intent.getStringExtra("groupName")
        val rootCompanyId = intent.getStringExtra("rootCompanyId")
        val top = intent.getIntExtra("top", 0)
        val disturb = intent.getIntExtra("disturb", 0)

        // The root view is built and started on the main thread, as React Native requires.
        val result = RnGroupCacheViewManager.getReactRootView(this, "MyApp")
        // Sent before setContentView; if the React context is not ready yet, pushInitParams2Js
        // defers the event until it is.
        pushInitParams2Js(
            groupId = groupId,
            token = token,
            env = env,
            userId = userId,
            userName = userName,
            companyId = companyId,
            groupName,
            rootCompanyId,
            top,
            disturb
        )

        setContentView(result)

        setStatusBarColor()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                101 -> {


                    val list = data.extras?.get("CAMERA_PATH") as ArrayList<String>
                }
                // Paths come back under "keyOfEasyPhotosResultPaths"; the !! makes this branch
                // throw if that extra is absent.
                1637 -> {
                    val resultPaths = data.getStringArrayListExtra(
                        "keyOfEasyPhotosResultPaths"
                    )!!
                    Log.i("1637", "" + resultPaths)
                    pushAlbumPathsJs(resultPaths)

                }
            }
        }


        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun pushInitParams2Js(
        groupId: String?, token: String?, env: Int, userId: String?,
        userName: String?, companyId: String?, groupName: String?,
        rootCompanyId: String?, top: Int, disturb: Int
    ) {
        val params = Arguments.createMap()
        params.putString("companyId", companyId)
        params.putString("userName", userName)
        params.putString("groupName", groupName)
        params.putString("groupId", groupId)
        params.putString("userId", userId)
        params.putString("token", token)
        params.putString("rootCompanyId", rootCompanyId)
        params.putInt("top", top)
        params.putInt("disturb", disturb)
        params.putInt("env", env)

        // No context yet means JS cannot receive events, so a listener waits for initialisation
        // instead.
        if (RnGroupCacheViewManager.getReactInstanceManager().currentReactContext == null) {
            RnGroupCacheViewManager.getReactInstanceManager()
                .addReactInstanceEventListener(object :
                    ReactInstanceManager.ReactInstanceEventListener {
                    override fun onReactContextInitialized(context: ReactContext) {
                        // The listener removes itself before sending, so a later re-initialisation
                        // of the context does not resend the launch values.
                        RnGroupCacheViewManager.getReactInstanceManager()
                            .removeReactInstanceEventListener(this)
                        RnGroupCacheViewManager.sendEvent(
                            context,
                            "GroupEventReminder",
                            params
                        )
                    }

                })
        } else {
            RnGroupCacheViewManager.sendEvent(
                RnGroupCacheViewManager.getReactInstanceManager().currentReactContext,
                "GroupEventReminder",
                params
            )
        }
    }

    /**
     * Each element is converted with toString, so a list ["a.jpg", "b.jpg"] becomes {"paths":
     * ["a.jpg", "b.jpg"]}, and a null element would arrive as "null".
     */
    private fun pushAlbumPathsJs(resultPaths: MutableList<*>) {

        val params = Arguments.createMap()
        val array: WritableArray = Arguments.createArray()
        resultPaths.forEach {
            array.pushString(it.toString())
        }
        params.putArray("paths", array)
        RnGroupCacheViewManager.sendEvent(
            RnGroupCacheViewManager.getReactInstanceManager().currentReactContext,
            "EventAlbum",
            params
        )
    }

    private fun setStatusBarColor() {
        // Makes the status bar translucent so content draws beneath it, then switches to light
        // mode, which gives dark status-bar icons.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }


    /**
     * Guards releaseReactView, which is called both by the delayed runnable from onPause and by
     * onDestroy, so the release runs only once.
     */
    private var isDestroyed = false
    override fun onDestroy() {
        releaseReactView()
        super.onDestroy()
    }

    private fun releaseReactView() {
        if (isDestroyed) return
        RnGroupCacheViewManager.releasePreloadActivity(this)
        RnGroupCacheViewManager.onDestroy("MyApp")
        isDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume so that the manager tracks the activity currently in front;
        // releaseReactView undoes this.
        RnGroupCacheViewManager.setPreloadActivity(this)
    }

    override fun onPause() {
        super.onPause()

        // Only a finishing activity is released here; an ordinary pause keeps the view cached.
        if (this.isFinishing) {
            // Handler() binds to the looper of the calling thread, here the main thread, so the
            // release runs on the main thread 200 ms later.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    releaseReactView()
                }
            }, 200)
        }
    }

    /**
     * 物理点击返回键
     */
    override fun onBackPressed() {


        val reactInstanceManager = RnGroupCacheViewManager.getReactInstanceManager()
        println("物理返回")
        // Lets the React instance manager pass the back press to JS; the system default runs only
        // when no manager is returned.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed()
        } else {
            super.onBackPressed()
        }

    }
}
