package io.agora.rtc2.video;

/** Stand-in for the Agora RTC camera capture settings. */
public class CameraCapturerConfiguration {

    public enum CAMERA_DIRECTION { CAMERA_FRONT, CAMERA_REAR }

    public CAMERA_DIRECTION cameraDirection;
    public Boolean followEncodeDimensionRatio;

    public CameraCapturerConfiguration(CAMERA_DIRECTION cameraDirection) { this.cameraDirection = cameraDirection; }
}
