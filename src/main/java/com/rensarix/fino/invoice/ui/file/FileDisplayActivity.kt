/*
 * Previews one file given by path. initView sends web URLs to download, which streams the body
 * into the cache on the IO dispatcher and then calls display; other paths go straight to display.
 * display chooses between image and PDF by file name, renders to bitmaps and stacks them in a
 * scroll view. The single text view tvDownload shows progress and every notice, and the MainScope
 * ties the download coroutine to the activity until onDestroy cancels it.
 */
package com.rensarix.fino.invoice.ui.file

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.invoice.databinding.ActivityFileDisplayBinding
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 文件预览: a remote file is first downloaded into the cache (with progress), then images and PDF
 * pages are shown; other types get a notice.
 */
class FileDisplayActivity : MvBaseActivity<ActivityFileDisplayBinding, MvBaseViewModel>(),
    CoroutineScope by MainScope() {

    override fun initView() {
        setToolbarTitle("文件预览")
        val filePath = intent.getStringExtra(PARAM_FILE_PATH)
        // A null or blank path, which toActivity accepts, only shows the notice.
        if (filePath.isNullOrBlank()) {
            showNotice("文件不存在")
            return
        }
        // Only these exact lowercase prefixes count as remote; anything else is opened as a local
        // path.
        if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
            download(filePath)
        } else {
            display(File(filePath))
        }
    }

    private fun download(url: String) {
        mBinding.progressBarDownload.visibility = View.VISIBLE
        showNotice("正在下载 0%")
        launch {
            val name = url.substringBefore('?').substringAfterLast('/').ifBlank { "file" }
            val file = File(cacheDir, "display_$name")
            try {
                val body = createService(InvoiceApiService::class.java).downloadInvoiceFile(url)
                withContext(Dispatchers.IO) {
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // A length of zero or less skips progress, which also keeps the
                                // division below from dividing by zero.
                                if (total > 0) {
                                    // Computed as a Long before toInt; for example, 4096 of 16384
                                    // bytes gives 25.
                                    val percent = (done * 100 / total).toInt()
                                    // Views may only be touched on the main thread, so every chunk
                                    // read switches back to Main for the update.
                                    withContext(Dispatchers.Main) { onProgress(percent) }
                                }
                            }
                        }
                    }
                }
                mBinding.progressBarDownload.visibility = View.GONE
                display(file)
            } catch (e: Exception) {
                mBinding.progressBarDownload.visibility = View.GONE
                showNotice("文件下载失败")
            }
        }
    }

    private fun onProgress(percent: Int) {
        mBinding.progressBarDownload.progress = percent
        showNotice("正在下载 $percent%")
    }

    private fun display(file: File) {
        if (!file.exists()) {
            showNotice("文件不存在")
            return
        }
        val path = file.name
        val pages = try {
            when {
                // A bitmap that fails to decode is null and becomes an empty list, which leads to
                // the open-failure notice.
                FileUtils.isImageFile(path) -> listOfNotNull(BitmapFactory.decodeFile(file.absolutePath))
                FileUtils.isPdfFile(path) -> renderPdf(file)
                else -> {
                    showNotice("暂不支持预览该类型文件")
                    return
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a PDF the renderer rejects, is treated the same as having no
            // pages.
            emptyList()
        }
        if (pages.isEmpty()) {
            showNotice("文件打开失败")
            return
        }
        mBinding.tvDownload.visibility = View.GONE
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        pages.forEach { page ->
            column.addView(ImageView(this).apply {
                adjustViewBounds = true
                setImageBitmap(page)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        // Pages stack vertically at full width, and adjustViewBounds sets each height from its
        // bitmap.
        mBinding.rlTbsView.addView(ScrollView(this).apply { addView(column) })
    }

    private fun renderPdf(file: File): List<Bitmap> {
        val pages = mutableListOf<Bitmap>()
        // The nested use blocks close each page before the next one opens, since PdfRenderer
        // allows only one open page at a time, and then close the renderer and the descriptor.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor -> PdfRenderer(descriptor).use { renderer ->
            for (i in 0 until renderer.pageCount) {
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    // The bitmap above is twice the page size in points, so 595×842 becomes
                    // 1190×1684; it is filled white first because the render leaves unpainted
                    // areas transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.add(bitmap)
                }
            }
        } }
        return pages
    }

    private fun showNotice(text: String) {
        mBinding.tvDownload.visibility = View.VISIBLE
        mBinding.tvDownload.text = text
    }

    override fun onDestroy() {
        // Cancels the MainScope so that a running download stops along with the activity.
        cancel()
        super.onDestroy()
    }

    companion object {
        private const val PARAM_FILE_PATH = "FILE_PATH"

        @JvmStatic
        fun toActivity(context: Context, filePath: String?) {
            val intent = Intent(context, FileDisplayActivity::class.java)
            intent.putExtra(PARAM_FILE_PATH, filePath)
            context.startActivity(intent)
        }
    }
}
