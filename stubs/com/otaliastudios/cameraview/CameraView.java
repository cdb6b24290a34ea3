// Stands in for com.otaliastudios:cameraview's CameraView (a device: the camera). Only the members
// CameraFragment calls. There is no camera here, so a preview never opens and takePicture() delivers
// no picture; pictures reach the app through the gallery instead.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Map<Gesture, GestureAction> gestures = new EnumMap<>(Gesture.class);
    private Flash flash = Flash.OFF;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public boolean mapGesture(Gesture gesture, GestureAction action) {
        gestures.put(gesture, action);
        return true;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Flash getFlash() {
        return flash;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** No camera device: nothing is captured. */
    public void takePicture() {
    }
}
