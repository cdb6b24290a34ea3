// Stands in for SemiCircleArcProgressBar (me.bastanfar:semicirclearcprogressbar, not served): a
// half-ring filled to a percentage. Only the members the app calls.
package me.bastanfar.semicirclearcprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SemiCircleArcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(24);
    }

    public void setPercentWithAnimation(int percent) {
        ValueAnimator animator = ValueAnimator.ofFloat(this.percent, percent);
        animator.addUpdateListener(a -> {
            this.percent = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(inset, inset, getWidth() - inset, getWidth() - inset, 180, 180, false, paint);
        paint.setColor(Color.rgb(46, 160, 67));
        canvas.drawArc(inset, inset, getWidth() - inset, getWidth() - inset, 180, 180 * percent / 100, false, paint);
    }
}
