/*
 * A gift package screen that the base class builds from setLayout and getModelFromXmlID. Both init
 * hooks are empty, so only the layout shows.
 */
package com.calrevex.one.player.ui.me.gift

import android.os.Bundle
import android.view.View
import com.calrevex.one.basesdk.fragment.CommonMVVMFragment
import com.calrevex.one.player.R
import com.calrevex.one.player.databinding.FragmentMyGiftPkgBinding

class MyGiftPkgFragment : CommonMVVMFragment<FragmentMyGiftPkgBinding, MyGiftPkgModel>() {
    override fun setLayout() = R.layout.fragment_my_gift_pkg

    override fun getModelFromXmlID() = 1

    override fun initView(view: View?) {}

    override fun initData(savedInstanceState: Bundle?) {}
}
