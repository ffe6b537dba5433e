/*
 * Lets a user write a group announcement and attach pictures through a three-column grid whose
 * last cell is an add-picture placeholder. Tapping the placeholder checks storage permission, then
 * opens the album with a limit based on how many pictures are already attached. Picked paths come
 * back through onActivityResult and are inserted before the placeholder. Tapping a picture opens
 * XYGroupAnnouncementPicEditActivity, whose delete result removes that path from uriList. initView
 * must run before initEvents, because the item listener is set on the adapter that initRv creates.
 */
package com.telneria.xinyou.uikit.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityGroupAnnounceEditBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.GroupAnnouncementFileAdapter;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;
import com.telneria.xinyou.uikit.ui.im.widget.PhotoPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class XYGroupAnnouncementEditActivity extends BaseActivity {

    /**
     * Assigned in getLayoutView; every other method reaches its views through this binding.
     */
    private XyActivityGroupAnnounceEditBinding binding;

    /**
     * Toggled by the read icon in initEvents and mirrored into that icon's selected state; isTop
     * below works the same way for the top icon.
     */
    private boolean isRead = false;

    private boolean isTop = false;

    private PhotoPicker.PhotoPickerAdapter adapter;
    private Uri parsedUri;
    /**
     * Holds the attached picture paths followed by the placeholder's android.resource URI as the
     * last entry. chooseFromGallery, the insert in onActivityResult and the extras sent to the
     * picture editor all depend on the placeholder staying at the end.
     */
    List<String> uriList = new ArrayList<>();

    @Override
    protected void initView() {
        initTopBar();
        initRv();
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // Leaving with empty text closes at once. With any text, a bottom sheet built from the
        // call-option layout (phone number hidden, quit-edit shown) asks first, and only its
        // quit-edit button finishes.
        binding.titleBar.getLeftTextView().setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.etAnnounce.getText().toString())) {
                finish();
            } else {
                QMUIBottomSheet bottomSheet = new QMUIBottomSheet(this);
                XyUserinfoCallBinding callBinding = XyUserinfoCallBinding.inflate(getLayoutInflater());
                bottomSheet.addContentView(callBinding.getRoot());
                bottomSheet.setCancelable(true);
                bottomSheet.getBehavior().setAllowDrag(true);
                callBinding.btnCancel.setOnClickListener(view1 -> bottomSheet.dismiss());
                callBinding.phoneNumber.setVisibility(View.GONE);
                callBinding.tvQuitEdit.setVisibility(View.VISIBLE);
                callBinding.tvQuitEdit.setOnClickListener(view1 -> {
                    bottomSheet.dismiss();
                    finish();
                });
                bottomSheet.show();
            }
        });
        binding.titleBar.getRightCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void initRv() {
        //九宫格预加载选图按钮样式
        binding.rvPicker.setLayoutManager(new GridLayoutManager(this,3));

        Resources r = getResources();
        parsedUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                r.getResourcePackageName(R.drawable.xy_ic_choose_picture) + '/' +
                r.getResourceTypeName(R.drawable.xy_ic_choose_picture) + '/' +
                r.getResourceEntryName(R.drawable.xy_ic_choose_picture) );
        uriList.add(parsedUri.toString());
        adapter = new PhotoPicker.PhotoPickerAdapter();
        binding.rvPicker.setAdapter(adapter);
        // Starts the grid with only the placeholder, so a new announcement shows just the add
        // button.
        adapter.setDiffNewData(uriList);
        //文件预加载样式
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        binding.rvFile.setAdapter(new GroupAnnouncementFileAdapter());
    }

    @Override
    protected void processLogic() {
        loadData();
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityGroupAnnounceEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected void initEvents() {
        //已读
        binding.ivRead.setOnClickListener(view -> {
            isRead = !isRead;
            binding.ivRead.setSelected(isRead);
        });
        //置顶
        binding.ivTop.setOnClickListener(view -> {
            isTop = !isTop;
            binding.ivTop.setSelected(isTop);
        });
        // Uses the adapter built in initRv; if initEvents ran before initView, adapter would still
        // be null here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String uri = (String) adapter.getItem(position);
                // Any entry whose text contains the drawable name is handled as the add button,
                // and every other entry as a picked picture.
                if(uri.contains("xy_ic_choose_picture")){
                    if (ActivityCompat.checkSelfPermission(XYGroupAnnouncementEditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Without read permission, the STORAGE group is requested first. onGranted
                        // checks READ_EXTERNAL_STORAGE again and stops quietly if it is still
                        // missing, and a denial only shows a short toast.
                        PermissionUtils.permission("STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (ActivityCompat.checkSelfPermission(XYGroupAnnouncementEditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        chooseFromGallery();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort("没有权限");
                                    }
                                })
                                .request();
                    }
                    else {
                        chooseFromGallery();
                    }
                }else {
                    Intent intent = new Intent(XYGroupAnnouncementEditActivity.this,XYGroupAnnouncementPicEditActivity.class);
                    intent.putExtra("uri",uri);
                    // count leaves out the placeholder and position is one-based. Tapping the
                    // second of three pictures sends 3 and 2, which the editor shows as 2/3.
                    // Request code 1 is not checked when the result returns; only the result code
                    // is.
                    intent.putExtra("count",uriList.size()-1);
                    intent.putExtra("position",position+1);
                    ActivityUtils.startActivityForResult(XYGroupAnnouncementEditActivity.this,intent,1);
                }
            }
        });
        binding.etAnnounce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable.toString())){
                    // The send button is the textView inside the title bar's right custom view. It
                    // is enabled and clickable only while the announcement text is non-empty.
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setEnabled(false);
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setClickable(false);
                }else {
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setEnabled(true);
                    binding.titleBar.getRightCustomView().findViewById(R.id.textView).setClickable(true);
                }
            }
        });

    }

    private void chooseFromGallery() {
        // Caps the total at nine pictures. 9 - size + 1 equals nine minus the pictures already
        // attached, so three pictures plus the placeholder (size 4) allow 6 more. The size==1
        // branch gives the same 9 the formula would.
        int maxCount;
        if(uriList.size()==1){
            maxCount = 9;
        }else {
            maxCount = 9-uriList.size()+1;
        }
        EasyPhotos.createAlbum(XYGroupAnnouncementEditActivity.this, false, GlideEngine.getInstance())
                .setCount(maxCount)
                .isCompress(true)
                .setCompressEngine(LubanCompressEngine.getInstance())
                .setOriginalMenu(true, true, null)
                .setPuzzleMenu(false)
                .createSettingParams();
        // Request code 1637 must match the check in onActivityResult.
        EasyPhotosActivity.start(this,1637);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the list unchanged for both kinds of result.
        if(data==null){
            return;
        }
        if (requestCode == 1637) {
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (resultPaths != null) {
                // Inserting at size()-1 places new paths just before the placeholder and keeps it
                // last: [a, placeholder] plus [b, c] becomes [a, b, c, placeholder].
                uriList.addAll(uriList.size()-1,resultPaths);
                adapter.setList(uriList);
            }
        }
        // Matched by result code, not request code. RESULT_CODE (100) is what the picture editor
        // sets when its delete button is pressed, and remove(Object) drops the first entry equal
        // to the returned uri.
        if(resultCode == XYGroupAnnouncementPicEditActivity.RESULT_CODE){
            String uri = data.getStringExtra("uri");
            uriList.remove(uri);
            adapter.setList(uriList);
        }
    }




    private void loadData() {

    }

}
