/*
 * One callback, which NotificationPresenterImpl feeds with the list Gson parsed from the reply.
 */
package com.lanbefen.notification;

import com.lanbefen.model.NotificationItem;

import java.util.ArrayList;

/**
 * A screen that shows the notifications.
 */
public interface NotificationView {
    void showNotifications(ArrayList<NotificationItem> notifications);
}
