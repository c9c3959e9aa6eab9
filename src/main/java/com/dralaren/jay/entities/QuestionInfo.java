/*
 * Describes one quiz question: subject id, text, an int type and a list of OptionsBean choices,
 * each with a name, id and correct flag. Both classes implement Serializable, so a QuestionInfo
 * can be serialized together with its options.
 */
package com.dralaren.jay.entities;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable{

    private String subjectId;
    private String question;
    private int type;
    private List<OptionsBean> options;

    public String getQuestion() {
        return question;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public int getType() {
        return type;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean implements Serializable{

        private String name;
        private String optionId;
        private boolean correct;

        public String getName() {
            return name;
        }

        public String getOptionId() {
            return optionId;
        }

        /**
         * Each option carries its own flag; nothing here limits how many options in a question are
         * marked correct.
         */
        public boolean isCorrect() {
            return correct;
        }
    }
}
