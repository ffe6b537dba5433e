/*
 * Shows the outcome of a join request using the int "type" extra. A value of 4 shows the failure
 * icon and red text saying the group lets no one join. Any other value, including a missing extra,
 * shows the submitted-and-waiting-for-review state in blue. Both the title bar and the confirm
 * button just finish, with no result set.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityJoinGroupResultBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;

public class XYJoinGroupResultActivity extends BaseActivity {

    private XyActivityJoinGroupResultBinding binding;

    @Override
    protected void initView() {

        TextView tvLeftTitle = binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text);
        tvLeftTitle.setText("扫一扫");
        binding.titleBar.getLeftCustomView().setOnClickListener(view -> finish());
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which falls into the else branch and shows the
        // "submitted" state.
        int imResult = intent.getIntExtra("type", 0);
        if(imResult == 4){
            binding.ivResult.setImageResource(R.drawable.xy_ic_apply_join_group_fail);
            binding.tvApplyResult.setText("添加失败");
            binding.tvApplyResult.setTextColor(Color.parseColor("#FF5B60"));
            binding.tvApplyHint.setText("该群设置不允许任何人入群");
        }else {
            binding.ivResult.setImageResource(R.drawable.xy_ic_apply_join_group_success);
            binding.tvApplyResult.setText("申请已提交");
            binding.tvApplyResult.setTextColor(Color.parseColor("#3770EB"));
            binding.tvApplyHint.setText("正在等待管理员审核");
        }
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityJoinGroupResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Closes the screen the same way as the title bar's back item, with no result code.
        binding.btnConfirm.setOnClickListener(view -> finish());
    }

    @Override
    protected void releaseOnDestroy() {

    }
}
