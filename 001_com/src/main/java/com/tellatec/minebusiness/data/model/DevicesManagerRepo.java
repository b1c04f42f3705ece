/*
 * Response model that pairs a list of device records with a prompt string, typed through
 * BaseModel.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class DevicesManagerRepo extends BaseModel<DevicesManagerRepo> {
    public List<DeviceManagerBean> list;
    public String prompt;
}
