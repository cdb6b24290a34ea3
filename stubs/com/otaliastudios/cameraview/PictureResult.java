// Stands in for com.otaliastudios:cameraview's PictureResult (see CameraView): the JPEG bytes of a picture.
package com.otaliastudios.cameraview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureResult {
    private final byte[] data;

    public PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void toFile(File file, FileCallback callback) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            callback.onFileReady(file);
        } catch (IOException e) {
            callback.onFileReady(null);
        }
    }
}
