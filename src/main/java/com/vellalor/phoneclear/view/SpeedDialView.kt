/*
 * Draws a speed dial with two grey track arcs, two gradient arcs whose length follows
 * currentSpeed, a rotating pointer bitmap and the speed as text. Setting currentSpeed redraws the
 * view, and onDraw turns the value into one angle that drives both the gradient arcs and the
 * pointer. onSizeChanged must run before drawing, because it fills the arc rectangles, the center,
 * the pointer offset and the shared SweepGradient that onDraw reads. speedPaint is reused for both
 * text lines, so its size and typeface are reset on each draw.
 */
package com.vellalor.phoneclear.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.ext.transformToSize
import com.vellalor.phoneclear.base.ext.transformToUnit
import kotlin.math.min

class SpeedDialView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    private val centerPoint: PointF by lazy { PointF() }
    private val arcRect1: RectF by lazy { RectF() }
    private val arcRect2: RectF by lazy { RectF() }

    private var arcWidth1 = CircleBarView.dp2px(4f)
    private var arcWidth2 = CircleBarView.dp2px(14f)
    private var speedWidth = CircleBarView.dp2px(26f).toFloat()
    private var speedUnitWidth = CircleBarView.dp2px(13f).toFloat()
    private val bg: Bitmap by lazy { BitmapFactory.decodeResource(resources, R.mipmap.wifi_dish) }
    /**
     * Each assignment redraws the view, and no value is rejected; values of 0 or less draw no
     * gradient arcs and no text.
     */
    var currentSpeed: Long = 0L
        set(value) {
            field = value
            invalidate()
        }

    private var arcPaint1: Paint = Paint()
    private var arcPaint2: Paint = Paint()
    private var arcSpeedPaint1: Paint = Paint()
    private var arcSpeedPaint2: Paint = Paint()
    private var speedPaint: Paint = Paint()
    private val pointBitmap: Bitmap by lazy { BitmapFactory.decodeResource(resources, R.mipmap.point) }
    private var sweepGradient: SweepGradient? = null
    /**
     * Only onSizeChanged reads these stops, so a new array shows up only after the next size
     * change.
     */
    var colors= intArrayOf(Color.parseColor("#353CC1"), Color.parseColor("#3695F2"),Color.parseColor("#353CC1"))
    private var pointBitmapX: Float = 0.0f
    private var pointBitmapY: Float = 0.0f
    private val _1m = 1024 * 1024
    private var radius = 0
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)


    init {
        arcPaint1.run {
            isAntiAlias = true
            color = Color.parseColor("#E5E7EA")
            strokeWidth = arcWidth1.toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
        }

        arcPaint2.run {
            isAntiAlias = true
            color = Color.parseColor("#E5E7EA")
            strokeWidth = arcWidth2.toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
        }

        arcSpeedPaint1.run {
            isAntiAlias = true

            strokeWidth = arcWidth1.toFloat()
            style = Paint.Style.STROKE
            color = Color.parseColor("#1777DE")
            strokeCap = Paint.Cap.BUTT
        }
        arcSpeedPaint2.run {
            isAntiAlias = true

            strokeWidth = arcWidth2.toFloat()
            style = Paint.Style.STROKE
            color = Color.parseColor("#1777DE")
            strokeCap = Paint.Cap.BUTT
        }
        speedPaint.run {
            isAntiAlias = true
            color = Color.WHITE
            textSize = speedWidth
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT_BOLD

        }

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = min(
            measuredWidth - paddingLeft - paddingRight,
            measuredHeight - paddingTop - paddingBottom
        ) / 2


        centerPoint.x = (measuredWidth / 2).toFloat()
        centerPoint.y = (measuredHeight / 2).toFloat()


        arcRect1.apply {
            // Insetting by half the stroke width keeps the outer stroke inside the view bounds.
            left = (arcWidth1 / 2).toFloat()
            top = (arcWidth1 / 2).toFloat()
            right = (measuredWidth).toFloat() - arcWidth1 / 2
            bottom = (measuredHeight).toFloat() - arcWidth1 / 2
        }
        arcRect2.apply {
            // The inner ring sits inside the outer stroke plus a 10dp gap and is inset by half of
            // its own stroke.
            left = (arcWidth2 / 2).toFloat() + arcWidth1 + CircleBarView.dp2px(10f)
            top = (arcWidth2 / 2).toFloat() + arcWidth1 + CircleBarView.dp2px(10f)
            right = (measuredWidth).toFloat() -arcWidth2 / 2 - arcWidth1- CircleBarView.dp2px(10f)
            bottom = (measuredHeight).toFloat() - arcWidth2 / 2 -arcWidth1- CircleBarView.dp2px(10f)
        }

        // The pointer bitmap is centered horizontally and sits above the center, with its bottom
        // 8.5dp below it, so rotating the canvas about the center swings it around the dial.
        pointBitmapX = centerPoint.x - pointBitmap.getWidth() / 2
        pointBitmapY = centerPoint.y - pointBitmap.getHeight()+CircleBarView.dp2px(8.5f)

        // One gradient centered on the dial serves both speed paints, so color follows the angle,
        // not the arc length.
        sweepGradient = SweepGradient(arcRect1.centerX(),arcRect1.centerY(),colors,null)
        arcSpeedPaint1.shader = sweepGradient
        arcSpeedPaint2.shader = sweepGradient

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Map the speed to a pointer angle in three segments: up to 8M, 8M..20M, above 20M (capped)
        var sweepAngle: Float = 0f
        // For example, 4*_1m gives 135*4/8+225 = 292.5, 8*_1m gives 360, 14*_1m gives 33+360 = 393
        // and 20*_1m gives 426, so the segments meet without a jump.
        when {

            currentSpeed<=8*_1m -> {
                sweepAngle = (1f * currentSpeed * (135) / 8 / _1m) + 225
            }
            currentSpeed> 8*_1m && currentSpeed <= 20*_1m -> {
                sweepAngle = (1f * (currentSpeed-8*_1m) * (66) / 12 / _1m) +360
            }
            else -> {
                // Above 20*_1m the angle rises by 66 for each 20*_1m, starting at 66, so 40*_1m
                // gives 132 and then 492; any value past 135 is clamped to 495, which equals
                // 135+360.
                sweepAngle = 1f * (66) + ((currentSpeed-20*_1m) * 1f * (66) / 20 / _1m)
               if (sweepAngle > 135){
                   sweepAngle = 495f
               }else{
                   sweepAngle +=360
               }
            }
        }

        drawArc(canvas)
        // Drawn after the grey tracks and before the speed arcs and pointer, so those are painted
        // on top of it.
        canvas.drawBitmap(bg,arcWidth2.toFloat() + arcWidth1+ CircleBarView.dp2px(10f),arcWidth2.toFloat() + arcWidth1+ CircleBarView.dp2px(10f),null)
        if (currentSpeed>0) {
            // Arcs start at 130 degrees and sweep sweepAngle-225, which gives 0 at speed 0 and at
            // most 270 when clamped, inside the 280-degree track.
            canvas.drawArc(arcRect1, 135f - 5, sweepAngle - 225f, false, arcSpeedPaint1)
            canvas.drawArc(arcRect2, 135f - 5, sweepAngle - 225f, false, arcSpeedPaint2)
        }
        // Rotating by sweepAngle-5 keeps the pointer on the arc end: at speed 0 it turns 220
        // degrees from straight up and lands on the 130-degree start.
        drawPoint(canvas, sweepAngle - 5f)

        drawText(canvas)
    }

    private fun drawArc(canvas: Canvas) {
        // Both tracks run 280 degrees from 130, which leaves the gap centered at the bottom.
        canvas.drawArc(arcRect1, 135f - 5, 280f, false, arcPaint1)
        canvas.drawArc(arcRect2, 135f - 5, 280f, false, arcPaint2)
    }

    private fun drawPoint(canvas: Canvas, sweepAngle: Float) {
        // save and restore keep the rotation to the pointer alone, so the text drawn next is
        // upright.
        canvas.save()
        canvas.rotate(sweepAngle, centerPoint.x, centerPoint.y)
        canvas.drawBitmap(pointBitmap, pointBitmapX, pointBitmapY, null)
        canvas.restore()
    }

    private fun drawText(canvas: Canvas) {
            if (currentSpeed>0) {


                speedPaint.run {
                    textSize = speedWidth
                    typeface = Typeface.DEFAULT_BOLD
                    color = Color.parseColor("#202020")
                }
                // The value sits three value-text sizes below the center, and the unit line sits
                // two unit sizes below that.
                canvas.drawText(
                    transformToSize(currentSpeed),
                    centerPoint.x,
                    centerPoint.y + speedWidth * 3,
                    speedPaint
                )



                speedPaint.run {
                    textSize = speedUnitWidth
                    color = Color.parseColor("#202020")
                    typeface = Typeface.DEFAULT
                }
                canvas.drawText(
                    "${transformToUnit(currentSpeed)}/s",
                    centerPoint.x,
                    centerPoint.y + speedWidth * 3 + speedUnitWidth * 2,
                    speedPaint
                )

            }

    }
}
