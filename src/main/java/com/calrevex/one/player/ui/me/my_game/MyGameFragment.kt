/*
 * My Games screen built by the base class from setLayout and getModelFromXmlID. Both init hooks
 * are empty.
 */
package com.calrevex.one.player.ui.me.my_game

import android.os.Bundle
import android.view.View
import com.calrevex.one.basesdk.fragment.CommonMVVMFragment
import com.calrevex.one.player.R
import com.calrevex.one.player.databinding.FragmentMyGameBinding

class MyGameFragment : CommonMVVMFragment<FragmentMyGameBinding, MyGameModel>() {
    override fun setLayout() = R.layout.fragment_my_game

    override fun getModelFromXmlID() = 1

    override fun initView(view: View?) {}

    override fun initData(savedInstanceState: Bundle?) {}
}
