package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class LevelDetailBean {
    public String todayGoddessLevel;
    public String yesterdayGoddessLevel;
    public List<FunctionInfosDTO> functionInfos;
    public List<String> functionInfosTwo;

    public static class FunctionInfosDTO {
        public String title;
        public String description;
    }
}
