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
        String imageUrl = (new StringBuilder(String.valueOf(serviceitem.getImageUrl()))).append("").toString();
        int size = (fragment.getResources().getDisplayMetrics().widthPixels - spaceSize * 3) / 2;
        itemImage.getLayoutParams().height = size;
        itemImage.getLayoutParams().width = size;
        ImageLoader.display(itemImage, String.format(imageUrl, new Object[] {
            Integer.valueOf(size * 2), Integer.valueOf(size * 2)
        }));
        ImageLoader.display(headerImage, serviceitem.getHeadImageUrl());
        viewholder.a(R.id.tv_item_name, serviceitem.getServiceItemName());
        viewholder.a(R.id.tv_price, String.format(fragment.getString(R.string.price_int), new Object[] {
            Integer.valueOf((int)serviceitem.getPrice())
        }));
        viewholder.a(R.id.tv_number, new StringBuilder(String.valueOf(serviceitem.getCollectionCount())).append("").toString());
        viewholder.a(R.id.tv_technician_name, serviceitem.getArtificerName());
        viewholder.a(R.id.tv_score, String.format("", new Object[] {
            Double.valueOf(serviceitem.getCommentScore())
        }));
    }
}
