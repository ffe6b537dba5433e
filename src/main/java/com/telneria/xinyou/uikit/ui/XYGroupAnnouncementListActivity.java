/*
 * Shows group announcements in a vertical list whose rows can be swiped to reveal actions supplied
 * by GroupAnnouncementAdapter. A swipe helper created in initEvents reacts to action clicks: the
 * delete action removes that row, and the swiped state is cleared after any action. initView must
 * run before initEvents, so that adapter exists when an action is clicked.
 */
package com.telneria.xinyou.uikit.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityGroupAccnouncementListBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.GroupAnnouncementAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUIRVItemSwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;

public class XYGroupAnnouncementListActivity extends BaseActivity {

    private XyActivityGroupAccnouncementListBinding binding;

    private GroupAnnouncementAdapter adapter;

    @Override
    protected void initView() {
        initTopBar();
        initRv();
    }

    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new GroupAnnouncementAdapter(this);
        binding.rvList.setAdapter(adapter);
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // The back area keeps only its icon. The previous-page label is hidden, and a tap anywhere
        // on the left view closes the screen.
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityGroupAccnouncementListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // The swipe helper is attached to rvList at the end of this chain. Actions are compared by
        // identity with the adapter's deleteAction and stickTopAction fields, so only those exact
        // instances trigger these branches.
        new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
                super.onClickAction(swipeAction, selected, action);
                // Read when the action is clicked, so the removed row is the one currently swiped
                // open.
                int pos = selected.getAdapterPosition();
                if (action == adapter.deleteAction) {
                    adapter.removeAt(pos);
                    adapter.notifyDataSetChanged();
                }
                if (action == adapter.stickTopAction) {

                }
                // Runs after every action, whichever branch matched.
                swipeAction.clear();
            }
        }).attachToRecyclerView(binding.rvList);;
    }

    @Override
    protected void processLogic() {

    }

    private void sortTop(){}

    @Override
    protected void releaseOnDestroy() {

    }
}
