/*
 * Downloads a video through Glide's download-only pipeline and copies the cached file into the app
 * video directory, under a name derived from the URL. When a message id is given, that local name
 * is written into the stored chat message body and into MMKV. The saved path is then handed to
 * SingleMediaScanner, and a success tip is shown that closes after one second. A failed load or
 * copy shows a short failure toast instead.
 */
package com.telneria.xinyou.uikit.ui.im.video.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.imagepreview.glide.FileTarget;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file.FileUtil;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file.SingleMediaScanner;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.text.MD5Util;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;

public class DownloadVideoUtil {
    /**
     * The work runs in the Glide callbacks, so this method returns before the file is saved. The
     * context is used later for the scanner and the dialog.
     */
    public static void downloadVideo(Context context, String url, String msid) {
        try {
            Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .into(new FileTarget() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.showShort("保存失败");
                        }

                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            super.onResourceReady(resource, transition);
                            // The trailing slash is needed because the file name is joined to this
                            // path by plain string concatenation.
                            String cachePath = XYFileUtils.getAppVideoDir().getPath() + "/";
                            String suffix = "";
                            String fileName;
                            try {
                                // For a URL ending in "/v/clip.mp4", the name is "clip.mp4" and
                                // the suffix is "mp4". The base "clip" is hashed, giving
                                // "<md5>.mp4". If the name has no dot, lastIndexOf returns -1, so
                                // the whole name becomes the suffix and is also hashed.
                                fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                                fileName = MD5Util.md5Encode(fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If parsing fails, a millisecond timestamp name with an "mp4"
                                // suffix is used instead.
                                fileName = System.currentTimeMillis() + "";
                                suffix = "mp4";
                            }
                            fileName = fileName + "." + suffix;

                            // Any file already at the target path is replaced before the copy.
                            FileUtils.createFileByDeleteOldFile(cachePath + fileName);

                            // The message update and the success tip need both a successful copy
                            // and a non-empty msid. Otherwise the failure toast is shown.
                            if (FileUtil.copyFile(resource, cachePath, fileName) && !TextUtils.isEmpty(msid)) {
                                XYChatMessage message = XYMessageRepository.getInstance().obtainXYChatMessage(Long.parseLong(msid));
                                if (message != null) {
                                    // The body JSON is parsed as a file message and its local URL
                                    // is set to the bare file name, not the full path. The body is
                                    // then re-serialised and saved by msid.
                                    XYFileMessage xyFileMessage = GsonUtils.fromJson(message.getBody(), new TypeToken<XYFileMessage>() {
                                    }.getType());
                                    xyFileMessage.setLocalUrl(fileName);
                                    message.setXyMessage(xyFileMessage);
                                    MessageField messageField = new MessageField();
                                    messageField.msid = Long.valueOf(msid);
                                    messageField.body = GsonUtils.toJson(xyFileMessage);
                                    XYMessageRepository.getInstance().updateMessageField(messageField);
                                    // MMKV also maps the msid to the same file name.
                                    MmkvUtil.getInstance().putString(msid + "", fileName);
                                }
                                new SingleMediaScanner(context, cachePath + fileName, new SingleMediaScanner.ScanListener() {
                                    @Override
                                    public void onScanFinish() {

                                    }
                                });

                                final QMUITipDialog successDialog = new QMUITipDialog.Builder(context)
                                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                        .setTipWord("保存成功")
                                        .create();
                                successDialog.show();
                                // The dialog is dismissed on the UI thread 1000 ms after it is
                                // shown.
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        successDialog.dismiss();
                                    }
                                }, 1000);
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building the Glide request land here. Errors inside the
            // later callbacks are not caught by this block.
            ToastUtils.showShort("保存失败");
        }
    }
}
