package io.agora.rtc2;

/** Stand-in for the Agora RTC client role options (no option is read by the app). */
public class ClientRoleOptions {
}
