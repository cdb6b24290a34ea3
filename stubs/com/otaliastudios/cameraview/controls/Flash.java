// Stands in for com.otaliastudios:cameraview's Flash (see CameraView).
package com.otaliastudios.cameraview.controls;

public enum Flash { OFF, ON, AUTO, TORCH }
