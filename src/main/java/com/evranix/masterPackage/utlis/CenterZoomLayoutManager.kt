/*
 * A LinearLayoutManager that, after each scroll step in its own orientation, shrinks every
 * attached child by how far its center sits from the list's center. This gives a zoom around the
 * middle. Horizontal and vertical scrolling use the same formula. A scroll across the orientation
 * consumes 0 and leaves scales untouched. Scales change only when a scroll happens.
 */
package com.evranix.masterPackage.utlis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Rescales every child by its distance from the middle of the list after each scroll step.
class CenterZoomLayoutManager(context: Context?, orientation: Int) : LinearLayoutManager(context, orientation, false) {

        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            if (orientation == HORIZONTAL) {
                // The scroll runs first, so the decorated bounds read below already hold the new
                // offsets.
                val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                val midpoint = (width / 2f)
                val d0 = 0f
                // Distances are capped at 90% of the half-size, so every child beyond that gets
                // the minimum scale of 0.85.
                val d1 = midpoint * 0.9f
                for (i in 0 until  childCount) {
                    val child = getChildAt(i)
                    val childMidpoint = (getDecoratedLeft(child!!) + getDecoratedRight(child)) / 2f
                    val d = Math.min(d1, Math.abs(midpoint - childMidpoint))
                    // Width 1000 gives midpoint 500 and d1 450. A child centered 275 px off gets 1
                    // - 275*0.15/450 ≈ 0.908, and a centered child keeps 1.
                    val scale = 1f - (d - d0) * 0.15f / (d1 - d0)
                    child.scaleX= scale
                    child.scaleY=scale
                }
                return scrolled
            }
            return  0
        }

        override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            // Outside vertical orientation nothing is scrolled and 0 is reported as consumed.
            val scrolled =if(orientation == VERTICAL)  super.scrollVerticallyBy(dx, recycler, state) else 0
            if (orientation == VERTICAL) {
                val midpoint = height / 2f
                val d0 = 0f
                val d1 = midpoint * 0.9f
                for (i in 0 until  childCount) {
                    val child = getChildAt(i)
                    val childMidpoint = (getDecoratedTop(child!!) + getDecoratedBottom(child)) / 2f
                    val d = Math.min(d1, Math.abs(midpoint - childMidpoint))
                    val scale = 1f - (d - d0) * 0.15f / (d1 - d0)
                    child.scaleX= scale
                    child.scaleY=scale
                }
            }
            return scrolled

        }
    }
