package com.zenvetia.teacher.event;

/**
 * An article was liked ("1") or unliked ("0").
 */
public class ArtistSayingCollectEvent {

    public String id;
    public String type;

    public ArtistSayingCollectEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
