/*
 * Groups references to one set of Android views in a single object: a TXCloudVideoView video
 * surface, a linear and a constraint layout, an image button, a text view and an image view. It is
 * not Serializable and only stores and returns whatever views were set.
 */
package com.norravia.trtc.http.bean;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class MeetViewBean {
    /**
     * The fields are package-private, so classes in this package can read or replace them without
     * the setters. Each stored view keeps its Context reachable for as long as this object is
     * referenced.
     */
    TXCloudVideoView tcvvView;
    LinearLayout llView;
    ConstraintLayout clView;
    ImageButton ibView;
    TextView tvView;
    ImageView ivView;

    public ConstraintLayout getClView() {
        return clView;
    }

    public void setClView(ConstraintLayout clView) {
        this.clView = clView;
    }

    public ImageView getIvView() {
        return ivView;
    }

    public void setIvView(ImageView ivView) {
        this.ivView = ivView;
    }

    public TXCloudVideoView getTcvvView() {
        return tcvvView;
    }

    public void setTcvvView(TXCloudVideoView tcvvView) {
        this.tcvvView = tcvvView;
    }

    public ImageButton getIbView() {
        return ibView;
    }

    public void setIbView(ImageButton ibView) {
        this.ibView = ibView;
    }

    public TextView getTvView() {
        return tvView;
    }

    public void setTvView(TextView tvView) {
        this.tvView = tvView;
    }

    public LinearLayout getLlView() {
        return llView;
    }

    public void setLlView(LinearLayout llView) {
        this.llView = llView;
    }
}
