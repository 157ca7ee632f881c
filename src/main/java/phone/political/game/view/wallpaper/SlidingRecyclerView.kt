/*
 * Gallery that registers itself as its own selection listener and passes every selected position
 * to its ImageAdapter. As a result, the adapter's image listener fires on each selection change,
 * including changes made through moveToPosition.
 */
package phone.political.game.view.wallpaper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Gallery
import phone.political.game.adapter.ImageAdapter

class SlidingRecyclerView(context: Context, attrs: AttributeSet?) : Gallery(context, attrs),
    AdapterView.OnItemSelectedListener {
    init {
        onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        (adapter as ImageAdapter).select(position)

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    fun moveToPosition(position: Int) = setSelection(position)
}
