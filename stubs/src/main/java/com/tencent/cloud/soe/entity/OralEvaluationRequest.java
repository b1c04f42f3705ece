package com.tencent.cloud.soe.entity;

import java.util.Map;

/** Stand-in for one SOE evaluation request: its parameters. */
public class OralEvaluationRequest {

    public final Map<String, Object> params;

    public OralEvaluationRequest(Map<String, Object> params) { this.params = params; }
}
