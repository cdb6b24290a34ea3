// Stands in for com.otaliastudios:cameraview's CameraListener (see CameraView).
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }
}
