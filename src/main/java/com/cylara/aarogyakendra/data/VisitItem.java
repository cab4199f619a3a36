/*
 * Describes one question of a visit form as data: its type, the ids tying it to a service,
 * sub-service and section, its text, its options and their order, validation and help text,
 * position and status, a refQuestionsId and renderFlag, a testApplicable value, a gender, an int
 * age range and userFor. The class only stores and returns these values. It does not parse options
 * or validation, and it does not check that the age range or ids are consistent, so any code that
 * chooses which questions to show must do that itself.
 */
package com.cylara.aarogyakendra.data;

public class VisitItem {
    /**
     * questionType is free text, and no set of allowed types is enforced here.
     */
    private String questionType;
    private String questionId;
    private String subServiceId;
    private String optionOrder;
    private String questionText;
    private String sectionId;
    private String serviceId;
    /**
     * options is a single String, not a list, so splitting it into choices and matching them
     * against optionOrder is left to whatever code reads the object.
     */
    private String options;
    private String createdDate;
    private String updatedDate;
    private String position;
    private String validation;
    private String helpText;
    private String status;
    /**
     * refQuestionsId points to another question only by its id text, and nothing here checks that
     * the question exists or that a question does not refer to itself.
     */
    private String refQuestionsId;
    private String renderFlag;
    private String testApplicable;
    private String gender;
    /**
     * minAge and maxAge default to 0 and are not kept in order. An item with both unset has the
     * range 0 to 0, so a test such as minAge <= age <= maxAge matches only age 0. A minAge above
     * maxAge is stored without complaint, and the same test then matches no one.
     */
    private int minAge;
    private int maxAge;
    private String userFor;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSubServiceId() {
        return subServiceId;
    }

    public void setSubServiceId(String subServiceId) {
        this.subServiceId = subServiceId;
    }

    public String getOptionOrder() {
        return optionOrder;
    }

    public void setOptionOrder(String optionOrder) {
        this.optionOrder = optionOrder;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefQuestionsId() {
        return refQuestionsId;
    }

    public void setRefQuestionsId(String refQuestionsId) {
        this.refQuestionsId = refQuestionsId;
    }

    public String getRenderFlag() {
        return renderFlag;
    }

    public void setRenderFlag(String renderFlag) {
        this.renderFlag = renderFlag;
    }

    public String getTestApplicable() {
        return testApplicable;
    }

    public void setTestApplicable(String testApplicable) {
        this.testApplicable = testApplicable;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public String getUserFor() {
        return userFor;
    }

    public void setUserFor(String userFor) {
        this.userFor = userFor;
    }
}
