/*
 * Binds each card of a ServiceListFragment's two-column grid: a square item image, the artificer's
 * head image, the item name, price, collection count, artificer name and comment score. The
 * square's side is half of the screen width left after three gaps of spaceSize, one on each outer
 * edge and one between the columns, e.g. a 1080 px width and 20 px spacing give (1080 - 60) / 2 =
 * 510 px.
 */
package com.customer.enjoybeauty.activity.home;

import android.widget.ImageView;

import com.a.a.a.a.BaseQuickAdapter;
import com.a.a.a.a.BaseViewHolder;
import com.customer.enjoybeauty.entity.ServiceItem;
import com.customer.enjoybeauty.tools.image.ImageLoader;
import com.jiewai.chaowokan.R;

import java.util.List;

class ServiceItemAdapter extends BaseQuickAdapter<ServiceItem> {

    final ServiceListFragment fragment;
    final int spaceSize;

    ServiceItemAdapter(ServiceListFragment serviceListFragment, int layoutResId, List list, int space) {
        super(layoutResId, list);
        fragment = serviceListFragment;
        spaceSize = space;
    }

    @Override
    protected void convert(BaseViewHolder viewholder, ServiceItem serviceitem)
    {
        ImageView itemImage = (ImageView)viewholder.getView(R.id.img_item);
        ImageView headerImage = (ImageView)viewholder.getView(R.id.img_header);
        String imageUrl = serviceitem.getImageUrl() + "";
        int size = (fragment.getResources().getDisplayMetrics().widthPixels - spaceSize * 3) / 2;
        itemImage.getLayoutParams().height = size;
        itemImage.getLayoutParams().width = size;
        // The URL is used as a format pattern, and any placeholders in it receive twice the side,
        // e.g. 1020 for a 510 px square.
        ImageLoader.display(itemImage, String.format(imageUrl, size * 2, size * 2));
        ImageLoader.display(headerImage, serviceitem.getHeadImageUrl());
        viewholder.setText(R.id.tv_item_name, serviceitem.getServiceItemName());
        // The price is truncated to a whole number before it is formatted with price_int.
        viewholder.setText(R.id.tv_price, String.format(fragment.getString(R.string.price_int), (int)serviceitem.getPrice()));
        viewholder.setText(R.id.tv_number, serviceitem.getCollectionCount() + "");
        viewholder.setText(R.id.tv_technician_name, serviceitem.getArtificerName());
        viewholder.setText(R.id.tv_score, String.format("", serviceitem.getCommentScore()));
    }
}
