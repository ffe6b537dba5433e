/*
 * Builds a fragment showing a vertical RecyclerView list backed by XszApplyCommonAdapter, with a
 * layout id passed to setEmptyView. init reads the data binding for the layout named in
 * getLayoutId and wires the layout manager and adapter, so it must run after that binding exists.
 * A companion factory creates instances and stores a title in the arguments.
 */
package com.telneria.model.home.fragment.apply

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszApplyCommonAdapter
import com.telneria.model.home.databinding.XszMainFragmentApplyCommonBinding
import com.telneria.model.home.presenter.XszHomePresenter

/**
 * 常用应用
 */

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszApplyCommonFragment : XszBaseMvpUrlFragment() {

    @PresenterVariable
    private lateinit var homePresenter: XszHomePresenter

    private var dataBinding: XszMainFragmentApplyCommonBinding? = null

    private var applyCommonAdapter: XszApplyCommonAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_apply_common
    }

    override fun init() {
        // A null binding passes this nullable cast, but the !! on the next line then throws. A
        // binding of another layout's type fails the cast here.
        dataBinding = getDataBinding() as XszMainFragmentApplyCommonBinding?
        applyCommonAdapter = XszApplyCommonAdapter()
        // A LinearLayoutManager built with only a context lays out items vertically.
        dataBinding!!.recyclerViewApplyCommon.layoutManager = LinearLayoutManager(aty as Context?)
        dataBinding!!.recyclerViewApplyCommon.adapter = applyCommonAdapter
        applyCommonAdapter!!.setEmptyView(R.layout.xsz_empty_view)
    }

    companion object {

        private val TagKey = "tag"

        /**
         * The title goes into the arguments under "tag", and a null title is stored as null.
         */
        fun getInstance(title: String?): XszApplyCommonFragment {
            val b = Bundle()
            b.putString(TagKey, title)
            val f = XszApplyCommonFragment()
            f.arguments = b
            return f
        }
    }
}
