package com.belvirel.zhuanpan.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator

import java.util.Random

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 转盘: the options as equal sectors, clockwise from the top, turned under a pointer that stays at
 * the top.
 */
class ZhuanpanView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var items: List<String> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * How far the wheel is turned clockwise, in degrees.
     */
    var angle = 0f
        private set(value) {
            field = value
            invalidate()
        }

    private var animator: ValueAnimator? = null
    private val colors = intArrayOf(0xFFFF822E.toInt(), 0xFFFFC107.toInt(), 0xFF4CAF50.toInt(), 0xFF03A9F4.toInt())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = min(cx, cy)
        val sweep = 360f / items.size
        canvas.save()
        canvas.rotate(angle, cx, cy)
        items.forEachIndexed { i, text ->
            paint.color = colors[i % colors.size]
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, i * sweep - 90, sweep, true, paint)
            val middle = Math.toRadians((i * sweep - 90 + sweep / 2).toDouble())
            paint.color = Color.BLACK
            canvas.drawText(text, cx + 0.6f * r * cos(middle).toFloat(), cy + 0.6f * r * sin(middle).toFloat(), paint)
        }
        canvas.restore()
        paint.color = Color.RED
        canvas.drawPath(Path().apply {
            moveTo(cx - r / 10, cy - r)
            lineTo(cx + r / 10, cy - r)
            lineTo(cx, cy - r * 0.75f)
            close()
        }, paint)
    }

    /**
     * Turns a few times and stops with a random option under the pointer, then hands it to
     * onResult. A call while the wheel turns does nothing.
     */
    fun spin(onResult: (String) -> Unit) {
        if (animator?.isRunning == true) return
        val index = Random().nextInt(items.size)
        val sweep = 360f / items.size
        // The middle of sector index lies (index + 0.5) * sweep clockwise from the top; turning the
        // wheel by the rest of a full turn brings it to the pointer.
        val target = angle - angle % 360 + 5 * 360 + 360 - (index + 0.5f) * sweep
        animator = ValueAnimator.ofFloat(angle, target).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addUpdateListener { angle = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onResult(items[index])
                }
            })
            start()
        }
    }
}
