/*
 * Holds an immutable event payload and offers a copy helper driven by a mask.
 */
package events

import store.SessionData

/**
 * What an event carries: the time it was sent and the data of the session it was sent in.
 */
data class EventParams(val time: Long = 0L, val data: SessionData? = null) {
    /**
     * copy takes the new value wherever a mask bit is clear. Mask 4 keeps the old time and takes
     * the new data, mask 36 keeps both, and mask 0 takes both; in that last case time must be a
     * non-null Long or the cast throws.
     */
    companion object {
        /**
         * A copy of [params] taking [time] (a Long) and [data] where [mask] leaves their bit clear
         * (bit 2 the time, bit 5 the data); a set bit keeps the old value.
         */
        @JvmStatic
        fun copy(params: EventParams, name: Any?, time: Any?, extra: Any?, data: SessionData?, mask: Int): EventParams =
            params.copy(
                time = if (mask and 4 == 0) time as Long else params.time,
                data = if (mask and 32 == 0) data else params.data
            )
    }
}
