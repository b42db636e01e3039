/*
 * Pages a list of items as image views and leaves image loading and click handling to subclasses.
 * Each page is a new ImageView added on instantiate and removed on destroy, and isViewFromObject
 * works because instantiateItem returns that same view as the page key.
 */
package com.customer.enjoybeauty.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.*;
import android.widget.ImageView;

import java.util.List;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    private final Context context;
    private final List<T> list;

    public abstract void onItemClick(T item, int position);

    public abstract void displayImage(ImageView imageView, T item, int position);

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        displayImage(imageView, list.get(position), position);
        // The click uses the captured position, so it reports whatever item sits at that index
        // when the click happens.
        imageView.setOnClickListener(v -> onItemClick(list.get(position), position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after refresh, so a changed list is
        // redrawn.
        return POSITION_NONE;
    }
}
