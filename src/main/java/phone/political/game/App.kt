/*
 * Application that saves its own instance when constructed, so getContext works only after Android
 * has created the app.
 */
package phone.political.game

import android.app.Application
import android.os.Environment

class App : Application() {
    init {
        app = this
    }

    /**
     * Creates the public Pictures directory if it is missing and returns its path either way.
     */
    fun getDownloadPath() =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }.path

    companion object {
        private lateinit var app: App
        fun getContext() = app
    }
}
