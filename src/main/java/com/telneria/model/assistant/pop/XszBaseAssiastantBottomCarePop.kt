/*
 * Bottom popup menu with three tappable entries. The base class takes its content from
 * onCreateContentView, and the constructor then looks up each entry and routes its clicks to this
 * popup. onClick compares the view id against the three entry ids and shows a local toast with the
 * matching label.
 */
package com.telneria.model.assistant.pop

import android.content.Context
import android.view.View
import android.widget.TextView

import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.model.assistant.R

import razerdp.basepopup.BasePopupWindow

class XszBaseAssiastantBottomCarePop : BasePopupWindow,
    View.OnClickListener {
    var contexts: Context? = null

    var data: ArrayList<String> = ArrayList()

    constructor (context: Context?) : super(context) {
        contexts = context
        data.add("今日天气")
        data.add("本月收支")
        data.add("本月外出")
        // Listeners are attached inside the constructor, so click handling is ready as soon as the
        // popup exists.
        initView()
    }

    private fun initView() {
        // findViewById is typed nullable here; if an id is absent from the layout, that entry
        // simply gets no listener.
        val tv_menu_assistant_main_care_weather: TextView? =
            findViewById<TextView>(R.id.tv_menu_assistant_main_care_weather)
        val tv_menu_assistant_main_care_income: TextView? =
            findViewById<TextView>(R.id.tv_menu_assistant_main_care_income)
        val tv_menu_assistant_main_care_goout: TextView? =
            findViewById<TextView>(R.id.tv_menu_assistant_main_care_goout)
        tv_menu_assistant_main_care_weather?.setOnClickListener(this)
        tv_menu_assistant_main_care_income?.setOnClickListener(this)
        tv_menu_assistant_main_care_goout?.setOnClickListener(this)
    }

    override fun onCreateContentView(): View {
        // The ids looked up in initView must exist in this layout.
        return  createPopupById(R.layout.xsz_assistant_menu_main_care)
    }


    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        val id = if (v == null) null else v.id
        if (id == R.id.tv_menu_assistant_main_care_weather) {
            ToastUtils.showLocalToast("今日天气");
        } else if (id == R.id.tv_menu_assistant_main_care_income) {
            ToastUtils.showLocalToast("本月收支");
        } else if (id == R.id.tv_menu_assistant_main_care_goout) {
            ToastUtils.showLocalToast("本月外出");
        }
    }

}
