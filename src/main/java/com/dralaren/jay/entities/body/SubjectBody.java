/*
 * Pairs maxTime with a list of QuestionInfo; neither field has a setter, so only reflection can
 * assign them.
 */
package com.dralaren.jay.entities.body;

import com.dralaren.jay.entities.QuestionInfo;

import java.util.List;

public class SubjectBody {
    private int maxTime;
    private List<QuestionInfo> subjectList;

    public int getMaxTime() {
        return maxTime;
    }

    public List<QuestionInfo> getSubjectList() {
        return subjectList;
    }
}
