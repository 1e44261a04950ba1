/*
 * Pager adapter that shows one page per FeedBackModel, each inflated from item_feedback with that
 * model's image and text. ViewPager calls instantiateItem to build and add a page and destroyItem
 * to remove it. The page view itself is the key object, which is why isViewFromObject compares the
 * two directly. The page count is the list size at the moment it is asked for.
 */
package com.aldaria.driver.UI.HowwasRide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.aldaria.driver.R
import com.aldaria.driver.customwidgets.MunrahTextView

class HowRidePagerAdapter(
    private val context: Context,
    private val feedBacks: List<FeedBackModel>
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because instantiateItem must add the page itself and return it as
        // the key.
        val layout =
            inflater.inflate(R.layout.item_feedback, collection, false) as ViewGroup

        val ivFeedback = layout.findViewById<AppCompatImageView>(R.id.ivFeedback)
        val tvFeedback = layout.findViewById<MunrahTextView>(R.id.tvFeedback)
        ivFeedback.setImageResource(feedBacks[position].image)
        tvFeedback.text = feedBacks[position].text

        collection.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The object here is the layout returned by instantiateItem, so the cast holds.
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return feedBacks.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

}
