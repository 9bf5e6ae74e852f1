// Stand-in for TUICallKit AtomicXCore's CallMediaType: call media types.
package io.trtc.tuikit.atomicxcore.api.call;

public enum CallMediaType {
    Audio, Video
}
