// Stands in for WheelPicker (cn.aigestudio.wheelpicker, not served): a wheel that holds a list of
// items and a selected position, draws the selected item between its neighbours, and steps to the
// next (tap on the lower half) or previous item (upper half), wrapping when cyclic, reporting each
// new selection to its listener. Only the members the app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private int selected;
    private boolean cyclic = true;
    private int itemSpace;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    /**
     * This stub jumps straight to the clamped position and ignores animated, while the real
     * WheelPicker scrolls there smoothly when animated is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return paint.getFontSpacing() + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(rowHeight() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float row = rowHeight();
        float centre = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int offset = -1; offset <= 1; offset++) {
            int index = cyclic ? Math.floorMod(selected + offset, data.size()) : selected + offset;
            if (index < 0 || index >= data.size()) continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, centre + offset * row, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The real WheelPicker scrolls by following drags and flings. This stub only steps one
        // item per finger lift: down when the touch was in the lower half, up when it was in the
        // upper half.
        if (event.getAction() == MotionEvent.ACTION_UP && !data.isEmpty()) {
            int next = selected + (event.getY() > getHeight() / 2f ? 1 : -1);
            next = cyclic ? Math.floorMod(next, data.size()) : Math.max(0, Math.min(next, data.size() - 1));
            if (next != selected) {
                selected = next;
                invalidate();
                if (listener != null) listener.onItemSelected(this, data.get(selected), selected);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
