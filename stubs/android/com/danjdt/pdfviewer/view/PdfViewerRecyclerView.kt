// Stand-in for danjdt's android-pdfviewer (com.danjdt.pdfviewer; the registry serves it under no name asked):
// a vertical list of a PDF file's pages, each rendered by Android's PdfRenderer at the set quality (width in
// pixels); the listener hears the first visible page as the list scrolls. No pinch zoom: the zoom settings are kept.
package com.danjdt.pdfviewer.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener
import java.io.File

class PdfViewerRecyclerView(context: Context) : RecyclerView(context) {
    private var quality = 720
    private var zoomEnabled = false
    private var maxZoom = 1f
    private var listener: OnPageChangedListener? = null
    private var renderer: PdfRenderer? = null

    fun setQuality(quality: Int) { this.quality = quality }

    fun setZoomEnabled(enabled: Boolean) { zoomEnabled = enabled }

    fun setMaxZoom(maxZoom: Float) { this.maxZoom = maxZoom }

    fun setOnPageChangedListener(listener: OnPageChangedListener?) { this.listener = listener }

    /** Opens [file] (throws IOException when it isn't a readable PDF) and lists its pages. */
    fun setup(file: File) {
        val pdf = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        renderer = pdf
        val pages = LinearLayoutManager(context)
        layoutManager = pages
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = pdf.pageCount

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(ImageView(parent.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    adjustViewBounds = true
                }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val bitmap = pdf.openPage(position).use { page ->
                    Bitmap.createBitmap(quality, quality * page.height / page.width.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener?.onPageChanged(pages.findFirstVisibleItemPosition().coerceAtLeast(0), pdf.pageCount)
            }
        })
        listener?.onPageChanged(0, pdf.pageCount)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderer?.close()
        renderer = null
    }
}
