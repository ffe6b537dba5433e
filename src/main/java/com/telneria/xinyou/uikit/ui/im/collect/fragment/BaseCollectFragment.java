/*
 * Base tab fragment for the collect screen. It inflates a layout with one vertical RecyclerView
 * and lets subclasses install their adapter on it. It also attaches a swipe callback to the rows
 * and listens to a filter string. The filter comes from an XYCollectViewModel scoped to the
 * activity, so tabs in the same activity share one instance. A filter change reaches each
 * observing tab through onChanged, which forwards it to onChange.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.databinding.XyLayoutBaseCollectBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.collect.viewmodel.XYCollectViewModel;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUIRVItemSwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;

public class BaseCollectFragment extends XYBaseFragment implements Observer<String> {
    protected XYCollectViewModel model;
    protected XyLayoutBaseCollectBinding binding;
    @Override
    protected void processLogic() {
        // Scoped to the activity rather than the fragment, so every collect tab gets this same
        // model and the same filter.
        model = new ViewModelProvider(getActivity()).get(XYCollectViewModel.class);
        // initEvent reads binding, so onCreateView must already have run when processLogic is
        // called.
        initEvent();
    }


    private void initEvent() {
       // The callback overrides only the click and direction hooks, and the click first runs the
       // superclass handling.
       new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
          @Override
          public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
             super.onClickAction(swipeAction, selected, action);
             selected.getAdapterPosition();
          }

          @Override
          public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
             return 1;
          }
       }).attachToRecyclerView(binding.recyclerView);

       // The fragment itself is both lifecycle owner and observer, so updates are tied to this
       // fragment's lifecycle and arrive in onChanged.
       model.getFilter().observe(this,this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout manager is set before initAdapter, so subclasses only have to create and
        // attach an adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        initAdapter(binding.recyclerView);
    }

    /**
     * The base attaches no adapter, so the list stays empty unless a subclass overrides this.
     */
    protected void initAdapter(RecyclerView recyclerView) {

    }

    @Override
    protected View onCreateView() {
        binding = XyLayoutBaseCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returns null when no adapter is set. Throws ClassCastException if a subclass set an adapter
     * that is not a BaseCollectAdapter.
     */
    public BaseCollectAdapter getAdapter(){
        return (BaseCollectAdapter) binding.recyclerView.getAdapter();
    }

    /**
     * Receives each filter value from onChanged; the base ignores it.
     */
    protected void onChange(String filter){

    }

    @Override
    public void onChanged(String s) {
        onChange(s);
    }
}
