/*
 * Builds a three-column sticky section grid of sample sections. Ten sections titled "header 0" to
 * "header 9" are created, each with twenty items, and every odd-indexed one is foldable. The span
 * lookup makes headers and other non-item rows take a full row, while items take one column each.
 * When the adapter asks for more data, the callback waits one second and then appends ten items,
 * but only if the fragment is still attached. Item taps and long presses show toasts with the
 * position. initData installs the layout manager before initAdapter attaches and fills the
 * adapter.
 */
package com.telneria.xinyou.uikit.ui.im.group.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telneria.xinyou.uikit.databinding.XyChatHistoryImageBinding;
import com.telneria.xinyou.uikit.ui.im.group.adapter.QDGridSectionAdapter;
import com.telneria.xinyou.uikit.ui.im.group.bean.SectionHeader;
import com.telneria.xinyou.uikit.ui.im.group.bean.SectionItem;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoFragment extends QMUIFragment {
    /**
     * The span lookup in initData reads this field only when it is called during layout, not when
     * it is built, so initData may run before initAdapter assigns it.
     */
    private QDGridSectionAdapter adapter;

    private XyChatHistoryImageBinding vb;

    @Override
    protected View onCreateView() {
        vb = XyChatHistoryImageBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        initData();
        initAdapter();
    }

    private void initData() {
        List<String> data = Arrays.asList("", "", "", "", "",
                "", "", "", "", "");

        // 设置 layout manager, 按照表格的方式
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A negative item index marks a non-item row such as a header, which spans all 3
                // columns. Items take 1 column, so a header fills one row and the next three items
                // share the following row.
                return adapter.getItemIndex(position) < 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        vb.sectionLayout.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        // 设置 adapter
        adapter = new QDGridSectionAdapter();
        adapter.setCallback(new QMUIStickySectionAdapter.Callback<SectionHeader, SectionItem>() {

            @Override
            public void loadMore(final QMUISection<SectionHeader, SectionItem> section, final boolean loadMoreBefore) {
                // The new items are added 1000 ms later, on the view's message queue.
                vb.sectionLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The callback can fire after the fragment has left its activity, so items
                        // are added only while it is attached.
                        if (isAttachedToActivity()) {
                            List<SectionItem> list = new ArrayList<>();
                            for (int i = 0; i < 10; i++) {
                                list.add(new SectionItem("load more item " + i));
                            }
                            adapter.finishLoadMore(section, list, loadMoreBefore, false);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                Toast.makeText(getContext(), "click item " + position, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                Toast.makeText(getContext(), "long click item " + position, Toast.LENGTH_SHORT).show();
                // Returning true marks the long press as handled.
                return true;
            }
        });

        vb.sectionLayout.setAdapter(adapter, true);

        List<QMUISection<SectionHeader, SectionItem>> dataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // i % 2 != 0 makes sections 1, 3, 5, 7 and 9 foldable, five of the ten.
            QMUISection<SectionHeader, SectionItem> section = createSection("header " + i, i % 2 != 0);
            dataList.add(section);
        }
        adapter.setData(dataList);
    }


    private QMUISection<SectionHeader, SectionItem> createSection(String title, boolean foldable) {
        SectionHeader header = new SectionHeader(title);
        List<SectionItem> list = new ArrayList<>();
        // Every section starts with twenty items, "item 0" to "item 19".
        for (int i = 0; i < 20; i++) {
            list.add(new SectionItem("item " + i));
        }
        QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(header, list, foldable);
        // Marks the section as having more data after its current items, which is what leads the
        // adapter to call loadMore above.
        section.setExistAfterDataToLoad(true);
        return section;
    }
}
