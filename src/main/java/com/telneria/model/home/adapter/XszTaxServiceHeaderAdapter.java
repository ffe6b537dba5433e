/*
 * Presents two fixed pager pages, both inflated once in the constructor and kept in views for the
 * adapter's lifetime. The first page carries four tappable text entries and the second carries
 * two. Every tap forwards that view's id and a null item to one shared callback. instantiateItem
 * attaches the prebuilt view and returns the view itself as the page key, which isViewFromObject
 * matches by identity. getCount follows views, so it is always two.
 */
package com.telneria.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.model.home.R;

import java.util.ArrayList;
import java.util.List;

public class XszTaxServiceHeaderAdapter extends PagerAdapter  {

    private Context mContext;

    /**
     * Raw type; listeners call the two-argument onItemClick with the clicked view's id and null,
     * so receivers must tell entries apart by id alone.
     */
    private OnItemClickCallBack onItemClickCallBack;
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
    /**
     * Order sets page order: index 0 is the four-entry page, index 1 the two-entry page.
     */
    List<View> views = new ArrayList<>();

    public XszTaxServiceHeaderAdapter(Context context) {
        mContext = context;

        LayoutInflater.from(mContext);

        // Inflated with a null parent, so the root layout params from XML are not applied at
        // inflation; sizing comes from the container when the view is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.xsz_main_item_home_tax_service_banner_head, null);
        View view0 = LayoutInflater.from(mContext).inflate(R.layout.xsz_main_item_home_tax_service_banner_head1, null);

        views.add(view);
        views.add(view0);

        // Each lookup requires the id to exist in that page's layout; a missing id gives null and
        // the setOnClickListener call below fails.
        TextView tv_tax_detail = (TextView) view.findViewById(R.id.tv_tax_detail);
        TextView tv_tax_special = (TextView) view.findViewById(R.id.tv_tax_special);
        TextView tv_tax_calculating = (TextView) view.findViewById(R.id.tv_tax_calculating);
        TextView tv_tax_compare = (TextView) view.findViewById(R.id.tv_tax_compare);

        TextView tv_tax_test = (TextView) view0.findViewById(R.id.tv_tax_test);
        TextView tv_tax_parse = (TextView) view0.findViewById(R.id.tv_tax_parse);

        // The callback field is read at click time, so setOnItemClickCallBack may be called after
        // construction; while it is null, taps are ignored.
        tv_tax_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.tv_tax_detail,null);
                }
            }
        });
        tv_tax_special.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.tv_tax_special, null);
                }
            }
        });
        tv_tax_calculating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.tv_tax_calculating, null);
                }
            }
        });
        tv_tax_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.tv_tax_compare, null);
                }
            }
        });
        tv_tax_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.tv_tax_test, null);
                }
            }
        });
        tv_tax_parse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.tv_tax_parse, null);
                }
            }
        });

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance is added each time the page is instantiated, and that instance is
        // returned as the key.
        container.addView(views.get(position));

        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view object itself.
        return view == object;
    }

}
