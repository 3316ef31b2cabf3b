package unnamed

import android.net.Uri

/** One received share: its uris (at most 10), its text, how many uris were left out, and the shortcut target. */
class ShareData(val uris: List<Uri>, val text: String?, val skipped: Int, val channel: String?)
