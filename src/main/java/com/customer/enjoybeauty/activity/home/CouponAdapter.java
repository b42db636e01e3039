/*
 * Fills each coupon row shown in ItemDetailActivity with the coupon's name, face value, validity
 * range and a take button. Rows whose coupon is already taken get the value and button disabled,
 * and other rows get them enabled. Each bind gives the button a new CouponClickListener that holds
 * this adapter and the row's coupon, so a tap always acts on the coupon currently bound to that
 * row.
 */
package com.customer.enjoybeauty.activity.home;

import android.widget.TextView;

import com.a.a.a.a.BaseQuickAdapter;
import com.a.a.a.a.BaseViewHolder;
import com.customer.enjoybeauty.entity.Coupon;
import com.customer.enjoybeauty.util.DateUtil;
import com.jiewai.chaowokan.R;

import java.util.List;

class CouponAdapter extends BaseQuickAdapter<Coupon> {

    final ItemDetailActivity activity;

    CouponAdapter(ItemDetailActivity itemDetailActivity, int layoutResId, List list) {
        super(layoutResId, list);
        activity = itemDetailActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewholder, Coupon coupon)
    {
        TextView moneyMarkText = (TextView)viewholder.getView(R.id.tv_money_mark);
        TextView amountText = (TextView)viewholder.getView(R.id.tv_amount);
        TextView typeText = (TextView)viewholder.getView(R.id.tv_coupon_type);
        TextView nameText = (TextView)viewholder.getView(R.id.tv_coupon_name);
        TextView deadlineText = (TextView)viewholder.getView(R.id.tv_deadline);
        TextView takeText = (TextView)viewholder.getView(R.id.tv_take);
        nameText.setText(coupon.getCouponName());
        // Types 1 to 3 show the value truncated to a whole number, e.g. 9.9 shows as 9; any other
        // type leaves the amount and type views as the recycled row last had them.
        switch(coupon.getCouponType())
        {
        default:
            break;

        case 1:
            typeText.setText("");
            amountText.setText(String.valueOf((int)coupon.getValue()));
            break;

        case 2:
            typeText.setText("");
            amountText.setText(String.valueOf((int)coupon.getValue()));
            break;

        case 3:
            typeText.setText("");
            amountText.setText((int)coupon.getValue() + "");
            break;
        }
        deadlineText.setText("" + DateUtil.formatDate(coupon.getBeginDate()) + "" + DateUtil.formatDate(coupon.getEndDate()));
        // Both branches set every enabled flag explicitly because a recycled row keeps the state
        // of the coupon it showed before.
        if(coupon.isTake())
        {
            moneyMarkText.setEnabled(false);
            amountText.setEnabled(false);
            takeText.setEnabled(false);
            takeText.setText("");
        } else
        {
            moneyMarkText.setEnabled(true);
            amountText.setEnabled(true);
            takeText.setEnabled(true);
            takeText.setText("");
        }
        takeText.setOnClickListener(new CouponClickListener(this, coupon));
    }
}
