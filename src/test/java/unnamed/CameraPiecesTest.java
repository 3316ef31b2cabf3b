/*
 * Fills ShareHandler's five untyped slots with test objects through roles, then calls a single
 * handler method per test. One class thereby covers unrelated behaviours: GeneralOptions value
 * equality, buffer-lost forwarding, filtering display features, settings builders that name their
 * missing values, releasing surfaces and readers, creating for a target, and linking a surface
 * edge. roles and reader are shared with the other test classes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import androidx.window.sidecar.SidecarDisplayFeature;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CameraPiecesTest {
    /**
     * The slots are filled in the order context, holder, extra, queue, list. The arguments have no
     * fixed types; each test passes what the method it calls needs.
     */
    static ShareHandler roles(Object context, Object holder, Object extra, Object queue, Object list) {
        ShareHandler handler = new ShareHandler();
        handler.context = context;
        handler.holder = holder;
        handler.extra = extra;
        handler.queue = queue;
        handler.list = list;
        return handler;
    }

    static ImageReader reader() {
        // The reader is 64 by 48, in PRIVATE format, and holds at most one image.
        return ImageReader.newInstance(64, 48, ImageFormat.PRIVATE, 1);
    }

    @Test
    public void generalOptionsCompareByValue() {
        GeneralOptions options = new GeneralOptions(true, false, 5L), same = new GeneralOptions(true, false, 5L), swapped = new GeneralOptions(false, true, 5L);
        assertTrue(options.equals(same) && options.hashCode() == same.hashCode());
        // Swapping allowMultiple and usePhotoPicker must change both equality and hash, so the two
        // flags count separately.
        assertTrue(!options.equals(swapped) && options.hashCode() != swapped.hashCode());
        assertEquals("GeneralOptions(allowMultiple=true, usePhotoPicker=false, limit=5)", options.toString());
    }

    @Test
    public void bufferLostGoesToTheCallbackCurrentAtRun() {
        CallbackHolder holder = new CallbackHolder();
        // The runnable is built before any callback is set, with 42 as the frame number. The
        // callback assigned afterwards still receives it, so the holder is read when run executes,
        // not at construction.
        BufferLostRunnable lost = new BufferLostRunnable(holder, null, null, null, 42L);
        List<Long> got = new ArrayList<>();
        holder.callback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureBufferLost(CameraCaptureSession s, CaptureRequest r, Surface surface, long frame) {
                got.add(frame);
            }
        };
        lost.run();
        assertEquals(List.of(42L), got);
    }

    @Test
    public void keepsFeaturesWithNonEmptyBounds() {
        SidecarDisplayFeature feature = new SidecarDisplayFeature();
        // A rect with zero width and height 5 passes the filter, while a rect whose four edges are
        // all 3 does not.
        feature.setRect(new Rect(0, 0, 0, 5));
        assertTrue((Boolean) NonEmptyFeatureFilter.INSTANCE.apply(feature));
        feature.setRect(new Rect(3, 3, 3, 3));
        assertFalse((Boolean) NonEmptyFeatureFilter.INSTANCE.apply(feature));
    }

    @Test
    public void buildsAudioSettingsOrNamesTheBadOnes() {
        // The slots map in order to audioSource, captureSampleRate, encodeSampleRate, channelCount
        // and audioFormat.
        AudioSettings settings = roles(1, 48000, 44100, 2, 3).buildAudioSettings();
        assertEquals(List.of(1, 48000, 44100, 2, 3), List.of(settings.getAudioSource(), settings.getCaptureSampleRate(),
                settings.getEncodeSampleRate(), settings.getChannelCount(), settings.getAudioFormat()));
        Exception bad = assertThrows(IllegalArgumentException.class, () -> roles(-1, 0, 44100, 2, -1).buildAudioSettings());
        // Every value below 1 is named, in slot order, after the fixed prefix. Here -1, 0 and -1
        // are named, while 44100 and 2 pass.
        assertEquals("Required settings missing or non-positive: audioSource captureSampleRate audioFormat", bad.getMessage());
    }

    @Test
    public void buildsOutputConfigOrNamesTheMissing() {
        DeferrableSurface surface = new DeferrableSurface(null);
        DynamicRange range = new DynamicRange();
        // The slots here are mirrorMode 1, surfaceGroupId 7, the surface, an empty list and the
        // dynamic range.
        OutputConfig config = roles(1, 7, surface, List.of(), range).buildOutputConfig();
        assertEquals(List.of(surface, 1, 7, range), List.of(config.getSurface(), config.getMirrorMode(), config.getSurfaceGroupId(), config.getDynamicRange()));
        Exception bad = assertThrows(IllegalStateException.class, () -> roles(null, 7, null, List.of(), range).buildOutputConfig());
        // With both mirrorMode and surface null, the message names surface before mirrorMode, so
        // its order is not slot order.
        assertEquals("Missing required properties: surface mirrorMode", bad.getMessage());
    }

    @Test
    public void releasesSurfacesThenTheirImageReaders() throws Exception {
        d4 node = new d4();
        node.q = new CaptureInput();
        node.q.c = new DeferrableSurface(null);
        node.q.e = node.q.d = new DeferrableSurface(null);
        node.q.h = List.of(ImageFormat.JPEG);
        node.n = new SafeCloseImageReader(reader());
        node.o = new SafeCloseImageReader(reader());
        ShareHandler handler = roles(null, null, node, new t31(), null);
        // Called from another thread, attachSurfaces throws IllegalStateException, and the first
        // surface's future stays undone. The call only works on the test's own thread, which
        // Robolectric runs as the main thread.
        Thread other = new Thread(() -> assertThrows(IllegalStateException.class, handler::attachSurfaces));
        other.start();
        other.join();
        assertFalse(node.q.c.e.isDone());

        handler.attachSurfaces();
        assertTrue(node.q.c.e.isDone() && node.q.e.e.isDone());
        // After the first call, the reader in n is closed, so acquireLatestImage throws, while the
        // reader in o still answers because the format list holds only JPEG.
        assertThrows(IllegalStateException.class, node.n.reader::acquireLatestImage);
        node.o.reader.acquireLatestImage();
        node.q.h = List.of(ImageFormat.JPEG, ImageFormat.YUV_420_888);
        // Adding YUV_420_888 to the list makes a second call close the reader in o too, and
        // calling again does not throw.
        handler.attachSurfaces();
        assertThrows(IllegalStateException.class, node.o.reader::acquireLatestImage);
    }

    @Test
    public void createsForTheTargetWithItsState() {
        pg source = new pg();
        Map<Object, Object> primary = Map.of("p", 1);
        qf config = new qf(new of(Map.of("front", true)), "settings");
        xe made = roles(new cn1(), new th("front", 3, "config"), new yi1(), config, new gj1()).createFor(source, primary, Map.of());
        assertEquals(List.of(source, 3, primary, true), List.of(made.getSource(), made.getIndex(), made.getPrimary(), made.getEnabled()));
        // The only change here is back in place of front. The map given in config has an entry for
        // front only, so this result is not enabled, while the first result is.
        assertFalse(roles(new cn1(), new th("back", 3, "config"), new yi1(), config, new gj1()).createFor(source, primary, Map.of()).getEnabled());
    }

    @Test
    public void linksAnEdgeOnceAndHandsItsSurfaceOutputOn() throws Exception {
        List<SurfaceOutput> outputs = new ArrayList<>();
        ShareHandler node = roles(null, (SurfaceProcessor) outputs::add, null, null, null);
        CameraInternal camera = new CameraInternal();
        SettableFuture<Surface> provided = SettableFuture.create();
        SurfaceEdge primary = new SurfaceEdge(new StreamSpec(new Size(640, 480)), true, null), secondary = new SurfaceEdge(new StreamSpec(new Size(320, 240)), false, null);
        Map.Entry<DualOutConfig, SurfaceEdge> entry = Map.entry(new DualOutConfig(new OutConfig(1, new Rect(), 90, true), new OutConfig(1, new Rect(), 0, false)), new SurfaceEdge(null, false, new DeferrableSurface(provided)));

        node.prepareOutputConfig(camera, camera, primary, secondary, entry);
        // The second call with the same entry fails, so an edge can be linked only once.
        Exception twice = assertThrows(IllegalStateException.class, () -> node.prepareOutputConfig(camera, camera, primary, secondary, entry));
        assertEquals("Consumer can only be linked once.", twice.getMessage());
        // Nothing reaches the SurfaceProcessor until the provided future holds a surface.
        assertTrue(outputs.isEmpty());
        provided.set(reader().getSurface());
        SurfaceOutput output = outputs.get(0);
        assertSame(provided.get(), output.getSurface());
        // The output carries the primary edge's size, the camera and the 90 degrees from the first
        // OutConfig, and the secondary edge's size with no camera.
        assertEquals(Arrays.asList(new Size(640, 480), camera, 90, new Size(320, 240), null), Arrays.asList(output.getPrimary().getSize(),
                output.getPrimary().getCamera(), output.getPrimary().getRotationDegrees(), output.getSecondary().getSize(), output.getSecondary().getCamera()));
    }
}
