package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;

/** Stand-in for the SOE evaluation listener. */
public interface TAIListener {

    void onMessage(String msg);

    void onError(OralEvaluationRequest request, ClientException clientException, ServerException serverException, String response);

    void onFinish(String msg);

    void onVad();

    void onVolumeDb(float volumeDb);
}
