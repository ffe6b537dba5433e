/*
 * Lists meeting participants with avatar, name and, for those with status 1, microphone, camera
 * and screen-share indicators. Row clicks go to OnItemClickListener with the row position, and in
 * author mode a checkbox on each non-host row reports a newly checked position to
 * OnCheckedAuthorListener. setList and setIsAuthorMode only store values, so the caller must
 * notify the adapter for rows to change.
 */
package com.norravia.trtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravia.trtc.R;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.GlideUtils;
import com.norravia.trtc.utils.VMContance;

import java.util.List;

public class MeetPeoplervAdapter extends RecyclerView.Adapter<MeetPeoplervAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * May be null, from the constructor or setList; getItemCount then reports zero.
     */
    private List<MeetPeopleResponse> mBeans;
    private Context context;
    private OnItemClickListener mItemClickListener;
    private OnCheckedAuthorListener mCheckedAuthorListener;
    private boolean isAuthorMode;
    private int curentCheckPosition;
    private int preCheckPosition;

    public MeetPeoplervAdapter(Context mContext, List<MeetPeopleResponse> beans) {
        mBeans = beans;
        inflater = LayoutInflater.from(mContext);
        context = mContext;
    }

    public void setList(List<MeetPeopleResponse> beans) {
        // Replaces the list reference without notifying the adapter.
        mBeans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_meet_people, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            final MeetPeopleResponse bean = mBeans.get(position);
            GlideUtils.loadImage(context, bean.getHeadUrl(), holder.ivMeetPeople, true, VMContance.IMG_RADIUS, bean.getNickName());
            holder.tvMeetPeopleName.setText(bean.getNickName());
            holder.ibMeetPeopleShare.setVisibility(bean.getDesktop() == 1 ? View.VISIBLE : View.GONE);
            // Status 1 shows mic and camera icons, selected when voice or camera is 1, and the
            // share icon for any non-zero desktop value; other statuses hide all three.
            if (bean.getStatus() == 1) {
                holder.ibMeetPeopleMic.setSelected(bean.getVoice() == 1);
                holder.ibMeetPeopleVideo.setSelected(bean.getCamera() == 1);
                holder.ibMeetPeopleMic.setVisibility(View.VISIBLE);
                holder.ibMeetPeopleVideo.setVisibility(View.VISIBLE);
                holder.ibMeetPeopleShare.setVisibility(bean.getDesktop() != 0 ? View.VISIBLE : View.GONE);
            } else {
                holder.ibMeetPeopleMic.setVisibility(View.GONE);
                holder.ibMeetPeopleVideo.setVisibility(View.GONE);
                holder.ibMeetPeopleShare.setVisibility(View.GONE);
            }
            // The click reports the position captured at bind time, and the listener is looked up
            // on each click, so one set after binding still works.
            holder.itemView.setOnClickListener(v -> {
                if (!EmptyUtils.isEmpty(mItemClickListener)) {
                    mItemClickListener.itemClick(position);
                }
            });
            // Clearing the check before the new listener is installed resets recycled rows; the
            // previous listener still attached ignores it, since it only acts on a check.
            holder.cbAuthor.setChecked(false);
            // In author mode the checkbox shows for every participant except the host (host 1);
            // outside it, the checkbox is always hidden.
            if (isAuthorMode) {
                if (bean.getHost() == 1) {
                    holder.cbAuthor.setVisibility(View.GONE);
                } else {
                    holder.cbAuthor.setVisibility(View.VISIBLE);
                }
            } else {
                holder.cbAuthor.setVisibility(View.GONE);
            }
            holder.cbAuthor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking reports nothing, and the author listener must be set before any
                    // checkbox is shown, since it is called without a null check.
                    if (isChecked) {
                        mCheckedAuthorListener.itemCheckAuthor(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mBeans != null) {
            return mBeans.size();
        }
        return 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivMeetPeople;
        private TextView tvMeetPeopleName;
        private ImageView ibMeetPeopleShare;
        private ImageView ibMeetPeopleMic;
        private ImageView ibMeetPeopleVideo;
        private CheckBox cbAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMeetPeople = itemView.findViewById(R.id.iv_meet_people);
            tvMeetPeopleName = itemView.findViewById(R.id.tv_meet_people_name);
            ibMeetPeopleShare = itemView.findViewById(R.id.ib_meet_people_share);
            ibMeetPeopleMic = itemView.findViewById(R.id.ib_meet_people_mic);
            ibMeetPeopleVideo = itemView.findViewById(R.id.ib_meet_people_video);
            cbAuthor = itemView.findViewById(R.id.cb_author);
        }
    }

    //回调接口
    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public interface OnCheckedAuthorListener {
        void itemCheckAuthor(int position);
    }

    //暴露给外界的设置监听方法
    public void setitemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    //暴露给外界的设置监听方法
    public void setOnCheckedAuthorListener(OnCheckedAuthorListener checkedChangeListener) {
        mCheckedAuthorListener = checkedChangeListener;
    }

    public void setIsAuthorMode(boolean state) {
        // Only stores the flag; visible rows keep their checkbox state until rebound.
        isAuthorMode = state;
    }

    public boolean getIsAuthorMode() {
        return isAuthorMode;
    }
}
