/*
 * Lets the user drill down an organization: a list of enterprises, then an enterprise's
 * departments and members one level at a time. A horizontal path indicator and the top bar follow
 * the current depth, and a search box filters whatever list is shown. routerMap holds the
 * navigation path, with the enterprise id first and then each opened department id. Every
 * navigation step edits routerMap, then calls loadCompanyData when the path is empty or loadDPVO
 * otherwise, and both refresh the top bar through processTopBar. An enterprise id passed in the
 * intent skips the enterprise list.
 */
package com.telneria.xinyou.uikit.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityOrganizationBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.EnterpriseIndicatorAdapter;
import com.telneria.xinyou.uikit.ui.im.adapter.MyEnterpriseAdapter;
import com.telneria.xinyou.uikit.ui.im.adapter.MyEnterpriseDepartmentAdapter;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYMyEnterpriseViewModel;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.XYDPVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class XYMyEnterpriseActivity extends BaseActivity implements View.OnTouchListener {

    private XYMyEnterpriseViewModel model;
    private XyActivityOrganizationBinding companiesBiding;
    private MyEnterpriseAdapter enterpriseAdapter;
    private MyEnterpriseDepartmentAdapter departmentAdapter;
    // navigation path: id -> name, enterprise first, then departments
    private LinkedHashMap<String, String> routerMap = new LinkedHashMap<>();
    /**
     * Shows the routerMap values in key order, rebuilt from a fresh copy after every path change.
     */
    private EnterpriseIndicatorAdapter indicatorAdapter;
    /**
     * Holds the last department/member list received, so emptying the search box can restore it
     * after filtering; it is replaced by the response list, not copied.
     */
    private List<XYDPVO> dpVOList = new ArrayList<>();
    /**
     * Holds the last enterprise list received, restored into the enterprise adapter when the
     * search text is emptied.
     */
    private List<Enterprise> enterpriseList = new ArrayList<>();
    /**
     * Set only when an enterprise id arrives through the intent; it changes the back label
     * processTopBar shows at the enterprise-list level.
     */
    private boolean isFromSearch = false; // is from search page

    /**
     * The search icon stays on the left in every state, while the right (clear) drawable is shown
     * only while text is present and its width is what onTouch measures.
     */
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    /**
     * Relies on companiesBiding already being inflated by getLayoutView. Only the indicator
     * adapter is attached here; the list adapter is swapped in by the two loaders.
     */
    @Override
    protected void initView() {
        initTopBar();
        initSearchBar();
        initAdapter();
        initRv();
    }

    private void initTopBar() {
        companiesBiding.topBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        ((TextView) companiesBiding.topBar.getLeftCustomView().findViewById(R.id.previous_page_text)).setText("通讯录");
        companiesBiding.topBar.getLeftCustomView().setOnClickListener(v -> finish());
    }

    private void initSearchBar() {
        // 0.Resource
        leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);

        // 1.Layout details
        companiesBiding.searchBar.btnCancel.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) companiesBiding.searchBar.search.getLayoutParams()).setMarginEnd(0);
        companiesBiding.searchBar.search.requestLayout();

        // 2.Drawable
        companiesBiding.searchBar.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        companiesBiding.searchBar.search.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);

        companiesBiding.searchBar.search.setFocusableInTouchMode(true);
    }

    private void initRv() {
        // 1.Main menu
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        companiesBiding.rvList.setLayoutManager(layoutManager);
        // 2.Path
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        companiesBiding.rvIndicator.setLayoutManager(layoutManager2);
    }

    /**
     * A non-empty enterprise id seeds routerMap with that enterprise as the only path entry, so
     * loadDPVO asks for its top level with no department id.
     */
    @Override
    protected void processLogic() {
        model = new ViewModelProvider(this).get(XYMyEnterpriseViewModel.class);

        // 1.Get the enterprise passed in from the search page
        Intent intent = getIntent();
        String enterprisedId = intent.getStringExtra("enterpriseId");
        String enterprisedName = intent.getStringExtra("enterpriseName");

        // 2.Without an enterprise id show the enterprise list, otherwise open its departments directly
        if (TextUtils.isEmpty(enterprisedId)) {
            loadCompanyData();
        } else {
            isFromSearch = true;
            routerMap.put(enterprisedId, enterprisedName);
            loadDPVO();
        }
    }

    private void initAdapter() {
        indicatorAdapter = new EnterpriseIndicatorAdapter();
        companiesBiding.rvIndicator.setAdapter(indicatorAdapter);
        enterpriseAdapter = new MyEnterpriseAdapter();
        departmentAdapter = new MyEnterpriseDepartmentAdapter(getLayoutInflater());
    }

    /**
     * A null result clears the adapter and shows the no-data layout; otherwise the list is cached
     * in enterpriseList for search restore. processTopBar runs at once with the path empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadCompanyData() {
        // 1.Set Adapter
        companiesBiding.rvList.setAdapter(enterpriseAdapter);

        // 2.Request data
        model.getEnterpriseList().observe(this, list -> {
            if (list == null) {
                enterpriseAdapter.setNewInstance(null);
                enterpriseAdapter.setEmptyView(R.layout.xy_layout_no_data);
            } else {
                enterpriseList = list;
                enterpriseAdapter.setDiffNewData(list);
            }
        });
        processTopBar();
    }

    /**
     * The department adapter is attached before the search text is cleared, because clearing fires
     * afterTextChanged, which restores dpVOList into whatever adapter rvList holds at that moment.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadDPVO() {
        // 1.Set Adapter
        companiesBiding.rvList.setAdapter(departmentAdapter);
        // 1.1 Clean search bar
        companiesBiding.searchBar.search.setText("");
        // 1.2 Update path indicator
        indicatorAdapter.setNewInstance(new ArrayList<>(routerMap.values()));
        indicatorAdapter.notifyDataSetChanged();

        // 2.Show
        Object[] objects = routerMap.keySet().toArray();
        String dpId = null;
        if (objects.length > 1)
            dpId = (String) objects[objects.length - 1];
        // Blanks the shown list while the request runs, so the previous level's rows cannot be
        // tapped; the first processTopBar call below also sees this empty list.
        dpVOList.clear();
        departmentAdapter.setNewInstance(dpVOList);
        departmentAdapter.notifyDataSetChanged();

        // Snapshot of the path this request was made for. Each call adds a new observer, so a
        // response that arrives after the path has changed is dropped instead of overwriting the
        // current level.
        List<String> requestPath = new ArrayList<>(routerMap.keySet());
        model.getxydpvoList((String) objects[0], dpId).observe(this, list -> {
            if (!requestPath.equals(new ArrayList<>(routerMap.keySet())))
                return;
            if (list == null) {
                departmentAdapter.setNewInstance(null);
                departmentAdapter.setEmptyView(R.layout.xy_layout_no_data);
                departmentAdapter.notifyDataSetChanged();
            } else {
                dpVOList = list;
                departmentAdapter.setNewInstance(list);
                departmentAdapter.notifyDataSetChanged();
                companiesBiding.rvList.scrollToPosition(0);
                processTopBar();
            }
        });
        // Updates the top bar right away for the new depth. The callback calls it again once
        // dpVOList holds real items, so the title can tell departments from contacts.
        processTopBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTheme(R.style.xy_BaseActivityTheme);
    }

    /**
     * Must run before initView, initEvents and processLogic, since all of them dereference
     * companiesBiding.
     */
    @Override
    protected View getLayoutView() {
        companiesBiding = XyActivityOrganizationBinding.inflate(getLayoutInflater());
        return companiesBiding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initEvents() {
        // 1.Module click
        indicatorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 returns to the enterprise list by emptying the path.
            if (position == 0) {
                routerMap.clear();
                indicatorAdapter.setDiffNewData(new ArrayList<>(routerMap.values()));
                loadCompanyData();
            } else {
                // Keeps the first position entries and drops the rest. Example: keys [E1, D5, D9]
                // with position 2 leave [E1, D5], and loadDPVO then requests (E1, D5). Looping
                // over a copy avoids changing routerMap while walking its own key set.
                List<String> dpIdList = new ArrayList<>(routerMap.keySet());
                for (int i = 0; i < dpIdList.size(); i++) {
                    if (i >= position)
                        routerMap.remove(dpIdList.get(i));
                }
                indicatorAdapter.setNewInstance(new ArrayList<>(routerMap.values()));
                loadDPVO();
            }
        });

        // 2.List click
        enterpriseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The enterprise list is attached only while the path is empty, so this enterprise
            // becomes key 0.
            Enterprise enterprise = (Enterprise) adapter.getItem(position);
            routerMap.put(enterprise.getId(), enterprise.getName());
            loadDPVO();
        });

        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            XYDPVO dpvo = (XYDPVO) adapter.getItem(position);
            // Type 0 carries a department and descends one level; type 1 carries a contact and
            // opens a one-to-one chat; any other type does nothing.
            switch (dpvo.getItemType()) {
                case 0: // department
                    routerMap.put(dpvo.department.getId(), dpvo.department.getDepartName());
                    companiesBiding.rvList.scrollToPosition(routerMap.size() - 1);
                    companiesBiding.rvIndicator.scrollToPosition(routerMap.size() - 1);
                    loadDPVO();
                    break;
                case 1: // member
                    // start chat activity
                    ChatActivity.go2Activity(this, XYIMConversationManager.getInstance().getC2Conversation(dpvo.contact));
                    break;
            }
        });

        // 3.Search
        companiesBiding.searchBar.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters whichever adapter rvList currently holds, so one box serves both the
                // enterprise level and the department levels.
                RecyclerView.Adapter adapter = companiesBiding.rvList.getAdapter();
                String k = editable.toString();
                // 1.filter
                if (!k.isEmpty() && !TextUtils.isEmpty(k)) {
                    companiesBiding.searchBar.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                    companiesBiding.searchBar.search.setOnTouchListener(XYMyEnterpriseActivity.this::onTouch);
                    if (adapter instanceof MyEnterpriseAdapter)
                        ((MyEnterpriseAdapter) adapter).setFilter(k);
                    else {
                        ((MyEnterpriseDepartmentAdapter) adapter).setFilter(k);
                    }
                    // 2.Cancel filter, if empty
                } else {
                    companiesBiding.searchBar.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    companiesBiding.searchBar.search.setOnTouchListener(null);
                    // data의 복원처리
                    if (adapter instanceof MyEnterpriseAdapter) {
                        MyEnterpriseAdapter enterpriseAdapter = (MyEnterpriseAdapter) adapter;
                        enterpriseAdapter.setNewInstance(enterpriseList);
                        enterpriseAdapter.setFilter("");
                    } else {
                        MyEnterpriseDepartmentAdapter dpAdapter = (MyEnterpriseDepartmentAdapter) adapter;
                        dpAdapter.setNewInstance(dpVOList);
                        dpAdapter.setFilter("");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Set top bar
     */
    private void processTopBar() {
        // Picks the title, back label and back action by path depth: 0 is the enterprise list, 1
        // is an enterprise's top level, more than 1 is inside a department. At depth 0 the back
        // label depends on isFromSearch and back finishes the activity.
        if (routerMap.size() == 0) {
            companiesBiding.topBar.getCenterTextView().setText("选择企业");
            if (!isFromSearch)
                ((TextView) companiesBiding.topBar.getLeftCustomView().findViewById(R.id.previous_page_text)).setText("通讯录");
            else ((TextView) companiesBiding.topBar.getLeftCustomView().findViewById(R.id.previous_page_text)).setText("搜索");
            companiesBiding.topBar.getLeftCustomView().setOnClickListener(v -> finish());
        } else if (routerMap.size() == 1) {
            companiesBiding.topBar.getCenterTextView().setText("选择部门");
            ((TextView) companiesBiding.topBar.getLeftCustomView().findViewById(R.id.previous_page_text)).setText("选择企业");
            // Back from an enterprise's top level clears the path and shows the enterprise list
            // again.
            companiesBiding.topBar.getLeftCustomView().setOnClickListener(v -> {
                routerMap.clear();
                indicatorAdapter.setNewInstance(new ArrayList<>(routerMap.values()));
                loadCompanyData();
                processTopBar();
            });
        } else if (routerMap.size() > 1) {
            ((TextView) companiesBiding.topBar.getLeftCustomView().findViewById(R.id.previous_page_text)).setText("选择部门");
            // Back from a department pops only the last entry. Example: [E1, D5, D9] becomes [E1,
            // D5] and loadDPVO requests (E1, D5).
            companiesBiding.topBar.getLeftCustomView().setOnClickListener(v -> {
                List<String> dpIdList = new ArrayList<>(routerMap.keySet());
                routerMap.remove(dpIdList.get(dpIdList.size() - 1));
                indicatorAdapter.setNewInstance(new ArrayList<>(routerMap.values()));
                loadDPVO();
            });
            // The title depends on whether the view model finds departments in the loaded list;
            // before the response arrives dpVOList is empty.
            if (model.listHaveDepartment(dpVOList)) {
                companiesBiding.topBar.getCenterTextView().setText("选择部门");
            } else {
                companiesBiding.topBar.getCenterTextView().setText("选择联系人");
            }
        }
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger lift is handled. A tap clears the text when its x falls in the rightmost
        // band as wide as the end drawable. Example: a 300 px field with a 40 px icon clears at x
        // of 260 or more. Returning true consumes the event; other touches fall through to the
        // field.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // touch on the right (clear) drawable empties the search text
            if (event.getX() >= (companiesBiding.searchBar.search.getWidth() - companiesBiding.searchBar.search.getCompoundDrawables()[2].getBounds().width())) {
                companiesBiding.searchBar.search.setText("");
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes any running instance of this screen before starting a new one, so the new
     * enterprise extras begin from a fresh path.
     */
    public static void go2Activity(Context context, String enterpriseId, String enterpriseName) {
        Intent intent = new Intent(context, XYMyEnterpriseActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        ActivityUtils.finishActivity(XYMyEnterpriseActivity.class);
        ActivityUtils.startActivity(intent);
    }
}
