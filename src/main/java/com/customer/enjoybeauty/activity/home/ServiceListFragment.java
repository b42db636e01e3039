/*
 * Shows one industry's service items as a paged, pull-to-refresh grid inside a HomeFragment tab.
 * The industry id arrives as the SORT_FLAG_KEY argument, and loadServiceItems queues a
 * ServiceItemListJob for the current page. The list event handler appends each page, advances
 * pageIndex after a full page and closes load-more after a short one. A refresh or a city change
 * resets pageIndex to 1, so the next answer replaces the list. Every tab receives the same events,
 * so each fragment accepts only answers whose sender is its own latest parameters map.
 */
package com.customer.enjoybeauty.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.a.a.a.BaseQuickAdapter;
import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.activity.BaseFragment;
import com.customer.enjoybeauty.entity.ServiceItem;
import com.customer.enjoybeauty.event.CityChangedEvent;
import com.customer.enjoybeauty.event.ServiceItemListEvent;
import com.customer.enjoybeauty.job.ServiceItemListJob;
import com.customer.enjoybeauty.util.JobQueue;
import com.customer.enjoybeauty.util.ToastUtil;
import com.customer.enjoybeauty.view.FullGridLayoutManager;
import com.customer.enjoybeauty.view.GridSpaceItemDecoration;
import com.jiewai.chaowokan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.LoadMoreListener  {
    public final static String SORT_FLAG_KEY = "sort_flag";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<ServiceItem> serviceAdapter;
    /**
     * Package-visible for ServiceItemClickListener; filled in place because the adapter holds this
     * list.
     */
    List<ServiceItem> serviceItems = new ArrayList<>();
    private boolean loading = false;
    private int sortFlag;
    /**
     * The 1-based page of the next request; it advances only after a full page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private Map<String, Object> parameters; // the latest request's; answers to earlier ones are dropped

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sub_page;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipe_refresh);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
    
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup)recyclerView.getParent(), false);
        ((TextView)emptyView.findViewById(R.id.tv_empty_tips)).setText("");
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.item_space);
        
        FullGridLayoutManager fullGridLayoutManager = new FullGridLayoutManager(getActivity(), 2, spaceSize, 1, false);
        recyclerView.setLayoutManager(fullGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(2, spaceSize, true, false);
        recyclerView.addItemDecoration(decoration);
        serviceAdapter = new ServiceItemAdapter(this, R.layout.item_service_items, serviceItems, spaceSize);
        serviceAdapter.setOnItemClickListener(new ServiceItemClickListener(this));
        serviceAdapter.setEmptyView(emptyView);
        serviceAdapter.setOnLoadMoreListener(this);
        serviceAdapter.openLoadMore(pageSize, true);
        recyclerView.setAdapter(serviceAdapter);
    }

    @Override
    protected void initData() {
    	// A missing argument gives industry 0.
    	sortFlag = getArguments().getInt(SORT_FLAG_KEY,0);
    	
        loadServiceItems();
    }

    @Override
    public void onRefresh() {
        // Load-more is reopened first because an earlier short page turned it off, and pageIndex
        // returns to 1 so the answer clears the list.
        serviceAdapter.openLoadMore(pageSize, true);
        pageIndex=1;
        
        loadServiceItems();
    }

    @Override
    public void onLoadMore() {
        loadServiceItems();
    }
    
    private void loadServiceItems() {
        // A new map on each call gives every request its own identity, e.g. a refresh started
        // while page 3 is loading makes the page 3 answer fail the sender check.
        parameters = new HashMap<>();
        parameters.put("IndustryType", sortFlag);
        parameters.put("CityID", AppState.getInstance().getCurrentCity().getCityID());
        
        parameters.put("DistrictID", 0);
        parameters.put("CategoryID", 0);
        parameters.put("ArtificerID", 0);
        parameters.put("ShopID", 0);
        parameters.put("SortFlag", 0);
        parameters.put("PageIndex", pageIndex);
        parameters.put("PageSize", pageSize);
        // The same map is passed both as the request parameters and as the sender that the handler
        // compares by identity.
        JobQueue.add(new ServiceItemListJob(parameters, parameters));
    }
    
    public void onEventMainThread(ServiceItemListEvent event) {
        // This is an identity comparison, so two requests with equal contents still count as
        // different senders.
        if(parameters==event.sender){
        	refreshLayout.setRefreshing(false);
        	
	        if(event.success) {
	            // Page 1 replaces the old items and later pages append, e.g. with pageSize 10 a
	            // 10-item answer moves pageIndex to 2, while a 7-item answer turns load-more off
	            // and leaves pageIndex unchanged.
	            if(pageIndex==1)
	                serviceItems.clear();
	            serviceItems.addAll(event.data);
	            serviceAdapter.loadMoreComplete(true);
	            if(event.data.size() < pageSize)
	                serviceAdapter.setLoadMore(false);
	            else
	                pageIndex++;
	        }
	        else {
	            ToastUtil.showShort(event.message);
	            // On failure the items and pageIndex stay as they were, so the next load-more asks
	            // for the same page again.
	            serviceAdapter.loadMoreComplete(false);
	        }
        }
    }
    
    // 切换城市
    public void onEventMainThread(CityChangedEvent event) {
    	// The spinner is shown here because this refresh does not start with a pull; the list
    	// handler clears it when the matching answer arrives.
    	refreshLayout.setRefreshing(true);
    	onRefresh();
    }
}
