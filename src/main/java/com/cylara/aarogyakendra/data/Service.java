/*
 * Holds one sub-service record as strings: its own id, the parent serviceId, a name, an image
 * code, two date stamps, a position and a status. Its toString returns only the name, so anything
 * that turns the object into text shows just that name.
 */
package com.cylara.aarogyakendra.data;

public class Service {
    private String id;
    private String subServiceName;
    private String serviceId;
    private String imageCode;
    private String createdDate;
    private String updatedDate;
    private String position;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubServiceName() {
        return subServiceName;
    }

    public void setSubServiceName(String subServiceName) {
        this.subServiceName = subServiceName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The name field is returned as it is, so a Service with no name set gives null rather
        // than text.
        return subServiceName;
    }
}
