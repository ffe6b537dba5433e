/*
 * Shows a bottom-anchored dialog that lists shops, with one entry marked as selected, and reports
 * the tapped shop to a registered listener before closing. newInstance stores the Bundle, and
 * onCreateView reads the "shops" list and the "selectedPos" index from it into a
 * ShopListSelectAdapter. Both onCreateView and onResume size the window to full screen width and
 * two fifths of the screen height. The close icon, the close area and an item tap all dismiss with
 * dismissAllowingStateLoss.
 */
package com.drasafen.android.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasafen.android.R;
import com.drasafen.android.adapter.ShopListSelectAdapter;
import com.drasafen.android.beans.QueryMerchantShopInfo;
import com.drasafen.android.util.DeviceHelper;

import java.util.ArrayList;

public class ShopListDialogFragment extends DialogFragment {

    private Context context;
    private FrameLayout closeLayout;
    private RecyclerView recyclerView;
    private OnSelectedItemListener listener;

    /**
     * The bundle is expected to hold a parcelable list under "shops" and an int under
     * "selectedPos", which defaults to -1 when absent.
     */
    public static ShopListDialogFragment newInstance(Bundle bundle) {
        ShopListDialogFragment shopListDialogFragment = new ShopListDialogFragment();
        shopListDialogFragment.setArguments(bundle);
        return shopListDialogFragment;
    }

    /**
     * Can be set before or after showing, since the item callback reads the field only when an
     * item is tapped.
     */
    public void setOnSelectedItemListener(OnSelectedItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    /**
     * Both onAttach overloads keep the context later used for the layout manager and the
     * screen-size lookups.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //首先调用setStyle方法，在其中设置Dialog的style和theme样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be configured here
        // before the view is returned.
        if (getDialog().getWindow() != null) {
            //去除Dialog的默认Title
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            //参数设置
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            //设置点击外部可取消
            getDialog().setCanceledOnTouchOutside(true);
            //透明背景
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

            if (getDialog().getWindow() != null) {
                // Two fifths of the height: a 1920-pixel screen gives 768 pixels.
                int rulerHeight = DeviceHelper.getScreenHeight(context) * 2 / 5;
                getDialog().getWindow().setLayout(DeviceHelper.getScreenWidth(context), rulerHeight);
            }
        }

        View view = inflater.inflate(R.layout.layout_shop_list_dialogfragment, container, false);
        ImageView closeImageView = view.findViewById(R.id.iv_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        closeLayout = view.findViewById(R.id.fl_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        ArrayList<QueryMerchantShopInfo> shopList = new ArrayList<>();
        // Defaults used when no arguments were set: an empty list and -1 for the selection.
        int selectedPos = -1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedPos = bundle.getInt("selectedPos", -1);
            shopList = bundle.getParcelableArrayList("shops");
        }

        recyclerView = view.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        ShopListSelectAdapter adapter = new ShopListSelectAdapter();
        adapter.selectedPosition = selectedPos;
        recyclerView.setAdapter(adapter);
        // 已有列表时替换其内容，否则直接使用新列表
        if (adapter.shops != null) {
            adapter.shops.clear();
            adapter.shops.addAll(shopList);
        } else {
            adapter.shops = shopList;
        }
        // Needed because clear and addAll edit the adapter's list directly, which does not notify
        // the adapter.
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new ShopListSelectAdapter.OnShopSelectListener() {
            @Override
            public void onItemClick(QueryMerchantShopInfo shopInfo, int position) {
                // With no listener registered, a tap still closes the dialog, just without
                // reporting the choice.
                if (listener != null) {
                    listener.onItemSelected(shopInfo, position);
                }
                // dismissAllowingStateLoss lets the dialog close even if the host's state has
                // already been saved.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the full width and two-fifths height each time the fragment resumes.
        if (getDialog().getWindow() != null) {
            int rulerHeight = DeviceHelper.getScreenHeight(context) * 2 / 5;
            getDialog().getWindow().setLayout(DeviceHelper.getScreenWidth(context), rulerHeight);
        }
    }

    /**
     * Callback that receives the tapped shop and its adapter position.
     */
    public interface OnSelectedItemListener {
        void onItemSelected(QueryMerchantShopInfo shopInfo, int position);
    }
}
