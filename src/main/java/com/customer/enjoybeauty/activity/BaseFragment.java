/*
 * Base for fragments that inflate a layout, wire views, join the default EventBus and then load
 * data. initViews runs after rootView is set, so findView works there, and registration comes
 * before initData, so events from jobs it starts are received; onDestroyView unregisters.
 */
package com.customer.enjoybeauty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {

    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        EventBus.getDefault().register(this);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Uses the fragment itself as the listener, so a subclass calling this must implement
     * View.OnClickListener or the cast throws.
     */
    protected void setOnClickListeners(int[] ids) {
        for (int id : ids)
            findView(id).setOnClickListener((View.OnClickListener) this);
    }

    /**
     * Both loading helpers delegate to the host activity, which must be a BaseActivity.
     */
    public void showLoading(String message) {
        ((BaseActivity) getActivity()).showLoading(message);
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }
}
