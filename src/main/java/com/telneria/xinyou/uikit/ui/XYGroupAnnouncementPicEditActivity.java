/*
 * Shows one attached picture with a position/count title, using the uri, count and position extras
 * sent by XYGroupAnnouncementEditActivity. The right title button returns RESULT_CODE with the
 * same uri and finishes, which tells the editor to drop that picture. The left view closes without
 * setting a result.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Intent;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityGroupAnnouncementPictureEditBinding;
import com.telneria.xinyoulib.common.utils.GlideUtils;

public class XYGroupAnnouncementPicEditActivity extends BaseActivity {

    private XyActivityGroupAnnouncementPictureEditBinding binding;

    private int count;
    private String url;
    private int position;

    /**
     * Result code that XYGroupAnnouncementEditActivity.onActivityResult looks for before removing
     * the returned uri from its list.
     */
    public final static int RESULT_CODE = 100;
    @Override
    protected void initView() {
        // Extras are read first because the title and the image load both use url, position and
        // count.
        getDataFromIntent();
        initTopBar();
        GlideUtils.with().displayImage(url,binding.imageView);
    }

    private void getDataFromIntent() {
        url = getIntent().getStringExtra("uri");
        // Missing extras default to 0, which gives a 0/0 title.
        count = getIntent().getIntExtra("count",0);
        position = getIntent().getIntExtra("position",0);
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText(position+"/"+count);
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(view ->{
            finish();
        });
        binding.titleBar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(XYGroupAnnouncementPicEditActivity.this,XYGroupAnnouncementEditActivity.class);
                // Sends back the uri exactly as received, since the editor removes the list entry
                // equal to it.
                intent.putExtra("uri",url);
                setResult(RESULT_CODE,intent);
                finish();
            }
        });
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityGroupAnnouncementPictureEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void releaseOnDestroy() {

    }
}
