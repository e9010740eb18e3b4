package com.cj.base.bean.net;

/**
 * describe A bean that records the status of the network
 */
public class NetStausInfo {
    /**
     * Defaults to false, so a new bean reports no connection until the setter is called.
     */
    private boolean hasNetConnecting;

    public boolean isHasNetConnecting() {
        return hasNetConnecting;
    }

    public void setHasNetConnecting(boolean hasNetConnecting) {
        this.hasNetConnecting = hasNetConnecting;
    }
}
