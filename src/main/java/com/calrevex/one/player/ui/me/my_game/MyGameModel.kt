/*
 * Model with no state beyond what CommonViewModel gives it.
 */
package com.calrevex.one.player.ui.me.my_game

import android.app.Application
import com.calrevex.one.basesdk.model.CommonViewModel

class MyGameModel(application: Application) : CommonViewModel(application)
