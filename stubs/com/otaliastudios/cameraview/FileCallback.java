// Stands in for com.otaliastudios:cameraview's FileCallback (see CameraView).
package com.otaliastudios.cameraview;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
