/*
 * A ViewPager PagerAdapter that builds one page per tutorial step, showing its image, title and
 * subtitle. Pages come only from submitList; the list starts empty, so the pager shows nothing
 * until then. Each page view is inflated and added in instantiateItem. That same view is returned
 * as the page key, which isViewFromObject and destroyItem then rely on.
 */
package com.fennevia.v2.mandirHome.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.fennevia.R
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.mandirHome.models.ownGod.TutorialStep
import com.fennevia.v2.mandirHome.models.uyog.OwnGodTutorialSteps

class SliderAdapter(context: Context, uyogtutorialList: ArrayList<OwnGodTutorialSteps>) :
    PagerAdapter() {

    var context: Context = context

    /**
     * The constructor's list is not copied here; only submitList replaces this.
     */
    var uyogtutorialList: List<TutorialStep> = listOf()
    lateinit var layoutInflater: LayoutInflater
    override fun getCount(): Int = uyogtutorialList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view == `object` as ConstraintLayout

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again for every page and stored in the lateinit field, so it is
        // set before it is used.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.item_uyog_vp, container, false)
        val cardView: CardView = view.requireChildView(R.id.cv_tutorial)
        val imgView: ImageView = view.requireChildView(R.id.img_tutorial)
        val tvSubTitle: TextView = view.requireChildView(R.id.tv_desc)
        val tvTitle: TextView = view.requireChildView(R.id.tv_title)
        // A missing attachment or url still calls loadImage, passing an empty string.
        imgView.loadImage(uyogtutorialList[position].attachment?.url.orEmpty())
        tvTitle.text = uyogtutorialList[position].title
        tvSubTitle.text = uyogtutorialList[position].subtitle
        // The pager requires the page to be attached to the container here; destroyItem removes
        // that same view.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }

    fun submitList(uyogtutorialList: List<TutorialStep>?) {
        // Passing null keeps the current steps but still triggers a refresh.
        if (uyogtutorialList != null) {
            this.uyogtutorialList = uyogtutorialList
        }
        notifyDataSetChanged()
    }

    // Looks up a required child view and fails with the resource name when it is missing.
    private inline fun <reified T : View> View.requireChildView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

}
