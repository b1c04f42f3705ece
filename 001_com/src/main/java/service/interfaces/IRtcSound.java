/*
 * Declares only an empty nested listener interface and no methods.
 */
package service.interfaces;

public interface  IRtcSound {


        interface SoundRtcListener {
        }



}
