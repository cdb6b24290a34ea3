package event

/**
 * EventBus message for the video screens; [data] is the video id for PLAY_VIDEO.
 */
class VideoEvent(val type: Type?, val data: String?) {
    enum class Type { PLAY_VIDEO }
}
