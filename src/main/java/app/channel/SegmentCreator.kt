/*
 * Builds a segment with the given id after prev, reusing prev's channel, starting with zero
 * pointers.
 */
package app.channel

internal class SegmentCreator : Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {



    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
        return ChannelSegment(id, prev, prev.channel!!, 0)
    }


    companion object {
        val instance = SegmentCreator()
    }
}
