/*
 * Shows a list of meetings in a RecyclerView, one item_meeting row each, with subject, initiator,
 * a time line and a status whose color depends on the meeting's state. setList swaps the backing
 * list and redraws all rows, and a listener set through setItemClickListener receives the tapped
 * meeting. ViewHolder caches the row's text views and the status view's original colors so
 * recycled rows can be reset.
 */
package com.norravia.trtc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravia.trtc.R;
import com.norravia.trtc.http.bean.response.MainResponse;
import com.norravia.trtc.utils.ResponseCodeFomat;
import com.norravia.trtc.utils.StrUtils;

import java.util.List;

public class MainActivityRecycleViewAdapter extends RecyclerView.Adapter<MainActivityRecycleViewAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Stays null until setList is called; getItemCount then reports zero, so no row is bound.
     */
    private List<MainResponse> meetings;
    private Context context;
    private OnItemClickListener itemClickListener;


    public MainActivityRecycleViewAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
        context = mContext;
    }

    @Override
    public MainActivityRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_meeting, parent, false);
        return new MainActivityRecycleViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            MainResponse response = meetings.get(position);
            holder.tvMeetName.setText(response.getSubject());
            holder.tvMeetMan.setText("发起人：" + meetings.get(position).getInitiatorName());
            // State 2 shows only the start time in orange, state 3 shows start~end (end as hours
            // and minutes) in gray, and any other state blanks the time.
            if (meetings.get(position).getState() == 2) {
                holder.tvMeetTime.setText(StrUtils.dateToString(meetings.get(position).getStartTime()));
                holder.tvMeetStatus.setTextColor(context.getResources().getColor(R.color.orange_F78F00));
            } else if (meetings.get(position).getState() == 3) {
                holder.tvMeetTime.setText(StrUtils.dateToString(meetings.get(position).getStartTime())+ "~" + StrUtils.dateFormat2Hm(meetings.get(position).getEndTime()));
                holder.tvMeetStatus.setTextColor(context.getResources().getColor(R.color.gray_7F848B));
            } else {
                holder.tvMeetTime.setText("");
                // A recycled row may still carry orange or gray from an earlier meeting, so the
                // layout's own colors are put back.
                holder.tvMeetStatus.setTextColor(holder.defaultStatusColors);
            }
            holder.tvMeetStatus.setText(ResponseCodeFomat.formatMeetStatus(meetings.get(position).getState()));
            // The listener is read at bind time, so rows bound before setItemClickListener get no
            // click handler until they are rebound; the click looks up the meeting by the position
            // captured here.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(meetings.get(position));
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        if (meetings != null) {
            return meetings.size();
        }
        return 0;
    }

    public void setList(List<MainResponse> meetings) {
        this.meetings = meetings;
        // The list is kept by reference, so later edits to it need another setList or notify call
        // to show.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMeetName;
        private TextView tvMeetMan;
        private TextView tvMeetTime;
        private TextView tvMeetStatus;
        private View itemView;
        private ColorStateList defaultStatusColors;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvMeetName = itemView.findViewById(R.id.tv_meetname);
            tvMeetTime = itemView.findViewById(R.id.tv_meettime);
            tvMeetStatus = itemView.findViewById(R.id.tv_meetstatus);
            tvMeetMan = itemView.findViewById(R.id.tv_meetman);
            defaultStatusColors = tvMeetStatus.getTextColors();
        }
    }

    //回调接口
    public interface OnItemClickListener {
        void onItemClick(MainResponse meeting);
    }
    //暴露给外界的设置监听方法
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }
}
