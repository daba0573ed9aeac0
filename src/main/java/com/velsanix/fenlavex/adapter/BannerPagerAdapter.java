/*
 * Supplies an effectively endless ViewPager of banner images from a list of AdsenseModel entries
 * that callers fill through getItems. The pager is told it has Integer.MAX_VALUE pages, and
 * instantiateItem maps each page index back onto the list. For each page it inflates one image
 * view and loads its picture from the model's image URL, and destroyItem removes that view again.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.AdsenseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

public class BannerPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<AdsenseModel> items;
    private Context context;

    public List<AdsenseModel> getItems() {
        return items;
    }

    public BannerPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count ignores the list size, so even with no banners loaded the pager reports
        // Integer.MAX_VALUE pages.
        return Integer.MAX_VALUE;
    }

    /**
     * Casts the container to ViewPager, as instantiateItem does, so the adapter works only inside
     * a ViewPager; removing the view undoes the addView made when the page was created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Returning null here keeps the modulo below from dividing by zero when no banners are
        // loaded.
        if (items.size() == 0) return null;
        View view;

        // the page count is unbounded, so wrap around the banner list
        final int realPosition = position % items.size();

        // With three banners, page 7 gives 7 % 3 = 1 and shows the second banner.
        view = inflater.inflate(R.layout.adsense_item, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.adsense_img);
        final AdsenseModel model = items.get(realPosition);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(model.banner_url)) return;
            }
        });

        ImageLoader.loadUrlPlain(context, model.banner_img_url, img);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated view itself, so a view belongs
        // to a page only when it is that very object.
        return view.equals(object);
    }
}
