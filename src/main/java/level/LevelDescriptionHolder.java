/*
 * Holds one static, mutable description string that is shared across the process and starts empty.
 */
package level;

/**
 * 亲密度等级对应的解锁描述（LevelConfig.setLevelDescriptionText 写入）
 */
public class LevelDescriptionHolder {
    public static String description = "";
}
