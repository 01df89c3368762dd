/*
 * Maps animation progress through a cubic Bezier running from (0,0) to (1,1), with start and end
 * as its two control points. getInterpolation treats the input as x, solves for the curve
 * parameter t by Newton's method, then returns y at that t. The polynomial coefficients are kept
 * in shared PointF fields and recomputed from the control points on each evaluation.
 */
package app.reader.view

import android.graphics.PointF
import android.view.animation.Interpolator
import kotlin.math.abs

class BezierInterpolator(start: PointF, end: PointF) : Interpolator {
    private val coefficientA = PointF()
    private val coefficientB = PointF()
    private val coefficientC = PointF()
    private val startPoint: PointF
    private val endPoint: PointF

    init {
        // Only x is range-checked, so y control values outside [0,1] are allowed and make the
        // curve overshoot.
        require(start.x in 0f..1f) { "startX value must be in the range [0, 1]" }
        require(end.x in 0f..1f) { "endX value must be in the range [0, 1]" }
        this.startPoint = start
        this.endPoint = end
    }

    constructor(startX: Float, startY: Float, endX: Float, endY: Float) :
        this(PointF(startX, startY), PointF(endX, endY))

    override fun getInterpolation(input: Float): Float {
        val t = solveForT(input)
        return bezierY(t)
    }

    /** 根据 x 值反解参数 t（牛顿迭代法） */
    fun solveForT(xTarget: Float): Float {
        // Starts from t equal to x. For start (0,0) and end (1,1), x(t)=3t²−2t³, so input 0.5
        // gives x(0.5)=0.5 and returns t=0.5 at once.
        var t = xTarget
        repeat(13) {
            val xGuess = bezierX(t)
            // Stops within 0.001 of the target, or after 13 steps with the latest estimate.
            if (abs(xGuess - xTarget) < 0.001) return t
            val derivative = derivativeX(t)
            // Newton step t −= (x(t)−target)/x′(t); derivativeX uses the coefficients bezierX just
            // stored, so the order matters.
            t -= (xGuess - xTarget) / derivative
        }
        return t
    }

    /** x 轴贝塞尔曲线 */
    private fun bezierX(t: Float): Float {
        // c=3·p1, b=3·(p2−p1)−c and a=1−c−b give x(t)=((a·t+b)·t+c)·t, so x(0)=0 and x(1)=a+b+c=1.
        coefficientC.x = 3f * startPoint.x
        coefficientB.x = 3f * (endPoint.x - startPoint.x) - coefficientC.x
        coefficientA.x = 1f - coefficientC.x - coefficientB.x
        return t * (coefficientC.x + t * (coefficientB.x + t * coefficientA.x))
    }

    /** y 轴贝塞尔曲线 */
    fun bezierY(t: Float): Float {
        coefficientC.y = 3f * startPoint.y
        coefficientB.y = 3f * (endPoint.y - startPoint.y) - coefficientC.y
        coefficientA.y = 1f - coefficientC.y - coefficientB.y
        return t * (coefficientC.y + t * (coefficientB.y + t * coefficientA.y))
    }

    /** x 轴切线（导数） */
    private fun derivativeX(t: Float): Float {
        // Derivative 3a·t²+2b·t+c, using coefficients from the most recent bezierX call.
        return coefficientC.x + t * (2f * coefficientB.x + 3f * coefficientA.x * t)
    }
}
