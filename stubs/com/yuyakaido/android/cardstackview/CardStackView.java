// Stands in for CardStackView (com.yuyakaido.android:card-stack-view, not served): a stack of the
// adapter's views of which the top one shows; it is dragged or swiped off to a side, which brings
// up the next, and reverse() brings the last one back. Only the members the app calls.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

/**
 * Holds only the top card as its single child, with no cards drawn beneath it, no animations and
 * no XML attributes read, unlike the library, which lays out several stacked cards.
 */
public class CardStackView extends FrameLayout {

    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    private ArrayAdapter<?> adapter;
    private CardEventListener listener;
    private int topIndex = 0;
    private float downX, downY;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showTop();
        }
    };

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardEventListener(CardEventListener listener) {
        this.listener = listener;
    }

    /** Starts the stack again from the adapter's first item. */
    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        topIndex = 0;
        showTop();
    }

    public int getTopIndex() {
        return topIndex;
    }

    /** The adapter's next items are appended to the stack as they come. */
    public void setPaginationReserved() {
    }

    /** Takes the top card off towards [direction]; [point] is where an animation would end. */
    public void swipe(Point point, SwipeDirection direction) {
        // The point is ignored and the card goes at once, where the library animates it out
        // towards that point.
        if (adapter == null || topIndex >= adapter.getCount()) return;
        topIndex++;
        showTop();
        if (listener != null) listener.onCardSwiped(direction);
    }

    public void reverse() {
        if (topIndex == 0) return;
        topIndex--;
        showTop();
        if (listener != null) listener.onCardReversed();
    }

    private void showTop() {
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (adapter == null || topIndex >= adapter.getCount()) return;
        View top = adapter.getView(topIndex, old, this);
        top.setTranslationX(0);
        top.setTranslationY(0);
        addView(top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            dragging = Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getChildCount() > 0 ? getChildAt(0) : null;
        if (top == null) return false;
        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                if (listener != null) listener.onCardDragging(dx / Math.max(1, getWidth()), dy / Math.max(1, getHeight()));
                return true;
            // A drag counts as a swipe only to the Left, to the Right or to the Bottom, past a
            // fixed quarter of the view; the library's configurable swipe threshold and directions
            // are not read.
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > getWidth() / 4f) {
                    swipe(new Point((int) dx, 0), dx < 0 ? SwipeDirection.Left : SwipeDirection.Right);
                } else if (dy > getHeight() / 4f) {
                    swipe(new Point(0, (int) dy), SwipeDirection.Bottom);
                } else if (!dragging) {
                    if (listener != null) listener.onCardClicked(topIndex);
                } else {
                    top.setTranslationX(0);
                    top.setTranslationY(0);
                    if (listener != null) listener.onCardMovedToOrigin();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
