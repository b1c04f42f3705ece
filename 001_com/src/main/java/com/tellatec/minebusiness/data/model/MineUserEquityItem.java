/*
 * Bean for one privilege entry: a marker description, a name, a description and a route URL, all
 * strings handled through plain accessors.
 */
package com.tellatec.minebusiness.data.model;

public class MineUserEquityItem {
    /**
     * Set only through setMarkerDesc; like every field here it stays null otherwise.
     */
    private String markerDesc;
    //名称
    private String privilegeName;
    //描述
    private String privilegeDesc;
    //跳转链接
    private String routeUrl;

    public String getMarkerDesc() {
        return markerDesc;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setMarkerDesc(String markerDesc) {
        this.markerDesc = markerDesc;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
