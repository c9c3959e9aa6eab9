/*
 * Holds a test's answers as a list of AnswerBean, each pairing a question id with the chosen
 * option strings. Both lists start empty and the getters return them directly, so callers add
 * entries through the getters.
 */
package com.dralaren.jay.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 真爱粉测试的答题记录：每题一个 AnswerBean，提交时把 answer 列表转成 JSON。
 */
public class TestResultRequestModel {

    private List<AnswerBean> answer = new ArrayList<>();

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public static class AnswerBean {
        private String subjectId;
        private List<String> options = new ArrayList<>();

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
