/*
 * A game detail screen. startGameDetailMainActivity puts the product id and the source under
 * EXTRA_PRODUCT_ID and EXTRA_FROM, and onCreate shows the product id as plain text.
 */
package com.calrevex.one.player.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** A game's detail page, opened with its product id and where it was opened from. */
class GameDetailMainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        // A missing id shows as 0, and the from extra is not read here.
        textView.text = "${intent.getIntExtra(EXTRA_PRODUCT_ID, 0)}"
        setContentView(textView)
    }

    companion object {
        const val EXTRA_PRODUCT_ID = "productId"
        const val EXTRA_FROM = "from"

        @JvmStatic
        fun startGameDetailMainActivity(context: Context, productId: Int, from: String) {
            context.startActivity(
                Intent(context, GameDetailMainActivity::class.java)
                    .putExtra(EXTRA_PRODUCT_ID, productId)
                    .putExtra(EXTRA_FROM, from)
            )
        }
    }
}
