package io.agora.rtc2;

/** Stand-in for the Agora RTC channel media options: an unset option keeps its current value. */
public class ChannelMediaOptions {

    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean publishCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean publishMediaPlayerAudioTrack;
    public Boolean publishMediaPlayerVideoTrack;
    public Integer publishMediaPlayerId;
}
