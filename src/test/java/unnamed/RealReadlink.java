package unnamed;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Gives Robolectric's libcore the host's real readlink, as a device has, so that /proc/self/fd resolves. */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class RealReadlink extends ShadowLinux {
    @Implementation
    protected String readlink(String path) throws IOException {
        return Files.readSymbolicLink(Paths.get(path)).toString();
    }
}
