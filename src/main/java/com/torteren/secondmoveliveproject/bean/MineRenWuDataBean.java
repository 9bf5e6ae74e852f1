/*
 * Task-list response whose DataBean splits TaskItemBean entries into three lists: noviceTask,
 * dailyTask and limitedTask. Every field is private and only getters exist, so outside code can
 * read the values but cannot change them through any method.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 用户任务列表（新手任务、每日任务、限时任务）。
 */
public class MineRenWuDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list is null if never filled, so check it before iterating; the getters return
         * these lists as they are, not copies.
         */
        private List<TaskItemBean> noviceTask;
        private List<TaskItemBean> dailyTask;
        private List<TaskItemBean> limitedTask;

        public List<TaskItemBean> getNoviceTask() {
            return noviceTask;
        }

        public List<TaskItemBean> getDailyTask() {
            return dailyTask;
        }

        public List<TaskItemBean> getLimitedTask() {
            return limitedTask;
        }
    }

    public static class TaskItemBean {
        private String taskName;
        private String taskDesc;
        private String taskPic;
        private int rewardType;
        private int rewardAmount;
        /**
         * Progress is currentValue against targetValue; for example, 3 of 5 gives 60 as 3 * 100 /
         * 5, while a targetValue of 0 makes that int division throw ArithmeticException.
         */
        private int currentValue;
        private int targetValue;
        private String conditionType;
        /**
         * isCompleted and isReceived are separate ints, and both read 0 when unset.
         */
        private int isCompleted;
        private int isReceived;
        private int recordId;
        private String jumpType;
        private String jumpUrl;
        private String taskCode;

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskPic() {
            return taskPic;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public int getTargetValue() {
            return targetValue;
        }

        public String getConditionType() {
            return conditionType;
        }

        public int getIsCompleted() {
            return isCompleted;
        }

        public int getIsReceived() {
            return isReceived;
        }

        public int getRecordId() {
            return recordId;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTaskCode() {
            return taskCode;
        }
    }
}
