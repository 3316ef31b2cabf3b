/*
 * Tests token and messaging pieces through ShareHandler slots filled by roles. tokenRoles puts a
 * FirebaseApp for a sender id, a FirebaseInstallations for it, a d4 holding it and a Metadata for
 * the app context into the slots. enableInstallationId sets a manifest meta-data flag, which both
 * the flag reading and the choice of token path depend on.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraPiecesTest.roles;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class FirebasePiecesTest {
    final Application context = RuntimeEnvironment.getApplication();

    void enableInstallationId() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_installation_id_enabled", true);
        // The PackageInfo is edited in place, so later lookups in the same test see the flag.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
    }

    ShareHandler tokenRoles(String sender) {
        FirebaseApp app = new FirebaseApp(context, sender);
        d4 rpc = new d4();
        rpc.m = app;
        return roles(null, app, new FirebaseInstallations(app), rpc, new Metadata(context));
    }

    @Test
    public void providerBuildsFromItsProviders() {
        xu0 first = new xu0();
        q4 lazy = () -> null;
        jx made = (jx) roles((Provider<Object>) MoreExecutors::directExecutor, (Provider<Object>) () -> first, (q4) () -> lazy, (Provider<Object>) ia1::new, (Provider<Object>) ia1::new).get();
        // Each value in the result comes from the provider in the matching slot, so the order of
        // the first three slots decides which is which.
        assertEquals(List.of(MoreExecutors.directExecutor(), first, lazy), List.of(made.getExecutor(), made.getFirst(), made.getLazy()));
    }

    @Test
    public void readsTheInstallationIdFlag() {
        ShareHandler handler = tokenRoles("1");
        assertFalse(handler.isInstallationIdEnabled());
        enableInstallationId();
        // The flag reads false until the meta-data sets it.
        assertTrue(handler.isInstallationIdEnabled());
        ((FirebaseApp) handler.holder).delete();
        // Once the app is deleted, reading the flag throws IllegalStateException.
        assertThrows(IllegalStateException.class, handler::isInstallationIdEnabled);
    }

    @Test
    public void requestsATokenThroughTheInstallationIdOrPlainRpc() throws Exception {
        enableInstallationId();
        // With the flag on but the package below not installed, the token is the sender followed
        // by :plain.
        assertEquals("1:plain", tokenRoles("1").requestToken().await());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.versionCode = 261200000;
        shadowOf(context.getPackageManager()).installPackage(playServices);
        ShareHandler handler = tokenRoles("1");
        // Once that package is installed, the token is the sender followed by the installation id,
        // here 1:<id>.
        assertEquals("1:" + ((FirebaseInstallations) handler.extra).getId().await(), handler.requestToken().await());

        ListenableTask refused = tokenRoles(null).requestToken();
        // A null sender makes the request fail with an IOException whose message is
        // MISSING_SENDER.
        assertEquals("MISSING_SENDER", assertThrows(IOException.class, refused::await).getMessage());
    }

    @Test
    public void taskExceptionFallsBackWhenNoneIsKept() {
        // A task that succeeds keeps no exception, so taskException gives an ExecutionException
        // instead. A failed token request gives back its own IOException.
        assertTrue(ShareHandler.taskException(ListenableTask.call(Runnable::run, () -> "token")) instanceof ExecutionException);
        assertTrue(ShareHandler.taskException(tokenRoles(null).requestToken()) instanceof IOException);
    }

    @Test
    public void restoresTheTopicQueueFromPrefs() {
        SharedPreferences prefs = context.getSharedPreferences("topics", Context.MODE_PRIVATE);
        prefs.edit().putString("topic_operation_queue", "a,b,,").commit();
        // The stored value a,b,, restores as [a, b], with the empty entries dropped. A lone a,
        // with no comma, restores as an empty queue.
        assertEquals("[a, b]", ShareHandler.create(prefs, new ScheduledThreadPoolExecutor(1)).queue.toString());
        prefs.edit().putString("topic_operation_queue", "a").commit();
        assertEquals("[]", ShareHandler.create(prefs, new ScheduledThreadPoolExecutor(1)).queue.toString());
    }
}
