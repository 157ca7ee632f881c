/*
 * Shows the Bzmodel list passed through start in a horizontal SlidingRecyclerView and renders
 * whichever image the adapter reports as selected. The download button builds a file path from the
 * adapter's current URL. It then either reports that the file already exists or calls
 * downloadImage, which shows a loading state until the request finishes.
 */
package phone.political.game.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.leidog.djxm.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.b
import com.rxjava.rxlife.h_2
import g.c.a.d_2
import io.reactivex.rxjava3.functions.Consumer
import l.f.i.r
import java.io.File
import kotlin.concurrent.thread
import org.jetbrains.anko.startActivity
import phone.political.game.App
import phone.political.game.ad.BaseActivity
import phone.political.game.adapter.ImageAdapter
import phone.political.game.entity.Bzmodel
import phone.political.game.util.BitmapUtils
import phone.political.game.util.GalleryNotifier
import phone.political.game.view.wallpaper.SlidingRecyclerView

class ImageDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_image_details
    }
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }
    private lateinit var adapter : ImageAdapter

    override fun initView() {
        findViewById<QMUIAlphaImageButton>(R.id.iv_back).setOnClickListener { finish() }
        // The keys "data" and "position" must match the ones written in start; a missing position
        // falls back to 0.
        val data = intent.getParcelableArrayListExtra<Bzmodel>("data")
        val position = intent.getIntExtra("position",0)
        // Leaving here skips creating the lateinit adapter, so the listeners below that read it
        // are never installed.
        if (data.isNullOrEmpty()) {
            finish()
            return
        }

        adapter = ImageAdapter(this)
        findViewById<SlidingRecyclerView>(R.id.rv_horizontal).adapter = adapter
        adapter.setData(data)
        adapter.setOnImageSelectListener { url -> showBitmapFromUrl(url) }
        findViewById<SlidingRecyclerView>(R.id.rv_horizontal).moveToPosition(position)

        findViewById<QMUIAlphaImageButton>(R.id.iv_download).setOnClickListener {

            // The dialog branch is taken only when d_2.b returns false for both permission
            // strings; its confirm button dismisses the dialog before handing the activity to
            // d_2.d, while cancel only dismisses.
            if (!d_2.b(this, "android.permission.MANAGE_EXTERNAL_STORAGE")
                && !d_2.b(
                    this,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )) {
                b.a(mActivity)
                    .t("标题")
                    .A("未授予储存权限，无法下载，是否去授权？")
                    .c("取消", DismissDialogListener)
                    .c("确定") { dialog, _ -> dialog.dismiss()
                        d_2.d(this) }
                    .u()
            } else {
                val url = adapter.getCurrentUrl()
                // The suffix keeps the last slash, so a URL ending in ".../img/a.jpg" appends
                // "/a.jpg" to the download path, and the file name matches the URL's last segment.
                val destinationPath = App.getContext().getDownloadPath() + url.substring(url.lastIndexOf("/"))
                val file = File(destinationPath)

                // An existing file with the same name counts as downloaded, so the same URL is not
                // fetched twice.
                if (file.exists()) {
                    showNormalTip(findViewById(R.id.iv_back),"已下载！")
                } else {
                    downloadImage(url, destinationPath)
                }
            }
        }

        loadAd(findViewById(R.id.top_ad_container),findViewById(R.id.bottom_ad_container))
    }

    /**
     * Both the success and failure consumers call hideLoading, pairing it with the showLoading
     * call; on success the saved path is handed to GalleryNotifier.scanFile.
     */
    private fun downloadImage(url: String, destinationPath: String) {
        showLoading("正在下载...")
        r.m(url).c(destinationPath).g(h_2.c(this))
            .a(Consumer<String> {
                // 下载成功后的处理
                hideLoading()
                showNormalTip(findViewById(R.id.iv_back),"下载成功~")
                GalleryNotifier.scanFile(mActivity,destinationPath)
            }, Consumer<Throwable> {
                // 下载失败的处理
                hideLoading()
                it.printStackTrace()
                showErrorTip(findViewById(R.id.iv_back),"下载失败！")
            })
    }
    private fun showBitmapFromUrl(imageUrl: String) {
        Glide.with(this)
        .asBitmap()
            .load(imageUrl)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(load: Drawable?) {
            }

            override fun onResourceReady(imageBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // Processing runs on a new thread for each loaded image, and the result is posted
                // back with runOnUiThread because the ImageView must be updated on the main
                // thread.
                thread {
                    val bitmap = BitmapUtils.processBitmap(mContext, imageBitmap)
                    runOnUiThread { findViewById<ImageView>(R.id.il_image).setImageBitmap(bitmap) }
                }
            }
        })
    }
   companion object {
       fun start(context: Context?, position: Int, data: ArrayList<Bzmodel>) {
           // A null context starts nothing.
           context?.let {
               it.startActivity<ImageDetailsActivity>(
                   "data" to data,
                   "position" to position
               )
           }
       }
   }

}
