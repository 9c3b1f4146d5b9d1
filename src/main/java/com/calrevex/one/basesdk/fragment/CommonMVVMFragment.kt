/*
 * Base for pages built on data binding and a view model. onCreateView inflates the layout, finds M
 * through reflection on the subclass's generic supertype, hands the model to the binding and
 * listens for pop requests; onViewCreated then calls initView and initData. Visibility is reported
 * from two hooks: onResume while not hidden, and onHiddenChanged while resumed. Both go through
 * dispatchVisible, so a page hidden by startFragment is reported visible again when the back stack
 * returns to it.
 */
package com.calrevex.one.basesdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.calrevex.one.basesdk.model.CommonViewModel
import java.lang.reflect.ParameterizedType

/**
 * Page base: binds the layout to its model M, gives the first show to onLazyInitView and each
 * show to onSupportVisible, and opens further pages in the same container.
 */
abstract class CommonMVVMFragment<B : ViewDataBinding, M : CommonViewModel> : Fragment() {
    lateinit var mActivity: FragmentActivity
    lateinit var mBinding: B
    lateinit var mModel: M
    private var mIsFirstVisible = true

    abstract fun setLayout(): Int

    abstract fun getModelFromXmlID(): Int

    abstract fun initView(view: View?)

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = requireActivity()
        mBinding = DataBindingUtil.inflate(inflater, setLayout(), container, false)
        // Works only when the concrete page extends this class directly with both type arguments
        // given, and index 1 is M. A deeper subclass has a plain class as its superclass, so the
        // cast throws.
        @Suppress("UNCHECKED_CAST")
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<M>
        // The provider is scoped to this fragment, so the model lives as long as the fragment
        // rather than the activity.
        mModel = ViewModelProvider(this)[modelClass]
        // The id must be the one the binding's setVariable accepts for the model. An unknown id is
        // refused, the result is ignored here, and the layout stays unbound.
        mBinding.setVariable(getModelFromXmlID(), mModel)
        mModel.mPopLiveData.observe(viewLifecycleOwner) { popThis ->
            if (popThis) {
                parentFragmentManager.popBackStack()
            } else {
                parentFragmentManager.popBackStack(javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) dispatchVisible()
    }

    private fun dispatchVisible() {
        onSupportVisible()
        if (mIsFirstVisible) {
            mIsFirstVisible = false
            // Receives the fragment arguments, not a saved state, and runs only once, after the
            // first onSupportVisible.
            onLazyInitView(arguments)
        }
    }

    open fun onLazyInitView(savedInstanceState: Bundle?) {}

    open fun onSupportVisible() {}

    /**
     * Hides this page and adds the new one into the same container, recording the step under this
     * class's name. That name is what a false pop request returns to.
     */
    fun startFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(id, fragment)
            .addToBackStack(javaClass.name)
            .commit()
    }
}
