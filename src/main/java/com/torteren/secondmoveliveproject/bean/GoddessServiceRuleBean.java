package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class GoddessServiceRuleBean {
    public List<RulesDTO> rules;

    public static class RulesDTO {
        public String title;
        public String content;
    }
}
