// Stand-in for LitePal's FindMultiExecutor: runs a query off the main thread, answers on it.
package org.litepal.crud.async

import android.os.Handler
import android.os.Looper
import org.litepal.crud.callback.FindMultiCallback

class FindMultiExecutor<T>(private val query: () -> List<T>) {
    fun listen(callback: FindMultiCallback<T>) {
        Thread {
            val list = query()
            Handler(Looper.getMainLooper()).post { callback.onFinish(list) }
        }.start()
    }
}
