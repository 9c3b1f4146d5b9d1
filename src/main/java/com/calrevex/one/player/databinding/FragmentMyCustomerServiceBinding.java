/*
 * Abstract binding for the customer-service page. It holds final references to a staff-service
 * image, six problem RecyclerViews, the title and a status-bar view, plus a MyCustomerServiceModel
 * that setModel writes. The generated subclass locates the views and hands them to the constructor
 * in order.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivStaffService;
    /**
     * Each of the six lists is its own view and takes its own adapter and layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProblemDownload;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProblemGame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProblemLogin;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProblemPlatform;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProblemRecharge;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProblemWelfare;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewStatusBar;

    /**
     * Protected, so only the binding and its subclasses see it; it is written through setModel.
     */
    @Bindable
    protected com.calrevex.one.player.ui.me.my_customer_service.MyCustomerServiceModel mModel;

    /**
     * The six RecyclerViews share one type, so only the argument order tells them apart. The
     * subclass must pass them in exactly this order.
     */
    protected FragmentMyCustomerServiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivStaffService
            , androidx.recyclerview.widget.RecyclerView rvProblemDownload
            , androidx.recyclerview.widget.RecyclerView rvProblemGame
            , androidx.recyclerview.widget.RecyclerView rvProblemLogin
            , androidx.recyclerview.widget.RecyclerView rvProblemPlatform
            , androidx.recyclerview.widget.RecyclerView rvProblemRecharge
            , androidx.recyclerview.widget.RecyclerView rvProblemWelfare
            , android.widget.TextView tvTitle
            , android.view.View viewStatusBar) {
        // The fields are final, so this binding keeps the views it was built with for its whole
        // life.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStaffService = ivStaffService;
        this.rvProblemDownload = rvProblemDownload;
        this.rvProblemGame = rvProblemGame;
        this.rvProblemLogin = rvProblemLogin;
        this.rvProblemPlatform = rvProblemPlatform;
        this.rvProblemRecharge = rvProblemRecharge;
        this.rvProblemWelfare = rvProblemWelfare;
        this.tvTitle = tvTitle;
        this.viewStatusBar = viewStatusBar;
    }

    public abstract void setModel(@Nullable com.calrevex.one.player.ui.me.my_customer_service.MyCustomerServiceModel model);
}
