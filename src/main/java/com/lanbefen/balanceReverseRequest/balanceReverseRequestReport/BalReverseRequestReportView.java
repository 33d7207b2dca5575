/*
 * Lets the presenter read the two date fields and drive the activity's list, result dialog, error
 * display, field errors and progress indicator without using any Android type.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import java.util.ArrayList;

public interface BalReverseRequestReportView {
    void showList(ArrayList<BalReverseRequestItem> requestItems);
    void showResult(String result);
    void showError(String error);
    void hideProgress();
    void showProgress();

    String getFromDate();
    String getToDate();

    void showToDateError();
    void showFromDateError();
}
