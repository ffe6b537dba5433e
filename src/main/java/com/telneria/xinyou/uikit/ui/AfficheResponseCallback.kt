package com.telneria.xinyou.uikit.ui

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.postsign.PostSignActivity
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog
import com.telneria.xinyou.uikit.ui.rn.RnNoticeList.RnNoticeListPreloadReactActivity
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.api.response.exception.ApiException
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.bean.GroupAnnouncementNoticeTips
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData

/**
 * 群公告的回调
 */
class AfficheResponseCallback(private val activity: ChatActivity) : OnResponseCallback<GroupAnnouncementNoticeTips> {
    override fun success(t: GroupAnnouncementNoticeTips?) {
        //没有签到、重要公告,隐藏提示条
        if (t?.signReadAfficheId == 0) {
            activity.binding.rlSign.visibility = View.GONE
        } else {
            activity.binding.rlSign.visibility = View.VISIBLE
        }
        if (t?.allRemindAfficheId == 0) {
            activity.binding.llAfficheRemind.visibility = View.GONE
        } else {
            activity.binding.llAfficheRemind.visibility = View.VISIBLE
            // top and bottom come from the last layout pass, before this visibility change is laid
            // out.
            activity.bottomUnFillHeight = (activity.binding.bottomInputBar.top - activity.binding.llAfficheRemind.bottom)
        }
        // setOnClickListener replaces any earlier listener, so repeated success calls do not stack
        // handlers.
        if (activity.binding.llAfficheRemind.visibility == View.VISIBLE) {
            //重要公告的点击事件
            activity.binding.llAfficheRemind.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(activity, RnNoticeListPreloadReactActivity::class.java)
                    intent.putExtra("env", XYGlobalVariables.share().obtainEnvironment())
                    intent.putExtra("token", XYGlobalVariables.share().obtainAccessToken())
                    intent.putExtra("groupId", activity.xyConversation.toId)
                    intent.putExtra("userName", XYGlobalVariables.share().obtainUserInfo().userName)
                    intent.putExtra("userId", XYGlobalVariables.share().obtainUserInfo().userId)
                    intent.putExtra("isOwner", activity.xyConversation.isOwner)
                    intent.putExtra("isAdmin", activity.xyConversation.isAdmin)
                    ActivityUtils.startActivity(intent)
                }
            })
        }
        if (activity.binding.rlSign.visibility == View.VISIBLE) {
            // An empty listener makes the bar clickable, so taps on it are consumed and do not
            // reach views beneath.
            activity.binding.rlSign.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })
            //签到前先校验实名认证
            activity.binding.btnSign.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val loadingDialog = LoadingDialog.newInstance(activity)
                    loadingDialog.show()
                    val fid = XYGlobalVariables.share().obtainUserInfo().userId
                    RedSendViewModel.redPitchUserAccountVerify(-1, fid, object : CommonResponse<List<UserPitchAccountVerifyData>> {
                        override fun onTypeResponse(type: Int, response: List<UserPitchAccountVerifyData>?) {
                            loadingDialog.dismissDialog()
                            if (response.isNullOrEmpty()) {
                                ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail))
                                return
                            }
                            val meUserData = response.find { fid == it?.id }
                            // && binds tighter than ||. The real-name page opens when the user is
                            // found with an empty isRealName, or when isRealName parses to 0. A
                            // user missing from the list goes on to the sign page.
                            if (null != meUserData && meUserData.isRealName.isNullOrEmpty() || meUserData?.isRealName?.toDouble() == 0.0) {
                                RedH5Route.getInstance().jumpRealName(meUserData, activity)
                                return
                            }
                            val intent = Intent(activity, PostSignActivity::class.java)
                            intent.putExtra("groupId", activity.xyConversation.toId)
                            // t is the announcement response captured from the enclosing success
                            // call.
                            intent.putExtra("afficheId", t?.signReadAfficheId)
                            intent.putExtra("type", 2)
                            activity.startActivity(intent)
                        }

                        // A failed check only closes the dialog; no message is shown.
                        override fun onDataFailException(type: Int, e: ApiException?) {
                            loadingDialog.dismissDialog()
                        }
                    })
                }
            })
            //关闭签到告示
            activity.binding.ivClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    XYIMGroupManager.getInstance().clearSignAnnouncement(activity.xyConversation.toId, object : OnResponseCallback<Any> {
                        override fun success(t: Any?) {
                            // INVISIBLE keeps the bar's space, so the surrounding layout does not
                            // shift.
                            activity.binding.rlSign.visibility = View.INVISIBLE
                        }

                        override fun error(errorCode: Int, errorMsg: String?) {
                            LogUtils.e("errorCode = $errorCode,errorMsg = $errorMsg")
                        }
                    })
                }
            })

        }
    }

    override fun error(errorCode: Int, errorMsg: String?) {
        // Only the remind bar is hidden on error; rlSign keeps its current state.
        activity.binding.llAfficheRemind.visibility = View.GONE
    }

}
