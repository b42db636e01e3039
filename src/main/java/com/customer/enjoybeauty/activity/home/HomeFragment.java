/*
 * Drives the home screen: a city label, an auto-scrolling advert banner, a horizontal industry
 * strip and one ServiceListFragment tab per industry. initViews binds the adapters to the adverts
 * and industries lists, and initData queues the advert, industry and version jobs. The event
 * handlers below refill those same list objects in place and refresh the adapters, so the adapters
 * always read current data. Tabs are built only while fragments is null, which holds on the first
 * industry list and again after a city change clears it. A network reconnect re-queues both lists
 * when either one is still empty.
 */
package com.customer.enjoybeauty.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.a.a.a.a.BaseQuickAdapter;
import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.UIHelper;
import com.customer.enjoybeauty.activity.BaseFragment;
import com.customer.enjoybeauty.activity.SelectCityActivity;
import com.customer.enjoybeauty.adapter.BaseBannerAdapter;
import com.customer.enjoybeauty.adapter.TabFragmentPagerAdapter;
import com.customer.enjoybeauty.dialog.UpdateDialog;
import com.customer.enjoybeauty.entity.Advert;
import com.customer.enjoybeauty.entity.City;
import com.customer.enjoybeauty.entity.Industry;
import com.customer.enjoybeauty.event.AdvertListEvent;
import com.customer.enjoybeauty.event.CityChangedEvent;
import com.customer.enjoybeauty.event.IndustryListEvent;
import com.customer.enjoybeauty.event.NetworkStateEvent;
import com.customer.enjoybeauty.event.VersionCheckEvent;
import com.customer.enjoybeauty.job.AdvertListJob;
import com.customer.enjoybeauty.job.IndustryListJob;
import com.customer.enjoybeauty.job.VersionCheckJob;
import com.customer.enjoybeauty.util.JobQueue;
import com.customer.enjoybeauty.util.ToastUtil;
import com.customer.enjoybeauty.view.IconPageIndicator;
import com.customer.enjoybeauty.view.PagerSlidingTabStrip;
import com.customer.enjoybeauty.view.autoScrollViewPager.AutoScrollViewPager;
import com.jiewai.chaowokan.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnClickListener{
    
    private TextView locationText;
    private AutoScrollViewPager bannerPager;
    private BaseQuickAdapter<Industry> industryAdapter;
    private RecyclerView recyclerView;
    /**
     * Package-visible so IndustryClickListener can map a clicked position to an industry; it is
     * cleared and refilled rather than replaced, because IndustryAdapter holds this same list.
     */
    List<Industry> industries = new ArrayList<>();
    private PagerSlidingTabStrip tabStrip;
    private ViewPager stickyViewPager;
    /**
     * Null until the first non-empty industry list arrives; the IndustryListEvent handler builds
     * tabs only while it is null.
     */
    private ArrayList<Fragment> fragments;
    private IconPageIndicator indicator;
    private BaseBannerAdapter<Advert> bannerAdapter;
    /**
     * Shared with BannerAdapter, which reads the refilled contents after bannerAdapter.refresh().
     */
    private List<Advert> adverts = new ArrayList<>();
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
    	setOnClickListeners(new int[]{R.id.tv_location, R.id.img_bar_code});
        locationText = (TextView) findView(R.id.tv_location);
        bannerPager = (AutoScrollViewPager) findView(R.id.banner_pager);
        stickyViewPager = (ViewPager) findView(R.id.id_stickynavlayout_viewpager);
        indicator = (IconPageIndicator) findView(R.id.indicator);
        tabStrip = (PagerSlidingTabStrip) findView(R.id.pager_title_strip);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        
        bannerAdapter = new BannerAdapter(this, getActivity(), adverts);
        bannerPager.setAdapter(bannerAdapter);
        
        industryAdapter = new IndustryAdapter(this, R.layout.item_industry, industries);
        industryAdapter.setOnItemClickListener(new IndustryClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(industryAdapter);
    }

    @Override
    protected void initData() {
        City city = AppState.getInstance().getCurrentCity();
        locationText.setText(city.getCityName());
        // One loading indicator covers both lists; the advert and industry handlers each hide it,
        // so it closes when the first of the two answers arrives.
        showLoading(null);
        JobQueue.add(new AdvertListJob(1));
        JobQueue.add(new IndustryListJob());
        // The fragment is passed as the sender so the version handler can ignore checks it did not
        // start.
        JobQueue.add(new VersionCheckJob(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_location:
            UIHelper.startActivity(getActivity(), SelectCityActivity.class);
            break;
        case R.id.img_bar_code:
            
            // Request code 1007 is the one onActivityResult matches to read the scan result.
            UIHelper.startScan(getActivity(), 1007);
            break;
        default:
            break;
        }
    }
    
    /**
     * Builds one ServiceListFragment per industry, passing the industry id under SORT_FLAG_KEY,
     * and titles the tabs with the industry names in the same order.
     */
    private void setupIndustryTabs() {
        fragments = new ArrayList<Fragment>();
        List<String> industryName = new ArrayList<String>();
        for (Industry industry : industries) {
            ServiceListFragment serviceListFragment = new ServiceListFragment();
            
            Bundle  args = new Bundle();
            args.putInt(ServiceListFragment.SORT_FLAG_KEY, industry.getID());
            serviceListFragment.setArguments(args);
            
            fragments.add(serviceListFragment);
            industryName.add(industry.getName());
        }
        
        stickyViewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(),fragments, industryName.toArray(new String[industryName.size()])));
        // A limit equal to the industry count keeps every tab page alive while the user swipes,
        // e.g. with 6 industries all 6 pages stay created.
        stickyViewPager.setOffscreenPageLimit(industries.size());
        tabStrip.setViewPager(stickyViewPager);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
        Activity context = getActivity();
        // Only RESULT_OK combined with request code 1007 is handled; any other result falls
        // through with no effect.
        switch (resultCode) {
		case Activity.RESULT_OK:{
			
			switch (requestCode) {
			case 1007:{
				// Result of the bar code scan started from onClick
				String code = data.getStringExtra("result");
				
				// A null or empty scan result is ignored.
				if(TextUtils.isEmpty(code)) return;
				 
				if(code.startsWith("")){
					String id = code.substring("".length(), code.length());
					UIHelper.openArtificer(context, Long.parseLong(id));
				}
				else if(code.startsWith("")){
					String id = code.substring("".length(), code.length());
					UIHelper.openServiceItem(context, Long.parseLong(id));
				}
			}
			}}
		}
    }
    
    /**
     * Shows UpdateDialog only when the offered version is newer than the installed one; events
     * from another sender and failed checks are ignored, and any exception is only logged.
     */
    public void onEventMainThread(VersionCheckEvent event) {
        if(event.sender == this && event.success) {
            try {
                PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                String version = info.versionName;
                // numbers padded to ten digits: 1.10 is newer than 1.9
                version = version.toLowerCase().replaceAll("\\d+", "0000000000$0").replaceAll("0*(\\d{10})", "$1");
                String newVersion = event.data.getNewVersion().toLowerCase().replaceAll("\\d+", "0000000000$0").replaceAll("0*(\\d{10})", "$1");
                // After padding, plain string order compares versions: installed "1.9" becomes
                // "0000000001.0000000009" and offered "1.10" becomes "0000000001.0000000010", so
                // the offer compares greater and the dialog opens.
                if(newVersion.compareTo(version) > 0)
                    new UpdateDialog(getActivity(), event.data).show();
            }
            catch (Exception e) {
               e.printStackTrace();
            }
        }
    }
    
    public void onEventMainThread(CityChangedEvent event) {
        City city = AppState.getInstance().getCurrentCity();
        locationText.setText(city.getCityName());
        fragments = null; // new tabs for the city's industries
        // The ServiceListFragment tabs also handle CityChangedEvent and reload themselves; the
        // tabs are rebuilt here only when the new industry list arrives.
        JobQueue.add(new IndustryListJob());
        JobQueue.add(new AdvertListJob(1));
    }
    
    /**
     * On success the banner list is replaced in place, the indicator is rebound at page 0 and
     * auto-scroll restarts with an interval of 5000; on failure the old banners stay and the
     * message is shown as a toast.
     */
    public void onEventMainThread(AdvertListEvent event) {
        hideLoading();
        if(event.success) {
            adverts.clear();
            adverts.addAll(event.data);
            bannerAdapter.refresh();
            indicator.setViewPager(bannerPager, 0);
            bannerPager.startAutoScroll(5000);
        }
        else ToastUtil.showLong(event.message);
    }
    
    public void onEventMainThread(IndustryListEvent event) {
        hideLoading();
        if(event.success) {
            // A successful but empty list keeps the current industries and tabs and only shows a
            // toast.
            if(event.data.size() > 0) {
                industries.clear();
                industries.addAll(event.data);
                industryAdapter.refresh();
                // Tabs come from the first list after start or after a city change; later lists
                // only refresh the strip.
                if(fragments == null)
                    setupIndustryTabs();
            }
            else ToastUtil.showShort("获取行业数据失败");
        }
        else ToastUtil.showShort(event.message);
    }
    
    public void onEventMainThread(NetworkStateEvent event) {
        if(event.connected) {
            // Both lists are re-requested if either is empty, even when the other has already
            // loaded.
            if(adverts.isEmpty() || industries.isEmpty()) {
                JobQueue.add(new IndustryListJob());
                JobQueue.add(new AdvertListJob(1));
            }
        }
        else ToastUtil.showShort("");
    }

    
}
