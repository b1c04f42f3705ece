package io.agora.rtm;

import java.util.ArrayList;

/** Stand-in for the Agora RTM storage event: the channel's metadata items. */
public class StorageEvent {

    private final Metadata data;

    StorageEvent(Metadata data) { this.data = data; }

    public Metadata getData() { return data; }

    /** A channel's metadata. */
    public static class Metadata {
        private final ArrayList<MetadataItem> items = new ArrayList<>();

        public ArrayList<MetadataItem> getItems() { return items; }
    }

    /** One key and value of a channel's metadata. */
    public static class MetadataItem {
        private final String key;
        private final String value;

        public MetadataItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() { return key; }

        public String getValue() { return value; }
    }
}
