/*
 * Drives LabelSelectionAdapter inside a real RecyclerView with a three-column grid under
 * Robolectric. It taps channel labels as a user would, then reads back what the edit-finish
 * listener reports. setUp seeds two groups, each led by an item built with a "title" string and
 * followed by its channels, and lays the list out so taps can find views. After every tap or edit
 * toggle the list is laid out again, because clicks change the adapter's data and the next tap
 * searches only the rebound children. finishEdit makes the listener append selected names and then
 * unselected names to reported.
 */
package com.telneria.model.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;
import com.telneria.model.channel.LabelSelectionAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The channel manager's list (the home tab's channel dialog): adding, removing and reporting my channels in their order. */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditTest {
    /**
     * Sized 1080x1920 by layout(). tap() searches only its attached children, so every label a
     * test taps must be laid out on screen.
     */
    private RecyclerView list;
    private LabelSelectionAdapter adapter;
    /**
     * The listener adds two entries per finishEdit call. The tests read index 0 (selected) and
     * index 1 (unselected), so they expect exactly one call.
     */
    private final List<List<String>> reported = new ArrayList<>();

    @Before
    public void setUp() {
        // A built and set-up AppCompatActivity gives the views a themed context and a window to
        // attach to.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new LabelSelectionAdapter();
        // The adapter also keeps a reference to the RecyclerView that hosts it, in addition to
        // being set as its adapter below.
        adapter.setmRecyclerView(list);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Only this channel gets the extra true argument and a url. Both tests expect it to stay
        // first in the selected list.
        XszLabelSelectionItem recommend = new XszLabelSelectionItem(5, 1, "推荐", true);
        recommend.setUrl("http://native/allocation/recommand");
        // The seeded order matters: the expected reports keep it, and added channels are appended
        // after the existing ones.
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(new XszLabelSelectionItem(7, "title"), recommend,
                new XszLabelSelectionItem(5, 2, "额度"), new XszLabelSelectionItem(5, 3, "补贴"),
                new XszLabelSelectionItem(8, "title"), new XszLabelSelectionItem(6, 4, "个税"), new XszLabelSelectionItem(6, 5, "收支"))));
        adapter.setOnEditFinishListener((selected, unselected) -> {
            reported.add(names(selected));
            reported.add(names(unselected));
        });
        // Without this first layout the list has no children and every tap() would throw.
        layout();
    }

    private void layout() {
        // Runs posted work first so adapter changes are applied. It then forces an exact 1080x1920
        // measure and layout, and drains the looper again for anything posted during layout.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Maps items to getChannelName in list order, keeping duplicates, because the assertions
     * compare order exactly.
     */
    private static List<String> names(List<XszLabelSelectionItem> items) {
        List<String> out = new ArrayList<>();
        for (XszLabelSelectionItem i : items) out.add(i.getChannelName());
        return out;
    }

    /**
     * Matches the R.id.tv_channel text exactly. A channel outside my channels shows as "+ " plus
     * its name, so it must be tapped by that text, as the first test does.
     */
    private void tap(String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_channel);
            if (tv != null && tv.getText().toString().equals(label)) {
                tv.performClick();
                layout();
                return;
            }
        }
        // Reached when no laid-out child shows exactly this text.
        throw new AssertionError("no channel " + label);
    }

    private void tapEdit() {
        // Assumes the first child, the first group's title row, holds R.id.tv_edit. Clicking it
        // puts the list into editing before a channel is tapped.
        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        layout();
    }

    @Test
    public void anAddedChannelJoinsMineLastAndARemovedOneLeadsTheOthers() {
        // Adding 收支 appends it after 补贴. In editing, tapping 额度 removes it, and it is then
        // reported first among the unselected, ahead of 个税.
        tap("+ 收支");
        tapEdit();
        tap("额度");
        adapter.finishEdit();

        assertEquals(Arrays.asList("推荐", "补贴", "收支"), reported.get(0));
        assertEquals(Arrays.asList("额度", "个税"), reported.get(1));
    }

    @Test
    public void outsideEditingATapOnMyChannelMovesNothing() {
        // Without tapEdit a tap on a selected channel changes nothing, so both reports keep the
        // seeded order.
        tap("额度");
        adapter.finishEdit();

        assertEquals(Arrays.asList("推荐", "额度", "补贴"), reported.get(0));
        assertEquals(Arrays.asList("个税", "收支"), reported.get(1));
    }
}
