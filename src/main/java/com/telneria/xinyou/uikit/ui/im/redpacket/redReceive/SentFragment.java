/*
 * Shows a list of sent red envelopes for one year at a time, with a header, in a RecyclerView. A
 * SentPresenter is built in the constructor with this fragment and performs each one-year request.
 * onSentEnvelopesSuccess and onReceivedEmpty apply a result to the adapter. The year starts as the
 * current one and changes through a year-only picker opened from the adapter's date view. The
 * presenter is detached in onDestroy.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter.SentAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.presenter.SentPresenter;
import com.telneria.xinyoulib.common.bean.SentEnvelopes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SentFragment extends Fragment {

    private RecyclerView mRvSent;
    private TimePickerView mTimePickerView;
    private SentAdapter mSentAdapter;
    private SentPresenter mPresenter;

    /**
     * Created here so the presenter outlives view recreation and is detached once, in onDestroy.
     */
    public SentFragment() {
        mPresenter = new SentPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xy_im_sent_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvSent = (RecyclerView) getView().findViewById(R.id.rv_sent);
        mSentAdapter = new SentAdapter(getContext());
        mRvSent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSent.setAdapter(mSentAdapter);
        mSentAdapter.setDateViewClick(view1 -> showTimePicView());
        Calendar instance = Calendar.getInstance();
        // The label and the first request both use the current year, the same pairing the picker
        // keeps on each pick.
        mSentAdapter.setDate(instance.get(Calendar.YEAR) + "年");

        mPresenter.getMySentEnvelopes(Calendar.getInstance().get(Calendar.YEAR));

    }

    private void showTimePicView() {
        // Built on the first opening only, so its initial selection is the time of that first
        // opening.
        if (mTimePickerView == null) {
            Calendar instance = Calendar.getInstance();
            mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    // For a picked date in year Y, the label shows Y with the year suffix and only
                    // Y is passed to the presenter; the finer fields of the date are dropped.
                    mSentAdapter.setDate(instance.get(Calendar.YEAR) + "年");
                    mPresenter.getMySentEnvelopes(instance.get(Calendar.YEAR));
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
     * envelopes must be non-null; a null redEnvelopeList becomes an empty list so the adapter
     * never gets null. Unlike the received tab, no root layout is shown or hidden here.
     */
    public void onSentEnvelopesSuccess(SentEnvelopes envelopes) {
        mSentAdapter.setHeaderData(envelopes);
        mSentAdapter.setDatas(envelopes.redEnvelopeList == null ? new ArrayList<>() : envelopes.redEnvelopeList);
    }

    /**
     * Clears the header and rows so the previous year's list does not stay on screen when the
     * newly chosen year has nothing.
     */
    public void onReceivedEmpty() {
        mSentAdapter.setHeaderData(null);
        mSentAdapter.setDatas(new ArrayList<>());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to onDestroy, so the presenter stays attached while the fragment is only hidden by
        // a tab switch.
        mPresenter.detach();
    }
}
