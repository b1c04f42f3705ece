/*
 * A plain holder that is filled through its setters and read by DefaultAudioEvaluator.start, which
 * copies each field into the SDK's config. Strings start empty rather than null and the
 * coefficient starts at 1.0. The setters store whatever they are given, null included.
 */
package com.tellatec.livenew.util.audio;

/**
 * One oral test's evaluation: the speech service's temporary credentials, the text to read, its
 * type (0: word, 1: sentence, ...), the scoring coefficient and the student.
 */
public class AudioEvaluationParams {
    /**
     * Stays 0 until setAppId is called. The evaluator passes it on unchanged.
     */
    private int appId;
    private String secretId = "";
    private String secretKey = "";
    private String token = "";
    private int oralType;
    /**
     * The default of 1.0 is passed to the SDK unchanged when no caller sets it.
     */
    private float scoreCoeff = 1.0f;
    private String oralContent = "";
    private String userId = "";

    public int getAppId() { return appId; }

    public void setAppId(int appId) { this.appId = appId; }

    public String getSecretId() { return secretId; }

    public void setSecretId(String secretId) { this.secretId = secretId; }

    public String getSecretKey() { return secretKey; }

    public void setSecretKey(String secretKey) { this.secretKey = secretKey; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public int getOralType() { return oralType; }

    public void setOralType(int oralType) { this.oralType = oralType; }

    public float getScoreCoeff() { return scoreCoeff; }

    public void setScoreCoeff(float scoreCoeff) { this.scoreCoeff = scoreCoeff; }

    public String getOralContent() { return oralContent; }

    public void setOralContent(String oralContent) { this.oralContent = oralContent; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }
}
