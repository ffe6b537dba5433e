/*
 * A tab-page fragment that shows a web page in its WebView, using the url of the
 * XszLabelSelectionItem passed in its arguments under XszBaseMvpUrlTabFragment.TagKey.
 */
package com.telneria.model.home.fragment

import android.text.TextUtils

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.model.home.R
import com.telneria.model.home.databinding.XszMainFragmentHomeCommonBinding
import com.telneria.model.home.presenter.XszHomePresenter

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszHomeCommonFragment : XszBaseMvpUrlTabFragment() {
    private var dataBinding: XszMainFragmentHomeCommonBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_home_common
    }

    override fun init() {
        dataBinding = getDataBinding() as XszMainFragmentHomeCommonBinding
        // This is a non-null cast, so missing arguments or a missing item make it throw.
        val item = arguments?.getSerializable(XszBaseMvpUrlTabFragment.TagKey) as XszLabelSelectionItem
        val url = item.url
        // A null or empty url loads nothing.
        if (!TextUtils.isEmpty(url)) {
            // 没有协议头的地址按https加载
            if (url!!.startsWith("http")) {
                // Any value starting with "http", including "https", is loaded as it is.
                dataBinding!!.webViewCommon.loadUrl(url)
            } else {
                dataBinding!!.webViewCommon.loadUrl("https://" + url)
            }
        }
    }

}
