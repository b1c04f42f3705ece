/*
 * Connects ReportLiveDao to ReportTable for ReportLiveInfo rows: the accessors let the shared code
 * bind and rebuild entities, and the three DAO methods forward to its helpers on the
 * ReportLiveInfo table.
 */
package com.tellatec.report.room.dao;

import androidx.room.RoomDatabase;

import com.tellatec.report.room.model.ReportLiveInfo;

import java.util.List;

/** ReportLiveDao over the ReportLiveInfo table. */
public final class ReportLiveDao_Impl extends ReportTable<ReportLiveInfo> implements ReportLiveDao {
    public ReportLiveDao_Impl(RoomDatabase db) {
        super(db, "ReportLiveInfo");
    }

    @Override
    int uid(ReportLiveInfo row) { return row.uid; }

    @Override
    String userId(ReportLiveInfo row) { return row.userId; }

    @Override
    String data(ReportLiveInfo row) { return row.data; }

    @Override
    ReportLiveInfo row(int uid, String userId, String data) {
        ReportLiveInfo row = new ReportLiveInfo(userId, data);
        row.uid = uid;
        return row;
    }

    @Override
    public List<ReportLiveInfo> queryBatch(String userId, int limit) { return rowsOf(userId, limit); }

    @Override
    public void insert(ReportLiveInfo reportLiveInfo) { insertRow(reportLiveInfo); }

    @Override
    public void delete(ReportLiveInfo reportLiveInfo) { deleteRow(reportLiveInfo); }
}
