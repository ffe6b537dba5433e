/*
 * Plays one video passed as a parcelable XYImVideoEntity, with onCreate running initView, initData
 * and initEvent in that order. initData swaps the URL for a downloaded copy recorded under the
 * message id, sets up the JZMediaExo-backed player, loads a poster, and starts playback. The
 * poster comes from a local frame or a remote OSS snapshot. The top bar closes the screen or opens
 * a share dialog chosen by the URL's form, and playback is released on pause.
 */
package com.telneria.xinyou.uikit.ui.im.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend.IMShareHelp;
import com.telneria.xinyou.uikit.ui.im.video.custmedia.JZMediaExo;
import com.telneria.xinyou.uikit.ui.im.video.player.Jzvd;
import com.telneria.xinyou.uikit.ui.im.video.player.JzvdStd;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;

public class ImVideoActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Extra key shared by go2ImVideoActivity and initData; the entity must travel under it,
     * because initData reads msid straight away.
     */
    private static final String DATA = "data";


    public static void go2ImVideoActivity(Context context, XYImVideoEntity data) {

        Intent intent = new Intent(context, ImVideoActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    private JzvdStd mImVideo;
    private XYImVideoEntity mVideoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_activity_im_video);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mImVideo = findViewById(R.id.imvideo);
        ImmersionBar.with(this).init();
        mImVideo.setState(3);
    }

    private void initData() {
        mVideoData = (XYImVideoEntity) getIntent().getParcelableExtra(DATA);

        //此处逻辑：如果当前视频已下载成功，则将当前视频地址，修改为本地地址
        String fileName = MmkvUtil.getInstance().getString(String.valueOf(mVideoData.msid),"");
        // MMKV maps the message id to the file name of a finished download; the empty default
        // means none, leaving videoUrl remote.
        if (TextUtils.isEmpty(fileName)==false){
            // The rewritten path is what setUp, the file check below and the share dialog's
            // /storage test all see.
            mVideoData.videoUrl = XYFileUtils.getAppVideoDir().getPath()+"/"+fileName;
        }

        // 自定义media 的方案
        mImVideo.setUp(mVideoData.videoUrl, "", 0, JZMediaExo.class);
        // Local files get a poster from a decoded frame on an IO thread (the trailing 10 is the
        // task priority). Anything else is treated as an OSS URL, and a server-side snapshot is
        // requested.
        if (FileUtils.isFileExists(mVideoData.videoUrl)) {

            // 加载视频某一帧，做为缩略图；
            try {

                //此方法耗时较长，所以放在io线程执行
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        try {
                            media.setDataSource(mVideoData.videoUrl);// 本地视频的路径
                            // 1,000,000 microseconds is the 1 s mark, matching t_1000 in the
                            // remote snapshot query; release in finally runs even when decoding
                            // throws.
                            return media.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        } finally {
                            media.release();
                        }
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        if (result != null) {
                            mImVideo.thumbnail = result;


                            // Landscape frames use display type 0 with CENTER_INSIDE; portrait or
                            // square ones use type 1 with FIT_XY, e.g. 1920x1080 gives 0 and
                            // 1080x1080 gives 1.
                            if (result.getHeight() < result.getWidth()) {
                                JzvdStd.setVideoImageDisplayType(0);
                                mImVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            } else {
                                JzvdStd.setVideoImageDisplayType(1);
                                mImVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                        } else {
                            // No frame decoded: fall back to type 1 without touching the poster
                            // scale type.
                            JzvdStd.setVideoImageDisplayType(1);
                        }
                    }
                }, 10);
            } catch (Exception e) {
                // Only covers submitting the task; doInBackground runs later on another thread,
                // outside this try.
                e.printStackTrace();
                JzvdStd.setVideoImageDisplayType(1);
            }

        } else {
            GlideUtils.with().displayImage(mVideoData.videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast,ar_auto", mImVideo.posterImageView, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true marks the failure as handled, so Glide does not pass it to
                    // the target; poster and display type stay as they were.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Stores the drawable as a bitmap thumbnail besides showing it, then applies
                    // the same orientation rule as the local branch.
                    mImVideo.thumbnail = ImageUtils.drawable2Bitmap(resource);
                    mImVideo.posterImageView.setImageDrawable(resource);

                    int iw = resource.getIntrinsicWidth();
                    int ih = resource.getIntrinsicHeight();
                    if (ih<iw){
                        JzvdStd.setVideoImageDisplayType(0);
                        mImVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }else {
                        JzvdStd.setVideoImageDisplayType(1);
                        mImVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // False lets Glide also deliver the resource to the poster target as usual.
                    return false;
                }
            });
        }
        // Called right after the poster load is scheduled, so playback can begin before either
        // thumbnail path finishes.
        mImVideo.startVideo();
    }

    private void initEvent() {
        mImVideo.setTopBarClickListener(new TopBarClickListener() {
            @Override
            public void onCloseClick() {
                finish();
            }

            @Override
            public void onMoreClick() {
                if (mVideoData != null) {
                    displayShareBordDialog();
                }
            }
        });
    }

    private void displayShareBordDialog() {
        ImShareInfo imShareInfo = new ImShareInfo();
        // A zero msid is sent as a null forward id.
        imShareInfo.setForwardId(mVideoData.msid == 0 ? null : String.valueOf(mVideoData.msid));
        imShareInfo.setMsgContent(mVideoData.videoUrl);
        imShareInfo.setMsgType(ImShareInfo.VIDEO_TYPE);
        imShareInfo.setShareBusinessLineDesc(mVideoData.videoUrl);
        imShareInfo.setTitle("来自薪友分享的视频");
        // Paths under /storage open displayImShareBordDialog; any other URL opens
        // displayImShareSaveBordDialog.
        if (mVideoData.videoUrl.startsWith("/storage")) {
            IMShareHelp.displayImShareBordDialog(this, imShareInfo);
        } else {
            IMShareHelp.displayImShareSaveBordDialog(this, imShareInfo);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true the press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing restarts playback on resume, since startVideo is only called from onCreate.
        Jzvd.releaseAllVideos();
    }
}
