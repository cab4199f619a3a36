/*
 * Plain holder that setters fill and getters read. All values are strings, including the
 * achievement and target counts, and every field stays null until it is set.
 */
package com.cylara.aarogyakendra.daily_entry;

/**
 * One row of the daily-entry report: the question's id, its text, its type ("achievement" or
 * "target"), the achievement got and the target set.
 */
public class EmployeeDetails {
    private String questionId;
    private String question;
    /**
     * Holds the type text as given; nothing here checks it against the two expected values.
     */
    private String questionType;
    /**
     * Kept as text, so callers must parse it before any arithmetic.
     */
    private String achievement;
    private String target;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
