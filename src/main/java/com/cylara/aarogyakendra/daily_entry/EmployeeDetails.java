package com.cylara.aarogyakendra.daily_entry;

/**
 * One row of the daily-entry report: the question's id, its text, its type ("achievement" or
 * "target"), the achievement got and the target set.
 */
public class EmployeeDetails {
    private String employeeName;
    private String designation;
    private String department;
    private String remarks;
    private String joiningDate;

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }
}
