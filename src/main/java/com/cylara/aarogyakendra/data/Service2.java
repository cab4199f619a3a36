/*
 * Holds one service record as strings: an id, a service name, an image code, two date stamps, a
 * position and a status. Unlike Service, it has no parent-id field and no toString of its own, so
 * its text form is the default class name and hash.
 */
package com.cylara.aarogyakendra.data;

public class Service2 {
    private String id;
    private String serviceName;
    private String imageCode;
    private String createdDate;
    private String updatedDate;
    /**
     * As in Section, position is a string, so it orders by characters unless it is parsed.
     */
    private String position;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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
}
