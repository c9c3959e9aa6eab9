/*
 * Holds one question with the asker's name and avatar, the question text and time, and the answer
 * text and time, all strings with getters only.
 */
package com.dralaren.jay.entities;

public class Question {

    private String questionId;
    private String userAvatar;
    private String userName;
    private String questionTime;
    private String question;
    private String answer;
    private String answerTime;

    public String getQuestionId() {
        return questionId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerTime() {
        return answerTime;
    }
}
