/*
 * Reuses LevelDetailBean.FunctionInfosDTO for its entries; currentScore is an int that reads 0
 * when unset.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 某一女神等级的详情：该等级的功能、分数说明、当前分数
 */
public class LevelListDetailBean {
    public List<LevelDetailBean.FunctionInfosDTO> functionInfos;
    public List<String> functionInfosTwo;
    public int currentScore;
}
