/*
 * Pages a ViewPager through guide images whose resource ids callers add to the list returned by
 * getImageIds. Each page is inflated from guide_item and shows one image. Only the last page shows
 * its button, which stores the START_GUIDE flag and opens StartActivity. getCount reads the list
 * size on each call, so the page count follows whatever the list holds at that moment.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.StartActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;

/**
 * 引导页适配器
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Drawable resource ids in page order; callers fill this list in place through getImageIds.
     */
    private List<Integer> imageIds; // 存放图片的ID
    private LayoutInflater inflater;
    private Context context;

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public GuidePagerAdapter(Context context) {
        // Kept so the last page's button can start StartActivity from it.
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageIds = new ArrayList<Integer>();
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be cast back and removed
        // from the pager.
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page uses its own view as its key, so a view matches only the object it was
        // returned as.
        return arg0.equals(arg1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With no image ids there is no page to build, so null is returned as the key.
        if (imageIds.size() == 0) {
            return null;
        }

        View view = inflater.inflate(R.layout.guide_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.guide_img);
        Button button = (Button) view.findViewById(R.id.guide_btn);

        imageView.setImageResource(imageIds.get(position));
        // Example: with three ids only position 2 passes 2 + 1 == 3, so the button shows on the
        // final page. INVISIBLE keeps the button's space on the other pages.
        if (position + 1 == imageIds.size()) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.INVISIBLE);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored before StartActivity starts, so code that reads START_GUIDE
                // sees it as true afterwards.
                PreferenceStore.getInstance().putBoolean("START_GUIDE", true);// 是否显示过引导页
                GuidePagerAdapter.this.context.startActivity(new Intent(GuidePagerAdapter.this.context, StartActivity.class));
            }
        });

        ((ViewPager) container).addView(view, 0);
        return view;
    }
}
