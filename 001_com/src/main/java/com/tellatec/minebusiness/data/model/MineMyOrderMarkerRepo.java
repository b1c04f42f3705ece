/*
 * Response model holding a list of Marker entries, each with a public id and market string.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class MineMyOrderMarkerRepo extends BaseModel<MineMyOrderMarkerRepo> {

    public List<Marker> list;

    public static class Marker {
        public String id;
        public String market;
    }

}
