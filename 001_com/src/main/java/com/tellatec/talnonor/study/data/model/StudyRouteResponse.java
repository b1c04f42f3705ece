/*
 * Response model holding only a route URL, read from the route_url JSON key.
 */
package com.tellatec.talnonor.study.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class StudyRouteResponse extends BaseModel<StudyRouteResponse> {

    @JSONField(name = "route_url")
    public String routeUrl;
}
