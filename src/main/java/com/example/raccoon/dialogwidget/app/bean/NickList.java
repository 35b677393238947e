/*
 * Gson target for a reply of user rows, each cut down to its userId; rows stays null when the key
 * is missing.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * A list of users, one row each; a row's position is the index a list dialog reports.
 */
public class NickList {

    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        public String userId;

        public String getUserId() {
            return userId;
        }
    }
}
