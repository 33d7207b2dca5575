/*
 * Splits a notification fetch into the outgoing call and the two reply paths, one for success and
 * one for failure.
 */
package com.lanbefen.notification;

/**
 * fetchNotifications sends GetNotification, and ServiceRequestDispatcher answers through the
 * other two members.
 */
public interface NotificationController {
    void fetchNotifications();

    void onSuccessResponse(String body);

    void onFailureResponse(String body);
}
