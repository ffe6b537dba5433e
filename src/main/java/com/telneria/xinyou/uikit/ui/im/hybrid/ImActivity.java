/*
 * Opens a page for an H5NavEntity passed as a serializable extra. go2ImActivity packs the entity
 * and starts the activity. onCreate reads the entity back, shows its title in the title bar, makes
 * the back icon finish the page, and puts an ImFragment built from its url into fl_root.
 */
package com.telneria.xinyou.uikit.ui.im.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityImBinding;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;

/**
 * Hosts the IM H5 page (ImFragment) for the url and title of an H5NavEntity.
 */
public class ImActivity extends AppCompatActivity {
    private static final String H5_ENITY = "h5_enity";

    public static void go2ImActivity(Context context, H5NavEntity h5NavEntity) {
        Intent intent = new Intent(context, ImActivity.class);
        intent.putExtra(H5_ENITY, h5NavEntity);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XyActivityImBinding binding = XyActivityImBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        H5NavEntity h5NavEntity = (H5NavEntity) getIntent().getSerializableExtra(H5_ENITY);
        binding.titlebarH5.tvTitle.setText(h5NavEntity.getTitleText());
        binding.titlebarH5.ivBack.setOnClickListener(v -> finish());
        // Only on a first creation: after recreation the fragment manager restores the existing
        // ImFragment, and replacing it here would load the page again.
        if (savedInstanceState == null) {
            ImFragment imFragment = new ImFragment.Builder().loadOtherImUrl(h5NavEntity.getUrl()).create();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_root, imFragment).commit();
        }
    }
}
