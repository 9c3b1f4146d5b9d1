/*
 * A customer service screen that the base class builds from setLayout and getModelFromXmlID. Both
 * init hooks are empty, so its content comes only from the layout and model.
 */
package com.calrevex.one.player.ui.me.my_customer_service

import android.os.Bundle
import android.view.View
import com.calrevex.one.basesdk.fragment.CommonMVVMFragment
import com.calrevex.one.player.R
import com.calrevex.one.player.databinding.FragmentMyCustomerServiceBinding

class MyCustomerServiceFragment : CommonMVVMFragment<FragmentMyCustomerServiceBinding, MyCustomerServiceModel>() {
    override fun setLayout() = R.layout.fragment_my_customer_service

    override fun getModelFromXmlID() = 1

    override fun initView(view: View?) {}

    override fun initData(savedInstanceState: Bundle?) {}
}
