/*
 * Binds a gift-package list screen to a MyGiftPkgModel. A back image view and a footer text view
 * each forward clicks to the model, and the footer's visibility follows an
 * ObservableField<Integer> on the model. Three dirty bits drive it: 0x1 when that field changes,
 * 0x2 when a new model is set, and 0x4 for a full refresh. executeBindings reads the field only
 * when one of them is set, re-registers for its changes, and applies the unboxed value as the
 * footer's visibility. The two click callbacks share one handler that tells them apart by source
 * id.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevex.one.player.R;

/**
 * Implements the click Listener so both callback objects route into the one
 * _internalCallbackOnClick.
 */
public class FragmentMyGiftPkgBindingImpl extends FragmentMyGiftPkgBinding implements com.calrevex.one.player.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // View ids map to slots 3 to 7; slots 0 to 2 hold the root, the back view and the footer
        // text, all of which carry bindings.
        sViewsWithIds.put(R.id.view_status_bar, 3);
        sViewsWithIds.put(R.id.rl_title_bar, 4);
        sViewsWithIds.put(com.sssy.market.R.id.tv_title, 5);
        sViewsWithIds.put(com.sssy.market.R.id.refreshLayout, 6);
        sViewsWithIds.put(com.sssy.market.R.id.rv_my_gift_pkg, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Source id 2, against 1 for mCallback39; the click handler switches on these ids, so they
     * must stay distinct.
     */
    private final android.view.View.OnClickListener mCallback40;

    public FragmentMyGiftPkgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyGiftPkgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, the one updateRegistration(0, ...) uses for the footer visibility
        // field.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The footer is cleared like the other bound views because it gets both a listener and a
        // visibility binding.
        this.tvGiftCouponFooterMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.calrevex.one.player.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.calrevex.one.player.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is also inside the 0x7 mask, so a full refresh both attaches the listeners
                // and recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.calrevex.one.player.ui.me.gift.MyGiftPkgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrevex.one.player.ui.me.gift.MyGiftPkgModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new model re-reads its footer field and registers
            // for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMFooterMoreVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMFooterMoreVisible(androidx.databinding.ObservableField<java.lang.Integer> ModelMFooterMoreVisible, int fieldId) {
        // fieldId 0 is what the ObservableField reports when set; any other id means nothing to
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelMFooterMoreVisibleInt0 = null;
        int modelMFooterMoreVisibleInt0_1 = 0;
        com.calrevex.one.player.ui.me.gift.MyGiftPkgModel model = mModel;
        androidx.databinding.ObservableField<java.lang.Integer> modelMFooterMoreVisible = null;

        // 0x7 = 0x1 field changed | 0x2 new model | 0x4 full refresh; any one of them re-reads the
        // field.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.mFooterMoreVisible
                modelMFooterMoreVisible = model.getMFooterMoreVisible();
            }
            // Re-registering on each pass moves the change listener to the current model's field,
            // or drops it when that field is null.
            updateRegistration(0, modelMFooterMoreVisible);


            // With a null model or field the Integer stays null; safeUnbox then gives 0, which is
            // View.VISIBLE, so the footer shows by default.
            if (modelMFooterMoreVisible != null) {
                // read model.mFooterMoreVisible.get()
                modelMFooterMoreVisibleInt0 = modelMFooterMoreVisible.get();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.mFooterMoreVisible.get())
                modelMFooterMoreVisibleInt0_1 = androidx.databinding.ViewDataBinding.safeUnbox(modelMFooterMoreVisibleInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback39);
            // Both listeners are fixed objects and are attached only on a full refresh.
            this.tvGiftCouponFooterMore.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is used as is, for example 8 (View.GONE) hides the footer and 0
            // (View.VISIBLE) shows it.
            this.tvGiftCouponFooterMore.setVisibility(modelMFooterMoreVisibleInt0_1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.calrevex.one.player.ui.me.gift.MyGiftPkgModel model = mModel;



        // Source id 1 is the back view and 2 the footer; any other id does nothing.
        switch(sourceId) {
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onBack();
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // As in the back case, the tap is ignored while no model is set.
                    model.onPastDueGiftPkg();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mFooterMoreVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
