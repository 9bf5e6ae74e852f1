/*
 * A relation task: id and isOk as ints, with the other values as strings. It is Serializable so
 * that UserInfoBean's task list can be serialized.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    public int id;
    public String task;
    public String integral;
    public String secondNum;
    public int isOk;
}
