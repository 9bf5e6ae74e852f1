/*
 * One shared instance whose public reportListShow field any caller can change; it starts at 0.
 */
package userinfo;

/**
 * 举报中心显示哪些列表："0" 我举报的 + 举报我的，"1" 只有我举报的，"2" 只有举报我的
 */
public class ReportConfig {
    private static final ReportConfig INSTANCE = new ReportConfig();

    public String reportListShow = "0";

    public static ReportConfig getInstance() {
        return INSTANCE;
    }
}
