/*
 * Abstract binding for the past-due coupon page. It exposes the refresh layout, the coupon list,
 * the title and a status-bar view, and keeps a MyCouponPastDueModel set through setModel. The
 * generated subclass finds the views and passes them to the constructor, which stores them in
 * final fields.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyCouponPastDueBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyCoupon;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewStatusBar;

    @Bindable
    protected com.calrevex.one.player.ui.me.gift.MyCouponPastDueModel mModel;

    protected FragmentMyCouponPastDueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView rvMyCoupon
            , android.widget.TextView tvTitle
            , android.view.View viewStatusBar) {
        // _localFieldCount is passed on unchanged for the observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvMyCoupon = rvMyCoupon;
        this.tvTitle = tvTitle;
        this.viewStatusBar = viewStatusBar;
    }

    public abstract void setModel(@Nullable com.calrevex.one.player.ui.me.gift.MyCouponPastDueModel model);
}
