/*
 * Response whose BaseModel payload is a single ArchivesItemBean.
 */
package com.tellatec.diacrisisbusiness.setting.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class ArchivesInfoResponse extends BaseModel<ArchivesItemBean> {

}
