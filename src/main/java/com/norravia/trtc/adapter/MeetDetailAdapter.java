/*
 * Renders a meeting's detail page as one list: the first entry is the meeting itself, drawn as a
 * header, and the rest are participants, or a single placeholder that becomes an empty-state row.
 * The view type chosen by getItemViewType decides which holder is created and which cast
 * onBindViewHolder applies, so the list's order and element types must match. The header forwards
 * tab switches and replay-permission taps to the OnMeetDetailListener and opens the replay screen
 * when allowed. The list and the public attendance counts are only read during binding, so the
 * caller must refresh the adapter after changing them.
 */
package com.norravia.trtc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravia.trtc.R;
import com.norravia.trtc.http.bean.response.MainResponse;
import com.norravia.trtc.http.bean.response.MeetDetailResponse;
import com.norravia.trtc.http.bean.response.Response;
import com.norravia.trtc.interfaces.OnMeetDetailListener;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.mvp.RTCCallActivity;
import com.norravia.trtc.mvp.RTC_MeetDetailActivity;
import com.norravia.trtc.mvp.RTC_MeetVideoActivity;
import com.norravia.trtc.utils.ActivityHelp;
import com.norravia.trtc.utils.GlideUtils;
import com.norravia.trtc.utils.ResponseCodeFomat;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.ToastUtils;
import com.norravia.trtc.utils.VMContance;

import java.util.ArrayList;
import java.util.List;

public class MeetDetailAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Entry 0 must be a MainResponse and every later entry a MeetDetailResponse; a
     * MeetDetailResponse with meetingId 0 at index 1 marks the empty state.
     */
    private List<Response> mList;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_EMPTY  = 1;

    private OnMeetDetailListener mMeetDetailListener;
    /**
     * Counts shown in the joined and not-joined tab labels; they are set from outside and appear
     * only when the header is next bound.
     */
    public int mOnCount = 0;
    public int mOffCount = 0;
    private MainResponse response;


    public MeetDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_meet_detail, null);
            return new HeadViewHolder(headView);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_meet_detail, null);
            return new EmptyItemViewHolder(emptyView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meet_detail_people, null);
            return new MyItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // The header branch is only reached at position 0, so this cast relies on the first
            // entry being a MainResponse.
            MainResponse response = (MainResponse) mList.get(position);
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            // A null first entry leaves a recycled header showing whatever it last displayed.
            if (response != null) {
                Resources resources = context.getResources();
                headHolder.mTvMeetStartTime.setText(StrUtils.dateFormat2Hm(response.getStartTime()));
                headHolder.mTvMeetStartDate.setText(StrUtils.dateFormat2YMd(response.getStartTime()));
                headHolder.mTvMeetToalTime.setText(StrUtils.dateTohmin(response.getDuration()));
                headHolder.mTvMeetStatus.setText(ResponseCodeFomat.formatMeetStatus(response.getState()));
                headHolder.mTvMeetEndTime.setText(StrUtils.dateFormat2Hm(response.getEndTime()));
                headHolder.mTvMeetEndDate.setText(StrUtils.dateFormat2YMd(response.getEndTime()));
                headHolder.mTvMeetSubject.setText(response.getSubject());
                headHolder.mTvMeetId.setText(response.getMeetingNo());
                // Mode 0 hides the whole recording section; the recording divider and authority
                // row are hidden whatever the mode.
                headHolder.mLlMeetingRecord.setVisibility(response.getMode() == 0 ? View.GONE : View.VISIBLE);
                headHolder.vLineRecord.setVisibility(View.GONE);
                headHolder.rlRecordAuthority.setVisibility(View.GONE);
                // Replay authority 1 means every employee of the company may watch; any other
                // value limits it to participants.
                headHolder.mTvMeetVideoPermission.setText(response.getReplayAuthority() == 1 ? "企业内员工均可观看" : "仅参会人可观看");
                // The meeting-detail listener must be set before the label is tapped; it receives
                // the label view itself.
                headHolder.mTvMeetVideoPermission.setOnClickListener(v ->mMeetDetailListener.onChangeRecordAuthority(headHolder.mTvMeetVideoPermission));
                headHolder.mTvMeetPeople.setText(StrUtils.bfs("%d人", response.getActualNumber()));
                headHolder.mTvLiveMeet.setText(StrUtils.bfs("已参加(%d)", mOnCount));
                // Selecting a tab reports 1 for joined or 0 for not joined and restyles both
                // labels: the chosen one 18sp, bold and dark, the other 16sp, regular and light.
                headHolder.mTvLiveMeet.setOnClickListener(v -> {
                    mMeetDetailListener.onChange(1);
                    headHolder.mTvLiveMeet.setTextColor(resources.getColor(R.color.gray_34363B));
                    headHolder.mTvLiveMeet.setTextSize(18);
                    headHolder.mTvLiveMeet.getPaint().setFakeBoldText(true);
                    headHolder.mTvOverMeet.setTextColor(resources.getColor(R.color.gray_B4B8BE));
                    headHolder.mTvOverMeet.setTextSize(16);
                    headHolder.mTvOverMeet.getPaint().setFakeBoldText(false);
                });
                headHolder.mTvOverMeet.setText(StrUtils.bfs("未参加(%d)", mOffCount));
                headHolder.mTvOverMeet.setOnClickListener(v -> {
                    mMeetDetailListener.onChange(0);
                    headHolder.mTvOverMeet.setTextColor(resources.getColor(R.color.gray_34363B));
                    headHolder.mTvOverMeet.setTextSize(18);
                    headHolder.mTvOverMeet.getPaint().setFakeBoldText(true);
                    headHolder.mTvLiveMeet.setTextColor(resources.getColor(R.color.gray_B4B8BE));
                    headHolder.mTvLiveMeet.setTextSize(16);
                    headHolder.mTvLiveMeet.getPaint().setFakeBoldText(false);
                });
                // Mode 1 shows a gray, icon-less generating label with no click handler; passing
                // null also clears a handler left by an earlier binding of this holder.
                headHolder.mTvMeetVideo.setText(response.getMode() == 1 ? "回放生成中" : "观看回放");
                headHolder.mTvMeetVideo.setTextColor(resources.getColor(response.getMode() == 1 ? R.color.gray_B4B8BE : R.color.blue_3770EB));
                headHolder.mTvMeetVideo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, response.getMode() == 1 ? null : resources.getDrawable(R.mipmap.icon_record_canplay), null);
                headHolder.mTvMeetVideo.setOnClickListener(response.getMode() != 1 ? (v->{
                    // Replay is refused while a meeting or call page is open, as reported by those
                    // activities' static flags; the meeting message wins when both are set.
                    if (RTCActivity.MEETING_PAGE) {
                        ToastUtils.make(context, "正在会议中，请结束后再进行当前操作");
                    } else if (RTCCallActivity.CALLING_PAGE) {
                        ToastUtils.make(context, "正在通话中，请结束后再进行当前操作");
                    } else {
                        String meetingNo = response.getMeetingNo();
                        String subject = response.getSubject();
                        // The replay screen receives meeting number, subject and initiator id in
                        // that order; the cast requires this adapter to be built with an
                        // RTC_MeetDetailActivity context.
                        List<String> stringList = new ArrayList<>();
                        stringList.add(meetingNo);
                        stringList.add(subject);
                        stringList.add(response.getInitiatorId());
                        ActivityHelp.goRTC_MeetVideoActivity((RTC_MeetDetailActivity) context, RTC_MeetVideoActivity.class, stringList);
                    }
                }): null);
            }
        } else if (holder instanceof EmptyItemViewHolder) {
            // the empty view has nothing to bind
        } else {
            MyItemViewHolder itemHolder = (MyItemViewHolder) holder;
            // Participant rows are every position past the header that is not the empty
            // placeholder, so the entry must be a MeetDetailResponse.
            MeetDetailResponse response = (MeetDetailResponse) mList.get(position);
            GlideUtils.loadImage(context, response.getHeadUrl(), itemHolder.mIvHead, true, VMContance.IMG_RADIUS, response.getNickName());
            // With an empty nickname the name text is cleared and the badge shows only for the initiator.
            if (!TextUtils.isEmpty(response.getNickName())) {
                String nickName;
                // Names longer than four characters are cut: Alexander becomes Alex... .
                if (response.getNickName().length() > 4) {
                    nickName = response.getNickName().substring(0, 4) + "...";
                } else {
                    nickName = response.getNickName();
                }
                // Initiator 1 adds a second line with the initiator label and shows the badge;
                // otherwise the name ends with a bare newline and the badge is hidden.
                if (response.getInitiator() == 1) {
                    itemHolder.mTvName.setText(StrUtils.bfs("%s\n(发起人)", nickName));
                    itemHolder.mIvInitorator.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.mTvName.setText(StrUtils.bfs("%s\n", nickName));
                    itemHolder.mIvInitorator.setVisibility(View.GONE);
                }
            } else {
                itemHolder.mTvName.setText("");
                itemHolder.mIvInitorator.setVisibility(response.getInitiator() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private int getTitleCount(int i) {
        return isEmptyView() ? 0 : i;
    }

    public void setMeeterChangeListener(OnMeetDetailListener meetDetailListener) {
        this.mMeetDetailListener = meetDetailListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter may be attached before data arrives.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public void setResponse(MainResponse response) {
        this.response = response;
    }

    public boolean isEmptyView() {
        // True only for exactly two entries whose second is the meetingId-0 placeholder, that is a
        // header with no participants.
        return mList != null && mList.size() == 2 && mList.get(1) instanceof MeetDetailResponse && ((MeetDetailResponse)mList.get(1)).getMeetingId()== 0;
    }

    public void setList(List<Response> list){
        // Only stores the reference; nothing is redrawn until the caller notifies the adapter.
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; position 1 becomes the empty row when it holds the
        // placeholder, without the size-2 check isEmptyView adds; everything else is a participant
        // row of type 2.
        if (position == 0)
            return VIEW_TYPE_HEADER;
        else if (position == 1 && mList.get(1) instanceof MeetDetailResponse && ((MeetDetailResponse)mList.get(1)).getMeetingId() == 0)
            return VIEW_TYPE_EMPTY;
        else
            return 2;
    }

    private static class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView mTvMeetStartTime, mTvMeetStartDate, mTvMeetToalTime, mTvMeetStatus, mTvMeetEndTime, mTvMeetEndDate, mTvMeetSubject, mTvMeetId, mTvMeetPeople, mTvLiveMeet, mTvOverMeet, mTvMeetVideo;
        TextView mTvMeetVideoPermission;
        LinearLayout mLlMeetingRecord;
        RelativeLayout rlRecordAuthority;
        View vLineRecord;
        public HeadViewHolder(View itemView) {
            super(itemView);
            mTvMeetStartTime = itemView.findViewById(R.id.tv_meet_start_time);
            mTvMeetStartDate = itemView.findViewById(R.id.tv_meet_start_date);
            mTvMeetToalTime   = itemView.findViewById(R.id.tv_meet_toal_time);
            mTvMeetStatus = itemView.findViewById(R.id.tv_meet_status);
            mTvMeetEndTime = itemView.findViewById(R.id.tv_meet_end_time);
            mTvMeetEndDate = itemView.findViewById(R.id.tv_meet_end_date);
            mTvMeetSubject = itemView.findViewById(R.id.tv_meet_subject);
            mTvMeetId = itemView.findViewById(R.id.tv_meet_id);
            mTvMeetPeople = itemView.findViewById(R.id.tv_meet_people);
            mTvLiveMeet = itemView.findViewById(R.id.tv_live_meet);
            mTvOverMeet = itemView.findViewById(R.id.tv_over_meet);
            mTvMeetVideo = itemView.findViewById(R.id.tv_meet_video);
            mLlMeetingRecord = itemView.findViewById(R.id.ll_meeting_record);
            vLineRecord =  itemView.findViewById(R.id.v_line_record);
            rlRecordAuthority =  itemView.findViewById(R.id.rl_record_authority);
            mTvMeetVideoPermission =  itemView.findViewById(R.id.tv_meet_video_permission);
            // The joined tab starts bold, matching the styling its own click applies.
            mTvLiveMeet.getPaint().setFakeBoldText(true);
        }
    }

    private static class MyItemViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        ImageView mIvHead;
        ImageView mIvInitorator;
        public MyItemViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_meeter);
            mIvHead = itemView.findViewById(R.id.iv_head_image);
            mIvInitorator = itemView.findViewById(R.id.iv_initorator);
        }
    }

    private static class EmptyItemViewHolder extends RecyclerView.ViewHolder {

        public EmptyItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
