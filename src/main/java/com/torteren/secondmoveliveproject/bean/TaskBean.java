package com.torteren.secondmoveliveproject.bean;

public class TaskBean {
    public int id;
    public String task;
    public String integral;
    public String secondNum;
    public int isOk;
}
