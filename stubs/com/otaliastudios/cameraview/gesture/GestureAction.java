// Stands in for com.otaliastudios:cameraview's GestureAction (see CameraView).
package com.otaliastudios.cameraview.gesture;

public enum GestureAction { NONE, AUTO_FOCUS, TAKE_PICTURE, ZOOM, EXPOSURE_CORRECTION }
