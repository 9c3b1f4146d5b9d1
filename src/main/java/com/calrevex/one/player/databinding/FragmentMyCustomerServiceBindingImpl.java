/*
 * Binds a customer-service screen to a MyCustomerServiceModel: six text views show the strings
 * held in six ObservableField<String> properties of the model, and a back image view calls the
 * model's onBack. The binding keeps one dirty bit per observed field (0x1 to 0x20), one for a new
 * model (0x40) and one for a full refresh (0x80). setModel and the field-change handlers only set
 * bits. executeBindings later takes and clears them, re-reads just the affected fields,
 * re-registers for their changes through updateRegistration, and writes the strings into the
 * matching text views. The recycler views, the staff image and the title are only handed to the
 * superclass and are not bound here.
 */
package com.calrevex.one.player.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevex.one.player.R;

/**
 * Implements the click Listener so mCallback136 can forward back-button taps to
 * _internalCallbackOnClick.
 */
public class FragmentMyCustomerServiceBindingImpl extends FragmentMyCustomerServiceBinding implements com.calrevex.one.player.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // View ids map to slots 8 to 16; slots 0 to 7 hold the root, the back view and the six
        // bound text views, which are set up below.
        sViewsWithIds.put(R.id.view_status_bar, 8);
        sViewsWithIds.put(com.sssy.market.R.id.tv_title, 9);
        sViewsWithIds.put(com.sssy.market.R.id.rv_problem_login, 10);
        sViewsWithIds.put(com.sssy.market.R.id.rv_problem_recharge, 11);
        sViewsWithIds.put(com.sssy.market.R.id.rv_problem_welfare, 12);
        sViewsWithIds.put(com.sssy.market.R.id.rv_problem_download, 13);
        sViewsWithIds.put(com.sssy.market.R.id.rv_problem_game, 14);
        sViewsWithIds.put(com.sssy.market.R.id.rv_problem_platform, 15);
        sViewsWithIds.put(com.sssy.market.R.id.iv_staff_service, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback136;

    public FragmentMyCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 17 is the highest slot index, 16, plus one; adding a view with a higher slot means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 6 is the number of observable slots; their indices 0 to 5 are the localFieldId values
        // onFieldChange switches on and the first argument of each updateRegistration call.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Bound views have their tag cleared, since they are reached through these fields from
        // here on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new com.calrevex.one.player.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first binding pass reads every field and attaches the
        // back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone forces a full refresh: each field mask in executeBindings (0xc1
                // through 0xe0) includes 0x80, so every field is re-read and every text set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that no pass has
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is left alone and reported back as false.
        if (1 == variableId) {
            setModel((com.calrevex.one.player.ui.me.my_customer_service.MyCustomerServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrevex.one.player.ui.me.my_customer_service.MyCustomerServiceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is part of all six field masks, because a new model may hand back different
            // ObservableField objects, so every one must be read and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 recharge, 1 welfare, 2
        // download, 3 login, 4 game, 5 platform; each handler ORs in bit 1 << localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProblemTypeRecharge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelProblemTypeWelfare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelProblemTypeDownload((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelProblemTypeLogin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelProblemTypeGame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelProblemTypePlatform((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProblemTypeRecharge(androidx.databinding.ObservableField<java.lang.String> ModelProblemTypeRecharge, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; other ids are
        // ignored, and false means this binding needs no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class this binding became dirty, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeModelProblemTypeWelfare(androidx.databinding.ObservableField<java.lang.String> ModelProblemTypeWelfare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested by the 0xc2 mask, which updates mboundView4.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProblemTypeDownload(androidx.databinding.ObservableField<java.lang.String> ModelProblemTypeDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested by the 0xc4 mask, which updates mboundView5.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProblemTypeLogin(androidx.databinding.ObservableField<java.lang.String> ModelProblemTypeLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives the login text in mboundView2, the first text view, even
                    // though login holds registration slot 3.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProblemTypeGame(androidx.databinding.ObservableField<java.lang.String> ModelProblemTypeGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is tested by the 0xd0 mask, which updates mboundView6.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProblemTypePlatform(androidx.databinding.ObservableField<java.lang.String> ModelProblemTypePlatform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is tested by the 0xe0 mask, which updates mboundView7.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a field that changes during this pass sets its
            // bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its block below runs; the setText calls use the same masks,
        // so a null is only written when the model or field really is null.
        java.lang.String modelProblemTypeGameGet = null;
        java.lang.String modelProblemTypeWelfareGet = null;
        com.calrevex.one.player.ui.me.my_customer_service.MyCustomerServiceModel model = mModel;
        java.lang.String modelProblemTypeLoginGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelProblemTypePlatform = null;
        java.lang.String modelProblemTypeRechargeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelProblemTypeDownload = null;
        java.lang.String modelProblemTypePlatformGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelProblemTypeWelfare = null;
        androidx.databinding.ObservableField<java.lang.String> modelProblemTypeRecharge = null;
        java.lang.String modelProblemTypeDownloadGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelProblemTypeLogin = null;
        androidx.databinding.ObservableField<java.lang.String> modelProblemTypeGame = null;

        // 0xff covers all eight bits; with none set, the whole read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 full refresh | 0x40 new model | 0x01 recharge changed. Example: only the
            // recharge field changed, so flags are 0x01 and just this block and the mboundView3
            // update run.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.problemTypeRecharge
                        modelProblemTypeRecharge = model.getProblemTypeRecharge();
                    }
                    // Called even with null: it moves the change listener from the previously
                    // registered observable to this one, or drops it, so an old model's field
                    // stops updating the view.
                    updateRegistration(0, modelProblemTypeRecharge);


                    // A null model or field leaves the text null, which then clears mboundView3.
                    if (modelProblemTypeRecharge != null) {
                        // read model.problemTypeRecharge.get()
                        modelProblemTypeRechargeGet = modelProblemTypeRecharge.get();
                    }
            }
            // 0xc2 is the welfare bit 0x02 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (model != null) {
                        // read model.problemTypeWelfare
                        modelProblemTypeWelfare = model.getProblemTypeWelfare();
                    }
                    updateRegistration(1, modelProblemTypeWelfare);


                    if (modelProblemTypeWelfare != null) {
                        // read model.problemTypeWelfare.get()
                        modelProblemTypeWelfareGet = modelProblemTypeWelfare.get();
                    }
            }
            // 0xc4 is the download bit 0x04 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (model != null) {
                        // read model.problemTypeDownload
                        modelProblemTypeDownload = model.getProblemTypeDownload();
                    }
                    updateRegistration(2, modelProblemTypeDownload);


                    if (modelProblemTypeDownload != null) {
                        // read model.problemTypeDownload.get()
                        modelProblemTypeDownloadGet = modelProblemTypeDownload.get();
                    }
            }
            // 0xc8 is the login bit 0x08 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (model != null) {
                        // read model.problemTypeLogin
                        modelProblemTypeLogin = model.getProblemTypeLogin();
                    }
                    updateRegistration(3, modelProblemTypeLogin);


                    if (modelProblemTypeLogin != null) {
                        // read model.problemTypeLogin.get()
                        modelProblemTypeLoginGet = modelProblemTypeLogin.get();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10, the game bit.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (model != null) {
                        // read model.problemTypeGame
                        modelProblemTypeGame = model.getProblemTypeGame();
                    }
                    updateRegistration(4, modelProblemTypeGame);


                    if (modelProblemTypeGame != null) {
                        // read model.problemTypeGame.get()
                        modelProblemTypeGameGet = modelProblemTypeGame.get();
                    }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20, the platform bit.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (model != null) {
                        // read model.problemTypePlatform
                        modelProblemTypePlatform = model.getProblemTypePlatform();
                    }
                    updateRegistration(5, modelProblemTypePlatform);


                    if (modelProblemTypePlatform != null) {
                        // read model.problemTypePlatform.get()
                        modelProblemTypePlatformGet = modelProblemTypePlatform.get();
                    }
            }
        }
        // The listener depends on neither the model nor its fields, so it is attached only on a
        // full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback136);
        }
        // Slot order and view order differ: login is slot 3 but fills mboundView2, so a new field
        // needs its bit, its read mask and its view mask changed together.
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // characters as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelProblemTypeLoginGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelProblemTypeRechargeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelProblemTypeWelfareGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelProblemTypeDownloadGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelProblemTypeGameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelProblemTypePlatformGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.calrevex.one.player.ui.me.my_customer_service.MyCustomerServiceModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read once into a local, so the null check and the onBack call use the same
        // object.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.problemTypeRecharge
        flag 1 (0x2L): model.problemTypeWelfare
        flag 2 (0x4L): model.problemTypeDownload
        flag 3 (0x8L): model.problemTypeLogin
        flag 4 (0x10L): model.problemTypeGame
        flag 5 (0x20L): model.problemTypePlatform
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
