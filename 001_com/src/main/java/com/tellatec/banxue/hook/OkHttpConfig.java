/*
 * Holds process-wide OkHttp settings as mutable static fields: by default an event listener
 * factory giving EventListener.NONE for every call, the system DNS, and two empty, modifiable
 * interceptor lists.
 */
package com.tellatec.banxue.hook;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;

/**
 * EventListenerFactory
 * Dns
 * interceptors
 * networkInterceptors
 */
public class OkHttpConfig {
    public static EventListener.Factory eventListenerFactory = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            return EventListener.NONE;
        }
    };
    public static Dns dns = Dns.SYSTEM;
    public static List<Interceptor> interceptors = new ArrayList<Interceptor>();
    public static List<Interceptor> networkInterceptors = new ArrayList<Interceptor>();

    /**
     * Replaces the shared factory; the other fields have no setter and are assigned directly.
     */
    public static void setEventListenerFactory(EventListener.Factory eventListenerFactory) {
        OkHttpConfig.eventListenerFactory = eventListenerFactory;

    }

}
