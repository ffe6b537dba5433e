/*
 * Holds the relative paths for the upload and ticket requests, each built by joining a service
 * prefix with a route.
 */
package com.lansavio.library.h5.api;

public interface HostUrl {

    String base_host_middle = "api-middle/";

    String base_host_oss = "api-oss/";

    String URL_OSS_IMAGE_UPDATE = base_host_oss + "oss/uploadToFolder";

    /**
     * 获取ticket
     */
    String URL_GET_TICKET = base_host_middle + "api-platform/createTicket";

    /**
     * [IM]创建IM专用ticket
     */
    String URL_GET_TICKET_FOR_IM = base_host_middle + "api-platform/createIMTicket";

}
