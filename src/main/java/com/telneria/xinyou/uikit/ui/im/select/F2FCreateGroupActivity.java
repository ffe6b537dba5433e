/*
 * Shows the face-to-face group creation screen: a title bar, a code input and an image view that
 * receives a composite avatar. Listeners are wired first, then the title and input are set up. The
 * avatar bitmap is built from (image URL, name) pairs on a background thread and placed in the
 * image view on the main thread. A null result or a failure is only logged.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberF2fCreateGroupBinding;
import com.telneria.xinyou.uikit.ui.im.select.widget.VerCodeInputView;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class F2FCreateGroupActivity extends QMUIFragmentActivity {

    private XyImSelectMemberF2fCreateGroupBinding vb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init(), because every listener and setup step reads its
        // views through vb.
        vb = XyImSelectMemberF2fCreateGroupBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        init();
    }

    private void init(){
        initListener();
        initData();
    }

    private void initListener() {
        vb.titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fires once the code input reports its content as complete; for now it only echoes the
        // entered text in a short toast.
        vb.inputCode.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                ToastUtils.showShort("您输入了：" + content);
            }
        });
    }

    private void initData() {
        vb.titleBar.getCenterTextView().setText("面对面建群");
        vb.inputCode.setAutoWidth();


        // The dp values are converted to pixels, so on a density-3 screen 200dp becomes 600px; the
        // bitmap is square, size by size.
        final int size = SizeUtils.dp2px(200);//头像大小（宽高）
        final int space = SizeUtils.dp2px(8);//子头像互相之间的间隔
        final int smallRadius = SizeUtils.dp2px(6);//子头像的圆角
        final int largeRadius = SizeUtils.dp2px(26);//大头像的圆角
        Pair<String, String> p1 = Pair.create("https://img-blog.csdnimg.cn/20190927151132530.png?x-oss-process=image/resize,m_fixed,h_224,w_224", "老王");
        Pair<String, String> p2 = Pair.create("https://dss2.bdstatic.com/8_V1bjqh_Q23odCf/pacific/1955458640.png", "小王");
        Pair<String, String> p3 = Pair.create(null, "二王");
        Pair<String, String> p4 = Pair.create("https://paimgcdn.baidu.com/EB56F537F26F2372?src=http%3A%2F%2Fms.bdimg.com%2Fdsp-image%2F2223604735.png&rz=urar_2_968_600&v=0", "三王");
        // Only the first and fourth pairs are handed to the avatar builder.
        final List<Pair<String, String>> datas = Arrays.asList(p1, p4);

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Emits a single bitmap and never completes. subscribeOn moves this work to a
                // computation thread, and observeOn brings the result back to the main thread,
                // because only the main thread may touch views.
                emitter.onNext(HeadUtil.createGroupHead(F2FCreateGroupActivity.this, size, size, datas, space, smallRadius, largeRadius));
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap == null){
                            LogUtils.e("合成头像为空");
                            return;
                        }
                        vb.imvTest.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the image view keeps whatever it showed before.
                        LogUtils.e("合成头像失败", throwable);
                    }
                });
    }
}
