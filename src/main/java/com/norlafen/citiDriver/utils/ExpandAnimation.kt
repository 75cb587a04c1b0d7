package com.norlafen.citiDriver.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd

/**
 * Grows a view from 0 to its wrap-content height, or shrinks it to 0 and then hides it (GONE).
 */
object ExpandAnimation {

    private const val DURATION = 250L

    fun expand(v: View) {
        val width = (v.parent as? View)?.width ?: 0
        v.measure(
            View.MeasureSpec.makeMeasureSpec(width, if (width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        v.visibility = View.VISIBLE
        animateHeight(v, 0, v.measuredHeight) {
            v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            v.requestLayout()
        }
    }

    fun collapse(v: View) {
        animateHeight(v, v.height, 0) {
            v.visibility = View.GONE
            v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            v.requestLayout()
        }
    }

    private fun animateHeight(v: View, from: Int, to: Int, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = DURATION
            addUpdateListener {
                v.layoutParams.height = it.animatedValue as Int
                v.requestLayout()
            }
            doOnEnd { onEnd() }
            start()
        }
    }
}
