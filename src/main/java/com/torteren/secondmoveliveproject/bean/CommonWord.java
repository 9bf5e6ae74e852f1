/*
 * Common-phrase list reply. Its fields are private and have getters only, so code outside this
 * class cannot change an entry after parsing. isCommon decides which entries are defaults,
 * user-added or the add entry.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 常用语列表（APP_EXPRESSIONSLIST）：isCommon 1 为默认句子，0 为自己添加，-1 为“添加”入口
 */
public class CommonWord {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String content;
        private int isCommon;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getIsCommon() {
            return isCommon;
        }
    }
}
