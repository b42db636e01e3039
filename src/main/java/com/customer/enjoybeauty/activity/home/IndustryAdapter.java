package com.customer.enjoybeauty.activity.home;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a.a.a.a.b_2;
import com.a.a.a.a.i;
import com.customer.enjoybeauty.entity.Industry;
import com.customer.enjoybeauty.tools.image.ImageLoader;
import com.jiewai.chaowokan.R;

import java.util.List;

class IndustryAdapter extends b_2<Industry> {

    final HomeFragment homeFragment;

    IndustryAdapter(HomeFragment homeFragment, int layoutResId, List list) {
        super(layoutResId, list);
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(i viewholder, Industry industry)
    {
        LinearLayout linearlayout = (LinearLayout)viewholder.d(R.id.ll_industry);
        ImageView imageview = (ImageView)viewholder.d(R.id.img_industry);
        int width = homeFragment.getResources().getDisplayMetrics().widthPixels / 5;
        linearlayout.getLayoutParams().width = width;
        imageview.getLayoutParams().width = width / 2;
        imageview.getLayoutParams().height = width / 2;
        ImageLoader.display(imageview, industry.getImageUrl());
        viewholder.a(R.id.tv_industry, industry.getName());
    }
}
