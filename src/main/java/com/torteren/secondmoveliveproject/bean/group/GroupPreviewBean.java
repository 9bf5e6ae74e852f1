package com.torteren.secondmoveliveproject.bean.group;

public class GroupPreviewBean {
    public RongMinGroupJackpotDTO rongMinGroupJackpot;

    public static class RongMinGroupJackpotDTO {
        public int taskType;
        public String manDia;
        public String woManDia;
        public String surplusDia;
        public String receiveDia;
        public String onlineNum;
        public String signinNum;
        public String visitNum;
    }
}
