/*
 * Abstract binding for the Me page that exposes the head image view and keeps the MeModel. The
 * generated subclass finds the views and implements setModel.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHeadPortrait;

    /**
     * Written through setModel; it is read at bind time and again at click time.
     */
    @Bindable
    protected com.calrevex.one.player.ui.me.MeModel mModel;

    protected FragmentMeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , de.hdodenhof.circleimageview.CircleImageView ivHeadPortrait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPortrait = ivHeadPortrait;
    }

    public abstract void setModel(@Nullable com.calrevex.one.player.ui.me.MeModel model);
}
