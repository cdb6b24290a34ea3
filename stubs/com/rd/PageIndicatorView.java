// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): one dot per page
// of the attached pager, the selected one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    /**
     * The attributes are passed to View only, so no piv_ XML attribute is read, unlike the
     * library.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Count and selection are read once here, with no page-change listener or adapter observer
     * registered as the library does, so the caller must call setSelection when the page changes.
     */
    public void setViewPager(ViewPager pager) {
        setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
        setSelection(pager.getCurrentItem());
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(r + i * 3 * r, r, r * 0.8f, paint);
        }
    }
}
