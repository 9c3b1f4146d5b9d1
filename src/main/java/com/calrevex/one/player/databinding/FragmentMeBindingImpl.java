/*
 * Generated binding that records what changed as bits in mDirtyFlags and applies only the matching
 * parts in executeBindings. setModel and each watched ObservableField set a bit and ask for a
 * rebind. The rebind takes and clears the bits, re-reads the affected fields, re-registers their
 * listeners and writes the text and images. Clicks reach the model through a numbered callback
 * that reads mModel at click time.
 */
package com.calrevex.one.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the Me page to a MeModel: nickname, phone and head image from its ObservableFields, and the
 * my-game item's click, which calls model.onMyGame().
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements com.calrevex.one.player.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root, 1 and 2 are the two text views, 3 is the
        // clickable row and 4 is the head image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the three ObservableFields watched at slots 0 to 2.
        super(bindingComponent, root, 3
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            );
        // Each mapped view's tag is cleared once the view has been found.
        this.ivHeadPortrait.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag ties this binding to the root view. The callback created next uses source id
        // 1 to route the row's clicks to _internalCallbackOnClick.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calrevex.one.player.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the full-refresh bit, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every block in executeBindings tests a mask that
                // includes it: 0x19, 0x1a, 0x1c and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the model variable, so CommonMVVMFragment's getModelFromXmlID must return it for
        // this page. Any other id returns false and sets nothing.
        if (1 == variableId) {
            setModel((com.calrevex.one.player.ui.me.MeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrevex.one.player.ui.me.MeModel Model) {
        // A null model is allowed. The next pass then clears both texts and passes a null head url
        // to GlideUtils.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 makes all three fields be read from the new model and re-registered, which
            // drops the old model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 nickname, 1 phone, 2 head url.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            // fieldId 0 signals that the field's whole value changed. Example: a new phone at slot
            // 1 sets 1L << 1 = 0x2, so only the 0x1a block runs and only the phone text is
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrevex.one.player.ui.me.MeModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelMNickName = null;
        androidx.databinding.ObservableField<java.lang.String> modelMUserPhone = null;
        androidx.databinding.ObservableField<java.lang.String> modelMUserHeadUrl = null;
        java.lang.String modelMNickNameGet = null;
        java.lang.String modelMUserPhoneGet = null;
        java.lang.String modelMUserHeadUrlGet = null;

        // 0x19 = 0x10 | 0x8 | 0x1: the nickname is read again on invalidateAll, a new model or its own change.
        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                modelMNickName = model.getMNickName();
            }
            // Moves the slot 0 listener to the current field, or drops it when there is none, so
            // only the live model's field can trigger a rebind.
            updateRegistration(0, modelMNickName);
            if (modelMNickName != null) {
                modelMNickNameGet = modelMNickName.get();
            }
        }
        // 0x1a = 0x10 | 0x8 | 0x2, so the phone is read on a full refresh, on a new model or on
        // its own change.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (model != null) {
                modelMUserPhone = model.getMUserPhone();
            }
            updateRegistration(1, modelMUserPhone);
            if (modelMUserPhone != null) {
                modelMUserPhoneGet = modelMUserPhone.get();
            }
        }
        // 0x1c = 0x10 | 0x8 | 0x4 applies the same rule to the head url, which is loaded as a
        // circle into ivHeadPortrait.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (model != null) {
                modelMUserHeadUrl = model.getMUserHeadUrl();
            }
            updateRegistration(2, modelMUserHeadUrl);
            if (modelMUserHeadUrl != null) {
                modelMUserHeadUrlGet = modelMUserHeadUrl.get();
            }
            com.calrevex.one.player.utils.GlideUtils.loadCircle(modelMUserHeadUrlGet, this.ivHeadPortrait);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMNickNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelMUserPhoneGet);
        }
        // Set only on a full refresh. The listener reads mModel at click time, so a new model
        // needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no model set does nothing. sourceId is not checked because this layout has
        // only one callback.
        com.calrevex.one.player.ui.me.MeModel model = mModel;
        if (model != null) {
            model.onMyGame();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mNickName
        flag 1 (0x2L): model.mUserPhone
        flag 2 (0x4L): model.mUserHeadUrl
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
