package app.chat.ui

// The library bodies R8 merged into CallbackDispatcher (ExoPlayer's ListenerSet iteration and
// decoders' releaseOutputBuffer, Gson's ConstructorConstructor, Material's
// BottomSheetDragHandleView accessibility action), kept as they stood; the build leaves this file
// out: the libraries ship their own code.

    /**
     * Only valid when target is a BottomSheetDragHandleView; any other target throws
     * ClassCastException here.
     */
    override fun perform(view: View?): Boolean {
        return (target as BottomSheetDragHandleView).b()
    }

    /**
     * The player argument is not kept: this always builds kind 14 with the collector as target.
     */
    constructor(collector: AnalyticsCollector, player: PlaybackController) : this(14, collector)

    override fun dispatchEvents(listener: PlaybackListener?, eventFlags: EventFlags) {
        when (kind) {
            // Kind 8 needs a PlaybackController target, PlaybackEvents flags and a non-null
            // listener, or it throws.
            8 -> {
                val events = eventFlags as PlaybackEvents
                listener!!.onEvents(target as PlaybackController, events)
            }
            else -> {
                if (listener != null) throw ClassCastException()
                val events = eventFlags as AnalyticsEvents
                val eventTimes = (target as AnalyticsCollector).eventTimes
                val times = events.eventTimes
                // Cleared first so the result holds only the times for the flags set now, not
                // earlier ones.
                times.clear()
                // Keys are taken in index order, and each index is checked against the size before
                // keyAt reads it.
                for (key in events.flags.let { flagArray ->
                    (0 until flagArray.size()).map {
                        Checks.checkArgument(it >= 0 && it < flagArray.size())
                        flagArray.keyAt(it)
                    }
                }) {
                    val eventTime = eventTimes[key]
                    // Every flagged key must already have a recorded time; a missing one throws
                    // instead of appending null.
                    eventTime ?: throw NullPointerException()
                    times.append(key, eventTime)
                }
                // no listener is available to receive the collected events
                throw NullPointerException()
            }
        }
    }
    fun releaseOutputBuffer(buffer: OutputBuffer) {
        // The buffer is cleared before it goes back to the pool, so its next user starts with no
        // flags and no data.
        when (kind) {
            25 -> {
                val target = target as BufferedDecoder
                synchronized(target.lock) {
                    buffer.flags = 0
                    buffer.data = null
                    // Stores at the current count, then increments: count 2 fills slot 2 and
                    // becomes 3. The array must have a free slot or this throws.
                    target.availableOutputBuffers[target.availableOutputBufferCount++] = buffer
                    // Wakes a waiting thread only when queued input and a free output buffer both
                    // exist.
                    if (!target.queuedInputBuffers.isEmpty() && target.availableOutputBufferCount > 0)
                        (target.lock as java.lang.Object).notify()
                }
            }
            else -> {
                // This path takes no lock and needs a TextOutputBuffer.
                val target = target as TextDecoder
                val textBuffer = buffer as TextOutputBuffer
                textBuffer.flags = 0
                textBuffer.data = null
                target.availableOutputBuffers.add(textBuffer)
            }
        }
    }
    override fun construct(): Any? {
        // Kind 12 needs a Constructor as target; every other kind needs a Class.
        return when (kind) {
            12 -> ConstructorConstructor.s(target as Constructor<*>)
            else -> ConstructorConstructor.e(target as Class<*>)
        }
    }
