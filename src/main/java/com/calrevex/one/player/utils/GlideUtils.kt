/*
 * Glide helpers: loadCircle crops to a circle and shows ic_default_head while loading and on
 * failure, including for a null url. loadDrawable shows a bitmap unchanged.
 */
package com.calrevex.one.player.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calrevex.one.player.R

object GlideUtils {
    @JvmStatic
    fun loadCircle(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(imageView)
    }

    @JvmStatic
    fun loadDrawable(bitmap: Bitmap, imageView: ImageView) {
        Glide.with(imageView).load(bitmap).into(imageView)
    }
}
