/*
 * Shows a chat file attachment and lets the user download it, save it, open it in another app, or
 * forward it. processLogic reads the name, size, URL and message id from the launching intent. It
 * asks the view model whether the file is already on disk, and if so jumps straight to the preview
 * screen; TbsReaderView.preOpen decides whether in-app preview is possible. Each action sets flag
 * before calling saveFile, and the view model's download-success LiveData then calls onChanged,
 * which branches on flag. The download button's label doubles as its state, so the strings set on
 * it must match the ones the click handler compares.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityDownloadFileBinding;
import com.telneria.xinyou.uikit.databinding.XyDialogBottomDownloadFileBinding;
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyou.uikit.ui.im.util.ShareUtils;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFileDownloadViewModel;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.DialogPlus;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.ViewHolder;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XYFileDownloadActivity extends BaseActivity implements Observer<Boolean> {

    /**
     * Intent extra keys read by processLogic: the name and URL as strings, the size and message id
     * as longs.
     */
    public static final String FILE_NAME = "FileName";
    public static final String MSID = "MSID";
    public static final String FILE_SIZE = "fileSize";
    public static final String FILE_URL = "file_url";
    XyActivityDownloadFileBinding binding;
    private XYFileDownloadViewModel xyFileDownloadViewModel;
    private TbsReaderView readerView;
    /**
     * Stays -1 when the launching intent has no size extra.
     */
    private long fileSize;
    private String fileUrl;
    private String type;
    /**
     * Byte count used as the progress bar's maximum, set when a download starts.
     */
    private long maxSizeLong = 0;
    /**
     * Result of preOpen: after a save it picks between the "打开" and "用其他应用打开" button labels.
     */
    private boolean canOpen;
    private String fileName;
    /**
     * Records which action started the current saveFile so onChanged knows what to do on success;
     * while it is null, a true value does nothing.
     */
    private downloadType flag;
    private LoadingDialog loadingDialog;
    /**
     * Stays -1 when absent; passed to the preview screen and, as a string, to
     * sendTranspondMessage.
     */
    private long msid;
    /**
     * Running byte total from the progress callbacks; onChanged resets it to 0 when a download
     * fails.
     */
    long haveDownloadSize = 0;
    /**
     * Inflated once in getLayoutView and used as the content of the lazily built bottom sheet.
     */
    private XyDialogBottomDownloadFileBinding dialogBinding;
    /**
     * onChanged builds the downloaded file's path from this directory plus the name returned by
     * XYFileUtils.getFileName.
     */
    private static String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/office_documents/";
    private DialogPlus bottomSheet;

    /**
     * The action that requested the current download.
     */
    private enum downloadType {
        SAVE,
        OpenByOtherApplication,
        SaveAndOpen,
    }

    @Override
    protected void initView() {
        initTopBar();
    }

    private void initTopBar() {
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.getRightImageButton().setOnClickListener(v -> showBottomSheet());
        binding.titleBar.getCenterTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
    }

    private void showBottomSheet() {
        // The sheet is built on first use and reused, so its click handler is attached only once.
        if (bottomSheet == null) {
            bottomSheet = DialogPlus.newDialog(this)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setMargin(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(6))
                    .setContentHolder(new ViewHolder(dialogBinding.getRoot()))
                    .setOnClickListener((dialog, view) -> {
                        if (view.getId() == R.id.btn_dismiss) {
                            dialog.dismiss();
                        }
                        // Forward: opens the share selector, and once targets are picked shows a
                        // confirmation dialog in the selector's activity.
                        if (view.getId() == R.id.tv_transpond) {
                            SelectHelper.getInstance()
                                    .setCallback((selfKActivity, source, target) -> {
                                        // Copies of the picked contacts and groups are captured by
                                        // the send action below.
                                        ArrayList<Contact> finalContacts = new ArrayList<>(target);
                                        ArrayList<GroupInfo> finalSource = new ArrayList<>(source);
                                        ArrayList<XYIMMessage> msgList = new ArrayList<>();
                                        // The dialog gets a list holding one blank message; the
                                        // message sent is identified only by msid.
                                        msgList.add(new XYIMMessage());
                                        ChatTranspondResultDialogBuider builder = new ChatTranspondResultDialogBuider(selfKActivity, finalContacts, finalSource, msgList, ChatTranspondResultDialogBuider.TranspondType.ONE);
                                        builder.setCanceledOnTouchOutside(false)
                                                .addAction("取消", (dialog1, index) -> dialog1.dismiss())
                                                .addAction("发送", (dialog1, index) -> {
                                                    // Sending also finishes the selector activity before
                                                    // closing the dialog.
                                                    xyFileDownloadViewModel.sendTranspondMessage(finalContacts, finalSource, String.valueOf(msid), builder);
                                                    selfKActivity.finish();
                                                    dialog1.dismiss();
                                                })
                                                .create(R.style.xy_DialogTheme2).show();
                                        // Opens the keyboard on the dialog's message field right
                                        // after it shows.
                                        QMUIKeyboardHelper.showKeyboard(builder.getBinding().leftMsg, true);
                                    }).setType(SELECT_TYPE.SHARE)
                                    .setMaxPersonCount(-1)
                                    .lanuch(this);
                            dialog.dismiss();
                        }
                        if (view.getId() == R.id.tv_save) {
                            // Save and open-by-other both show the loading dialog and download
                            // without a progress callback; the outcome arrives in onChanged.
                            flag = downloadType.SAVE;
                            loadingDialog.show();
                            xyFileDownloadViewModel.saveFile(fileName, fileUrl, null);
                            dialog.dismiss();
                        }
                        if (view.getId() == R.id.tv_open_by_other) {
                            flag = downloadType.OpenByOtherApplication;
                            loadingDialog.show();
                            xyFileDownloadViewModel.saveFile(fileName, fileUrl, null);
                            dialog.dismiss();
                        }
                    }).create();
        }
        bottomSheet.show();
    }

    @Override
    protected void processLogic() {
        // processLogic and the click handlers call xyFileDownloadViewModel, which initEvents
        // creates, so they depend on initEvents having run first.
        Intent intent = getIntent();
        if (intent != null) {
            fileName = intent.getStringExtra(FILE_NAME);
            // A missing size defaults to -1, which the hint below then shows as a negative size.
            fileSize = intent.getLongExtra(FILE_SIZE, -1);
            fileUrl = intent.getStringExtra(FILE_URL);
            msid = intent.getLongExtra(MSID, -1);
        }
        if (!TextUtils.isEmpty(fileName)) {
            binding.titleBar.getCenterTextView().setText(fileName);
            binding.tvFileName.setText(fileName);
        }
        // size in MB, rounded to two decimals
        binding.tvHint.setText(Math.round(ConvertUtils.byte2MemorySize(fileSize, 1048576) * 100) / 100f + "M");
        // If the file already exists locally, the preview opens and this screen finishes;
        // otherwise the button becomes "立即下载". An error leaves the button text unchanged.
        xyFileDownloadViewModel.isFileExist(fileName, fileUrl, new OnResponseCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                if (data) {
                    XYImFileDisplayActivity.show(XYFileDownloadActivity.this, fileUrl, fileName, msid);
                    finish();
                } else {
                    binding.btnDownload.setText("立即下载");
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });

        // When the reader cannot preview this file type, the hint and button switch to
        // external-open mode and the open-by-other button is hidden.
        canOpen = readerView.preOpen(XYFileUtils.getFileType(fileName), false);
        if (!canOpen) {
            binding.tvHint.setText("未知文件格式，暂不支持在线预览请用其他应用打开");
            binding.btnDownload.setText("用其他应用打开");
            binding.btnOpenByOther.setVisibility(View.INVISIBLE);
        }

        // The extension match is case-sensitive, so "PDF" or a name with no extension falls to the
        // unknown icon.
        switch (FileUtils.getFileExtension(fileName)) {
            case "xls":
            case "xlsx":
                binding.ivFileIcon.setImageResource(R.drawable.xy_file_xls);
                break;
            case "doc":
            case "docx":
                binding.ivFileIcon.setImageResource(R.drawable.xy_file_docx);
                break;
            case "ppt":
            case "pptx":
                binding.ivFileIcon.setImageResource(R.drawable.xy_file_ppt_1);
                break;
            case "pdf":
                binding.ivFileIcon.setImageResource(R.drawable.xy_file_pdf);
                break;
            case "txt":
            case "rtf":
                binding.ivFileIcon.setImageResource(R.drawable.xy_file_txt);
                break;
            case "zip":
            case "rar":
                binding.ivFileIcon.setImageResource(R.drawable.xy_file_zip_rar);
                break;
            default:
                binding.ivFileIcon.setImageResource(R.drawable.xy_ic_file_unknow);
                break;
        }
    }

    @Override
    protected View getLayoutView() {
        // Besides the layout, this creates the dialog binding, reader view and loading dialog,
        // which later methods use without null checks.
        binding = XyActivityDownloadFileBinding.inflate(getLayoutInflater());
        dialogBinding = XyDialogBottomDownloadFileBinding.inflate(getLayoutInflater());
        readerView = new TbsReaderView(this, null);
        loadingDialog = LoadingDialog.newInstance(this);
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // The view model is scoped to this activity, and observing with this as the lifecycle
        // owner stops updates once the activity is destroyed.
        xyFileDownloadViewModel = new ViewModelProvider(this).get(XYFileDownloadViewModel.class);
        // Every value posted goes to onChanged.
        xyFileDownloadViewModel.getIsDownloadSuccess().observe(this, this);
        binding.btnDownload.setOnClickListener(v -> {
            // "打开" is set only after a successful save when canOpen is true.
            if (binding.btnDownload.getText().equals("打开")) {
                XYImFileDisplayActivity.show(this, fileUrl, fileName, msid);
            } else if (binding.btnDownload.getText().equals("用其他应用打开")) {
                loadingDialog.show();
                flag = downloadType.OpenByOtherApplication;
                xyFileDownloadViewModel.saveFile(fileName, fileUrl, null);
            } else if (binding.btnDownload.getText().equals("立即下载")) {
                // The first download swaps the file icon for the progress frame and hides the
                // button until onChanged restores it.
                flag = downloadType.SaveAndOpen;
                binding.ivFileIcon.setVisibility(View.GONE);
                binding.flProgress.setVisibility(View.VISIBLE);
                binding.btnDownload.setVisibility(View.INVISIBLE);
                // A unit of 1 leaves the value in bytes: a 2,500,000-byte file gives a maximum of
                // 2,500,000, which is then cast to int.
                maxSizeLong = ConvertUtils.memorySize2Byte(fileSize, 1);
                binding.progressBar.setMaxValue((int) maxSizeLong);
                xyFileDownloadViewModel.saveFile(fileName, fileUrl, new OnResponseCallback<Long>() {
                    @Override
                    public void success(Long data) {
                        // Each callback value is added to the total, so the view model has to
                        // report increments rather than a running total.
                        haveDownloadSize += data;
                        binding.progressBar.setProgress((int) haveDownloadSize);
                    }

                    @Override
                    public void error(int code, String msg) {

                    }
                });
            }
        });
        binding.btnOpenByOther.setOnClickListener(v -> {
            // No download runs here: posting true sends control straight to onChanged's
            // external-open branch, using the file already on disk.
            flag = downloadType.OpenByOtherApplication;
            xyFileDownloadViewModel.getIsDownloadSuccess().setValue(true);
        });
    }

    @Override
    protected void releaseOnDestroy() {
        // Frees the loading dialog and cancels any download the view model is still running.
        loadingDialog.recycleDialog();
        xyFileDownloadViewModel.cancelTask();
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        if (!aBoolean) {
            // A failed download posts false: the screen goes back to its state before the tap.
            loadingDialog.dismissDialog();
            haveDownloadSize = 0;
            binding.ivFileIcon.setVisibility(View.VISIBLE);
            binding.flProgress.setVisibility(View.GONE);
            binding.btnDownload.setVisibility(View.VISIBLE);
            ToastUtils.showShort("下载失败");
            return;
        }
        if (aBoolean) {
            // External open: FileProvider gives a content URI under the package name plus
            // ".provider", and read permission is granted on the intent. Any exception thrown
            // while resolving the URI or starting the activity shows the "no app" toast instead.
            if (flag == downloadType.OpenByOtherApplication) {
                try {
                    loadingDialog.dismissDialog();
                    String fileName = XYFileUtils.getFileName(this.fileName, fileUrl);
                    String filePath = destFileDir + fileName;
                    type = ShareUtils.mimeTypeOf(this.fileName);
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
                    intent.setDataAndType(uri, type);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    Intent.createChooser(intent, "请选择对应的软件打开该附件！");
                } catch (Exception e) {
                    ToastUtils.showShort("没有可以打开该文件的应用");
                }
            } else if (flag == downloadType.SAVE) {
                // Save only: restores the icon and hides progress; the toast is delayed 500 ms.
                loadingDialog.dismissDialog();
                binding.ivFileIcon.setVisibility(View.VISIBLE);
                binding.flProgress.setVisibility(View.GONE);
                binding.flProgress.postDelayed(() -> {
                    ToastUtils.showShort("保存成功");
                }, 500);
                // The labels chosen here are the states the download button's click handler checks
                // for next time.
                if (canOpen) {
                    binding.btnDownload.setText("打开");
                    binding.btnDownload.setVisibility(View.VISIBLE);
                    binding.btnOpenByOther.setVisibility(View.VISIBLE);
                } else {
                    binding.btnDownload.setText("用其他应用打开");
                }
            } else if (flag == downloadType.SaveAndOpen) {
                // SaveAndOpen opens the preview and also resets the buttons for when the user
                // returns to this screen.
                loadingDialog.dismissDialog();
                binding.ivFileIcon.setVisibility(View.VISIBLE);
                binding.flProgress.setVisibility(View.GONE);
                XYImFileDisplayActivity.show(this, fileUrl, fileName, msid);
                if (canOpen) {
                    binding.btnDownload.setText("打开");
                    binding.btnDownload.setVisibility(View.VISIBLE);
                    binding.btnOpenByOther.setVisibility(View.VISIBLE);
                } else {
                    binding.btnDownload.setText("用其他应用打开");
                }
            }
        }
    }
}
