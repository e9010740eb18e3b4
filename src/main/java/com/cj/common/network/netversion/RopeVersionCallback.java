/*
 * Receives the fetched version; RopeNetVersionDao passes null when the request fails.
 */
package com.cj.common.network.netversion;

@FunctionalInterface
public interface RopeVersionCallback {

    void obtainVersion(String version);

}
