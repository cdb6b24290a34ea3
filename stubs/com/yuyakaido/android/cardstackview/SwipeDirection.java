// Stands in for CardStackView's SwipeDirection (com.yuyakaido.android:card-stack-view, not served).
package com.yuyakaido.android.cardstackview;

public enum SwipeDirection {
    Left, Right, Top, Bottom
}
