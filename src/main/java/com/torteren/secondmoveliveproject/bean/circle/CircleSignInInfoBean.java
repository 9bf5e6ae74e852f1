/*
 * Sign-in pool state for a circle: manDia and woManDia as text, plus the remaining and received
 * amounts and the online, sign-in and visit counts as ints. It is Serializable so it can be passed
 * whole.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleSignInInfoBean implements java.io.Serializable {
    public int taskType;
    public String manDia;
    public String woManDia;
    public String updateTime;
    public int isSign;
    public int groupId;
    public int surplusDia;
    public int receiveDia;
    public int onlineNum;
    public int signinNum;
    public int visitNum;
}
