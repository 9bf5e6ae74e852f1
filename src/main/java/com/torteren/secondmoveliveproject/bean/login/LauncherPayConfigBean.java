/*
 * Both prices are strings; Serializable so the config can be passed whole.
 */
package com.torteren.secondmoveliveproject.bean.login;

import java.io.Serializable;

/**
 * 进入 App 前的付费配置：现价与原价
 */
public class LauncherPayConfigBean implements Serializable {
    public String frontMoney;
    public String originallyMoney;
}
