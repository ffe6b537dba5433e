/*
 * Settings screen whose two checkboxes store meeting defaults in shared preferences under
 * "meeting_camera" (false when unset) and "meeting_mic" (true when unset). Each box is read once
 * on creation and every toggle is written straight back; no presenter or contract is used, so both
 * getters return null.
 */
package com.norravia.trtc.mvp;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norravia.trtc.R;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.ToastUtils;

public class RTC_SettingActivity extends BaseView {
	ImageButton mIbBack;
	TextView mTvTitle;
	CheckBox mCbOnCamera;
	CheckBox mCbOnMic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rtc_settings_activity);
		initView();
	}

	public void initView() {

		mIbBack = (ImageButton) findViewById(R.id.ib_action_view_back);
		mTvTitle = (TextView) findViewById(R.id.tv_action_view_title);
		mIbBack.setOnClickListener(v -> finish());
		// A long press shows a fixed text toast and returns false, so the event is not marked as
		// consumed.
		mIbBack.setOnLongClickListener(v -> {
			ToastUtils.make("rtc_sdk_1.2.0");
			return false;
		});
		mIbBack.setVisibility(View.VISIBLE);
		mTvTitle.setText(getResources().getString(R.string.title_activity_setting));
		mCbOnCamera = (CheckBox) findViewById(R.id.cb_on_camera);
		// The cast expects a Boolean under this key, which is what the put calls below write.
		mCbOnCamera.setChecked((Boolean) SharedPreferencesUtils.get(this, "meeting_camera", false));
		mCbOnCamera.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesUtils.put(RTC_SettingActivity.this, "meeting_camera", isChecked));
		mCbOnMic = (CheckBox) findViewById(R.id.cb_on_mic);
		mCbOnMic.setChecked((Boolean) SharedPreferencesUtils.get(this, "meeting_mic", true));
		mCbOnMic.setOnCheckedChangeListener((buttonView, isChecked) ->
				SharedPreferencesUtils.put(RTC_SettingActivity.this, "meeting_mic", isChecked));
	}

	@Override
	public boolean isHideActionBar() {
		return false;
	}

	@Override
	public Object getContract() {
		return null;
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}
}
