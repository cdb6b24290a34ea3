// Stands in for com.otaliastudios:cameraview's Gesture (see CameraView).
package com.otaliastudios.cameraview.gesture;

public enum Gesture { PINCH, TAP, LONG_TAP, SCROLL_HORIZONTAL, SCROLL_VERTICAL }
