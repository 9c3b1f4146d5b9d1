/*
 * Connects a past-due coupon screen to a MyCouponPastDueModel. The screen has a root linear
 * layout, a back image view, a title, a status bar view, a refresh layout and a list. The
 * constructor sorts the inflated views into six slots, passes the id-tagged ones to the
 * superclass, and calls invalidateAll so the first executeBindings pass attaches the back
 * listener. setModel only stores the model and sets a dirty bit. A back click reads whatever model
 * is current at that moment and calls its onBack, or does nothing while none is set.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevex.one.player.R;

/**
 * Implements the click Listener so the OnClickListener built in the constructor can route taps
 * into _internalCallbackOnClick.
 */
public class FragmentMyCouponPastDueBindingImpl extends FragmentMyCouponPastDueBinding implements com.calrevex.one.player.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_status_bar, 2);
        sViewsWithIds.put(com.sssy.market.R.id.tv_title, 3);
        sViewsWithIds.put(com.sssy.market.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.sssy.market.R.id.rv_my_coupon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback145;

    public FragmentMyCouponPastDueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must be at least one more than the highest slot index in sViewsWithIds, or
        // mapBindings has no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyCouponPastDueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; nothing here is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback145 = new com.calrevex.one.player.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by 0x2 before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 marks the bindings that don't depend on the model,
                // and it is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
            setModel((com.calrevex.one.player.ui.me.gift.MyCouponPastDueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrevex.one.player.ui.me.gift.MyCouponPastDueModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: called right after construction, the flags go from 0x2 to 0x3; later calls
            // set only 0x1, which executeBindings never tests, since the click handler reads
            // mModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made while views update
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calrevex.one.player.ui.me.gift.MyCouponPastDueModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback145);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.calrevex.one.player.ui.me.gift.MyCouponPastDueModel model = mModel;



        // The model is read once into a local, so the null check and the onBack call see the same
        // object even if setModel runs meanwhile.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
