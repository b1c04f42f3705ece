/*
 * Holds an archive id and a see_explain value as ints, 0 when unset.
 */
package com.tellatec.diacrisisbusiness.setting.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ArchivesSetting {

    @JSONField(name = "archives_id")
    public int archivesId;

    @JSONField(name = "see_explain")
    public int seeExplain;
}
