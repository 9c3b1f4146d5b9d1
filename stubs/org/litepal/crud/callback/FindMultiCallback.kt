// Stand-in for LitePal's FindMultiCallback.
package org.litepal.crud.callback

interface FindMultiCallback<T> {
    fun onFinish(list: List<T>)
}
