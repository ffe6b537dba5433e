/*
 * Shows a panel pinned to the top end of the screen, half the screen wide and full height, that
 * lists the floating items in a RecyclerView. Tapping a thumbnail closes the list and hides the
 * floating ball after a short delay. It then opens a detail dialog for the bean at that position
 * in FloatingManager.recommendBeanList and shows the ball again when that dialog closes. Tapping
 * delete either removes one position through the service binder or, when only one item is left,
 * unbinds the whole floating service. setNewData and remove take effect only after init has built
 * the adapter.
 */
package com.telneria.model.floating;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.model.home.R;
import com.telneria.model.home.dialog.XszFloatingDetailDialog;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;

import java.util.List;

class FloatingListDialog<T> extends XszBaseMvpUrlDialog<CommonPresenter> {

    private RecyclerView mRecyclerView;
    private FloatingListAdapter mAdapter;
    private RelativeLayout mRlContainer;

    public FloatingListDialog(Context context) {
        super(context);
    }

    public FloatingListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void init() {
        super.init();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.END);
        // The width is half the screen width, so on a 1080-pixel-wide screen the panel is 540
        // pixels wide and fills the full window height.
        window.setLayout(DensityUtils.getScreenWidth(getCtx()) / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.dialog_style_rightIn_leftOut);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRlContainer = findViewById(R.id.rl_container);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FloatingListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(int btnId, Object data, int... position) {

                // position[0] indexes recommendBeanList here and the binder's lists on delete, so
                // the adapter's row order must match that list.
                if (btnId == R.id.iv_thumbnail) {
                    dismiss();
                    XszHomeRecommendCardBean bean = FloatingManager.recommendBeanList.get(position[0]);
                    // The ball is hidden 100 ms later rather than at once, posted on a Handler
                    // bound to the calling thread's looper.
                    new Handler().postDelayed(() -> {
                        FloatingManager.getInstance().getFloatBinder().getFloatParentView().setVisibility(View.GONE);
                    }, 100);
                    XszFloatingDetailDialog dialog = new XszFloatingDetailDialog(getContext(), bean);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The binder is checked again because the service can be unbound or
                            // disconnected while the detail dialog is open.
                            if (FloatingManager.getInstance().getFloatBinder() != null)
                                FloatingManager.getInstance().getFloatBinder().getFloatParentView().setVisibility(View.VISIBLE);
                        }
                    });
                    dialog.show();
                }

                if (btnId == R.id.iv_delete) {
                    // With no bound service there is no binder to delete through, so the tap is
                    // ignored.
                    if (!FloatingManager.getInstance().isServiceBind())
                        return;
                    // Deleting the only remaining item closes the list and tears down the service
                    // instead of removing a single position.
                    if (FloatingManager.getInstance().getFloatBinder().getFloatSize() == 1) {
                        dismiss();
                        FloatingManager.getInstance().getFloatBinder().unBindFloatService();
                        return;
                    }
                    FloatingManager.getInstance().getFloatBinder().deleteFloatItem(position[0]);
                }
            }
        });

        // Tapping the container around the rows also closes the dialog.
        mRlContainer.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_main_dialog_floating_list;
    }


    public void setNewData(List<XszHomeRecommendCardBean> data) {
        // Calls made before init has created the adapter are ignored.
        if (mAdapter == null) return;
        mAdapter.setNewInstance(data);
    }

    public void remove(int index) {
        if (mAdapter == null) return;
        mAdapter.removeAt(index);
    }
}
