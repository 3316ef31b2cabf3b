package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Holds the capture callback that is current; it may be replaced at any time. */
public final class CallbackHolder {
    public CameraCaptureSession.CaptureCallback callback;
}
