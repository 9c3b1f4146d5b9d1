// Stand-in for FlycoTabLayout's SlidingTabLayout: a plain HorizontalScrollView.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs)
