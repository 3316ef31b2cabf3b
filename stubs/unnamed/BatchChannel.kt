// Stand-in for the coroutine channel wrapper that the batching job reads and writes, over a kotlinx Channel.
package unnamed

import kotlinx.coroutines.channels.Channel

class BatchChannel {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    suspend fun receive(): Any? = channel.receive()

    // An element, or a ChannelFailure when none is buffered or the channel is closed
    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else ChannelFailure(result.exceptionOrNull())
    }

    // Closes (and, with cancel, cancels) the channel; true if this call closed it
    fun close(cause: Throwable?, cancel: Boolean): Boolean {
        val closed = channel.close(cause)
        if (cancel) channel.cancel()
        return closed
    }

    fun trySend(e: Any?): Any? {
        val result = channel.trySend(e)
        return if (result.isSuccess) Unit else ChannelFailure(result.exceptionOrNull())
    }
}
