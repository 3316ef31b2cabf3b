// Stand-in for the coroutine channel's failure marker: why a send or receive did not happen.
package unnamed

class ChannelFailure(val cause: Throwable?)
