/*
 * Draws a horizontal progress bar as two line segments that meet at a percentage of the width,
 * with an optional drawable marker at that point. Style attributes are read once at construction,
 * and each private setter stores its value and calls postInvalidate so that onDraw repaints. The
 * public setProgress animates from 0 up to the target, and each animator frame writes an
 * intermediate value to progress and asks for a redraw. Progress is also kept across state save
 * and restore, and key events seen before the IME can be passed to NativeBridge.reportEvent.
 */
package app.support

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import app.resources.R

import app.init.NativeBridge
import app.DeviceUtil
import android.view.View as AndroidView
import app.strings.StringLookup

open class CustomProgressBar(context: Context?, attrs: AttributeSet) : View(context, attrs) {
    private var progressPaint: Paint? = null
    private var drawableRect: Rect? = null
    /**
     * Percentage of the width that is filled; onDraw maps 0..100 onto the view width, so values
     * outside that range move the split point past an edge.
     */
    private var progress = 0
    private var indicatorDrawable: Drawable? = null
    /**
     * Used only by onMeasure, to cap the height under an AT_MOST spec.
     */
    private var indicatorDrawableHeight = 0.0f
    private var reachedColor = 0
    private var unfilledSectionColor = 0
    private var barThickness = 0
    /**
     * Replaced with a new animator on every animated setProgress call.
     */
    private var barAnimator: ValueAnimator? = null
    
    init {
        init(attrs)
    }

    /**
     * Always animates through the private overload, so every call restarts the bar from empty.
     */
    fun setProgress(progress: Int) {
        setProgress(progress, true)
    }
    
    private fun setIndicatorHeight(height: Float) {
        indicatorDrawableHeight = height
        postInvalidate()
    }

    private fun setIndicatorDrawable(drawable: Drawable?) {
        indicatorDrawable = drawable
        postInvalidate()
    }

    private fun setReachedColor(color: Int) {
        reachedColor = color
        postInvalidate()
    }

    private fun setUnfilledSectionColor(color: Int) {
        unfilledSectionColor = color
        postInvalidate()
    }

    private fun setBarThickness(thickness: Int) {
        barThickness = thickness
        postInvalidate()
    }

    /**
     * Creates the Paint and Rect before reading attributes, because onDraw dereferences
     * progressPaint with !!. Missing attributes fall back to a 10px indicator height, blue filled
     * color, red unfilled color, 5px thickness and no drawable.
     */
    private fun init(attrs: AttributeSet) {
        progressPaint = Paint()
        progressPaint!!.style = Paint.Style.FILL_AND_STROKE
        drawableRect = Rect()
        // get attributes
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomProgressBar,
            0, 0
        )
        try {
            val indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.CustomProgressBar_indicatorDrawableHeight, 10).toFloat()
            setIndicatorHeight(indicatorHeight)
            val reachedColor = typedArray.getColor(R.styleable.CustomProgressBar_reachedColor, Color.BLUE)
            setReachedColor(reachedColor)
            val unfilledColor = typedArray.getColor(R.styleable.CustomProgressBar_unfilledSectionColor, Color.RED)
            setUnfilledSectionColor(unfilledColor)
            // getDimensionPixelOffset truncates, while the height above uses
            // getDimensionPixelSize, which rounds and keeps any nonzero size at least one pixel.
            val barThickness = typedArray.getDimensionPixelOffset(R.styleable.CustomProgressBar_barThickness, 5)
            setBarThickness(barThickness)
            val drawable = typedArray.getDrawable(R.styleable.CustomProgressBar_indicatorDrawable)
            setIndicatorDrawable(drawable)
        } finally {
            // Runs in finally so the TypedArray is released even when an attribute lookup throws.
            typedArray.recycle()
        }
    }

    /**
     * Width always takes the spec size. Under AT_MOST the height is the smaller of the indicator
     * height and the offered size, so a 10px indicator with 48px offered gives 10. Under EXACTLY
     * or UNSPECIFIED the spec size is used as it is.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        var height = hSize
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        if (hMode == MeasureSpec.AT_MOST) {
            height = Math.min(indicatorDrawableHeight, hSize.toFloat()).toInt()
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Wraps the parent state in a Bundle under superState so that progress travels with it.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putInt("progress", progress)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    /**
     * Unwraps the Bundle from onSaveInstanceState before giving the parent its own state, and
     * passes any other Parcelable through unchanged. The saved value goes back through the
     * animated setProgress, so the bar refills from 0.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        var state = state
        if (state is Bundle) {
            val bundle = state
            setProgress(bundle.getInt("progress"))
            state = bundle.getParcelable("superState")
        }
        super.onRestoreInstanceState(state)
    }

    // Reports unflagged down/up key events reaching this view before the IME
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // A report needs all of these: reporting is not suppressed, the device is not an emulator,
        // the event flags are 0, the action is down or up, and ADB is enabled.
        if (!NativeBridge.isReportingSuppressed() && !DeviceUtil.isEmulator() && event.flags == 0
            && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)
            && DeviceUtil.isAdbEnabled()
        ) {
            // getResourceName throws when the id has no resource entry, for example a view with no
            // id. The fallback appends the numeric id to a looked-up string.
            val resourceName = try {
                (this as Any as AndroidView).resources.getResourceName((this as Any as AndroidView).id)
            } catch (e: Exception) {
                StringLookup.lookup("12031") + (this as Any as AndroidView).id
            }
            NativeBridge.reportEvent(
                "d809217e60e646e25dfb3afcaaa0fcb3", "adbInputTextMethod", "detected input from system",
                "viewName", resourceName
            )
        }
        // The event is passed on unconsumed, whether or not it was reported.
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Paints the filled segment from the left edge to progressX and the unfilled one from there to
     * the right edge, both along the vertical center, then draws the indicator shifted to
     * progressX. For example, width 400 and progress 25 give progressX 100.
     */
    public override fun onDraw(canvas: Canvas) {
        val centerY = (height / 2).toFloat()
        val progressX = width * progress / 100f
        // Draw the line segment until current position
        progressPaint?.strokeWidth = barThickness.toFloat()
        // A negative progress paints the first segment in the unfilled color as well.
        val color = if (progress < 0) unfilledSectionColor else reachedColor
        progressPaint?.color = color
        canvas.drawLine(0f, centerY, progressX, centerY, progressPaint!!)
        // Draw the line segment after current position
        progressPaint?.color = unfilledSectionColor
        canvas.drawLine(progressX, centerY, width.toFloat(), centerY, progressPaint!!)
        if (drawableRect != null) {
            drawableRect!!.left = 0
        }
        if (drawableRect != null) {
            drawableRect!!.top = 0
        }
        if (drawableRect != null) drawableRect!!.right =
            indicatorDrawable?.intrinsicWidth ?: 0
        if (drawableRect != null) drawableRect!!.bottom =
            indicatorDrawable?.intrinsicHeight ?: 0
        if (indicatorDrawable != null) {
            indicatorDrawable!!.bounds = drawableRect!!
        }
        // Move the canvas so the indicator is drawn at the progress position
        val space = 1
        if (progress == 50) {
            canvas.translate(progressX - progress + 20, 0f)
        } else {
            // Places the drawable so its right edge sits one pixel past progressX. A 24px-wide
            // drawable at progressX 100 is translated by 77 and covers 77 to 101.
            canvas.translate(
                progressX - (indicatorDrawable?.intrinsicWidth ?: 0) + space,
                0f
            )
        }
        indicatorDrawable?.draw(canvas)
    }

    /**
     * The animated path first resets progress to 0. A 700 ms decelerating animator then maps its
     * 0..1 fraction onto the target on each frame, truncated to Int, so a target of 80 at fraction
     * 0.5 gives 40. The other path stores the value and requests a redraw, and each frame goes
     * through it.
     */
    private fun setProgress(progress: Int, animate: Boolean) {
        if (animate) {
            barAnimator = ValueAnimator.ofFloat(0f, 1f)
            barAnimator?.duration = 700
            setProgress(0, false)
            barAnimator?.interpolator = DecelerateInterpolator()
            barAnimator?.addUpdateListener { animation ->
                setProgress((animation.animatedValue as Float * progress).toInt(), false)
            }
            if (!barAnimator?.isStarted!!) {
                barAnimator?.start()
            }
        } else {
            this.progress = progress
            postInvalidate()
        }
    }
}
