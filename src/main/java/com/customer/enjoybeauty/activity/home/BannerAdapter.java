/*
 * Binds the home screen's advert banners: each Advert's image is loaded into a banner page, and a
 * tap is routed by the advert's target code to a web page, a shop, an artificer or a service item
 * screen. The advert's location string serves as the URL for target 1 and as the numeric id for
 * the others. The owning HomeFragment supplies the activity and resources, so it must be attached
 * while these callbacks run.
 */
package com.customer.enjoybeauty.activity.home;

import android.content.Context;
import android.widget.ImageView;

import com.customer.enjoybeauty.UIHelper;
import com.customer.enjoybeauty.adapter.BaseBannerAdapter;
import com.customer.enjoybeauty.entity.Advert;
import com.customer.enjoybeauty.tools.image.ImageLoader;
import com.jiewai.chaowokan.R;

import java.util.List;

class BannerAdapter extends BaseBannerAdapter<Advert> {

    final HomeFragment homeFragment;

    BannerAdapter(HomeFragment homeFragment, Context context, List list) {
        super(context, list);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(Advert advert, int i)
    {
        try
        {
            // Target codes other than 1 to 4 do nothing; a location that is not a valid number
            // makes the parse throw, which the catch below only logs, so the tap is ignored.
            switch(advert.getTarget())
            {
            case 1:
                UIHelper.openWebPage(homeFragment.getActivity(), advert.getLocation());
                break;

            case 2:
                UIHelper.openShop(homeFragment.getActivity(), Integer.parseInt(advert.getLocation()));
                break;

            case 3:
                UIHelper.openArtificer(homeFragment.getActivity(), Long.parseLong(advert.getLocation()));
                break;

            case 4:
                UIHelper.openServiceItem(homeFragment.getActivity(), Long.parseLong(advert.getLocation()));
                break;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void displayImage(ImageView imageview, Advert advert, int i)
    {
        int displaywidth = homeFragment.getResources().getDisplayMetrics().widthPixels;
        int displayheight = homeFragment.getResources().getDimensionPixelSize(R.dimen.banner_height);
        ImageLoader.display(imageview, String.format(String.valueOf(advert.getImageUrl()).replace("%", "%%") + "", displaywidth * 2, displayheight * 2));
    }
}
