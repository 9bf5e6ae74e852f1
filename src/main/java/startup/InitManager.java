/*
 * Eager singleton that keeps the last InitConfig passed to init; each call replaces the previous
 * one.
 */
package startup;

/**
 * 启动初始化管理，保存启动时的配置
 */
public class InitManager {
    private static final InitManager instance = new InitManager();
    private InitConfig config;

    public static InitManager getInstance() {
        return instance;
    }

    public void init(InitConfig config) {
        this.config = config;
    }
}
