/*
 * Plain mutable holder of string fields for one answer: question and encounter ids, two answer
 * texts, the question text, created and updated dates, and a sync marker. Each field stays null
 * until its setter runs.
 */
package com.cylara.aarogyakendra.data;

public class AncAnswer {
    private String questionId;
    private String encounterId;
    private String answer;
    /**
     * answer and answerAnc are separate fields with no link between them; setting one leaves the
     * other unchanged.
     */
    private String answerAnc;
    /**
     * Both dates are plain strings, and no format is checked or parsed here.
     */
    private String createdDate;
    private String updatedDate;
    /**
     * sync is text, not a boolean, so any string value, including null, is accepted.
     */
    private String sync;
    private String question;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerAnc() {
        return answerAnc;
    }

    public void setAnswerAnc(String answerAnc) {
        this.answerAnc = answerAnc;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
