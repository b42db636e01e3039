package com.customer.enjoybeauty.activity.home;

import android.widget.ImageView;

import com.a.a.a.a.b_2;
import com.a.a.a.a.i;
import com.customer.enjoybeauty.entity.ServiceItem;
import com.customer.enjoybeauty.tools.image.ImageLoader;
import com.jiewai.chaowokan.R;

import java.util.List;

class ServiceItemAdapter extends b_2<ServiceItem> {

    final ServiceListFragment fragment;
    final int spaceSize;

    ServiceItemAdapter(ServiceListFragment serviceListFragment, int layoutResId, List list, int space) {
        super(layoutResId, list);
        fragment = serviceListFragment;
        spaceSize = space;
    }

    @Override
    protected void a(i viewholder, ServiceItem serviceitem)
    {
        ImageView itemImage = (ImageView)viewholder.d(R.id.img_item);
        ImageView headerImage = (ImageView)viewholder.d(R.id.img_header);
        String imageUrl = serviceitem.getImageUrl() + "";
        int size = (fragment.getResources().getDisplayMetrics().widthPixels - spaceSize * 3) / 2;
        itemImage.getLayoutParams().height = size;
        itemImage.getLayoutParams().width = size;
        ImageLoader.display(itemImage, String.format(imageUrl, size * 2, size * 2));
        ImageLoader.display(headerImage, serviceitem.getHeadImageUrl());
        viewholder.a(R.id.tv_item_name, serviceitem.getServiceItemName());
        viewholder.a(R.id.tv_price, String.format(fragment.getString(R.string.price_int), (int)serviceitem.getPrice()));
        viewholder.a(R.id.tv_number, serviceitem.getCollectionCount() + "");
        viewholder.a(R.id.tv_technician_name, serviceitem.getArtificerName());
        viewholder.a(R.id.tv_score, String.format("", serviceitem.getCommentScore()));
    }
}
