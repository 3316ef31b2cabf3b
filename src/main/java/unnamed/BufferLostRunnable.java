/*
 * Carries the arguments of a camera capture buffer-lost event so that the event can be delivered
 * later as a Runnable; run passes them unchanged to the callback held by holder.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class BufferLostRunnable implements Runnable {
    public final CallbackHolder holder;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long timestamp;

    public BufferLostRunnable(CallbackHolder holder, CameraCaptureSession session, CaptureRequest request, Surface surface, long timestamp) {
        this.holder = holder;
        this.session = session;
        this.request = request;
        this.surface = surface;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // holder.callback is read when the task runs, not when it is built.
        holder.callback.onCaptureBufferLost(session, request, surface, timestamp);
    }
}
