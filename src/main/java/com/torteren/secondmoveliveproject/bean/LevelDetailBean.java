/*
 * Holds today's and yesterday's goddessLevel strings plus two lists: FunctionInfosDTO entries with
 * title and description, and plain strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class LevelDetailBean {
    public String todayGoddessLevel;
    public String yesterdayGoddessLevel;
    /**
     * Declared as ArrayList rather than List, so only an ArrayList can be assigned here.
     */
    public ArrayList<FunctionInfosDTO> functionInfos;
    public List<String> functionInfosTwo;

    public static class FunctionInfosDTO {
        public String title;
        public String description;
    }
}
