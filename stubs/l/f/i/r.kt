// Stand-in for RxHttp.
package l.f.i

import android.app.Activity
import io.reactivex.rxjava3.functions.Consumer
import kotlin.concurrent.thread

class r(private val url: String) {
    private lateinit var path: String
    private lateinit var activity: Activity

    fun c(path: String) = apply { this.path = path }
    fun g(activity: Activity) = apply { this.activity = activity }

    fun a(onNext: Consumer<String>, onError: Consumer<Throwable>) = thread {
        val result = runCatching { java.net.URL(url).openStream().use { java.io.File(path).outputStream().use(it::copyTo) } }
        activity.runOnUiThread {
            if (!activity.isFinishing) result.fold({ onNext.accept(path) }, onError::accept)
        }
    }

    companion object {
        fun m(url: String) = r(url)
    }
}
