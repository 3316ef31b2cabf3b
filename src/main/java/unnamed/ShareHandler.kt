/*
 * Turns incoming Android share intents into files in the app cache for a method channel, and also
 * hosts unrelated builders, factories and batching helpers that reuse the same five untyped
 * fields. On the share path, handleIntent parses SEND and SEND_MULTIPLE intents with
 * parseShareIntent, keeps at most three ShareData entries in list under its lock and sends
 * sharesAvailable on the holder channel. A later takePendingShares call empties that list under
 * the same lock and hands the batch to ShareImportTask on the queue executor. copyShareToCache
 * copies each shared uri into its own directory within a 100 MiB total budget, using isPrivateFile
 * and a provider check to decide which sources it may read. Every method casts the fields to the
 * types it needs, so an instance only works with the methods that match how its fields were
 * filled, as create does for a topic queue backed by SharedPreferences.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.system.Os
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors.directExecutor
import dagger.internal.Factory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import javax.inject.Provider

class ShareHandler : Factory<Any>, MethodCallHandler {
    /**
     * What these fields hold depends on the caller: for share handling context is an Activity,
     * holder a MethodChannel, queue an ExecutorService and list an ArrayList of ShareData, while
     * create stores preferences, a key, a separator and an executor in them.
     */
    @JvmField var context: Any? = null
    @JvmField var holder: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var queue: Any? = null
    @JvmField var list: Any? = null

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // Returns a pair only for a map whose id and name are both strings, so an entry such as
        // {"id": "a"} with no name is dropped by mapNotNull below.
        fun parseTarget(v: Any?): Pair<String, String>? {
            if (v !is Map<*, *>) return null
            val id = v["id"] as? String ?: return null
            val name = v["name"] as? String ?: return null
            return Pair(id, name)
        }

        when (call.method) {
            "setShareTargets", "clearShareTargets" -> {
                // The cast runs before the try, so a context that is not an Activity throws out of
                // onMethodCall instead of producing result.error.
                val activity = context as Activity
                try {
                    if (call.method == "clearShareTargets") {
                        // The ids are read before removeAll runs, and removeLongLived is called only when there
                        // were any.
                        val ids = ShareShortcuts.dynamicIds(activity)
                        ShortcutCleanup.removeAll(activity)
                        if (!ids.isEmpty()) {
                            ShortcutCleanup.removeLongLived(activity, ids)
                        }
                    } else {
                        // Arguments that are not a list count as an empty list, so publish is
                        // still called, with no targets.
                        val arguments = call.arguments as? List<*> ?: emptyList<Any?>()
                        val targets = arguments.mapNotNull { parseTarget(it) }
                        ShareShortcuts.publish(activity, targets)
                        Log.d(TAG, "share targets: " + targets.size)
                    }
                    // The reply comes only after either branch finishes; any exception from them
                    // becomes a "share_targets" error whose message is only the exception's class
                    // name.
                    result.success(null)
                } catch (e: Exception) {
                    Log.w(TAG, "share targets failed: " + e.javaClass.simpleName)
                    result.error("share_targets", e.javaClass.simpleName, null)
                }
            }

            "takePendingShares" -> {
                val pendingShares = list as ArrayList<ShareData>
                // Copying and clearing happen under the same lock handleIntent uses to add, so a
                // share that arrives meanwhile lands either in this batch or in the next one,
                // never in both.
                val pending = synchronized(pendingShares) {
                    val copy = ArrayList(pendingShares)
                    pendingShares.clear()
                    copy
                }

                // An empty queue is answered at once; otherwise "importing" is sent first and the
                // reply, cast to MethodReply, is left to the task.
                if (pending.isEmpty()) result.success(emptyList<Any?>()) else {
                    (holder as MethodChannel).invokeMethod("importing", true, null)
                    (queue as ExecutorService).execute(ShareImportTask(pending, this, result as MethodReply))
                }
            }

            else -> result.notImplemented()
        }
    }

    /**
     * The five fields are read as Ints, and settings are built before they are checked:
     * audioSource and audioFormat may be anything but -1, while the other three must be positive.
     * For example, captureSampleRate 0 with every other value valid logs " captureSampleRate" and
     * returns null.
     */
    fun buildAudioSettings(): AudioSettings? {
        val missingProperties = ""
        if (missingProperties.isEmpty()) {
            val audioSource = context as Int
            val captureSampleRate = holder as Int
            val encodeSampleRate = extra as Int
            val channelCount = queue as Int
            val audioFormat = list as Int
            val settings = AudioSettings(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat)
            var missing = ""
            if (audioSource == -1) missing = " audioSource"
            if (captureSampleRate <= 0) missing += " captureSampleRate"
            if (encodeSampleRate <= 0) missing += " encodeSampleRate"
            if (channelCount <= 0) missing += " channelCount"
            if (audioFormat == -1) missing += " audioFormat"
            if (missing.isEmpty()) return settings
            ig0.q("Required settings missing or non-positive:" + missing)
            return null
        }
        ig0.h("Missing required properties:" + missingProperties)
        return null
    }

    /**
     * Each null field adds its property name, so with queue and list null the log reads "
     * sharedSurfaces dynamicRange"; all five fields must be present before the casts and the
     * constructor run.
     */
    fun buildOutputConfig(): OutputConfig? {
        var missing = if (extra == null) " surface" else ""
        if (queue == null) missing += " sharedSurfaces"
        if (context == null) missing += " mirrorMode"
        if (holder == null) missing += " surfaceGroupId"
        if (list == null) missing += " dynamicRange"
        if (missing.isEmpty()) {
            return OutputConfig(extra as DeferrableSurface, queue as List<Nothing>, context as Int, holder as Int, list as DynamicRange)
        }
        ig0.h("Missing required properties:" + missing)
        return null
    }

    /**
     * For each surface on the request's capture input it calls a() and then adds a ReaderCloser to
     * its e future. Index 0 gets primaryTarget, index 1 gets no reader, and index 2, which is
     * attached only when h holds more than one entry, gets secondaryTarget.
     */
    fun attachSurfaces() {
        u60.g()
        val request = extra as d4
        u60.g()
        val outputs = request.q as CaptureInput
        val primaryTarget = request.n as SafeCloseImageReader
        val secondaryTarget = request.o as SafeCloseImageReader?
        val surface = outputs.c!!
        surface.a()
        outputs.c!!.e.addListener(ReaderCloser(primaryTarget, 0), directExecutor())
        val secondSurface = outputs.e
        if (secondSurface != null) {
            secondSurface.a()
            outputs.e!!.e.addListener(ReaderCloser(null, 1), directExecutor())
        }
        if (outputs.h.size > 1) {
            val thirdSurface = outputs.d
            if (thirdSurface != null) {
                thirdSurface.a()
                outputs.d!!.e.addListener(ReaderCloser(secondaryTarget, 2), directExecutor())
            }
        }

        (queue as t31).javaClass
    }

    /**
     * Builds a random-id directory under cacheDir/share_in and copies into it only content uris
     * that no provider of this app serves. Names come from the sanitized display name or fall back
     * to "file-N". The result holds id, paths, text, skipped and channel; if nothing was kept it
     * is a map with only skipped, or null when nothing was dropped either.
     */
    @Throws(IOException::class)
    fun copyShareToCache(data: ShareData): Map<String, Any?>? {
        val activity = context as Activity

        // Keeps letters, digits, combining marks and the listed ASCII punctuation, turns
        // whitespace into a space, drops control and format characters and replaces anything else
        // with an underscore, so "a/b\tc" becomes "a_b c".
        fun sanitize(raw: String): String? {
            val buf = StringBuilder()
            var i = 0
            while (i < raw.length) {
                val cp = raw.codePointAt(i)
                i += Character.charCount(cp)
                val type = Character.getType(cp)
                if (Character.isLetterOrDigit(cp) || type == Character.NON_SPACING_MARK.toInt()
                    || type == Character.COMBINING_SPACING_MARK.toInt()
                    || (cp < 128 && "._-()+,'&[]@#!~=%".indexOf(cp.toChar()) >= 0)
                ) buf.appendCodePoint(cp)
                else if (Character.isWhitespace(cp) || Character.isSpaceChar(cp)) buf.append(' ')
                // Control and format characters are dropped, anything else is replaced
                else if (type != Character.CONTROL.toInt() && type != Character.FORMAT.toInt()) buf.append('_')
            }

            // Space runs collapse to one and leading dots and spaces are stripped, so "../x"
            // (sanitized to ".._x") ends as "_x"; an empty result returns null, which triggers the
            // fallback name.
            var s = Pattern.compile(" +").matcher(buf.toString()).replaceAll(" ").trim()
            s = Pattern.compile("^[. ]+").matcher(s).replaceFirst("")
            return if (s.isNotEmpty()) FileNames.shorten(s) else null
        }

        // Null when the provider gives no row, a null column or throws; the cursor is closed by
        // use in every case.
        fun displayName(uri: Uri): String? = try {
            activity.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            }
        } catch (_: Exception) {
            null
        }

        // True when the uri is served by this app's own provider (or has no authority)
        fun isOwnProvider(uri: Uri): Boolean {
            // A uri without an authority counts as this app's own, so it is never copied.
            val authority = uri.authority ?: return true
            val pkg = activity.packageName
            // The package name itself or any "pkg." prefix matches without a lookup; otherwise the
            // owning provider is resolved, and a failed lookup counts as foreign.
            if (authority == pkg || authority.startsWith("$pkg.")) return true
            return try {
                activity.packageManager.resolveContentProvider(authority, 0)?.packageName == pkg
            } catch (_: Exception) {
                false
            }
        }

        val id = UUID.randomUUID().toString()
        val dir = File(File(activity.cacheDir, "share_in"), id)
        // If the directory can't be created, nothing is copied and null is returned.
        if (!dir.mkdirs()) return null
        val seen = HashSet<String>()
        val paths = ArrayList<String>()
        // Starts from the uris that parseShareIntent already cut off past the first ten, so the
        // reported skipped count covers both.
        var dropped = data.skipped
        var accepted = 0L
        for ((index, uri) in data.uris.withIndex()) {
            var name = displayName(uri)?.let { sanitize(it) }
            if (name == null) {
                // The MIME-derived extension is kept only if it is 1 to 10 ASCII letters or
                // digits, so the third item of type image/png becomes "file-3.png".
                val extension = try {
                    activity.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                } catch (_: Exception) {
                    null
                }?.takeIf { Pattern.compile("[A-Za-z0-9]{1,10}").matcher(it).matches() }
                name = "file-" + (index + 1) + (if (extension != null) ".$extension" else "")
            }
            // The same seen set is later passed when naming shared-text.txt, so that name is
            // checked against the item names too.
            val destination = File(dir, FileNames.unique(name, seen))
            // The cap is what remains of the 100 MiB budget: after 60 MiB have been accepted it is
            // 40 MiB, and at exactly 100 MiB only empty files still fit.
            val cap = Math.min(104857600L, 104857600L - accepted)
            var copied = -1L
            // Other schemes and this app's own provider uris are never opened; copied stays -1 and
            // the item is counted as dropped.
            if (uri.scheme == "content" && !isOwnProvider(uri)) {
                try {
                    val afd = activity.contentResolver.openAssetFileDescriptor(uri, "r")
                    if (afd != null) {
                        copied = afd.use { descriptor ->
                            if (isPrivateFile(descriptor.parcelFileDescriptor.fd) || descriptor.declaredLength > cap) -1L
                            else descriptor.createInputStream().use { input ->
                                val block = ByteArray(65536)
                                FileOutputStream(destination).use output@{ output ->
                                    var written = 0L
                                    while (true) {
                                        val n = input.read(block)
                                        if (n < 0) break
                                        written += n.toLong()
                                        // Bytes are counted before they are written, so the block
                                        // that would cross the cap is not written and -1 is
                                        // returned from the use block under the output label.
                                        if (written > cap) return@output -1L
                                        output.write(block, 0, n)
                                    }

                                    written
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure to open or copy leaves copied at -1; only the exception class is
                    // logged, never the uri.
                    Log.w(TAG, "share item unreadable: " + e.javaClass.simpleName)
                }
            }

            if (copied < 0) {
                // Deleting here also removes a partial file left by a copy aborted at the cap.
                destination.delete()
                dropped++
            } else {
                accepted += copied
                paths += destination.absolutePath
            }
        }

        var text = data.text
        // Size is measured in UTF-8 bytes, not characters, so 2000 three-byte characters (6000
        // bytes) move into a file; that file does not count toward the accepted budget.
        if (text != null && text.toByteArray(Charsets.UTF_8).size > 4096) {
            val full = File(dir, FileNames.unique("shared-text.txt", seen))
            full.writeText(text, Charsets.UTF_8)
            paths += full.absolutePath
            text = null
        }

        Log.d(TAG, "share copied: " + paths.size + " files, " + accepted + " bytes, " + dropped + " skipped")
        // The empty directory is removed, and a skipped-only map still tells the caller how many
        // items were dropped.
        if (paths.isEmpty() && text == null) {
            dir.deleteRecursively()
            return if (dropped > 0) Collections.singletonMap("skipped", dropped) else null
        }

        return mapOf(
            "id" to id,
            "paths" to paths,
            "text" to text,
            "skipped" to dropped,
            "channel" to data.channel
        )
    }

    /**
     * Objects.requireNonNull throws NullPointerException if config.b or target.o is null, before
     * any value is built.
     */
    fun createFor(source: pg, primary: Map<Any?, Any?>, secondary: Map<Any?, Any?>): xe {
        val owner = context as cn1
        val target = holder as th
        val index = target.i
        val first = extra as yi1
        val second = list as gj1
        val config = queue as qf
        Objects.requireNonNull(config.b)
        Objects.requireNonNull(target.o)
        val state = (config.a as of).d(target.a)
        val enabled = ri.c(state)
        return xe(source, owner, index, primary, secondary, first, second, enabled)
    }

    /**
     * Two SurfaceInfo values are built, one from entry.key.a with primaryEdge's size and one from
     * entry.key.b with secondaryEdge's size; each gets its camera only when that edge's c is true.
     */
    fun prepareOutputConfig(primaryCamera: CameraInternal, secondaryCamera: CameraInternal, primaryEdge: SurfaceEdge, secondaryEdge: SurfaceEdge, entry: Map.Entry<DualOutConfig, SurfaceEdge>) {
        val outputSurfaceConfig = entry.value
        u60.l("DualSurfaceProcessorNode", "     -> outputEdge = $outputSurfaceConfig")
        val size = primaryEdge.g.a
        val computedCropRect = entry.key.a.d
        val primaryCameraOrNull = if (primaryEdge.c) primaryCamera else null
        val rotationDegrees = entry.key.a.f
        val mirroring = entry.key.a.g
        val primaryInfo = SurfaceInfo(size, computedCropRect, primaryCameraOrNull, rotationDegrees, mirroring)
        val surfaceSize = secondaryEdge.g.a
        val surfaceRect = entry.key.b.d
        val secondaryCameraOrNull = if (secondaryEdge.c) secondaryCamera else null
        val outputRotationDegrees = entry.key.b.f
        val outputMirroring = entry.key.b.g
        val secondaryInfo = SurfaceInfo(surfaceSize, surfaceRect, secondaryCameraOrNull, outputRotationDegrees, outputMirroring)
        val format = entry.key.a.c
        u60.g()
        outputSurfaceConfig.b()
        // j is set only after u60.i checks its earlier value, so swapping these two lines would
        // make the check always see true.
        u60.i("Consumer can only be linked once.", !outputSurfaceConfig.j)
        outputSurfaceConfig.j = true
        val l = outputSurfaceConfig.l
        val provideSurfaceFuture = tk1(outputSurfaceConfig, l, format, primaryInfo, secondaryInfo)
        // The surface from l.c() is passed through tk1 and the outcome goes to OutputCallback with
        // code 22, all on directExecutor.
        Futures.addCallback(Futures.transformAsync(l.c(), provideSurfaceFuture, directExecutor()), OutputCallback(this, outputSurfaceConfig, 22, false), directExecutor())
    }

    /**
     * Every call invokes get() on each provider again, so each jx built here receives fresh
     * provider results.
     */
    override fun get(): Any {
        val e = (context as Provider<*>).get() as Executor
        val p = (holder as Provider<*>).get() as xu0
        val lg = (extra as q4).get() as q4
        val v = (queue as Provider<*>).get() as ia1
        val g = (list as Provider<*>).get() as ia1
        return jx(e, p, lg, v, g)
    }

    // Checks whether the descriptor resolves into this app's own data directories
    fun isPrivateFile(fd: Int): Boolean {
        val activity = context as Activity
        val resolved = try {
            // Reading the /proc/self/fd link gives the path behind the descriptor; if it can't be
            // read, the descriptor counts as not private.
            Os.readlink("/proc/self/fd/" + fd)
        } catch (_: Exception) {
            return false
        }
        val info = activity.applicationInfo
        // Both the stated and the canonical form of each root are kept, so a path reached through
        // a symlinked data directory still matches.
        val roots = arrayListOf(
            info.dataDir,
            info.deviceProtectedDataDir,
            "/data/data/" + activity.packageName
        ).flatMap { r -> listOf(r, runCatching { File(r).canonicalPath }.getOrNull()) }
            .filterNotNull()
            .toSet()
        // Requiring an exact match or a following slash keeps "/data/data/pkgX" from matching the
        // root "/data/data/pkg".
        return roots.any { root -> resolved == root || resolved.startsWith("$root/") }
    }

    /**
     * The manifest meta-data flag decides; when it is absent, when there is no package manager or
     * when the package is not found, the result is false.
     */
    fun isInstallationIdEnabled(): Boolean {
        val app = holder as FirebaseApp
        app.checkNotDeleted()
        val appContext = app.applicationContext
        try {
            val packageManager = appContext.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled")
                }
            }
        } catch (_: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * False is returned only for null or non-SEND actions; every SEND intent is reported as
     * handled, including replayed and unreadable ones.
     */
    fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        if (intent.action != "android.intent.action.SEND" && intent.action != "android.intent.action.SEND_MULTIPLE") {
            return false
        }
        // Intents replayed from the recents screen are ignored
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            val data = try {
                parseShareIntent(intent)
            } catch (e: RuntimeException) {
                Log.w(TAG, "unreadable share intent: " + e.javaClass.simpleName)
                null
            }
            if (data != null) {
                val pendingShares = list as ArrayList<ShareData>
                synchronized(pendingShares) {
                    pendingShares.add(data)
                    // Only the newest three shares are kept: a fourth share arriving before
                    // takePendingShares pushes out the oldest.
                    while (pendingShares.size > 3) {
                        pendingShares.removeAt(0)
                    }
                }
                Log.d(TAG, "share received: " + data.uris.size + " items, text=" + (data.text != null))
                (holder as MethodChannel).invokeMethod("sharesAvailable", null, null)
                return true
            }
        }
        return true
    }

    fun requestToken(): ListenableTask {
        val enabled = isInstallationIdEnabled()
        // The installation-id path is used only when the flag is enabled and gmsVersion is at
        // least 261200000; its two TokenStep stages run on the same token executor.
        if (enabled && (list as Metadata).gmsVersion >= 261200000) {
            val service = FcmExecutors.tokenExecutor()
            return (extra as FirebaseInstallations).id.onSuccessTask(service, TokenStep(this, service, 0)).onSuccessTask(service, TokenStep(this, service, 1))
        }
        val rpc = queue as d4
        return rpc.r(Metadata.getDefaultSenderId(rpc.m as FirebaseApp), Bundle(), enabled).continueWith(DirectExecutor(), ig0(0, rpc))
    }

    /**
     * Buffered elements are drained and flushed only when close(e, false) returns true; the flush
     * gets a copy of the batch, which is cleared afterwards.
     */
    fun flushOnFailure(e: Throwable) {
        val batch = list as kotlin.collections.ArrayDeque<Any?>
        val channel = queue as BatchChannel
        if (channel.close(e, false)) {
            var element = channel.tryReceive()
            while (element !is ChannelFailure) {
                Results.throwOnFailure(element)
                batch.addLast(element)
                element = channel.tryReceive()
            }
            if (!batch.isEmpty()) {
                (context as FlushTarget).flush(ArrayList(batch))
                batch.clear()
            }
        }
    }

    /**
     * The offer succeeds unless trySend returns the ChannelFailure marker.
     */
    fun offer(element: zg0): Boolean = (queue as BatchChannel).trySend(element) !is ChannelFailure

    companion object {
        /**
         * Tag used for every log line in the share path.
         */
        private const val TAG = "LumShareIn"

        @JvmField
        var value = 0

        // Receives elements and hands them to the collector in batches, draining whatever is already buffered
        @JvmStatic
        suspend fun collectBatches(handler: ShareHandler) {
            val channel = handler.queue as BatchChannel
            val batch = handler.list as kotlin.collections.ArrayDeque<Any?>
            try {
                while (true) {
                    // receive() suspends until at least one element arrives, so the batch is never
                    // empty when the inner loop starts.
                    batch.addLast(channel.receive())
                    var emitted: Int
                    do {
                        // An empty batch goes back to suspending on receive() for the next element.
                        if (batch.isEmpty()) break
                        var element = channel.tryReceive()
                        // Anything buffered is drained with tryReceive() until it returns the
                        // ChannelFailure marker.
                        while (element !is ChannelFailure) {
                            Results.throwOnFailure(element)
                            batch.addLast(element)
                            element = channel.tryReceive()
                        }
                        // The size is recorded before collect so that the while test can tell
                        // whether the collector took anything: with 5 elements, taking 3 leaves 2,
                        // which differs from 5 and repeats the drain, while taking none falls back
                        // to receive().
                        emitted = batch.size
                        (handler.holder as BatchCollector).collect(batch)
                    } while (emitted != batch.size)
                }
            } catch (e: Throwable) {
                // Any throwable, cancellation included, first flushes what is buffered and is then
                // rethrown.
                handler.flushOnFailure(e)
                throw e
            }
        }

        @JvmStatic
        fun create(prefs: SharedPreferences, executor: ScheduledThreadPoolExecutor): ShareHandler {
            val handler = ShareHandler()
            handler.queue = ArrayDeque<String>()
            handler.context = prefs
            handler.holder = "topic_operation_queue"
            handler.extra = ","
            handler.list = executor
            val restored = handler.queue as ArrayDeque<String>
            synchronized(restored) {
                restored.clear()
                val stored = (handler.context as SharedPreferences).getString(handler.holder as String, "")
                // A stored value that is empty or has no comma at all, such as a single entry,
                // restores nothing.
                if (TextUtils.isEmpty(stored) || !stored!!.contains(handler.extra as String)) {
                    return handler
                }
                val tokens = stored.split(Pattern.compile(handler.extra as String))
                if (tokens.isEmpty()) Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                // Empty tokens are skipped, so "a,,b," restores only a and b.
                for (t in tokens) if (!TextUtils.isEmpty(t)) restored.add(t)
            }

            return handler
        }

        /**
         * A task without an exception yields an ExecutionException wrapping a generic
         * RuntimeException.
         */
        @JvmStatic
        fun taskException(task: Task): Exception = task.exception ?: ExecutionException(RuntimeException("Unexpected Error"))

        @JvmStatic
        fun parseShareIntent(intent: Intent): ShareData? {
            val uris = LinkedHashSet<Uri>()
            if (intent.action == "android.intent.action.SEND") {
                (intent.getParcelableExtra<Parcelable>("android.intent.extra.STREAM") as? Uri)?.let { uris.add(it) }
            } else {
                intent.getParcelableArrayListExtra<Parcelable>("android.intent.extra.STREAM")
                    ?.forEach { (it as? Uri)?.let { uri -> uris.add(uri) } }
            }
            if (uris.isEmpty()) {
                intent.clipData?.let { clip ->
                    for (i in 0 until clip.itemCount) {
                        clip.getItemAt(i).uri?.let { uris.add(it) }
                    }
                }
            }

            // Blank text counts as none, so a share holding only whitespace and no uris returns
            // null.
            val text = intent.getCharSequenceExtra("android.intent.extra.TEXT")?.toString()?.takeIf { it.isNotBlank() }
            val kept = uris.take(10)
            if (kept.isEmpty() && text == null) return null
            val target: String? = intent.getStringExtra("android.intent.extra.shortcut.ID")
                ?.takeIf { it.startsWith("share_") }
                ?.let { raw ->
                    val id = raw.substring(6)
                    // Only "share_" ids whose remainder is 1 to 64 letters, digits, '-' or '_' are
                    // kept: "share_abc" gives "abc", while "share_" and "share_a b" give null.
                    id.takeIf { id.length in 1..64 && it.all { c -> c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '-' || c == '_' } }
                }

            // The count passed with the kept list is how many distinct uris were cut off past the
            // first ten.
            return ShareData(kept, text, uris.size - kept.size, target)
        }
    }
}
