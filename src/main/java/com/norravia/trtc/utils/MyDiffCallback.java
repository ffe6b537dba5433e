/*
 * Compares two lists of MeetPeopleResponse for DiffUtil. Items match by userId, and contents match
 * when their toString output is equal. While DiffUtil runs, it also records a new-list position
 * where each kind of mismatch was seen, and callers read these afterwards through the getters.
 */
package com.norravia.trtc.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.norravia.trtc.http.bean.response.MeetPeopleResponse;

import java.util.List;

/**
 * 自创专为会议通讯录设计，因为需要用到的 变化ID 获取和内容 获取
 * 不做修改
 */

public class MyDiffCallback extends DiffUtil.Callback {

    private List<MeetPeopleResponse> current;
    private List<MeetPeopleResponse> next;
    private int itemChangePosition;
    private int itemContentChangePosition;

    public MyDiffCallback(List<MeetPeopleResponse> current, List<MeetPeopleResponse> next) {
        this.current = current;
        this.next = next;
        itemChangePosition = 0;
        itemContentChangePosition = 0;
    }

    @Override
    public int getOldListSize() {
        return current.size();
    }

    @Override
    public int getNewListSize() {
        return next.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MeetPeopleResponse c = current.get(oldItemPosition);
        MeetPeopleResponse n = next.get(newItemPosition);
        // Zero doubles as "not yet recorded", so only the first mismatch DiffUtil reports is kept.
        // A mismatch at new position 0 leaves the field at 0, so a later mismatch can still
        // replace it.
        if (itemChangePosition == 0) {
            if (!c.getUserId().equals(n.getUserId())) {
                itemChangePosition = newItemPosition;
            }
        }
        return c.getUserId().equals(n.getUserId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MeetPeopleResponse c = current.get(oldItemPosition);
        MeetPeopleResponse n = next.get(newItemPosition);
        // Content equality depends entirely on toString, so any field that toString leaves out is
        // never treated as a change.
        boolean sameContents = c.toString().equals(n.toString());
        if (itemContentChangePosition == 0) {
            if (!sameContents) {
                itemContentChangePosition = newItemPosition;
            }
        }
        return sameContents;
    }

    public int getItemChangePosition() {
        return itemChangePosition;
    }

    public int getItemContentChangePosition() {
        return itemContentChangePosition;
    }
}
