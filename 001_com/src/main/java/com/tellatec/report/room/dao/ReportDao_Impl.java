/*
 * Connects ReportDao to the shared report-table logic for ReportInfo rows: the accessors and row
 * factory tell ReportTable how to read and rebuild an entity, and each DAO method forwards to one
 * of its insert, delete or query helpers.
 */
package com.tellatec.report.room.dao;

import androidx.room.RoomDatabase;

import com.tellatec.talnonor.room.model.ReportInfo;

import java.util.List;

/** ReportDao over the ReportInfo table. */
public final class ReportDao_Impl extends ReportTable<ReportInfo> implements ReportDao {
    public ReportDao_Impl(RoomDatabase db) {
        super(db, "ReportInfo");
    }

    @Override
    int uid(ReportInfo row) { return row.uid; }

    @Override
    String userId(ReportInfo row) { return row.userId; }

    @Override
    String data(ReportInfo row) { return row.data; }

    @Override
    ReportInfo row(int uid, String userId, String data) {
        // The constructor takes only userId and data, so uid is set afterward to keep the stored
        // key.
        ReportInfo row = new ReportInfo(userId, data);
        row.uid = uid;
        return row;
    }

    @Override
    public List<ReportInfo> queryByUserId(String userId) { return rowsOf(userId, -1); }

    @Override
    public List<ReportInfo> queryBatch(String userId, int limit) { return rowsOf(userId, limit); }

    @Override
    public void insertReport(ReportInfo reportInfo) { insertRow(reportInfo); }

    @Override
    public void deleteReport(ReportInfo reportInfo) { deleteRow(reportInfo); }
}
