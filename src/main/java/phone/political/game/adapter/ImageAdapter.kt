/*
 * Adapter of Bzmodel items that shows each one as an ImageView loaded through Glide from its url.
 * select stores the position and passes that item's url to the listener; getCurrentUrl reads the
 * same stored position.
 */
package phone.political.game.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import phone.political.game.entity.Bzmodel

class ImageAdapter(private val activity: Activity) : ArrayAdapter<Bzmodel>(activity, 0) {
    private var listener: (String) -> Unit = {}
    private var current = 0

    fun setData(data: List<Bzmodel>) = run { clear(); addAll(data) }
    fun setOnImageSelectListener(listener: (String) -> Unit) = run { this.listener = listener }
    /**
     * Fails if current is past the end of the list, for example after setData shrinks it.
     */
    fun getCurrentUrl() = getItem(current)!!.url

    fun select(position: Int) {
        current = position
        listener(getCurrentUrl())
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        (convertView as? ImageView ?: ImageView(activity)).also { Glide.with(activity).load(getItem(position)!!.url).into(it) }
}
