/*
 * Abstract binding for the My Games page. It holds a ViewPager, a SlidingTabLayout, a title and a
 * status-bar view, plus the MyGameModel set through setModel.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyGameBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager myGameViewpager;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout slidingTab;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewStatusBar;

    @Bindable
    protected com.calrevex.one.player.ui.me.my_game.MyGameModel mModel;

    protected FragmentMyGameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , androidx.viewpager.widget.ViewPager myGameViewpager
            , com.flyco.tablayout.SlidingTabLayout slidingTab
            , android.widget.TextView tvTitle
            , android.view.View viewStatusBar) {
        // The views arrive already found by the generated subclass and are only stored here.
        // Nothing in this class wires them to each other or to the model.
        super(_bindingComponent, _root, _localFieldCount);
        this.myGameViewpager = myGameViewpager;
        this.slidingTab = slidingTab;
        this.tvTitle = tvTitle;
        this.viewStatusBar = viewStatusBar;
    }

    public abstract void setModel(@Nullable com.calrevex.one.player.ui.me.my_game.MyGameModel model);
}
