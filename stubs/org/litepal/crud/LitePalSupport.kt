// Stand-in for LitePal's LitePalSupport: base class of rows that can save themselves.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    /**
     * This always inserts a new row, even for an object saved before, where LitePal would update
     * its row.
     */
    fun save(): Boolean = LitePal.insert(this)
}
