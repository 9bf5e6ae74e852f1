package event;

/**
 * 匹配（免打扰）开关变化：enabled 为 false 时消息页停止正在进行的匹配
 */
public class DisturbEvent {
    public boolean enabled;

    public DisturbEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
