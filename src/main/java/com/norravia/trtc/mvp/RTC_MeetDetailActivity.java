/*
 * Shows a meeting's participants in a five-column grid, with the meeting header from the intent
 * extra "obj" placed first in each list. onCreate builds the grid and adapter. getIntentValue then
 * seeds two lists with the header and asks the presenter for participants of state 0 and state 1.
 * The contract's handlerResult refills the matching list, and the adapter's onChange callback
 * switches the grid between the two lists. The adapter's record-authority callback opens a bottom
 * sheet that sends a state 0 or state 1 authority request for the same meeting, and a result code
 * of 1 from a started activity resets the header's mode to 0.
 */
package com.norravia.trtc.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norravia.trtc.R;
import com.norravia.trtc.adapter.MeetDetailAdapter;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.bean.request.MeetDetailRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.MainResponse;
import com.norravia.trtc.http.bean.response.MeetDetailResponse;
import com.norravia.trtc.http.bean.response.Response;
import com.norravia.trtc.interfaces.OnMeetDetailListener;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.MeetDetailContract;
import com.norravia.trtc.mvp.present.MeetDetailPresent;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RTC_MeetDetailActivity extends BaseView<MeetDetailPresent, MeetDetailContract.View<MeetDetailResponse>> {

	ImageView mIbBack;
	TextView mTvTitle;
	RecyclerView mRvMeetDetailPeople;
	GridLayoutManager mGridLayoutManager;
	private MeetDetailAdapter adapter;

	/**
	 * Participants returned for state 1, preceded by headResponse; this is the list shown first
	 * and the one handlerResult passes to the adapter again.
	 */
	private List<Response> onList;
	/**
	 * Participants returned for state 0, preceded by headResponse; shown only when onChange passes
	 * a value other than 1.
	 */
	private List<Response> offList;
	private MainResponse headResponse;

	private BottomSheetDialog mLeaveAndEndMeetDialog;
	private TextView mTvRecordJustMeeter;
	private TextView mTvRecordJustCompnay;
	private TextView mTvCancel;
	private MeetDetailRequest mRecorRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rtc_activity_meet_detail);
		initView();
		getIntentValue();
	}


	public void initView() {
		mIbBack = (ImageView) findViewById(R.id.ib_action_view_back);
		mTvTitle = (TextView) findViewById(R.id.tv_action_view_title);
		mRvMeetDetailPeople = (RecyclerView) findViewById(R.id.rv_meet_detail_people);
		mIbBack.setVisibility(View.VISIBLE);
		mIbBack.setOnClickListener(v -> finish());
		mTvTitle.setText(AppGlobal.getStringResource(R.string.string_meet_about));
		// Five spans per row: the span lookup below gives the header row all five and other items
		// one each.
		mGridLayoutManager = new GridLayoutManager(this, 5);
		mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
		adapter = new MeetDetailAdapter(this);
		adapter.setMeeterChangeListener(new OnMeetDetailListener() {
			@Override
			public void onChange(int i) {
				showStatusMeeters(i);
			}

			@Override
			public void onChangeRecordAuthority(TextView mode) {
				showLeaveAndEndMeet(mode);
			}
		});
		mRvMeetDetailPeople.setLayoutManager(mGridLayoutManager);
		mRvMeetDetailPeople.setAdapter(adapter);
		mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int i) {
				// Position 0 is the header and fills a row; position 1 also fills a row when the
				// adapter reports its empty view, so a header plus the placeholder from setList
				// gives two full-width rows.
				if (i == 0) {
					return 5;
				} else if (i == 1 && adapter.isEmptyView()) {
					return 5;
				}
				return 1;
			}
		});
	}

	/**
	 * 设置录制权限dialog
	 */
	private void showLeaveAndEndMeet(TextView mode) {
		// The sheet and its views are built once and reused, but the click listeners are set again
		// on every call so they write into the TextView passed this time.
		if (mLeaveAndEndMeetDialog == null) {
			mLeaveAndEndMeetDialog = new BottomSheetDialog(this);
			View contentview = mLeaveAndEndMeetDialog.getLayoutInflater().inflate(R.layout.dialog_set_record_authority, null);
			mLeaveAndEndMeetDialog.setContentView(contentview);
			mTvRecordJustMeeter = (TextView) contentview.findViewById(R.id.tv_record_just_meeter);
			mTvRecordJustCompnay = (TextView) contentview.findViewById(R.id.tv_record_just_company);
			mTvCancel = (TextView) contentview.findViewById(R.id.tv_cancel);
			((View) (contentview.getParent())).setBackgroundColor(0);
			mRecorRequest = new MeetDetailRequest();
		}
		// Both options update the passed label, close the sheet and send the shared mRecorRequest
		// with the meeting number from headResponse, the current user and state 0 here or state 1
		// below.
		mTvRecordJustMeeter.setOnClickListener(v -> {
			mode.setText(AppGlobal.getStringResource(R.string.string_record_just_meeter));
			mLeaveAndEndMeetDialog.dismiss();
			mRecorRequest.setMeetingNo(headResponse.getMeetingNo());
			mRecorRequest.setUserId(RTC.getUserInfo().getUserId());
			mRecorRequest.setState(0);
			p.getContract().requestMeetRecordAuthority(mRecorRequest);
		});
		mTvRecordJustCompnay.setOnClickListener(v -> {
			mode.setText(AppGlobal.getStringResource(R.string.string_record_just_company));
			mLeaveAndEndMeetDialog.dismiss();
			mRecorRequest.setMeetingNo(headResponse.getMeetingNo());
			mRecorRequest.setUserId(RTC.getUserInfo().getUserId());
			mRecorRequest.setState(1);
			p.getContract().requestMeetRecordAuthority(mRecorRequest);
		});
		mTvCancel.setOnClickListener(v -> {
			mLeaveAndEndMeetDialog.dismiss();
		});
		if (!mLeaveAndEndMeetDialog.isShowing())
			mLeaveAndEndMeetDialog.show();

	}

	/**
	 * Mutates the given list: a list holding only the header gets an empty MeetDetailResponse
	 * appended, so a meeting with no participants shows two items. Null and longer lists pass
	 * through unchanged.
	 */
	public void setList(List<Response> list) {
		if (list != null && list.size() == 1) {
			list.add(new MeetDetailResponse());
		}
		adapter.setList(list);
	}

	/**
	 * Any value other than 1 selects offList; the whole data set is then redrawn.
	 */
	public void showStatusMeeters(int i) {

		if (i == 1) {
			setList(onList);
		} else {
			setList(offList);
		}
		adapter.notifyDataSetChanged();

	}

	/**
	 * The same status is passed along so that handlerResult knows which list to refill.
	 */
	public void getMeeters(int status) {
		MeetDetailRequest request = new MeetDetailRequest();
		request.setMeetingId(headResponse.getMeetingId());
		request.setState(status);
		p.getContract().requestMeetDetail(request, status);
	}

	/**
	 * Without the "obj" extra nothing is requested and both lists stay null.
	 */
	public void getIntentValue() {
		headResponse = (MainResponse) getIntent().getSerializableExtra("obj");
		if (headResponse != null) {
			ininValue();
		}
	}

	/**
	 * The first setList shows the header, plus the placeholder, before any reply arrives; offList
	 * exists before either request goes out so either reply can fill its list.
	 */
	public void ininValue() {
		onList = new ArrayList<>();
		onList.add(headResponse);
		setList(onList);
		offList = new ArrayList<>();
		offList.add(headResponse);
		getMeeters(0);
		getMeeters(1);

	}


	@Override
	public boolean isHideActionBar() {
		return false;
	}

	@Override
	public MeetDetailContract.View<MeetDetailResponse> getContract() {
		return new MeetDetailContract.View<MeetDetailResponse>() {
			@Override
			public void handlerResult(BaseListResponse<MeetDetailResponse> response, int status) {
				if (status == 1) {
					// Counts exclude the header, e.g. 3 returned participants give mOnCount 3
					// while onList holds 4 items.
					adapter.mOnCount = response.getData().size();
					onList.clear();
					onList.add(headResponse);
					onList.addAll(response.getData());
					setList(onList);
				} else {
					adapter.mOffCount = response.getData().size();
					offList.clear();
					offList.add(headResponse);
					offList.addAll(response.getData());
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void handlerChangeRecordAutorityResult(BaseListResponse<MeetDetailResponse> response) {
				// Only code 10200 shows the success toast; other codes show nothing here.
				if (response.getCode() == 10200)
					ToastUtils.makeUiThread(RTC_MeetDetailActivity.this, AppGlobal.getStringResource(R.string.string_text_modify_success));
			}

			@Override
			public void error(int errorCode, String message) {
				ToastUtils.makeUiThread(RTC_MeetDetailActivity.this, message);
			}
		};
	}

	@Override
	public MeetDetailPresent getPresenter() {
		return new MeetDetailPresent();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 is what RTC_MeetVideoActivity sets when its record is deleted or absent; a
		// nonzero header mode is then reset to 0 and the grid redrawn.
		if (resultCode == 1) {
			if (headResponse != null && adapter != null && headResponse.getMode() != 0) {
				headResponse.setMode(0);
				adapter.notifyDataSetChanged();
			}

		}
	}
}
