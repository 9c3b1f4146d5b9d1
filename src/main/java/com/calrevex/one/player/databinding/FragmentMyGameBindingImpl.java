/*
 * Connects a my-games screen to a MyGameModel. The screen has a root linear layout, a back image
 * view, a title, a status bar view, a tab strip and a view pager. Only the back view is bound: the
 * constructor passes the other id-tagged views to the superclass, then invalidateAll schedules a
 * pass that attaches one reused click listener. Taps on it reach _internalCallbackOnClick, which
 * calls the current model's onBack when one is set. setModel changes nothing on screen; it only
 * records the model and marks it dirty.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevex.one.player.R;

/**
 * Implements the click Listener so mCallback131 can hand back-button taps to
 * _internalCallbackOnClick.
 */
public class FragmentMyGameBindingImpl extends FragmentMyGameBinding implements com.calrevex.one.player.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_status_bar, 2);
        sViewsWithIds.put(com.sssy.market.R.id.tv_title, 3);
        sViewsWithIds.put(com.sssy.market.R.id.slidingTab, 4);
        sViewsWithIds.put(com.sssy.market.R.id.my_game_viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback131;

    public FragmentMyGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 2 to 5 come from sViewsWithIds, 0 and 1 are the root and the back
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching the onFieldChange below that
        // reports no change.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback131 = new com.calrevex.one.player.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flag value with 0x2, the only bit executeBindings acts
        // on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so any earlier model bit is dropped; executeBindings ignores
                // that bit anyway.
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
            setModel((com.calrevex.one.player.ui.me.my_game.MyGameModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrevex.one.player.ui.me.my_game.MyGameModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 alone doesn't re-set the listener; a new model takes effect at the next tap,
            // because the click handler reads mModel then.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a bit set during this pass for the next pass rather
            // than losing it.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calrevex.one.player.ui.me.my_game.MyGameModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs once per full refresh; the same listener object is reused every time.
            this.mboundView1.setOnClickListener(mCallback131);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.calrevex.one.player.ui.me.my_game.MyGameModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // With no model set, the tap is ignored.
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
