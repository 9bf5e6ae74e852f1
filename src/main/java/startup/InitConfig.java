package startup;

/**
 * 启动初始化配置
 */
public class InitConfig {
}
