/*
 * Base activity whose onCreate sets the layout from getLayoutId and then calls initView, so
 * subclasses can look up their views inside initView. It also offers shared helpers: short toasts,
 * a progress dialog, and a banner shown in each of two containers.
 */
package phone.political.game.ad

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ads.Banner

abstract class BaseActivity : Activity() {
    protected val mActivity = this
    protected val mContext = this
    private lateinit var loading: ProgressDialog

    abstract fun getLayoutId(): Int
    abstract fun initView()
    open fun isSwipeBackEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    fun showNormalTip(view: View, text: String) = Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
    /**
     * Same short toast as showNormalTip; errors get no distinct look.
     */
    fun showErrorTip(view: View, text: String) = showNormalTip(view, text)
    fun showLoading(text: String) = run { loading = ProgressDialog.show(this, null, text) }
    /**
     * Call only after showLoading, since loading is lateinit and reading it earlier throws.
     */
    fun hideLoading() = loading.dismiss()
    fun loadAd(top: ViewGroup, bottom: ViewGroup) = listOf(top, bottom).forEach(Banner::show)
}
