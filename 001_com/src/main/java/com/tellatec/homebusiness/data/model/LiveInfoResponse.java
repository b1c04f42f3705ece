/*
 * Response model passing its own type to BaseModel, adding a LivePullBean field pull.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class LiveInfoResponse extends BaseModel<LiveInfoResponse> {
    public LivePullBean pull;
}
