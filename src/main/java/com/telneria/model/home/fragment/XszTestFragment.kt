/*
 * A test screen that plays a looping Lottie arrow and fills a picker with the labels "1" to "10".
 * It wires five buttons to the CalculatManager singleton. Yes, No and Unknown each pass one
 * AnswerStateEnum value, Analysis shows the result of analysisResult as text, and Reset calls
 * reset. All buttons go through the same getInstance() object, so its state lasts between clicks
 * and is not held by this fragment.
 */
package com.telneria.model.home.fragment

import com.airbnb.lottie.LottieDrawable
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.model.home.R
import com.telneria.model.home.databinding.XszMainFragmentTestBinding
import com.telneria.model.home.entity.AnswerStateEnum
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.utils.CalculatManager

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszTestFragment : XszBaseMvpUrlTabFragment() {
    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    private var dataBinding: XszMainFragmentTestBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_test
    }

    override fun init() {
        dataBinding = getDataBinding() as XszMainFragmentTestBinding
        // Lottie's setAnimation with a String reads this JSON file from the app's assets folder.
        dataBinding!!.lottieArrow.setAnimation("lottie/xsz_home_lottie_arrow.json")
        // INFINITE makes the arrow repeat until it is stopped.
        dataBinding!!.lottieArrow.repeatCount = LottieDrawable.INFINITE
        dataBinding!!.lottieArrow.playAnimation()

        // The list holds ten string labels in order, from "1" to "10".
        val list = ArrayList<String>()
        list.add("1")
        list.add("2")
        list.add("3")
        list.add("4")
        list.add("5")
        list.add("6")
        list.add("7")
        list.add("8")
        list.add("9")
        list.add("10")

        dataBinding!!.loopView.setArrayList(list)
        dataBinding!!.loopView.setNotLoop()
        dataBinding!!.loopView.setCurrentItem(5)


        dataBinding!!.btnYes.setOnClickListener {
            CalculatManager.getInstance().answer(AnswerStateEnum.Yes)
        }
        dataBinding!!.btnNo.setOnClickListener {
            CalculatManager.getInstance().answer(AnswerStateEnum.No)
        }
        dataBinding!!.btnUnknown.setOnClickListener {
            CalculatManager.getInstance().answer(AnswerStateEnum.Unknown)
        }

        dataBinding!!.btnAnalysis.setOnClickListener {
            // The text shown comes from the bean's toString, so its format depends on that class.
            val analysisResultBean = CalculatManager.getInstance().analysisResult()
            dataBinding!!.tvAnalysis.text = analysisResultBean.toString()
        }
        dataBinding!!.btnReset.setOnClickListener {
            CalculatManager.getInstance().reset()
        }
    }

}
