/*
 * Binds each cell of the home screen's horizontal industry strip. The cell is one fifth of the
 * screen width, so five fit across, and the icon is a square half that wide, e.g. a 1080 px screen
 * gives 216 px cells with 108 px icons. The icon URL and the label come from the industry.
 */
package com.customer.enjoybeauty.activity.home;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a.a.a.a.BaseQuickAdapter;
import com.a.a.a.a.BaseViewHolder;
import com.customer.enjoybeauty.entity.Industry;
import com.customer.enjoybeauty.tools.image.ImageLoader;
import com.jiewai.chaowokan.R;

import java.util.List;

class IndustryAdapter extends BaseQuickAdapter<Industry> {

    final HomeFragment homeFragment;

    IndustryAdapter(HomeFragment homeFragment, int layoutResId, List list) {
        super(layoutResId, list);
        this.homeFragment = homeFragment;
    }

    @Override
    public void convert(BaseViewHolder viewholder, Industry industry)
    {
        LinearLayout linearlayout = (LinearLayout)viewholder.getView(R.id.ll_industry);
        ImageView imageview = (ImageView)viewholder.getView(R.id.img_industry);
        int width = homeFragment.getResources().getDisplayMetrics().widthPixels / 5;
        linearlayout.getLayoutParams().width = width;
        imageview.getLayoutParams().width = width / 2;
        imageview.getLayoutParams().height = width / 2;
        ImageLoader.display(imageview, industry.getImageUrl());
        viewholder.setText(R.id.tv_industry, industry.getName());
    }
}
