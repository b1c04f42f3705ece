/*
 * Splits one resource load into weighted stages and maps progress within a stage onto overall
 * progress. The weights add up to 1.
 */
package im.zego.digitalmobile.resource;

public enum LoadStage {
    Downloading(0.5f),
    Unzipping(0.1f),
    DecodingOriginVideo(0.0975f),
    DecodingOriginVideoMask(0.0975f),
    DecodingInterpolationVideo(0.0975f),
    DecodingInterpolationVideoMask(0.0975f),
    WriteCheckSum(0.01f);

    // overall progress reached before each stage starts
    public static final float[] offsets;

    static {
        offsets = new float[LoadStage.values().length];
        offsets[0] = 0;
        for (int i = 1; i < LoadStage.values().length; i++) {
            // Example: Unzipping starts at 0.5, DecodingOriginVideo at 0.6 and WriteCheckSum at
            // 0.99.
            offsets[i] = offsets[i - 1] + LoadStage.values()[i - 1].weight;
        }
    }

    public final float weight;

    LoadStage(float weight) {
        this.weight = weight;
    }

    public float toOverallProgress(float progress) {
        float offset = offsets[ordinal()];
        // Half-way through Unzipping gives 0.5 + 0.5 * 0.1 = 0.55.
        return offset + progress * weight;
    }
}
