/*
 * Service-count rules: a list of RulesDTO entries, each with type, category, index and serviceNum,
 * plus free text in otherStr. index and serviceNum are Strings, so numeric use needs parsing.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;

public class GoddessServiceRuleBean {
    public ArrayList<RulesDTO> serviceNumRules;
    public String otherStr;

    public static class RulesDTO {
        public int type;
        public String category;
        public String index;
        public String serviceNum;
    }
}
