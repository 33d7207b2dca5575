/*
 * Builds a JSON body holding AppState.userId and sends it as GetNotification through a new
 * dispatcher that points back at this presenter. A successful reply body is parsed into
 * NotificationItem objects for the view. A failed one is only logged.
 */
package com.lanbefen.notification;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.logging.ActivityLogger;
import com.lanbefen.model.NotificationItem;
import com.lanbefen.servicedispatch.ServiceRequestDispatcher;
import com.lanbefen.userContent.AppState;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks for the logged-in user's notifications and hands them to the view.
 */
public class NotificationPresenterImpl implements NotificationController {
    private NotificationView view;
    /**
     * Each presenter makes its own logger, and only onFailureResponse uses it.
     */
    private ActivityLogger logger = new ActivityLogger();

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
    }

    @Override
    public void fetchNotifications() {
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put declares JSONException. The catch below prints the trace, and in that
            // case no request is sent.
            params.put("UserId", AppState.userId);
            ServiceRequestDispatcher dispatcher = new ServiceRequestDispatcher();
            // The field has to be set before sendRequest so the dispatcher can hand the reply back
            // to this presenter.
            dispatcher.notificationController = this;
            dispatcher.sendRequest("", params.toString(), "GetNotification");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessResponse(String body) {
        // The body must be a JSON array of objects with Message keys. Malformed JSON throws from
        // fromJson, and a null body gives the view null.
        ArrayList<NotificationItem> notifications = new Gson().fromJson(body, new TypeToken<ArrayList<NotificationItem>>() {
        }.getType());
        view.showNotifications(notifications);
    }

    @Override
    public void onFailureResponse(String body) {
        // The failure body goes to the log under the request name only, and the view is never
        // told.
        logger.log("GetNotification", body);
    }
}
