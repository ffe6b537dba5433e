/*
 * Shows a list of received red envelopes for one year at a time, with a header, in a RecyclerView.
 * The presenter is created in the constructor with this fragment, and each one-year request goes
 * through it. onUpdateReceivedEnvelopes and onReceivedEmpty apply a result to the adapter and the
 * root layout. The year first comes from the current date in onViewCreated. Later it comes from a
 * year-only picker, built on first use and opened from the adapter's date view. The presenter is
 * detached in onDestroy.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter.ReceiveAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.presenter.ReceivePresenter;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyoulib.common.bean.ReceivedEnvelopes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ReceiveFragment extends Fragment implements View.OnClickListener {


    private RecyclerView mRvReceive;
    private ReceiveAdapter mReceiveAdapter;
    private TimePickerView mTimePickerView;
    private LinearLayout mLlRoot;
    private ReceivePresenter mPresenter;
    private TextView mTvCheckRemainingNum;


    /**
     * Built in the constructor rather than with the view, so the presenter exists for the whole
     * fragment lifetime and is detached once, in onDestroy.
     */
    public ReceiveFragment() {
        mPresenter = new ReceivePresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xy_im_receive_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view just inflated by onCreateView, so it is the same object as
        // the view parameter here.
        mRvReceive = getView().findViewById(R.id.rv_receive);
        mLlRoot = getView().findViewById(R.id.ll_root);
        mTvCheckRemainingNum = getView().findViewById(R.id.tv_check_remaining_num);
        mTvCheckRemainingNum.setOnClickListener(this);
        mReceiveAdapter = new ReceiveAdapter(getContext());
        mRvReceive.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvReceive.setAdapter(mReceiveAdapter);
        mReceiveAdapter.setDateViewClick(view1 -> showTimePicView());
        Calendar instance = Calendar.getInstance();
        // The header label and the first request both use the current year, and the picker later
        // changes both together, so they stay in step.
        mReceiveAdapter.setDate(instance.get(Calendar.YEAR) + "年");

        mPresenter.getRecievedEnvelopes(Calendar.getInstance().get(Calendar.YEAR));

    }

    @Override
    public void onClick(View v) {
        // Only the remaining-number text registers this listener; the activity check skips the
        // jump when the fragment is no longer attached.
        if (v == mTvCheckRemainingNum){
            if (getActivity() != null){
                RedH5Route.getInstance().jumpElectronicBalanceH5(getActivity());
            }
        }
    }

    private void showTimePicView() {
        // Built once and then reused, so its initial selection is the time at which the picker was
        // first opened.
        if (mTimePickerView == null) {
            Calendar instance = Calendar.getInstance();
            mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    // For a picked date whose year is Y, the label becomes Y followed by the year
                    // suffix and the records for Y alone are requested; month, day and time are
                    // ignored.
                    mReceiveAdapter.setDate(instance.get(Calendar.YEAR) + "年");
                    mPresenter.getRecievedEnvelopes(instance.get(Calendar.YEAR));
                }
            })
                    .setTitleBgColor(Color.parseColor("#F9FAFB"))
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setSubCalSize(18)
                    .setCancelColor(Color.parseColor("#666F83"))
                    .setSubmitColor(Color.parseColor("#2F86F6"))
                    .setContentTextSize(18)
                    .setLineSpacingMultiplier(2.5f)
                    .setTextColorCenter(Color.parseColor("#2F86F6"))
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setLabel("年", "", "", "", "", "")
                    .setGravity(Gravity.CENTER)
                    .isCenterLabel(false)
                    .setDate(instance)
                    .build();
        }
        mTimePickerView.show();
    }


    /**
     * envelopes must not be null; only its detail list may be, and a null list is replaced by an
     * empty one so the adapter never receives null. The root is made visible first, undoing any
     * hide from onReceivedEmpty.
     */
    public void onUpdateReceivedEnvelopes(ReceivedEnvelopes envelopes) {
        mLlRoot.setVisibility(View.VISIBLE);
        mReceiveAdapter.setHeaderData(envelopes);
        mReceiveAdapter.setDatas(envelopes.redEnvelopeDetailList == null ? new ArrayList<>() : envelopes.redEnvelopeDetailList);
    }

    /**
     * Clears the header and rows so the previous year's data does not stay in the adapter, then
     * hides the whole root layout.
     */
    public void onReceivedEmpty() {
        mReceiveAdapter.setHeaderData(null);
        mReceiveAdapter.setDatas(new ArrayList<>());
        mLlRoot.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy rather than when the view goes keeps the presenter linked while
        // the fragment is only hidden by a tab switch.
        mPresenter.detach();
    }

}
